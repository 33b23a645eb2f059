/*
 * Projectile that moves 7 pixels per update in a fixed direction. When the next spot collides, it
 * damages any creature found there and goes inert. Its image depends on which part of the level it
 * spawns in.
 */
package entity;

import ggj14.Art;
import ggj14.Game;

public class Bullet extends Entity {
	private boolean isRight;
	private int speed;
    private int damage = 3;
    private boolean isDisabled = false;
	private int spriteCounter = 0;
	private boolean isVFlip = false;
	public Bullet(int x, int y, boolean isRight){
        // Positions below the level's mental offset get the phantom image, and all others get the
        // real one.
        if(y>Game.level.getMentalOffset()){
            setImage(Art.phantomBullet);
        }else{
            setImage(Art.realBullet);
        }
		this.speed = 7;
		setX(x);
		setY(y);
		this.isRight = isRight;
	}
	
	@Override
	public void update(){
        if(!isDisabled){
            if(isRight){
                move(+speed);
            }else{
                move(-speed);
            }
        }
	}
	/**
	 * The destination is checked before moving, so a bullet stops short of what it hits; a
	 * collision with no creature there still disables it.
	 */
	private void move(int x){
        if(Game.isCollide(getX()+x, getY())){
            Creature curCreature = Game.getCreature(getX()+x, getY());
            if(curCreature != null){
                curCreature.damage(damage);
            }
            isDisabled = true;
        }else{
            setX(getX()+x);
        }
	}
	@Override
	public void draw(){
        if(!isDisabled){
            // The counter counts 1 to 6, then resets and flips the image vertically, so the flip
            // changes every sixth draw.
            spriteCounter++;
            if(spriteCounter > 5){
                spriteCounter = 0;
                isVFlip = !isVFlip;
            }
            getImage()
                .getFlippedCopy(!isRight, isVFlip)
                .draw(getXDraw()-Game.getCameraX(),
                      getYDraw()-Game.getCameraY());
        }
	}
    
    @Override
    public void damage(int damage){
        //damage nothing
    }
}
