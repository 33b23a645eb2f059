/*
 * Passable decoration tile whose byte argument picks its image from the decor set; the
 * two-argument form uses image 0.
 */
package entity;

import ggj14.Art;

import org.newdawn.slick.Image;

public class DecorBlock extends Block {
    public DecorBlock(int x, int y){
        this(x, y, (byte)0);
        setName("Decor");
    }
    
    public DecorBlock(int x, int y, byte type){
        super(x, y, AIR, getImage(type));
        setName("Decor");
    }
    
    static Image getImage(byte type){
        return Art.decorBlock[type];
    }
}
