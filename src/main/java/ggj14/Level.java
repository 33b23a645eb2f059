package ggj14;

import entity.Block;
import entity.Creature;
import entity.Effect;

import java.util.Collection;
import java.util.List;

/**
 * Класс для уровня
 */
public class Level {
    
    /**
     * Indexed [column][row], 300x10 each. The real world fills the top 320 px and the mental world
     * lies directly below it.
     */
    private Block[][] real;    
    private Block[][] mental;  
    List<Creature> creatures;
    List<Effect> effects;
    
    public static final int COL_NUM = 300; //кол-во тайлов по х
    public static final int ROW_NUM = 10;  //По y
    
    /**
     * Equals ROW_NUM * TILE_SIZE (10*32), so the mental grid begins right where the real grid
     * ends.
     */
    private final int mentalOffsetY = 320; //Смещение ментального мира на 320 пикселей вниз
    
    public Level() {
        real = new Block[COL_NUM][ROW_NUM];
        mental = new Block[COL_NUM][ROW_NUM];        
        LevelLoad.createTestLevel(real, mental, COL_NUM, ROW_NUM);
    }
    
    public Level(Block[][] real, Block[][] mental, List<Creature> creatures, List<Effect> effects) {
        // The arrays and lists are kept by reference, not copied.
        this.real = real;
        this.mental = mental;
        this.creatures = creatures;
        this.effects = effects;
    }

    /**
     * Метод изменяет тип блока в нажатом квадрате
     *
     * @param x координата для изменения
     * @param y координата для изменения
     */
    public void mouseClick(int x, int y) {
        // For example, y=400 falls in the mental grid, row (400-320)/32 = 2. Only SOLID turns into
        // AIR; any other type becomes SOLID.
        if (y < mentalOffsetY) {
            if (real[x/Game.TILE_SIZE][y/Game.TILE_SIZE].getType() == Block.SOLID) {
                real[x/Game.TILE_SIZE][y/Game.TILE_SIZE].setType(Block.AIR);
            } else {
                real[x/Game.TILE_SIZE][y/Game.TILE_SIZE].setType(Block.SOLID);
            }
        } else {
            if (mental[x/Game.TILE_SIZE][(y - mentalOffsetY)/Game.TILE_SIZE].getType() == Block.SOLID) {
                mental[x/Game.TILE_SIZE][(y - mentalOffsetY)/Game.TILE_SIZE].setType(Block.AIR);
            } else {
                mental[x/Game.TILE_SIZE][(y - mentalOffsetY)/Game.TILE_SIZE].setType(Block.SOLID);
            }
        }
    }

    /**
     * Метод рисует блоки на экране
     */
    public void draw() {
        for (int i = 0; i < COL_NUM; ++i) {
            for (int j = 0; j < ROW_NUM; ++j) {                
                // A real block is drawn only if its on-screen bottom stays within the top 320 px;
                // mental blocks above the camera top are skipped.
                if (real[i][j].getYDraw() + real[i][j].getHeight() - Game.getCameraY() <= mentalOffsetY) {
                    real[i][j].draw(-Game.getCameraX(), -Game.getCameraY());
                }
                
                if ((mental[i][j].getY() - Game.getCameraY()) >= 0) {
                   mental[i][j].draw(-Game.getCameraX(), -Game.getCameraY() + mentalOffsetY);
                }
            }
        }
    }  
    
    public Block getBlock(int x, int y) {
        // There is no range check. Integer division truncates toward zero, so x from -31 to -1
        // maps to column 0, and anything further out throws ArrayIndexOutOfBoundsException.
        if (y<mentalOffsetY) {
            return real[x/Game.TILE_SIZE][y/Game.TILE_SIZE];
        } else {
            return mental[x/Game.TILE_SIZE][(y-mentalOffsetY)/Game.TILE_SIZE];
        }
    }
    
    /**
     * Проверка блока на сплошность
     *
     * @param x координата точки относительно начала координат уровня (не
     * учитывая положение камеры)
     * @param y координата точки относительно начала координат уровня (не
     * учитывая положение камеры)
     * @return возвращает true, если точка находится в сплошном блоке
     */
    public boolean isSolid(int x, int y) {
        // Out-of-range points, e.g. x=9600 giving column 300, are logged and reported as solid, so
        // the edges act as walls.
        try {
            if (y < mentalOffsetY) {
                return real[x / Game.TILE_SIZE][y / Game.TILE_SIZE].isSolid();
            } else {
                return mental[x / Game.TILE_SIZE][(y - mentalOffsetY) / Game.TILE_SIZE].isSolid();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.print((byte) 4, "index error isSold");
        }
        return true;
    }

    public int getMentalOffset() {
        return mentalOffsetY;
    }
    
    public int getLevelWidth() {
        return COL_NUM * Game.TILE_SIZE;
    }

    // Реальный и ментальный миры вместе
    public int getLevelHeight() {
        // 2 * 10 * 32 = 640 px, both halves stacked.
        return 2 * ROW_NUM * Game.TILE_SIZE;
    }    

    public Collection<? extends Creature> getCreatures() {
        return creatures;
    }

    public List<Effect> getEffects() {
        return effects;
    }

}
