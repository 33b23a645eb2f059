package ggj14;

import org.newdawn.slick.Color;

/**
 * Класс описывает пользовательский интерфейс: {@link #drawHPWilly()}, {@link #drawHPWillyPh()}, {@link #drawLives()}
 */
public class UI {

	public static final int INDENT = 16,		// отступ по краям
							HP_WIDTH  = 48,
							HP_HEIGHT = 12;
	
	public void draw(){
		drawHPWilly();
		drawHPWillyPh();
		
		drawLives();
	}

	/** отображает полоску здоровья у тела */
	private void drawHPWilly() {
		// The bar is centred on the player and sits four bar heights above them, in screen space.
		int x = Game.willy.getX() - HP_WIDTH/2 - Game.getCameraX();
		int y = Game.willy.getY() - HP_HEIGHT*4 - Game.getCameraY();
		
		Art.white.draw(x, y, HP_WIDTH, HP_HEIGHT, Color.black);					// черная рамка
		// The 1 px inset leaves a black frame, and the float cast avoids integer division. At
		// 50/100 health the fill is 48*0.5-2 = 22 px.
		Art.white.draw(x+1, y+1, HP_WIDTH*((float)Game.willy.getHealth() / Game.willy.getMaxHealth()) - 2 , HP_HEIGHT - 2, Color.red);
	}

	/** отображает полоску здоровья призрака */
	private void drawHPWillyPh() {
		int x = Game.willyPh.getX() - HP_WIDTH/2 - Game.getCameraX();
		int y = Game.willyPh.getY() - HP_HEIGHT*4 - Game.getCameraY();
		
		Art.white.draw(x, y, HP_WIDTH, HP_HEIGHT, Color.black);					// черная рамка
		Art.white.draw(x+1, y+1, HP_WIDTH*((float)Game.willyPh.getHealth() / Game.willyPh.getMaxHealth()) - 2 , HP_HEIGHT - 2, Color.red);
	}

	/** отрисовывает сердечки, соответствующие количеству жизней игрока */
	private void drawLives() {
		// Hearts start at (32,32) and are spaced HP_WIDTH apart.
		int x = INDENT * 2;
		int y = INDENT * 2;
		
		for(int i=0; i<Game.willy.getLives(); i++)
			Art.heart.draw(x + i*HP_WIDTH, y);
	}
}
