/*
 * Solid hazard tile: contact costs a creature 10 health and launches it upward at speed 8, and the
 * byte argument only selects the image.
 */
package entity;

import ggj14.Art;

import org.newdawn.slick.Image;

public class AngryBlock extends Block {
	public AngryBlock(int x, int y){
		this(x, y, SOLID);
        setName("Angry");
	}
	
	public AngryBlock(int x, int y, byte type){
		super(x, y, SOLID, getImage(type));
        setName("Angry");
	}
	
    @Override
    public void touch(Creature other){
        other.damage(10);
        other.pushUp(8);
    }
    
	static Image getImage(byte type){
		return Art.angryBlock[type];
	}
}
