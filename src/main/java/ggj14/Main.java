/*
 * Entry point that opens an LWJGL window and runs the game on its own thread. main creates the
 * single Main instance, and start sets the running flag and spawns the thread. That thread creates
 * the display, sets up a pixel-space OpenGL projection, builds the Game and enters its loop; stop
 * only clears the running flag.
 */
package ggj14;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Main {
	public static final int SCREEN_WIDTH 	= 320*3;
	public static final int SCREEN_HEIGHT 	= 320*2;
	public static final int FPS 			= 60;
	
	/**
	 * Set to true by start and again by the game thread; only stop clears it.
	 */
	public static boolean running 		= false;		// game state
	
	static Thread gameThread;						// new thread for LWJGL
	
	public static Main main;						// main initialization
	public static Game game;						// main game state
	
	public static void main(String[] args) {
		Log.print((byte) 0, "Starting the game...");
		main = new Main();
		main.start();
	}
	
	public void start(){
		Log.print((byte) 0, "Start of init...");
		running = true;
		
		startLWJGL();
	}
	
	public void stop(){
		Log.print((byte) 0, "The game will stop now!");
		running = false;
	}
	
	public void startLWJGL(){
		gameThread = new Thread(){
			public void run(){
				
				try {
					Log.print((byte) 0, "Init LWJGL window...");
					running = true;
					
					// The 960x640 window matches the orthographic projection set up in initGL.
					Display.setDisplayMode(new DisplayMode(SCREEN_WIDTH, SCREEN_HEIGHT));
					Display.create();
					
					initGL();
					
					game = new Game();
				} catch (LWJGLException e) {
					e.printStackTrace();
					// If the display cannot be created, the thread ends before a Game is built, so
					// game stays null.
					return;
				}
				
				Log.print((byte) 0, "Starting the main Game Loop");
				game.gameLoop();
			}
		};
		gameThread.start();
	}
	
	protected void initGL(){
		Log.print((byte) 0, "Init openGL...");
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		// Bottom and top are swapped so that y=0 is the top edge and y grows downward, one unit
		// per pixel.
		GL11.glOrtho(0, SCREEN_WIDTH, SCREEN_HEIGHT, 0, 1, -1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		
		GL11.glEnable(GL11.GL_BLEND);
		// Standard alpha blending, so sprite transparency shows through.
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	}
}
