/*
 * Holds every image and sprite sheet as static fields, read directly by drawing code such as the
 * player classes and Game.render. Init loads them all once from classpath files under game/ and
 * logs each resolved resource URL. It must run before any drawing; Game's constructor calls it
 * after Sound.init. A SlickException or IOException stops loading at that step and prints a stack
 * trace, and fields after it keep their previous values.
 */
package ggj14;

import java.io.IOException;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;

/**
 * Класс с графикой
 */
public class Art {

    /**
     * A sheet cut into 32x32 frames.
     */
    public static SpriteSheet playerSet;
    /**
     * testBG is drawn first on every frame in any state, and menuBG covers it in the menu. cityBG
     * scrolls with the players' midpoint during play.
     */
    public static Image testBG, menuBG, cityBG;
    /**
     * mentalBG is drawn below cityBG at the level's mental offset. willy is the first player's
     * image until its first draw swaps in a walk frame.
     */
    public static Image mentalBG, willy;
    public static Image[] block;
    /**
     * Frames are 32x61, indexed by column in row 0. Columns 0 to 7 loop while walking, 3 is the
     * jump pose and 0 the standing pose. willyPhWalk uses the same layout.
     */
    public static SpriteSheet willyWalk;
    public static SpriteSheet willyPhWalk;
    /**
     * Both sheets use 50x46 frames; fear is loaded from the monster image.
     */
    public static SpriteSheet dog, fear;
    /**
     * WillyPh.draw shows this in its casting state instead of a sheet frame.
     */
    public static Image willyPhCast;
    public static Image fatalBlock, phantomBullet, realBullet;
    /**
     * All three slots point at one Image object, so a change made through one entry shows in all
     * of them.
     */
    public static Image[] angryBlock;
    public static SpriteSheet leverBlock;
    public static Image doorBlock, white, neon;
    /**
     * 64x64 frames.
     */
    public static SpriteSheet explo;
    public static Image[] decorBlock;
    public static Image monsterBlock;
    /**
     * end is drawn stretched to Main.SCREEN_WIDTH by Main.SCREEN_HEIGHT in the end state.
     */
    public static Image end, heart;
    
    public static void init() {
        try {
            //Здесь грузятся все изображения
            //Для анимации создавай SpriteSheet, для картинок Image("path");
            playerSet = new SpriteSheet(Art.class.getClassLoader().getResource("game/playerSet.png"), 32, 32);
            // Nearest-neighbour filtering keeps pixel edges hard when frames are scaled. Only this
            // sheet sets it.
            playerSet.setFilter(SpriteSheet.FILTER_NEAREST);
            Log.print((byte) 3, "Loading playerSet SpriteSheet: " + Art.class.getClassLoader().getResource("game/playerSet.png").toString());          
            testBG = new Image("game/testBG.png");
            Log.print((byte) 3, "Loading testBG Image: " + Art.class.getClassLoader().getResource("game/testBG.png").toString());
            menuBG = new Image("game/menuBG.png");
            Log.print((byte) 3, "Loading menuBG Image: " + Art.class.getClassLoader().getResource("game/menuBG.png").toString());
            cityBG = new Image("game/realBG.png");            
            Log.print((byte) 3, "Loading cityBG Image: " + Art.class.getClassLoader().getResource("game/realBG.png").toString());
            mentalBG = new Image("game/mentalBG.png");            
            Log.print((byte) 3, "Loading mentalBG Image: " + Art.class.getClassLoader().getResource("game/mentalBG.png").toString());
            willy = new Image("game/willy.png");            
            Log.print((byte) 3, "Loading Willy image: " + Art.class.getClassLoader().getResource("game/willy.png").toString());
            willyWalk = new SpriteSheet(Art.class.getClassLoader().getResource("game/willyWalk.png"), 32, 61);
            Log.print((byte) 3, "Loading Willy walkimage: " + Art.class.getClassLoader().getResource("game/willyWalk.png").toString());
            willyPhWalk = new SpriteSheet(Art.class.getClassLoader().getResource("game/willyPhWalk.png"), 32, 61);
            Log.print((byte) 3, "Loading WillyPh walkimage: " + Art.class.getClassLoader().getResource("game/willyPhWalk.png").toString());
            willyPhCast = new Image("game/willyPhCast.png");
            Log.print((byte) 3, "Loading willyPhCast image: " + Art.class.getClassLoader().getResource("game/willyPhCast.png").toString());
            dog = new SpriteSheet(Art.class.getClassLoader().getResource("game/dog.png"), 50, 46);
            Log.print((byte) 3, "Loading dog image: " + Art.class.getClassLoader().getResource("game/dog.png").toString());
            fear = new SpriteSheet(Art.class.getClassLoader().getResource("game/monster.png"), 50, 46);
            Log.print((byte) 3, "Loading monster image: " + Art.class.getClassLoader().getResource("game/monster.png").toString());
            // Two entries: index 0 comes from the city block image and 1 from the plain block
            // image.
            block = new Image[2];
            block[0] = new Image("game/blockCity.png");
            block[1] = new Image("game/block.png");
            angryBlock = new Image[3];
            angryBlock[0] = angryBlock[1] = angryBlock[2] = new Image("game/spike.png");            
            Log.print((byte) 3, "Loading block Image: " + Art.class.getClassLoader().getResource("game/spike.png").toString());            
            fatalBlock = new Image("game/fatalBlock.png");
            Log.print((byte) 3, "Loading block Image: " + Art.class.getClassLoader().getResource("game/fatalBlock.png").toString());
            end = new Image("game/end.png");
            Log.print((byte) 3, "Loading end Image: " + Art.class.getClassLoader().getResource("game/end.png").toString());
            leverBlock = new SpriteSheet(Art.class.getClassLoader().getResource("game/lever.png"), 32, 38);
            Log.print((byte) 3, "Loading lever Image: " + Art.class.getClassLoader().getResource("game/lever.png").toString());
            doorBlock = new Image("game/doorBlock.png");
            Log.print((byte) 3, "Loading block Image: " + Art.class.getClassLoader().getResource("game/doorBlock.png").toString());            
            explo = new SpriteSheet(Art.class.getClassLoader().getResource("game/boom.png"), 64, 64);
            Log.print((byte) 3, "Loading boom Image: " + Art.class.getClassLoader().getResource("game/boom.png").toString());
            phantomBullet = new Image("game/phantomBullet.png");
            Log.print((byte) 3, "Loading phantomBullet Image: " + Art.class.getClassLoader().getResource("game/phantomBullet.png").toString());
            realBullet = new Image("game/backpack.png");
            decorBlock = new Image[3];
            decorBlock[0] = new Image("game/grass.png");
            Log.print((byte) 3, "Loading block Image: " + Art.class.getClassLoader().getResource("game/grass.png").toString());
            monsterBlock = new Image("game/monsterBlock.png");
            Log.print((byte) 3, "Loading block Image: " + Art.class.getClassLoader().getResource("game/monsterBlock.png").toString());
            heart = new Image("game/heart.png");
            Log.print((byte) 3, "Loading hearth Image: " + Art.class.getClassLoader().getResource("game/heart.png").toString());
            white = new Image("game/white.png");
            Log.print((byte) 3, "Loading white Image: " + Art.class.getClassLoader().getResource("game/white.png").toString());            
            neon = new Image("game/neon.png");            
            Log.print((byte) 3, "Loading neon Image: " + Art.class.getClassLoader().getResource("game/neon.png").toString());
        } catch (SlickException ex) {
            // Errors are only printed, so a caller cannot tell a partial load from a complete one.
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }   
    
}
