/*
 * Builds a Level from a tab-separated text file. makeLevel reads a row count, then that many grid
 * rows, and turns each cell into a Block through getEntity. Rows below Level.ROW_NUM form the real
 * layer and later rows form the mental layer, and columns the file lacks are filled with solid
 * blocks. Cells with a third pipe-separated field are stored by that id in the shared gameObjects
 * map, which parseCommands then reads to attach commands from the file's remaining lines, so the
 * grid must be parsed before the commands.
 */
package ggj14;

import entity.AirBlock;
import entity.AngryBlock;
import entity.Block;
import entity.Command;
import entity.Creature;
import entity.DecorBlock;
import entity.DoorBlock;
import entity.Effect;
import entity.Enemy;
import entity.Entity;
import entity.FatalBlock;
import entity.LeverBlock;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class LevelParser {
	// size of one level cell in pixels
	private static final int INTERVAL = 32;

	/**
	 * Id-to-entity registry shared by getEntity and parseCommands; it is cleared at the start of
	 * each makeLevel, so ids from an earlier level no longer resolve.
	 */
	static Map<String, Entity> gameObjects = new HashMap<>(); 
	
	public static Level makeLevel(File file) throws FileNotFoundException {
		Scanner sc = new Scanner(file);
		gameObjects.clear();
		
		String nextLine = sc.nextLine().trim();
		// The first line gives the row count of both layers together; a non-numeric value throws
		// NumberFormatException.
		int levelHeight = Integer.parseInt(nextLine);
		String[][] cells = new String[levelHeight][];
	
		int levelWidth = -1;
		for(int i = 0; i < levelHeight; i++) {
			String levelLine = sc.nextLine();
			// The -1 limit keeps trailing empty fields, so a row ending in tabs still gives one
			// cell per column, and those empty cells become air.
			String[] cellsRow = levelLine.split("\t",-1);
			// Width is taken from the first row only; the asserts below check the other rows only
			// when assertions are enabled.
			if(levelWidth == -1) {
				levelWidth = cellsRow.length;
			}
			
			cells[i] = cellsRow;
		}
		for(int i=0; i<cells.length; i++){
			assert cells[i].length == levelWidth;
		}
		
		// Layers are indexed [column][row], so the file cell at row i, column j is stored at
		// [j][i].
		Block[][] real = new Block[Level.COL_NUM][Level.ROW_NUM];
		Block[][] mental = new Block[Level.COL_NUM][Level.ROW_NUM];
		List<Creature> creatures = new ArrayList<>();
		int offset = Level.ROW_NUM;
		for(int i = 0; i < cells.length; i++) {
			for(int j = 0; j < cells[i].length; j++) {
				// Rows up to ROW_NUM - 1 fill the real layer; mental rows are shifted back by
				// offset, and offset is still passed on so creatures keep their file-row pixel
				// position.
				if(i<offset){
					real[j][i] = getEntity(cells[i][j], j, i, creatures, 0);
				} else {
					mental[j][i-offset] = getEntity(cells[i][j], j, i-offset, creatures, offset);
				}
			}
		}
		
		// Columns from levelWidth up to COL_NUM are missing from the file and are padded with
		// solid blocks in both layers.
		for(int i = levelWidth; i < Level.COL_NUM; i++){
			for(int j = 0; j < Level.ROW_NUM; j++){
				real[i][j] = getEntity("p", i, j, creatures, 0);
				mental[i][j] = getEntity("p", i, j, creatures, 0);
			}
		}
		
		for(int i =0; i < Level.COL_NUM; i++){
			for(int j =0; j < Level.ROW_NUM; j++){
				assert mental[i][j] != null;
				assert real[i][j] != null;
			}
		}
		
		System.out.println(gameObjects);
		List<Effect> effects = new ArrayList<Effect>();
		// Commands come last because they resolve ids that were put into gameObjects while the
		// grid was built; this step reads the rest of the scanner.
		parseCommands(sc, effects);
		return new Level(real, mental, creatures, effects);
	}

	private static void parseCommands(Scanner sc, List<Effect> effects) {
		while(sc.hasNextLine()) {
			String nextLine = sc.nextLine();
			// Each line needs at least four tab-separated fields (id, event, action, args); fewer
			// throws ArrayIndexOutOfBoundsException.
			String[] command = nextLine.split("\t", -1);
			String id = command[0].trim();
			String eventName = command[1].trim(); 
			String action = command[2].trim(); 
			String args = command[3].trim(); 
			
			Entity entity = gameObjects.get(id);
			// An unknown id is logged and skipped rather than aborting the whole level.
			if(entity == null) {
				System.out.println("Entity not found: " + id);
				continue;
			}
			entity.addListener(Command.makeCommand(entity, eventName, action, args, gameObjects, effects));
		}		
	}
	
	/**
	 * Maps a cell string of the form type|gravity|id to a Block at pixel position (i*32, j*32), so
	 * column 3, row 2 gives (96, 64); only the first character of the type is read,
	 * case-insensitively.
	 */
	private static Block getEntity(String string, int i, int j, List<Creature> creatures, int offset) {
		if(string.isEmpty()) {
			return new AirBlock(i*INTERVAL,j*INTERVAL);
		}
		
		String[] cellProperties = string.split("\\|");
		Block gameObject = null;
		Enemy creature = null;
		byte gravity = 0;
		if(cellProperties.length>1){
			try {
				// Gravity stays 0 when the second field is not a valid byte.
				gravity = Byte.parseByte(cellProperties[1].trim());
			} catch(NumberFormatException e){}
		}
		switch(cellProperties[0].substring(0,1).toLowerCase()) {
		case "p":
			// The last argument is true whenever offset is 0, which holds for real-layer cells and
			// for every padding cell in either layer.
			gameObject = new Block(i*INTERVAL,j*INTERVAL,Block.SOLID, offset==0);
			break;
		case "a":
			gameObject= new AngryBlock(i*INTERVAL,j*INTERVAL);
			break;
		// A monster cell leaves air in the grid and adds an Enemy to creatures; its y adds offset
		// back, so mental-layer row 2 sits at (2 + ROW_NUM) * 32.
		case "m":
			gameObject = new AirBlock(i*INTERVAL,j*INTERVAL);
			if(cellProperties.length>1){
				creature = new Enemy(i*INTERVAL,(j+offset)*INTERVAL , gravity);
			} else {
				creature = new Enemy(i*INTERVAL,(j+offset)*INTERVAL);
			}
			creatures.add(creature);
			break;
		case "d":
			gameObject = new DoorBlock(i*INTERVAL,j*INTERVAL);
			break;
		case "l":
			gameObject = new LeverBlock(i*INTERVAL,j*INTERVAL);
			break;
		case "e":
		case "s":
			gameObject = new DecorBlock(i*INTERVAL,j*INTERVAL, gravity);
			break;
		case "f":
			gameObject = new FatalBlock(i*INTERVAL,j*INTERVAL);
			break;
		default:
			// Unknown type letters become air and are logged with their column and row.
			gameObject = new AirBlock(i*INTERVAL,j*INTERVAL);
			System.out.println("Unexpected string:"+cellProperties[0]+" "+ i +" "+ j);
		}
		// Only cells with exactly three fields register an id; for a monster the Enemy is
		// registered rather than its air block, so m|1|boss maps boss to the enemy.
		if(cellProperties.length==3){
			assert !gameObjects.containsKey(cellProperties[2]);
			if(creature != null) gameObjects.put(cellProperties[2], creature);
			else gameObjects.put(cellProperties[2],  gameObject);
			
		}
		assert gameObject!=null;
		return gameObject;
	}
}
