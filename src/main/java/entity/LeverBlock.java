/*
 * Passable lever tile; using it fires trigger and switches to the second lever sprite.
 */
package entity;

import ggj14.Art;

public class LeverBlock extends Block {
	public LeverBlock(int x, int y){
        super(x, y, AIR, Art.leverBlock.getSprite(0, 0));
        setName("Lever");
	}
	@Override
	public void use(){
		super.use();
        setImage(Art.leverBlock.getSprite(1, 0));
	}
}
