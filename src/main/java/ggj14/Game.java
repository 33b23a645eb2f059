/*
 * Runs the program as static state: a byte state machine, one loop that renders, updates and reads
 * input each frame, and a camera that follows both players. Other classes fill shared lists of
 * entities, creatures and effects through the add and remove methods. Every setState call clears
 * those lists before loading the new state, so entering the game rebuilds the level, both players
 * and the camera from scratch. The constructor loads sound and art before entering the menu,
 * because the menu plays music at once and render draws images.
 */
package ggj14;

import entity.Creature;
import entity.Effect;
import entity.Entity;
import entity.Willy;
import entity.WillyPh;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.openal.AL;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.openal.SoundStore;

/**
 * Главный класс, содержит все
 */
public class Game {

    /**
     * The view is TILE_COL by TILE_ROW tiles of TILE_SIZE pixels, which is 960 by 640. moveCamera
     * uses these products as the view size.
     */
    public static final int TILE_SIZE = 32;
    public static final int TILE_COL = 30;
    public static final int TILE_ROW = 20;
    public static final byte STATE_INTRO = 0;
    public static final byte STATE_MENU = 1;
    public static final byte STATE_GAME = 2;
    public static final byte STATE_END = 3;
    private static byte state;
    
    private static int mouseX, mouseY;
    private static int cameraX = 0;
    private static int cameraY = 0;
    private static int backX = 0;
    
    public static Level level;
    public static UI ui = new UI();
    public static Willy willy;
    public static WillyPh willyPh;
    
    public static ArrayList<Entity> entities = new ArrayList<>();
    public static ArrayList<Creature> creatures = new ArrayList<>();
    public static ArrayList<Effect> effects = new ArrayList<>();
    
    public Game() {
        Log.print((byte) 0, "Art init...");
        Sound.init();
        Art.init();
        setState(STATE_MENU);
    }
    
