/*
 * Tests the end of a game and the high-score table: game over through the moor, name entry by
 * multi-tap, ranking and shifting in getResultIndex and setResult, the Highscores screen, and Name
 * on its own. setUp fills the static table with five known scores from 50 down to 10, and every
 * rank asserted here is measured against that table. Colours are checked by reading back a painted
 * frame.
 */
package snowman;

import static org.junit.Assert.*;
import static snowman.Phone.DOWN;
import static snowman.Phone.RIGHT;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

/** Jobs 13 to 15: game over, name entry, the high-score screen; the rules they rest on. */
public class ScoresTest {
	MainMenu menu;

	@Before
	public void setUp() throws Exception {
		menu = Phone.start();
		globalValue.save_score = new int[] {50, 40, 30, 20, 10};
		globalValue.save_names = new String[] {"A", "B", "C", "D", "E"};
	}

	/**
	 * Paints one frame into an image and reads a single pixel, masking off alpha so colours
	 * compare as 0xRRGGBB.
	 */
	int pixel(Canvas c, int x, int y) {
		int[] px = new int[1];
		Phone.frames(c, 1).getRGB(px, 0, 1, x, y, 1, 1);
		return px[0] & 0xffffff;
	}

	/** A new game with this score, ended by the moor. */
	Game gameOver(int score) throws Exception {
		Game game = Phone.newGame();
		Phone.walk(game, RIGHT, 3);
		// The score is set after the jewel has been picked, so the moor ends the game with exactly
		// this score.
		Game.Score = score;
		Phone.walk(game, DOWN, 6);
		Phone.frames(game, 60);
		return game;
	}

	@Test
	public void gameOverThenNameEntrySavesTable() throws Exception {
		Game game = gameOver(45);
		assertEquals(6, Game.typeGame);
		assertEquals("the GAME OVER window", 0xffffff, pixel(game, 60, 46));
		// 45 beats 40, so this key leads from game over to name entry, state 7.
		game.keyPressed(Canvas.KEY_NUM1);
		assertEquals("a score among the best asks for a name", 7, Game.typeGame);
		Phone.frames(game, 1);
		// Two presses of 2 give B, and 3 in the next slot gives D; -6 enters the name, which is
		// padded to eight characters.
		game.keyPressed(Canvas.KEY_NUM2);
		game.keyPressed(Canvas.KEY_NUM2);
		game.keyPressed(Canvas.KEY_NUM3);
		game.keyPressed(-6);
		assertSame(menu, Phone.shown());
		assertEquals("BD      ", globalValue.save_names[1]);
		assertEquals(45, globalValue.save_score[1]);
		// 45 takes rank 1 and the old 40 moves down to rank 2.
		assertEquals(40, globalValue.save_score[2]);
		// Overwriting the name and reloading shows the table was written to the record store, not
		// only kept in memory.
		globalValue.save_names[1] = "EMPTY";
		gameMIDlet.getHighScore();
		assertEquals("the table is stored", "BD      ", globalValue.save_names[1]);
	}

	@Test
	public void lowScoreGoesStraightToMenu() throws Exception {
		Game game = gameOver(10);
		game.keyPressed(Canvas.KEY_NUM1);
		// 10 only ties the last entry, and a tie ranks below, so the table is left as it was.
		assertSame(menu, Phone.shown());
		assertEquals(10, globalValue.save_score[4]);
		assertEquals("E", globalValue.save_names[4]);
	}

	@Test
	public void lastPuzzleSolvedEndsTheGame() throws Exception {
		Game game = Phone.newGame();
		// Setting level 10 before entering the house makes the house level 11, the last puzzle.
		globalValue.currentLevel = 10;
		Phone.enterHouse(game);
		assertEquals(11, globalValue.currentLevel);
		Phone.solvePuzzle(game);
		assertEquals(6, Game.typeGame);
	}

	@Test
	public void highScoresScreenShowsTableAndReturns() throws Exception {
		Phone.choose(menu, "Highscores");
		HighScores screen = (HighScores) Phone.shown();
		assertEquals("the title picture", 0xdcc828, pixel(screen, 12, 14));
		assertEquals(0x0000ff, pixel(screen, 2, 2));
		// Key 7 takes the screen back to the main menu.
		screen.keyPressed(Canvas.KEY_NUM7);
		assertSame(menu, Phone.shown());
	}

	@Test
	public void resultIndexAndShift() {
		Game game = new Game(Phone.midlet, menu);
		// getResultIndex gives the first rank whose score the new one beats; 60 beats 50, so it
		// gives rank 0.
		assertEquals(0, game.getResultIndex(60));
		assertEquals(1, game.getResultIndex(45));
		assertEquals("a tie ranks below", 1, game.getResultIndex(50));
		// A score that beats none of the five, such as 10 or 0, gives -1.
		assertEquals(-1, game.getResultIndex(10));
		assertEquals(-1, game.getResultIndex(0));
		// setResult inserts at the index and shifts the entries below it down by one, dropping the
		// last: 20 moves to slot 4 and 10 falls out.
		game.setResult(1, 45, "NEW");
		assertArrayEquals(new int[] {50, 45, 40, 30, 20}, globalValue.save_score);
		assertArrayEquals(new String[] {"A", "NEW", "B", "C", "D"}, globalValue.save_names);
		// At index 4 only the last entry is replaced, and 30 in slot 3 stays.
		game.setResult(4, 15, "LOW");
		assertEquals("LOW", globalValue.save_names[4]);
		assertEquals(30, globalValue.save_score[3]);
	}

	@Test
	public void nameMultiTapSlotsAndClear() {
		Name name = new Name(0, 0);
		// Key code 50 is KEY_NUM2: each press in the same slot steps through A, B and C, and a
		// fourth press wraps back to A.
		name.setKey(50);
		name.setKey(50);
		name.setKey(50);
		assertEquals("C       ", name.getName());
		name.setKey(50);
		assertEquals("the letters wrap", "A       ", name.getName());
		// Key code 57 is KEY_NUM9; four presses give Z in the next slot.
		name.setKey(57);
		name.setKey(57);
		name.setKey(57);
		name.setKey(57);
		assertEquals("another key takes the next slot", "AZ      ", name.getName());
		// Each -7 clears the last filled slot.
		name.setKey(-7);
		assertEquals("A       ", name.getName());
		name.setKey(-7);
		assertEquals("        ", name.getName());
		name.setKey(53);
		name.setKey(56);
		javax.microedition.lcdui.Image img = javax.microedition.lcdui.Image.createImage(128, 128);
		// 31 draws without a key let the repeat time run out, so the next 8 opens a new slot: J
		// from 5, then T, then T again.
		for (int i = 0; i < 31; i++) name.draw(img.getGraphics());
		name.setKey(56);
		assertEquals("a slow repeat takes the next slot", "JTT     ", name.getName());
		// Alternating 2 and 3 fills one slot per key until all eight are full; keys after that
		// still act on the last slot, which ends on D.
		for (int i = 0; i < 8; i++) name.setKey(50 + i % 2);
		assertEquals("eight slots at most", "JTTADADD", name.getName());
		assertFalse(name.isEnter());
		// -6 confirms the name.
		name.setKey(-6);
		assertTrue(name.isEnter());
	}
}
