/*
 * Tests the troll's house: entering it from island 1, pushing its sacks, leaving it, and the
 * decoding of level data through Level. setUp brings each test to island 1 in play. Phone's walk,
 * enterHouse and solvePuzzle routes follow the map layout, so the coordinates asserted here hold
 * only for these level files. The level number and the map size are read from globalValue after
 * each move.
 */
package snowman;

import static org.junit.Assert.*;
import static snowman.Phone.DOWN;
import static snowman.Phone.LEFT;
import static snowman.Phone.RIGHT;
import static snowman.Phone.UP;

import org.junit.Before;
import org.junit.Test;

/** Jobs 10 to 12: the troll's house, its sack puzzle and leaving it; the level files. */
public class PuzzleTest {
	Game game;

	@Before
	public void setUp() throws Exception {
		Phone.start();
		game = Phone.newGame();
	}

	@Test
	public void trollTakesHeroIntoHouse() {
		// Walking into the troll sets currentLevel to 1 and loads the house, which is 128 pixels
		// wide.
		Phone.enterHouse(game);
		assertEquals(1, globalValue.currentLevel);
		assertEquals(128, globalValue.sizeX);
		assertEquals("the hero's place in the house", 32, globalValue.heroX);
		assertEquals(32, globalValue.heroY);
	}

	@Test
	public void solvedPuzzleShowsNextIslandBanner() {
		Phone.enterHouse(game);
		// With both sacks on their tiles the game moves to level 2, another island 192 pixels
		// wide, and shows its banner.
		Phone.solvePuzzle(game);
		assertEquals(2, globalValue.currentLevel);
		assertEquals(2, Game.typeGame);
		assertEquals(192, globalValue.sizeX);
	}

	@Test
	public void leavingHouseRestoresIslandBesideTroll() {
		// The jewel three tiles to the right is picked and the hero walks back, so the island has
		// changed before the house is entered.
		Phone.walk(game, RIGHT, 3);
		int score = Game.Score;
		Phone.walk(game, LEFT, 3);
		Phone.enterHouse(game);
		Phone.walk(game, DOWN, 1);
		Phone.walk(game, RIGHT, 1);
		// -7 inside the house leaves it; one frame later the island is back with the hero at 64,64
		// beside the troll.
		game.keyPressed(-7);
		Phone.frames(game, 1);
		assertEquals(0, globalValue.currentLevel);
		assertEquals(64, globalValue.heroX);
		assertEquals(64, globalValue.heroY);
		// Up 2 and right 4 from 64,64 reaches 128,32, the jewel's tile from the first walk, and
		// the score must not rise.
		Phone.walk(game, UP, 2);
		Phone.walk(game, RIGHT, 4);
		assertEquals("the picked jewel stays picked", score, Game.Score);
		Phone.walk(game, LEFT, 4);
		Phone.walk(game, DOWN, 1);
		Phone.walk(game, LEFT, 1);
		Phone.frames(game, 1);
		assertEquals("back in the house", 1, globalValue.currentLevel);
		// Two tiles to the right from the house start is open only if the sack pushed on the first
		// visit was put back when the house was loaded again.
		Phone.walk(game, DOWN, 1);
		Phone.walk(game, RIGHT, 2);
		assertEquals("the pushed sack is back in place", 64, globalValue.heroX);
	}

	@Test
	public void sackMovesOneTileIntoFreeCellOnly() {
		Phone.enterHouse(game);
		// After one step right the sack is below the hero; pushing down moves it one tile and the
		// hero follows to y 48.
		Phone.walk(game, RIGHT, 1);
		Phone.walk(game, DOWN, 1);
		assertEquals("the sack went one tile down", 48, globalValue.heroY);
		Phone.walk(game, DOWN, 1);
		assertEquals("a sack with a sack behind it stays", 48, globalValue.heroY);
		Phone.walk(game, LEFT, 1);
		Phone.walk(game, DOWN, 1);
		Phone.walk(game, RIGHT, 4);
		assertEquals("a sack with a wall behind it stays", 80, globalValue.heroX);
	}

	@Test
	public void levelFilesDecode() {
		// Level 0 loads as an island of 192 by 320 pixels, which is 12 by 20 tiles of 16.
		Level island = new Level(0, (byte) 0);
		assertEquals(192, globalValue.sizeX);
		assertEquals(320, globalValue.sizeY);
		assertEquals(1, island.getTypeTile(0, 0));
		assertEquals(0, island.getTypeTile(1, 1));
		// Tiles 6 and 7 of row 5 are read from the high and the low nibble of the same byte.
		assertEquals("high nibble", 1, island.getTypeTile(6, 5));
		assertEquals("low nibble", 1, island.getTypeTile(7, 5));
		assertEquals(0, island.getTypeTile(5, 5));
		assertTrue("no sacks on an island", island.snowballGoodJob());
		boolean far = false;
		Actor[] actors = island.getActors();
		// 288 is above 127, so an actor's coordinate past that limit must come through decoding
		// intact.
		for (int i = 0; i < actors.length; i++) far |= actors[i].getY() == 288;
		assertTrue("actor coordinates above 127", far);

		Level house = new Level(1, (byte) 1);
		assertEquals(2, house.getTypeTile(5, 3));
		assertFalse(house.snowballGoodJob());
		// isSnowball is given pixel coordinates, here 53 and 48, not tile indices; the house
		// starts with its sacks off their tiles, so snowballGoodJob is false.
		assertTrue(house.isSnowball(3 * 16 + 5, 3 * 16));
	}
}
