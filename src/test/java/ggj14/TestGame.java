package ggj14;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * Окно LWJGL (под Xvfb) и игра, созданные так же, как в Main.startLWJGL: одни на все тесты
 */
class TestGame {
    
    static Game game;
    
    static Game start() throws LWJGLException {
        if (game == null) {
            Display.setDisplayMode(new DisplayMode(Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT));
            Display.create();
            new Main().initGL();
            game = new Game();
        }
        return game;
    }
}
