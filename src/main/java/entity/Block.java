/*
 * Base tile for the level grid. A type byte decides solidity and a show flag decides drawing, and
 * touch and use raise the events "standUp" and "trigger" through fireEvent. Subclasses change
 * image, name and solidity, and override touch or use to add effects.
 */
package entity;

import ggj14.Art;

import org.newdawn.slick.Image;

public class Block extends Entity {
	public static final byte AIR = 0;
	public static final byte SOLID = 1;
    protected byte type;
    protected boolean show = true;
    /**
     * Solidity and visibility are separate, so a block can be solid yet hidden, or shown yet
     * passable.
     */
    public void setEmpty(boolean empty){
        if(empty){
            type = AIR;
        }else{
            type = SOLID;
        }
    }
    public void setShow(boolean doShow){
        show = doShow;
    }
    public void touch(Creature other){
        fireEvent("standUp");
    }
    public void use(){
        fireEvent("trigger");        
    }

    
	public Block(int x, int y, byte type, Image image){
		setImage(image);
		setX(x);
		setY(y);
        setName("Safe");
        this.type = type;
	}
    
	public Block(int x, int y, byte type, boolean isReal){
		// Uses the first block image when isReal is true and the second otherwise; the name still
		// starts as Safe.
		this(x, y, type, (isReal ? Art.block[0] : Art.block[1]));
	}

    public byte getType(){
        return type;
    }
    public void setType(byte type){
        this.type = type;
    }
    public boolean isSolid(){
        if(type == SOLID){
            return true;
        }
        return false;
    }

    @Override
    public void update(){
    }
    @Override
    public void draw(){
		draw(0, 0);
	}
	/**
	 * The offsets are added to the stored position, and no-argument draw passes zero for both.
	 */
	public void draw(int offsetX, int offsetY){
        if(show){
            getImage().draw(getX()+offsetX, getY()+offsetY);
        }
	}
    
    @Override
    public void damage(int damage){
        //damage nothing
    }
    
}
