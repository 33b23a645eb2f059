package ggj14;

/**
 * Вывод сообщений в консоль. Уровни: 0 - ход игры, 3 - загрузка, 4 - ошибки
 */
public class Log {
    
    public static void print(byte level, String text) {
        // For example level 4 prints "[4] text".
        System.out.println("[" + level + "] " + text);
    }
}
