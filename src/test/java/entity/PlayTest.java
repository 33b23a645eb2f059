/*
 * Plays level testLevel2.txt by driving entities directly: each test reuses the one window and
 * Game from TestGame, switches to the game state, and calls update or move by hand instead of
 * running the main loop. The checks cover floors, walls, the camera, bullets, monsters, bonuses,
 * blocks and HP bars. Positions are written in 32-pixel blocks: Willy walks on the floor at row 9
 * and WillyPh on the one at row 19.
 */
package entity;

import static org.junit.Assert.*;

import ggj14.Game;
import ggj14.Sound;
import ggj14.TestGame;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Уровень testLevel2.txt в игре, как её собирает Game
 */
public class PlayTest {
    private Willy willy;
    private WillyPh willyPh;
    
    /**
     * Runs before each test. The window is created only once, so each test depends on the
     * game-state switch to rebuild creatures, entities, effects and lives, as the last-lives test
     * checks.
     */
    @Before
    public void startLevel() throws Exception {
        TestGame.start();
        Game.setState(Game.STATE_GAME);
        willy = Game.willy;
        willyPh = Game.willyPh;
    }
    
    /**
     * Each update call counts as one frame. No drawing or timing is involved.
     */
    private static void frames(Entity entity, int count) {
        for (int i = 0; i < count; i++) {
            entity.update();
        }
    }
    
    @Test
    public void levelLoadsBlocksMonstersAndNamedObjects() {
        assertEquals(Game.STATE_GAME, Game.getState());
        assertTrue(Game.level.isSolid(0, 9 * 32) && Game.level.isSolid(0, 19 * 32));
        assertTrue(Game.level.getBlock(40 * 32, 9 * 32) instanceof AngryBlock);
        assertTrue(Game.level.getBlock(45 * 32, 19 * 32) instanceof FatalBlock);
        assertTrue(TestGame.named("lever1") instanceof LeverBlock);
        assertTrue(TestGame.named("door1") instanceof DoorBlock);
        assertTrue(TestGame.named("fear1") instanceof Enemy);
        // Four monsters come from the level file, and each of them must also be in the live
        // creature list.
        assertEquals(4, Game.level.getCreatures().size());
        assertTrue(Game.creatures.containsAll(Game.level.getCreatures()));
        assertTrue(willy.getY() < 320 && willyPh.getY() > 320);
        assertTrue(Sound.themeLevel.isPlaying());
    }
    
    @Test
    public void gravityLandsPlayersAndSolidBlocksStopThem() {
        // 120 frames are enough for both players to fall and settle. The test expects each
        // sprite's YDraw plus height to be one less than the floor top, 288 or 608.
        frames(willy, 120);
        frames(willyPh, 120);
        assertEquals(9 * 32 - 1, willy.getYDraw() + willy.getHeight());
        assertEquals(19 * 32 - 1, willyPh.getYDraw() + willyPh.getHeight());
        
        // 300 steps of 3 pixels go far past the left edge. Because each step is 3 pixels, the stop
        // can leave a gap of 0 to 2.
        for (int i = 0; i < 300; i++) {
            willy.move(-3);
        }
        assertTrue(willy.getXDraw() >= 0 && willy.getXDraw() < 3);
        Enemy fear = (Enemy) TestGame.named("fear1");
        frames(fear, 60);
        // Starting from x = 30, 20 one-pixel steps left must end with XDraw exactly 0.
        fear.setX(30);
        for (int i = 0; i < 20; i++) {
            fear.move(-1);
        }
        assertEquals(0, fear.getXDraw());
        
        // The camera is moved before the jump to x = 1500. The right edge must then stop within 4
        // pixels of the solid block that starts at 50 * 32 = 1600.
        Game.moveCamera(1200, 0, true);
        willy.setX(1500);
        for (int i = 0; i < 60; i++) {
            willy.move(3);
        }
        int right = willy.getXDraw() + willy.getWidth();
        assertTrue(right <= 50 * 32 && right > 50 * 32 - 4);
        
        // At y = 230, 30 pixels of walking left must stop at a block ending at 54 * 32 = 1728.
        willy.setX(55 * 32);
        willy.setY(230);
        for (int i = 0; i < 10; i++) {
            willy.move(-3);
        }
        assertTrue(willy.getXDraw() >= 54 * 32 && willy.getXDraw() < 54 * 32 + 3);
    }
    
