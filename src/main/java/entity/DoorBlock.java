/*
 * Solid tile drawn with the door image and named Door.
 */
package entity;

import ggj14.Art;

public class DoorBlock extends Block {
	public DoorBlock(int x, int y){
		super(x, y, SOLID, Art.doorBlock);
        setName("Door");
	}
	
}
