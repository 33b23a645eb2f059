/*
 * Player character built on Creature. It adds temporary immortality after hits and respawns, and
 * it respawns at the last spot where it stood on a Safe block. Each update applies gravity,
 * touches the block underfoot, records save points, counts down immortality and reads keyboard
 * events. Those keys act on both player objects held by Game. Drawing does nothing here.
 */
package entity;

import ggj14.Game;
import ggj14.Main;

import org.lwjgl.input.Keyboard;

public class Player extends Creature{
    public static final byte STATE_WALK = 0;
    public static final byte STATE_JUMP = 1;
    public static final byte STATE_STAY = 2;
    public static final byte STATE_CAST = 3;
    
    protected boolean isRight;
    protected int counterImmortal = 0;
    protected boolean immortal = false;
    protected int lastSaveX;
    protected int lastSaveY;
    
    @Override
    public void damage(int damage){
        if(!immortal){
            super.damage(damage);
            // Each hit taken while mortal spawns four neon particles at the player's position.
            for(int i=0;i<4;i++){
                Game.addEffect(new Effect(getX(), getY(), Effect.NEON, ""));
            }
        }
    }
    @Override
    public void pushUp(int i){
        // While immortal, the push is ignored as well, so a player who was just hit cannot be
        // knocked again until immortality ends.
        if(!immortal){
            vspeed = -i;
            setImmortal(120);
        }
    }
    public boolean isImmortal(){
        return immortal;
    }
    protected void setImmortal(int time){
        counterImmortal = time;
        immortal = true;
    }
    
    @Override
    protected void move(int x){
        // Creature.move touches the leading block first, and the step then follows the same rule
        // as Enemy.move: stay within the camera view, with the top, middle and bottom of the
        // leading edge clear of solid tiles.
        super.move(x);
        
        if( x > 0 )
        {
            if((getXDraw() + getWidth() + x <= Game.getCameraX() + Main.SCREEN_WIDTH)
                && !Game.level.isSolid(getXDraw() + getWidth() + x, getYDraw())
                && !Game.level.isSolid(getXDraw() + getWidth() + x, getYDraw()+getHeight())
                && !Game.level.isSolid(getXDraw() + getWidth() + x, getYDraw()+getHeight()/2))
            {
                setX(getX() + x);
            }
        }
        else
        {
            if((getXDraw() + x >= Game.getCameraX())
                && !Game.level.isSolid(getXDraw() + x, getYDraw())
                && !Game.level.isSolid(getXDraw() + x, getYDraw()+getHeight())
                && !Game.level.isSolid(getXDraw() + x, getYDraw()+getHeight()/2))
            {
                setX(getX() + x);
            }
        }
    }
    
    @Override
    protected void die(){
        // Lives are counted on Game.willy, and the menu opens when the count falls to -1, that is,
        // on a death with 0 lives left; the respawn steps below still run in that case.
        Game.willy.setLives(Game.willy.getLives()-1);
        if(Game.willy.getLives() == -1){
            System.out.println("YOU FAIL! LOOOSE THE GAME");
            Game.setState(Game.STATE_MENU);
        }
        // Respawn restores full health, returns to the last save point and grants 130 updates of
        // immortality.
        setHealth(getMaxHealth());
        for(int i=0;i<8;i++){
            Game.addEffect(new Effect(getX(), getY(), Effect.NEON, ""));
        }
        setX(lastSaveX);
        setY(lastSaveY);
        setImmortal(130);
    }
    
    @Override
    public void update(){
        super.update();
        
        // The block just below the feet at x is touched every update, which is how standing on
        // Angry or Fatal tiles hurts.
        Game.level.getBlock(getX(), getYDraw()+getHeight()+1).touch(this);
        // Only a tile named Safe, the base Block's name, updates the save point; Air, Decor and
        // the other named tiles do not.
        if(Game.level.getBlock(getX(), getYDraw()+getHeight()+1).getName().equalsIgnoreCase("Safe")){
            this.lastSaveX = getX();
            this.lastSaveY = getY();
        }

        if(counterImmortal > 0)
        {
            counterImmortal--;
            // Immortality ends when the counter reaches 1, so setImmortal(120) lasts 119 updates.
            if(counterImmortal == 1)
                immortal = false;
        }
        
		// Keyboard.next removes each event from the LWJGL queue as it is read. F fires willyPh and
		// M fires willy, while E and Space use the block 10 pixels above the feet of willyPh and
		// of willy.
		while (Keyboard.next())
		{
            
			if (Keyboard.getEventKeyState())
			{
				if (Keyboard.getEventKey() == Keyboard.KEY_F)
				{
					Game.willyPh.fire();
				}
				if (Keyboard.getEventKey() == Keyboard.KEY_M)
				{
					Game.willy.fire();
				}
                if (Keyboard.getEventKey() == Keyboard.KEY_E)
				{
					System.out.println(Game.level.getBlock(Game.willyPh.getX(), Game.willyPh.getYDraw()+Game.willyPh.getHeight()-10).getName());
                    Game.level.getBlock(Game.willyPh.getX(), Game.willyPh.getYDraw()+Game.willyPh.getHeight()-10).use();
				}
                if (Keyboard.getEventKey() == Keyboard.KEY_SPACE)
				{
					System.out.println(Game.level.getBlock(Game.willy.getX(), Game.willy.getYDraw()+Game.willy.getHeight()-10).getName());
                    Game.level.getBlock(Game.willy.getX(), Game.willy.getYDraw()+Game.willy.getHeight()-10).use();
				}
			}
		}
    }
	@Override
	public void draw(){
        
	}
}
