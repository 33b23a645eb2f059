/*
 * Short-lived visual effect of one of three kinds: an animated explosion, dialog text, or a red
 * neon particle. The constructor sets lifetime, sprite count and animation speed per kind and
 * centers the effect on the given point. update counts the lifetime down to disable the effect,
 * and draw advances and renders it. Dialogs are re-armed through refresh and setEnabled.
 */
package entity;

import ggj14.Art;
import ggj14.Font;
import ggj14.Game;

import java.util.Random;

import org.newdawn.slick.Color;

public class Effect extends Entity {
	public static final byte EXPLO = 0;
	public static final byte DIALOG = 1;
	public static final byte NEON = 2;

    private int lifeTime = 50;
    private String text;
	
	private byte type;
	private boolean isDisabled = false;
	public Effect(int x, int y, byte type, String content){
		Random rnd = new Random();
        
		this.type = type;
		this.text = content;
		switch(type){
			case EXPLO:
                setImage(Art.explo.getSprite(curSprite, 0));
                spriteAmount = 3;
                upgradeImageCounter = 0;
				lifeTime = 35;
				animationSpeed = 6;
				break;
			case DIALOG:
				lifeTime = 160;
				spriteAmount = 1;
				upgradeImageCounter = 0;
				animationSpeed = 1;
				break;
			case NEON:
                lifeTime = 20;
                setImage(Art.neon.getScaledCopy(rnd.nextFloat()));
                spriteAmount = 1;
                upgradeImageCounter = 0;
                animationSpeed = 1;
				break;
		}
		// Centering uses the image size; neon then adds a random shift of -20 to 19 in x and -10
		// to 9 in y.
		setX(x-getWidth()/2);
		setY(y-getHeight()/2);
        if(type==NEON){
            setX(getX()+rnd.nextInt(40)-20);
            setY(getY()+rnd.nextInt(20)-10);
        }
	}
    
	@Override
	public void update(){
		if(!isDisabled){
			lifeTime--;
			// Only reaching exactly zero disables the effect, so refresh on a running dialog
			// restarts a full 160-update life.
			if(lifeTime == 0){
				isDisabled = true;
			}
		}
		// Neon particles keep sinking one pixel per update even after they are disabled.
		if(type == NEON){
			setY(getY()+1);
		}
	}
	public void refresh(){
		lifeTime = 160;
	}
	public void setEnabled(boolean enabled){
		isDisabled = !enabled;
	}
	@Override
	public void draw(){
		if(!isDisabled){
			upgradeImageCounter++;
			// With animationSpeed 1 this test passes on every call, so dialog text and neon
			// particles draw each frame; explosions advance one sprite every 6 draws, cycling 0,
			// 1, 2.
			if(upgradeImageCounter/animationSpeed>=1){
				upgradeImageCounter = 0;
				curSprite++;
				if(curSprite == spriteAmount){
					curSprite = 0;
				}
				switch(type){
					case EXPLO:
                        setImage(Art.explo.getSprite(curSprite, 0));
						break;
					case DIALOG:
						Font.drawCenterWhite(getX()-Game.getCameraX(), getY()-Game.getCameraY(),
							Font.isocteur, text);
						break;
					case NEON:
						getImage().draw(getX()-Game.getCameraX(), getY()-Game.getCameraY(), Color.red);
						break;
				}
			}
            if(type==EXPLO){
                getImage().draw(getX()-Game.getCameraX(), getY()-Game.getCameraY());
            }
		}
	}
    
    @Override
    public void damage(int damage){
        //damage nothing
    }
}
