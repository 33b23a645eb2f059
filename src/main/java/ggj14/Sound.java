/*
 * Loads the game's audio clips into shared static fields; init must run before any of them is
 * used, because each stays null until then.
 */
package ggj14;

import java.io.IOException;

import org.newdawn.slick.openal.Audio;
import org.newdawn.slick.openal.AudioLoader;
import org.newdawn.slick.util.ResourceLoader;

public class Sound {
	
	public static Audio 
		jump,
		themeLevel,
		themeMenu;

	public static void init() {
		Log.print((byte) 0, "Sound init...");
		
		try {
			// The jump effect is read whole from a stream, while both themes are streamed from
			// their resource URLs; if a load throws, the trace is printed and that field and any
			// after it stay null.
			jump 		= AudioLoader.getAudio("WAV",   ResourceLoader.getResourceAsStream("snd/jump.wav"));
			themeMenu	= AudioLoader.getStreamingAudio("OGG", ResourceLoader.getResource("snd/themeMenu.ogg"));
			themeLevel	= AudioLoader.getStreamingAudio("OGG", ResourceLoader.getResource("snd/themeLevel.ogg"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
