package ggj14;

import org.newdawn.slick.Color;
import org.newdawn.slick.TrueTypeFont;

/**
 * Шрифты. Файла шрифта Isocteur в проекте нет: вместо него встроенный sans-serif Java,
 * создаётся при первом обращении (контекст GL к тому времени уже есть)
 */
public class Font {
    
    public static TrueTypeFont isocteur = new TrueTypeFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 24), true);
    
    /**
     * Рисует белый текст с центром в точке x, y
     */
    public static void drawCenterWhite(int x, int y, TrueTypeFont font, String text) {
        // Integer halving: odd text widths or heights shift the text half a pixel up-left of the
        // point.
        font.drawString(x - font.getWidth(text) / 2, y - font.getHeight(text) / 2, text, Color.white);
    }
}
