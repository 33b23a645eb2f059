/*
 * Drives the second player character from W, A and D in the same way as Willy. Update chooses an
 * animation rate, resets to standing, and applies walking and a ground-checked jump. Draw maps the
 * state to a frame of its own sheet and has a separate image for casting. Shooting costs 2 health,
 * and health at or below zero calls die. It keeps no lives counter.
 */
package entity;

import ggj14.Art;
import ggj14.Game;
import ggj14.Log;

import org.lwjgl.input.Keyboard;
import org.newdawn.slick.Color;

public class WillyPh extends Player {
    private int speed = 3;
    
    public WillyPh() {
        animationSpeed=3;
        spriteAmount=8;
        curSprite=0;
        setImage(Art.willyPhWalk.getSprite(0, 0));
        setX(480);
        // A starting y of 500 is past the 320-pixel mental offset, so Level lookups for this
        // character use the mental grid, at row (500-320)/32 = 5.
        setY(500);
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
            // The ground probe above samples at getX(), while the jump check below samples at
            // getXDraw(). Both look one pixel under the feet.
            animationSpeed=4;
        } else {
            animationSpeed=60;
        }
        
        //Если пользователь ничего не нажимает ГГ остается стоять
        setState(STATE_STAY);
        
        if (Keyboard.isKeyDown(Keyboard.KEY_D)) {
            move(speed);
            isRight = true;
            setState(STATE_WALK);
        }
        if (Keyboard.isKeyDown(Keyboard.KEY_A)) {
            move(-speed);
            isRight = false;
            setState(STATE_WALK);
        }
        
        if (Keyboard.isKeyDown(Keyboard.KEY_W)) {
            if (Game.level.isSolid(getXDraw() + 4, getYDraw() + getHeight() + 1) ||
                Game.level.isSolid(getXDraw() + getWidth()-4, getYDraw() + getHeight()+1)) {
                vspeed = -10.0f;
            }
        }
    }

    public void fire() {
        // The shooter loses 2 health before the bullet is created at its position with its facing
        // flag.
        damage(2);
        Game.addEntity(new Bullet(getX(), getY(), isRight));
    }
    
    @Override
    public void draw() {
        
        Color filter;
        
        if (immortal && (counterImmortal % 10) > 5) {
            filter = Color.red;
        } else {
            filter = Color.white;
        }
        
        switch (getState()) {
            case STATE_WALK:
                upgradeImageCounter++;
                if (upgradeImageCounter / animationSpeed >= 1) {
                    upgradeImageCounter = 0;
                    curSprite++;
                    if (curSprite==spriteAmount) {
                        curSprite = 0;
                    }
                }
                setImage(Art.willyPhWalk.getSprite(curSprite, 0));
                break;
            case STATE_JUMP:
                setImage(Art.willyPhWalk.getSprite(3, 0));
                break;
            case STATE_STAY:                
                setImage(Art.willyPhWalk.getSprite(0, 0));
                break;
            case STATE_CAST:
                // This state shows a single image rather than a sheet frame, so the walk counter
                // does not advance here.
                setImage(Art.willyPhCast);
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
        
}
