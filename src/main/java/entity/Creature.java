/*
 * Shared physics and health for moving characters. Each update adds 0.8 of gravity capped at
 * maxVspeed, stops vertical motion on ground or ceiling contact, and lifts the creature out of a
 * floor it has sunk into. damage floors health at 0 and addHealth caps it at maxHealth. move only
 * touches the block ahead; subclasses do the stepping.
 */
package entity;

import ggj14.Game;

public abstract class Creature extends Entity{
    private int health;
    protected int maxHealth;
	private int damage;
	
    protected float vspeed = 0;
    protected int maxVspeed = 14;
    
    protected byte state;
    
    @Override
    public void update(){
        //gravity
        
        vspeed += 0.8;
        if (vspeed > maxVspeed)
            vspeed = maxVspeed;
        
        // Probes 4 pixels in from each side at the spot the feet would reach this frame; a hit
        // zeroes the speed, so the creature holds its place instead of moving into the ground.
        if (Game.level.isSolid(getXDraw() + 4, getYDraw() + getHeight() + (int)vspeed)
            || Game.level.isSolid(getXDraw() + getWidth() - 4, getYDraw() + getHeight() + (int)vspeed))
        {
            vspeed = 0;
        }
        //если лезем головой вверх то падаем
        if ((Game.level.isSolid(getXDraw() + 4, getYDraw() - 4)
            || Game.level.isSolid(getXDraw() + getWidth() - 4, getYDraw() - 4)) 
            && vspeed < 0)
        {
            vspeed = 0;
        }
 
        setY(getY() + (int)vspeed);
 
        // If the bottom pixel row is inside a solid block, the creature rises 2 pixels per update
        // until it is clear.
        if (Game.level.isSolid(getX(), getYDraw() + getHeight() - 1))
            setY(getY() - 2);
    }
    
    protected void die(){
        fireEvent("kill");
    }
    
	@Override
	public void damage(int damage){
		health-=damage;
		if(health<0){
			health=0;
		}
	}
    public void setState(byte state){
        this.state = state;
    }
    public byte getState(){
        return state;
    }
    public void setHealth(int health){
        this.health = health;
    }
    public void addHealth(int health){
        this.health += health;
        if(this.health>maxHealth){
            this.health = maxHealth;
        }
    }
    public boolean isMaxHP(){
        if(health>=maxHealth){
            return true;
        }
        return false;
    }
	public int getHealth(){
		return health;
	}
    public int getMaxHealth(){
        return maxHealth;
    }
	public void setDamage(int damage){
		this.damage = damage;
	}
	public int getDamage(){
		return damage;
	}
	/**
	 * Only the block at the leading edge is touched; moving -3, for example, probes getXDraw()-3,
	 * and the position is not changed here.
	 */
	protected void move(int x){
        if(x<0){
            Game.level.getBlock(getXDraw() + x, getY()).touch(this);        
        }else{
            Game.level.getBlock(getXDraw() + getWidth() + x, getY()).touch(this);
        }
	}
    public void pushUp(int i){
        // A negative vspeed moves the creature up, and gravity then slows it by 0.8 per update.
        vspeed = -i;
    }
}
