/*
 * Drives island play through the headless Phone: setUp relaunches the MIDlet and shows the main
 * menu, and each test reaches a level by menu choices and key presses, then moves time on by
 * painting frames. Assertions read the static state in Game and globalValue; the assertion
 * messages give typeGame 4 as the story, 2 as the level banner, -1 as play and 6 as game over.
 * That state is static and shared, so each game test starts over with Phone.newGame or the menu.
 */
package snowman;

import static org.junit.Assert.*;
import static snowman.Phone.DOWN;
import static snowman.Phone.LEFT;
import static snowman.Phone.RIGHT;
import static snowman.Phone.UP;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

/** Jobs 3 to 9: a new game, island play, jewels, bear, moor, extra life, pause and continue. */
public class IslandTest {
	MainMenu menu;

	@Before
	public void setUp() throws Exception {
		// Relaunching before every test means menu always names the menu of the current launch.
		menu = Phone.start();
	}

	@Test
	public void newGameScrollsStoryThenBannerThenPlay() throws Exception {
		Phone.choose(menu, "New Game");
		Game game = (Game) Phone.shown();
		assertEquals(0, globalValue.currentLevel);
		assertEquals(4, Game.typeGame);
		// 100 frames are too few for the story to end by itself; storyEndsByItselfToo shows that
		// 440 are enough.
		Phone.frames(game, 100);
		assertEquals("the story is still scrolling", 4, Game.typeGame);
		// Key 5 skips the story, but one more frame is needed before the banner shows.
		game.keyPressed(Canvas.KEY_NUM5);
		Phone.frames(game, 1);
		assertEquals("the banner of level 1", 2, Game.typeGame);
		// No frame is painted after this press: play starts in keyPressed itself.
		game.keyPressed(Canvas.KEY_NUM5);
		assertEquals(-1, Game.typeGame);
		assertEquals(0, Game.Score);
		assertEquals(100, Game.Life);
	}

	@Test
	public void storyEndsByItselfToo() throws Exception {
		Phone.choose(menu, "New Game");
		Game game = (Game) Phone.shown();
		Phone.frames(game, 440);
		assertEquals(2, Game.typeGame);
	}

	@Test
	public void heroWalksTileByTileAndWallsBlock() throws Exception {
		Game game = Phone.newGame();
		assertEquals(80, globalValue.heroX);
		assertEquals(32, globalValue.heroY);
		// KEY_NUM8 moves down as the DOWN arrow does: 32 + 16 = 48.
		Phone.walk(game, Canvas.KEY_NUM8, 1);
		assertEquals(48, globalValue.heroY);
		// Two tiles up from 48 would be 32 and then 16, and the wall keeps him at 16; walk gives
		// up after 200 frames if the distance is never reached.
		Phone.walk(game, UP, 2);
		assertEquals("the top wall stops him", 16, globalValue.heroY);
		// 80 + 4 × 16 = 144; three more tiles would reach 192, but he stops at 160.
		Phone.walk(game, RIGHT, 4);
		assertEquals(144, globalValue.heroX);
		Phone.walk(game, RIGHT, 3);
		assertEquals("the right wall stops him", 160, globalValue.heroX);
		Phone.frames(game, 20);
		assertTrue("the view follows him", globalValue.viewX > 0);
		// LEFT stays held while 5 is pressed and released, which checks that letting go of another
		// key leaves the held direction in force.
		game.keyPressed(LEFT);
		game.keyPressed(Canvas.KEY_NUM5);
		game.keyReleased(Canvas.KEY_NUM5);
		Phone.frames(game, 12);
		game.keyReleased(LEFT);
		assertTrue("letting go of another key does not stop him", globalValue.heroX < 128);
	}

	@Test
	public void jewelScoresAndVanishes() throws Exception {
		Game game = Phone.newGame();
		// A jewel lies three tiles to the right; its worth varies between 5 and 15, so only that
		// range is checked.
		Phone.walk(game, RIGHT, 3);
		int score = Game.Score;
		assertTrue(score >= 5 && score <= 15);
		Phone.frames(game, 10);
		// Stepping off the tile and back onto it must add nothing more.
		Phone.walk(game, LEFT, 1);
		Phone.walk(game, RIGHT, 1);
		assertEquals("a picked jewel is gone", score, Game.Score);
	}

	@Test
	public void extraLifeAddsHundred() throws Exception {
		Game game = Phone.newGame();
		// An extra life lies seven tiles down: 100 + 100.
		Phone.walk(game, DOWN, 7);
		assertEquals(200, Game.Life);
	}

	@Test
	public void bearCostsTwentyLife() throws Exception {
		Game game = Phone.newGame();
		// Twelve tiles down the hero is near a bear; frames are painted one at a time until the
		// first hit lands, with a cap of 200.
		Phone.walk(game, DOWN, 12);
		for (int i = 0; i < 200 && Game.Life == 200; i++) Phone.frames(game, 1);
		assertEquals(180, Game.Life);
		// Each hit costs 20, so nine more hits take 180 to 0; the loop stops after at most 2000
		// frames.
		for (int i = 0; i < 2000 && Game.typeGame != 6; i++) Phone.frames(game, 1);
		assertEquals("life 0 ends the game", 0, Game.Life);
		assertEquals(6, Game.typeGame);
	}

	@Test
	public void moorSinksHeroAndCostsHundred() throws Exception {
		Game game = Phone.newGame();
		Phone.walk(game, RIGHT, 3);
		// 32 + 6 × 16 = 128 puts the hero on the moor.
		Phone.walk(game, DOWN, 6);
		assertEquals(128, globalValue.heroY);
		// Sinking for 60 frames costs 100, which is all of his life, and he is lifted back one
		// tile to 112.
		Phone.frames(game, 60);
		assertEquals(0, Game.Life);
		assertEquals("game over", 6, Game.typeGame);
		assertEquals("lifted one tile", 112, globalValue.heroY);
	}

	@Test
	public void lifeNeverBelowZero() {
		// Calls the static scorers directly, with no game on screen: a bear hit of 20 on a life of
		// 10 stops at 0 and ends the game, while score_Lunka takes 100 from 150 and leaves play
		// running.
		Game.Life = 10;
		Game.typeGame = -1;
		Game.score_Bear();
		assertEquals(0, Game.Life);
		assertEquals(6, Game.typeGame);
		Game.Life = 150;
		Game.typeGame = -1;
		Game.score_Lunka();
		assertEquals(50, Game.Life);
		assertEquals(-1, Game.typeGame);
	}

	@Test
	public void pauseAndContinueKeepTheGame() throws Exception {
		Game game = Phone.newGame();
		Phone.walk(game, RIGHT, 3);
		int score = Game.Score;
		// -7 is the soft key that pauses the game and shows the menu with Continue as its first
		// item.
		game.keyPressed(-7);
		assertSame(menu, Phone.shown());
		assertEquals("Continue", menu.getString(0));
		assertTrue(game.isPaused());
		Phone.choose(menu, "Continue");
		assertSame(game, Phone.shown());
		assertFalse(game.isPaused());
		// The walk still starts from y 32, so the hero's place and the score survived the pause.
		Phone.walk(game, DOWN, 1);
		assertEquals(48, globalValue.heroY);
		assertEquals(score, Game.Score);
		game.keyPressed(-7);
		// After a second pause item 1 is still New Game, so the menu holds only one Continue.
		assertEquals("Continue is not added twice", "New Game", menu.getString(1));
	}
}
