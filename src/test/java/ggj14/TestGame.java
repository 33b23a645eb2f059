package ggj14;

import entity.Entity;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * Окно LWJGL (под Xvfb) и игра, созданные так же, как в Main.startLWJGL: одни на все тесты
 */
public class TestGame {
    
    public static Game game;
    
    public static Game start() throws LWJGLException {
        // Created once per JVM, because the display can only be created once. Later calls return
        // the same game in whatever state it was left.
        if (game == null) {
            Display.setDisplayMode(new DisplayMode(Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT));
            Display.create();
            new Main().initGL();
            game = new Game();
        }
        return game;
    }
    
    /** Объект уровня по его имени из файла уровня */
    public static Entity named(String id) {
        // Reads LevelParser's static table, so it reflects the last level parsed.
        return LevelParser.gameObjects.get(id);
    }
}