    /**
     * Метод рендеринга всего
     */
    private void render() {
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT); // Очищаем экран
        Art.testBG.draw(0, 0);
        switch (state) {
            case STATE_MENU: 
                Art.menuBG.draw(0, 0);
                Font.drawCenterWhite(480, 500, Font.isocteur, "Press space to start the game");
                break;
            case STATE_GAME:                
                // Считаем смещение фона
                backX = (willy.getX() + willyPh.getX()) / 2;
                // backX is the players' average x. For example, players at 480 and 520 give 500,
                // so both backgrounds shift 500 pixels left. The value is held between 0 and 4050.
                if (backX < 0) {
                    backX = 0;
                }
                if (backX > 4050) {
                    backX = 4050;
                }
                Art.cityBG.draw(-backX, 0);
                Art.mentalBG.draw(-backX, level.getMentalOffset());
                // Рисуем над фоном
                level.draw();
                
                // Draw order sets the stacking: level over backgrounds, then players, creatures,
                // entities and effects, with the UI on top.
                willy.draw();
                willyPh.draw();
                for (Creature creature : creatures) {
                    creature.draw();
                }
                for (Entity entity : entities) {
                    entity.draw();
                }
                for (Effect effect : effects) {
                    effect.draw();
                }
                ui.draw();
                 
                break;       
            case STATE_END:
                Art.end.draw(0, 0, Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT);
                break;
        }
    }
    
    /**
     * Главный цикл
     */
    public void gameLoop() {
        while (Main.running) {
            // Rendering comes before updating, so each frame shows positions from the previous
            // pass.
            render();            
            updateSysInfo();
            if (getState() == STATE_GAME) {
                
                willy.update();
                willyPh.update();
                // The size is read once, so entities added during these updates, such as bullets,
                // are first updated on the next frame. The creature loop below rereads its size,
                // so creatures added meanwhile run in the same pass.
                int size = entities.size();
                for (int i = 0; i < size; ++i) {
                     entities.get(i).update();                    
                }
                for (int i = 0; i < creatures.size(); ++i) {
                     creatures.get(i).update();                    
                }

                // This loop uses the list's iterator, so adding or removing effects while it runs
                // makes ArrayList throw ConcurrentModificationException.
                for (Effect effect : effects) {
                     effect.update();
                }
               
                cameraUpdate();
                
                // Only the first player's x ends the game. setState(STATE_END) also clears the
                // shared lists.
                if(willy.getX() >= 9280) {
                    setState(STATE_END);
                }
                
            }
            
            // Input runs after the updates, so pressing space in the menu loads the game state,
            // which first renders on the next pass.
            input();
            Display.sync(Main.FPS); // установка кол-ва обновлений/сек
            Display.update();
            // Advances Slick's streamed music on each pass.
            SoundStore.get().poll(0);
            if (Display.isCloseRequested()) { // запрос на закрытие
                Main.main.stop(); // остановка
            }
        }
        Log.print((byte) 0, "stop game");
        Display.destroy(); //уничтожение окна
        AL.destroy();
        System.exit(0);
    }

    /**
    * Центрирует камеру на двух ГГ
    */
    public void cameraUpdate() {
        // cameraX + 480 is the centre of the 960-pixel view. The camera steps 3 pixels toward the
        // players' midpoint only when it is more than 16 pixels off. For example, cameraX 0 and
        // midpoint 520 give 480 < 504, so the camera moves right; a midpoint from 464 to 496
        // leaves it still.
        int xMid = (willy.getX() + willyPh.getX()) / 2;
        if (cameraX + 480 > xMid + 16) {
            moveCamera(-3 , 0, true);
        }
        if (cameraX + 480 < xMid - 16) {
            moveCamera(3, 0, true);
        }
    }

    /**
     * Метод ввода
     */
    public void input() {
        // Drains the whole mouse event queue each pass. Only a left-button press in the game state
        // spawns an effect, placed at the cursor converted to world coordinates.
        while (Mouse.next()) {
            if (Mouse.getEventButton() == 0 && Mouse.getEventButtonState() && getState() == STATE_GAME) {
                addEffect(new Effect(mouseX+getCameraX(), mouseY+getCameraY(), Effect.NEON, "TEST TEXT AHA"));
            } 
        }                
        if (Keyboard.isKeyDown(Keyboard.KEY_SPACE) && getState() == STATE_MENU) {
            setState(Game.STATE_GAME);
        }
        
    }
    
    /**
     * Сдвигает камеру на xx, и yy от начального положения
     *  
     * @param xx сдвиг по горизонтали
     * @param yy сдвиг по вертикали
     * @param relative true - сдвиг, false - присвоение новых значений
     */
    public static void moveCamera(int xx, int yy, boolean relative) {
        // A relative step on each axis is taken whole or not at all. For example, level width 9600
        // and view width 960 cap cameraX at 8640, so from 8639 a +3 step is refused and the camera
        // stays at 8639.
        if (relative) {
            if (xx >= 0) {
                if (cameraX + TILE_SIZE * TILE_COL + xx <= level.getLevelWidth()) {
                    cameraX += xx;
                }
            } else {
                if (cameraX - Math.abs(xx) >= 0) {
                    cameraX += xx;
                }
            }
            
            if (yy >= 0) {
                if (cameraY + TILE_SIZE * TILE_ROW + yy <= level.getLevelHeight() - TILE_SIZE) {
                    cameraY += yy;
                }
            } else {
                if (cameraY - Math.abs(yy) >= 0) {
                    cameraY += yy;
                }
            }            
        } else {
            if (xx >= 0 && xx <= level.getLevelWidth() && yy >= 0 && yy <= level.getLevelHeight()) {
                // Snaps to the tile grid, then offsets by half a view minus two tiles. For
                // example, xx 1000 gives 992 - 480 + 64 = 576. The checks below then clamp the
                // result into the level, even when the target was out of range and left the
                // position unchanged.
                cameraX = xx / TILE_SIZE * TILE_SIZE - TILE_SIZE * TILE_COL / 2 + TILE_SIZE * 2;
                cameraY = yy / TILE_SIZE * TILE_SIZE - TILE_SIZE * TILE_ROW / 2 + TILE_SIZE * 2;
            }
            if (cameraX < 0) {
                cameraX = 0;
            }
            if (cameraY < 0) {
                cameraY = 0;
            }
            if (cameraX + TILE_SIZE * TILE_COL > level.getLevelWidth()) {
                cameraX = level.getLevelWidth() - TILE_SIZE * TILE_COL;
            }
            if (cameraY + TILE_SIZE * TILE_ROW > level.getLevelHeight()) {
                cameraY = level.getLevelHeight() - TILE_SIZE * TILE_ROW;
            }            
        }        
    }

    public static int getCameraX() {
        return cameraX;
    }

    public static int getCameraY() {
        return cameraY;
    }
    
    public static void setState(byte state) {
        Game.state = state;
        loadState(state);
    }

    private static void loadState(byte state) {
        // This runs for every state, including a repeated one, so all entities, creatures and
        // effects are dropped on each transition.
        clearLists();
        switch(state) {
            case STATE_GAME:
                Sound.themeLevel.playAsMusic(1.0f, 1.0f, true);
                
                try {
                    // The path resolves against the working directory. If the file is missing, the
                    // stack trace is printed and level keeps its previous value.
                    level = LevelParser.makeLevel(new File("testLevel2.txt"));
                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                }
                // addAll copies the references into Game's lists, so later removals here do not
                // change the level's own lists.
                creatures.addAll(level.getCreatures());
                effects.addAll(level.getEffects());
                
                willy = new Willy();
                willyPh = new WillyPh();
                
                cameraX = 0;
                cameraY = 0;
                
                Log.print((byte) 0, "State was changed to STATE_GAME");
                break;
            case STATE_MENU:
                Log.print((byte) 0, "State was changed to STATE_MENU");
                Sound.themeMenu.playAsMusic(1.0f, 1.0f, true);
                break;
            case STATE_END:
                Sound.themeMenu.playAsMusic(1.0f, 1.0f, true);
                break;
        }
    }

    private static void clearLists() {
        entities.clear();
        creatures.clear();
        effects.clear();
    }
    
    private void updateSysInfo() {
        mouseX = Mouse.getX();
        // LWJGL counts y from the bottom; this flips it so 0 is the top row. For example, a raw y
        // of 0 becomes SCREEN_HEIGHT - 1.
        mouseY = Main.SCREEN_HEIGHT - Mouse.getY() - 1;
    }

    public static int getMouseX() {
        return mouseX;
    }

    public static int getMouseY() {
        return mouseY;
    }
    
    public static byte getState() {
        return state;
    }

    public static void addEntity(Entity entity) {
        entities.add(entity);
    }

    public static void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public static void addCreature(Creature creature) {
        creatures.add(creature);
    }

    public static void removeCreature(Creature creature) {
        creatures.remove(creature);
    }

    public static void addEffect(Effect effect) {
        effects.add(effect);
    }

    public static void removeEffect(Effect effect) {
        effects.remove(effect);
    }    

    public static Entity getEntity(int x, int y) {
        return null;
    }
    
    public static Creature getCreature(int x, int y) {
        // Returns the first creature in list order whose rectangle holds the point, or null when
        // none does.
        for (Creature creature : creatures) {
            if (creature.isPointInRectangle(x, y)) {
                return creature;
            }
        }        
        return null;
    }

    /**
     * Creatures are checked before level blocks. Level.isSolid also returns true for points
     * outside its grids, so off-map points count as collisions.
     */
    public static boolean isCollide(int x, int y) {
        for (Creature creature : creatures) {
            if (creature.isPointInRectangle(x, y)) {
                return true;
            }
        }
        if (level.isSolid(x, y)) {
            return true;
        }       
        return false;
    }   
}
