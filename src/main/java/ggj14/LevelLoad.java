package ggj14;

import entity.Block;

/**
 * Хранит уровни в виде отдельных методов
 */
public class LevelLoad {
    
    /**
     * Тестовый уровень, пока пустой
     * 
     * @param real массив игрового мира
     * @param mental массив ментального мира
     * @param N кол-во тайлов в строке
     * @param M кол-во тайлов в столбце
     */
    public static void createTestLevel(Block[][] real, Block[][] mental, int N, int M) {
    }
    
}
