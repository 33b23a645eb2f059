/*
 * One-shot health pickup: each update checks overlap with both player characters, grants 12
 * health, and then stops updating and drawing for good.
 */
package entity;

import ggj14.Art;
import ggj14.Game;

public class BonusHealth extends Entity {
	private int hpRecover = 12;
    private boolean isDisabled = false;
	
	public BonusHealth(int x, int y){
		setX(x);
		setY(y);
        setName("hpUP");
        
        setImage(Art.heart.getScaledCopy(0.7f));
	}
	
	@Override
	public void update(){
        // Both checks run in the same update, so if both players overlap on that frame, each one
        // is healed.
        if(!isDisabled){
            if(isCollide(Game.willy)){
                Game.willy.addHealth(hpRecover);
                isDisabled = true;
            }
            if(isCollide(Game.willyPh)){
                Game.willyPh.addHealth(hpRecover);
                isDisabled = true;
            }
        }
	}

	@Override
	public void draw(){
        if(!isDisabled){
            getImage().draw(getX()-Game.getCameraX(), getY()-Game.getCameraY());
        }
	}
    
    @Override
    public void damage(int damage){
        //damage nothing
    }
}