    @Test
    public void cameraFollowsMidpointOfPlayers() {
        willy.setX(2000);
        willyPh.setX(3000);
        // The midpoint of 2000 and 3000 is 2500. After 1000 camera updates, the camera X plus 480
        // must land within 16 of it.
        for (int i = 0; i < 1000; i++) {
            TestGame.game.cameraUpdate();
        }
        assertTrue(Math.abs(Game.getCameraX() + 480 - 2500) <= 16);
    }
    
    @Test
    public void bulletHurtsFirstMonsterAndStopsAtWall() {
        frames(willy, 120);
        Enemy monster = (Enemy) Game.level.getCreatures().iterator().next();
        frames(monster, 60);
        // Firing costs Willy 3 health (100 to 97), and the new bullet is the last entity. After
        // 200 frames, the first level monster must have lost exactly 3.
        willy.isRight = true;
        willy.fire();
        assertEquals(97, willy.getHealth());
        Entity bullet = Game.entities.get(Game.entities.size() - 1);
        frames(bullet, 200);
        assertEquals(monster.getMaxHealth() - 3, monster.getHealth());
        
        // WillyPh pays 2 health per shot (100 to 98).
        willyPh.fire();
        assertEquals(98, willyPh.getHealth());
        // A bullet started at 2600 must stop before the door column at 85 * 32 = 2720, within 7
        // pixels.
        Bullet toDoor = new Bullet(2600, 240, true);
        frames(toDoor, 100);
        assertTrue(toDoor.getX() < 85 * 32 && toDoor.getX() >= 85 * 32 - 7);
    }
    
    @Test
    public void monsterHurtsPlayerAndDiesLeavingHeartAndFiringKill() throws Exception {
        Enemy fear = (Enemy) TestGame.named("fear1");
        // Placing the monster on Willy costs him 20 health and knocks him upward while he is
        // immortal. The second update must cost nothing.
        fear.setX(willy.getX());
        fear.setY(willy.getY());
        fear.update();
        assertEquals(80, willy.getHealth());
        assertTrue(willy.isImmortal() && willy.vspeed < 0);
        fear.update();
        assertEquals(80, willy.getHealth());
        
        // Reflection reads the private isDisabled flag of the first level effect. It stays set
        // while fear1 lives and clears once killing fear1 fires its event. The kill also removes
        // fear1 from the creatures and appends a heart.
        Field disabled = Effect.class.getDeclaredField("isDisabled");
        disabled.setAccessible(true);
        Effect balloon = Game.level.getEffects().get(0);
        assertTrue(disabled.getBoolean(balloon));
        fear.damage(fear.getMaxHealth());
        assertFalse(Game.creatures.contains(fear));
        assertTrue(Game.entities.get(Game.entities.size() - 1) instanceof BonusHealth);
        assertFalse(disabled.getBoolean(balloon));
    }
    
    @Test
    public void heartHealsUpToMaximumOnce() {
        // One heart heals 12 (50 to 62) and then has no effect. A fresh heart at 95 is capped at
        // 100, not 107.
        willy.setHealth(50);
        BonusHealth heart = new BonusHealth(willy.getX(), willy.getY());
        heart.update();
        assertEquals(62, willy.getHealth());
        willy.setHealth(95);
        heart.update();
        assertEquals(95, willy.getHealth());
        new BonusHealth(willy.getX(), willy.getY()).update();
        assertEquals(100, willy.getHealth());
    }
    
