/*
 * Drives the first player character from the arrow keys. Each update picks an animation rate from
 * the ground under it, resets the state to standing, then applies walking and jumping. Draw turns
 * that state into a sprite frame, which is tinted and flipped. Shooting costs 3 health, and damage
 * calls die once health is at or below zero. Lives are stored here, and each setLives call spawns
 * a burst of effects at the matching heart slot.
 */
package entity;

import ggj14.Art;
import ggj14.Game;
import ggj14.Log;
import ggj14.UI;

import org.lwjgl.input.Keyboard;
import org.newdawn.slick.Color;

public class Willy extends Player {
    private int speed = 3;
    private int lives;
    
    public Willy() {
        animationSpeed=3;
        spriteAmount=8;
        curSprite=0;
        lives = 3;
        setImage(Art.willy);
        setX(480);
        setY(100);
        Log.print((byte) 3, "Player loaded");
        maxHealth = 100;
        setHealth(maxHealth);
        setDamage(25);        
    }
    
    @Override
    public void update() {
        super.update();
        //На твёрдом блоке анимация бега идёт быстро, в воздухе почти замирает
        if (Game.level.getBlock(getX(), getYDraw()+ getHeight() + 1).isSolid()) {
            // The probe above reads the block one pixel below the feet at getX(). Level.getBlock
            // picks the real grid for y under 320, so this character, spawned at y 100, samples
            // the real world.
            animationSpeed=4;
        } else {
            animationSpeed=60;
        }
        
        //Если пользователь ничего не нажимает ГГ остается стоять
        setState(STATE_STAY);
        
        if (Keyboard.isKeyDown(Keyboard.KEY_RIGHT)) {
            move(speed);
            isRight = true;
            setState(STATE_WALK);
        }
        // With both arrows held, +3 and then -3 leave x unchanged, but the character still faces
        // left and stays in the walk state.
        if (Keyboard.isKeyDown(Keyboard.KEY_LEFT)) {
            move(-speed);
            isRight = false;
            setState(STATE_WALK);
        }
        
        if (Keyboard.isKeyDown(Keyboard.KEY_UP)) {
            // vspeed becomes -10 only when a point 4 pixels in from either side, one pixel below
            // the feet, is solid. Level.isSolid also returns true outside its grids.
            if (Game.level.isSolid(getXDraw() + 4, getYDraw() + getHeight() + 1) ||
                Game.level.isSolid(getXDraw() + getWidth()-4, getYDraw() + getHeight()+1)) {
                vspeed = -10.0f;
            }
        }
    }
    
    @Override
    public void draw() {
        
        Color filter;
        
        // The tint is red for counter remainders 6 to 9 and white otherwise, so the sprite blinks
        // while immortal.
        if (immortal && (counterImmortal % 10) > 5) {
            filter = Color.red;
        } else {
            filter = Color.white;
        }
        
        switch (getState()) {
            case STATE_WALK:
                upgradeImageCounter++;
                // This equals counter >= animationSpeed. With 4 and 8 frames, a full walk cycle
                // takes 32 draws.
                if (upgradeImageCounter / animationSpeed >= 1) {
                    upgradeImageCounter = 0;
                    curSprite++;
                    if (curSprite==spriteAmount) {
                        curSprite = 0;
                    }
                }
                setImage(Art.willyWalk.getSprite(curSprite, 0));
                break;
            case STATE_JUMP:
                setImage(Art.willyWalk.getSprite(3, 0));
                break;
            case STATE_STAY:
                setImage(Art.willyWalk.getSprite(0, 0));
                break;
        }
        getImage().getFlippedCopy(!isRight, false).draw(
            getXDraw() - Game.getCameraX(), 
            getYDraw() - Game.getCameraY() + 4 
        , filter);
    }
    
    @Override
    public void damage(int damage) {
        super.damage(damage);
        if (getHealth()<=0) {
            die();
        } 
    }
    
    public void fire() {
        // The shooter pays 3 health through damage, so firing can itself trigger die.
        damage(3);
        Game.addEntity(new Bullet(getX(), getY(), isRight));
    }

    public int getLives() {
        return lives;
    }

    public void setLives(int newLives) {
        lives = newLives;
        // Eight effects are placed at the slot for the new count, shifted by the camera so they
        // appear at the UI position in world coordinates.
        for (int j = 0; j < 8; j++) {
            Game.addEffect(new Effect(UI.INDENT*2 + UI.HP_WIDTH*lives + Game.getCameraX(), UI.INDENT*2 + Game.getCameraY(), Effect.NEON, ""));
        }
    }
    
}
