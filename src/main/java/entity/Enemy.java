/*
 * Patrolling enemy that walks back and forth, turning every 90 updates, and hurts any player it
 * overlaps. The type byte picks the sprite sheet, health and contact damage. On death it drops a
 * health pickup and an explosion, fires the kill event and removes itself from the game. Its
 * horizontal steps are blocked by solid tiles and by the camera view's edges.
 */
package entity;

import ggj14.Art;
import ggj14.Game;
import ggj14.Log;
import ggj14.Main;
import ggj14.UI;

import org.newdawn.slick.Color;

public class Enemy extends Creature {
	private int counterTurn = 0;
	private boolean isRight = true;
    private int speed = 1;
    private int damage = 10;
    private byte type = 0;
    
    public static final byte TYPE_DOG = 1;
    public static final byte TYPE_FEAR = 2;
    
    
	public Enemy(int x, int y){
        // The two-argument form builds a dog.
        this(x, y, TYPE_DOG);
	}

    public Enemy(int x, int y, byte type){
        switch(type){
            case TYPE_DOG:
                setImage(Art.dog.getSprite(0, 0));
                maxHealth = 10;
                setDamage(5);
                break;
            case TYPE_FEAR:
                setImage(Art.fear.getSprite(0, 0));
                maxHealth = 25;
                setDamage(10);
                break;
            default:
            	setImage(Art.willy);
                break;
        }
		setX(x);
        setY(y);
        this.type = type;
        
        spriteAmount = 3;
        animationSpeed = 6;
        curSprite = 0;
        upgradeImageCounter = 0;
        
        Log.print((byte)3, "enemy spawn");
        
        // Health starts full, which relies on the switch above having set maxHealth.
        setHealth(maxHealth);
	}

    @Override
    protected void die(){
        Game.addEntity(new BonusHealth(getX(), getY()));
        Game.addEffect(new Effect(getX(), getY(), Effect.EXPLO, ""));
        super.die();
        Game.removeCreature(this);
    }
    
    @Override
    public void damage(int damage){
        super.damage(damage);
        // Creature.damage floors health at 0, so death comes once total damage reaches maxHealth;
        // for example, a dog with 10 health dies on the fourth 3-point bullet.
        if(getHealth()<=0){
            die();
        }
    }
    
    private void drawHPBar(){
		// The bar is centered on the enemy's x and raised four bar heights above it, in screen
		// coordinates.
		int x=getX()-UI.HP_WIDTH/2-Game.getCameraX();
        int y=getY()-UI.HP_HEIGHT*4-Game.getCameraY();
        
        Art.white.draw(x, y, UI.HP_WIDTH, UI.HP_HEIGHT, Color.black);
        // The red fill is inset by one pixel and scaled by the health fraction; at 5 of 10 health
        // it spans half the bar width minus 2.
        Art.white.draw(x+1, y+1, UI.HP_WIDTH*((float)getHealth()/getMaxHealth())-2, UI.HP_HEIGHT-2, Color.red);
    }
    
	@Override
	public void draw(){
        drawHPBar();
        
        // Both types cycle three frames and advance one frame every 6 draws, while other types
        // keep their fixed image.
        switch(type){
            case TYPE_DOG:
                upgradeImageCounter++;
                if(upgradeImageCounter/animationSpeed>=1){
                    upgradeImageCounter = 0;
                    curSprite++;
                    if(curSprite == spriteAmount){
                        curSprite = 0;
                    }
                }
                setImage(Art.dog.getSprite(curSprite, 0));
                break;
            case TYPE_FEAR:
                upgradeImageCounter++;
                if(upgradeImageCounter/animationSpeed>=1){
                    upgradeImageCounter = 0;
                    curSprite++;
                    if(curSprite == spriteAmount){
                        curSprite = 0;
                    }
                }
                setImage(Art.fear.getSprite(curSprite, 0));
                break;
        }
        
		// The sprite is mirrored horizontally while walking left.
		getImage()
            .getFlippedCopy(!isRight,
                            false).draw(getXDraw()-Game.getCameraX(), getYDraw()-Game.getCameraY());
	}
	
	@Override
	protected void move(int x){
		// A step is taken only if the leading edge stays within the camera view and the top,
		// middle and bottom of that edge are all clear; otherwise the enemy stands still until it
		// turns.
		if(x>0){
            if((getXDraw()+getWidth()+x<=Game.getCameraX()+Main.SCREEN_WIDTH)
               && !Game.level.isSolid(getXDraw() + getWidth() + x, getYDraw())
               && !Game.level.isSolid(getXDraw() + getWidth() + x, getYDraw()+getHeight())
               && !Game.level.isSolid(getXDraw() + getWidth() + x, getYDraw()+getHeight()/2)){
                setX(getX() + x);
            }
		}else{
            if((getXDraw()+x>=Game.getCameraX())
               && !Game.level.isSolid(getXDraw() + x, getYDraw())
               && !Game.level.isSolid(getXDraw() + x, getYDraw()+getHeight())
               && !Game.level.isSolid(getXDraw() + x, getYDraw()+getHeight()/2)){
                setX(getX() + x);
            }
		}
	}
    
    @Override
    public void update(){
        // Gravity runs first, then the horizontal step, then contact damage.
        super.update();
        if(isRight){
            move(+speed);
        }else{
            move(-speed);
        }
        // Contact deals 20 damage and a push of 4; Player.pushUp then makes the player immortal,
        // which stops a hit on every frame while they overlap.
        if(isCollide(Game.willy) && !Game.willy.immortal){
            Game.willy.damage(20);
            Game.willy.pushUp(4);
        }
        if(isCollide(Game.willyPh) && !Game.willyPh.immortal){
            Game.willyPh.damage(20);
            Game.willyPh.pushUp(4);
        }
        
        // counterTurn starts at 0, so the first update turns the enemy left, and later turns come
        // every 90 updates.
        counterTurn--;
        if(counterTurn<=0){
            counterTurn = 90;
            isRight = !isRight;
        }
    }
}