    @Test
    public void spikeHurtsAndKnocksUp() {
        frames(willy, 120);
        // 40 * 32 + 16 is the centre of column 40, the angry block under Willy's floor. One update
        // costs 10 health and knocks him up.
        willy.setX(40 * 32 + 16);
        willy.update();
        assertEquals(90, willy.getHealth());
        assertTrue(willy.isImmortal() && willy.vspeed < 0);
    }
    
    @Test
    public void fatalBlockCostsALifeAndRespawnsAtLastSafeBlock() {
        frames(willyPh, 120);
        // This landing spot is the last safe block that the respawn must return to.
        int safeX = willyPh.getX(), safeY = willyPh.getY();
        willyPh.setX(45 * 32 + 16);
        willyPh.update();
        // The lives are read from Willy although WillyPh died, and the count drops from 3 to 2.
        // Health is refilled and the player stays briefly immortal.
        assertEquals(2, willy.getLives());
        assertEquals(100, willyPh.getHealth());
        assertEquals(safeX, willyPh.getX());
        assertEquals(safeY, willyPh.getY());
        assertTrue(willyPh.isImmortal());
    }
    
    @Test
    public void leverHidesDoorAndStandingOnPlateEmptiesWall() {
        Block door = (Block) TestGame.named("door1");
        assertTrue(door.isSolid());
        willy.setX(80 * 32 + 16);
        frames(willy, 120);
        // This uses the block 10 pixels above Willy's bottom edge, the lever at column 80, which
        // must open both door1 and door3.
        Game.level.getBlock(willy.getX(), willy.getYDraw() + willy.getHeight() - 10).use();
        assertFalse(door.isSolid() || ((Block) TestGame.named("door3")).isSolid());
        
        Block wall = (Block) TestGame.named("wall1");
        assertTrue(wall.isSolid());
        willyPh.setX(70 * 32 + 16);
        // This places WillyPh one block above the row-18 top at column 70. A single update on the
        // plate must clear wall1.
        willyPh.setY(18 * 32 - 32);
        willyPh.update();
        assertFalse(wall.isSolid());
    }
    
    @Test
    public void newGameAfterGameLostToMonsterStartsClean() {
        // The shot leaves a bullet in the entities. With 0 lives and 20 health, the monster's
        // 20-point hit ends the game and returns to the menu.
        willy.isRight = true;
        willy.fire();
        willy.setLives(0);
        willy.setHealth(20);
        Enemy fear = (Enemy) TestGame.named("fear1");
        fear.setX(willy.getX());
        fear.setY(willy.getY());
        fear.update();
        assertEquals(Game.STATE_MENU, Game.getState());
        
        // Re-entering the game must bring back the level's creatures, including killed ones, clear
        // the bullets, reset the effects and restore 3 lives.
        Game.setState(Game.STATE_GAME);
        assertEquals(new ArrayList<>(Game.level.getCreatures()), Game.creatures);
        assertFalse(Game.creatures.contains(fear));
        assertTrue(Game.entities.isEmpty());
        assertEquals(Game.level.getEffects(), Game.effects);
        assertEquals(3, Game.willy.getLives());
    }
    
    @Test
    public void hpBarsShowEachPlayersHealthAboveHim() {
        // At half health, the bar is red 20 pixels left of Willy's centre but not 20 pixels right
        // of it. WillyPh's full bar is red on the right too.
        willy.setHealth(50);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        Game.ui.draw();
        assertEquals(255, red(willy.getX() - 20, willy.getY() - 42));
        assertEquals(0, red(willy.getX() + 20, willy.getY() - 42));
        assertEquals(255, red(willyPh.getX() + 20, willyPh.getY() - 42));
    }
    
    private static int red(int x, int y) {
        ByteBuffer pixel = BufferUtils.createByteBuffer(4);
        // 639 - y turns the top-down game row into OpenGL's bottom-up row. Byte 0 of the RGBA
        // pixel is red.
        GL11.glReadPixels(x, 639 - y, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
        return pixel.get(0) & 0xff;
    }
}
