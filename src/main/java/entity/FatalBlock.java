/*
 * Solid tile whose contact deals 500 damage to the touching creature.
 */
package entity;

import ggj14.Art;

public class FatalBlock extends Block {
	public FatalBlock(int x, int y){
		super(x, y, SOLID, Art.fatalBlock);
        setName("Fatal");
	}
	
    @Override
    public void touch(Creature other){
        other.damage(500);
    }
}
