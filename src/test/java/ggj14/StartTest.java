/*
 * Starts the shared window and game and checks the menu state after startup. The checks require a
 * loaded walk sprite sheet, the neon art, real jump audio and the menu theme playing.
 */
package ggj14;

import static org.junit.Assert.*;

import org.junit.Test;
import org.newdawn.slick.openal.NullAudio;

public class StartTest {
    
    @Test
    public void gameLoadsArtAndSoundAndShowsMenu() throws Exception {
        TestGame.start();
        assertEquals(Game.STATE_MENU, Game.getState());
        assertEquals(32, Art.willyWalk.getSprite(7, 0).getWidth());
        assertNotNull(Art.neon);
        assertFalse(Sound.jump instanceof NullAudio);
        assertTrue(Sound.themeMenu.isPlaying());
    }
}
