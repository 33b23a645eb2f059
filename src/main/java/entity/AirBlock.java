/*
 * Air tile that is passable by default and draws its image only after being switched to solid.
 */
package entity;

import ggj14.Art;

public class AirBlock extends Block {
	public AirBlock(int x, int y){
		super(x, y, AIR, true);
        setName("Air");
        setImage(Art.block[0]);
	}
	@Override
	public void draw(int offsetX, int offsetY){
		if(type==SOLID){
			getImage().draw(getX()+offsetX, getY()+offsetY);
		}
	}
}
