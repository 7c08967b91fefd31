/*
 * Tests launch, the splash, the main menu, Help, About, Quit, and the Animation thread running a
 * game. Most tests paint frames by hand. Those that set Phone.live let the emulator paint the
 * shown canvas itself, and the After method clears live again so later tests are not painted from
 * another thread.
 */
package snowman;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.Test;

/** Jobs 1, 2, 17 and 18: start, main menu, Help and About, Quit; the Animation thread. */
public class StartTest {

	@After
	public void still() {
		Phone.live = false;
	}

	@Test
	public void startShowsSplashThenMenuOnKey() throws Exception {
		gameMIDlet m = Phone.launch();
		assertSame(m.splash, Phone.shown());
		// Width matches the 128-pixel screen, while Height is 16 smaller.
		assertEquals(128, globalValue.Width);
		assertEquals(112, globalValue.Height);
		assertNotNull(Picture.IMG_Actor[1]);
		// the splash draws its blue band and the title picture on a 128x128 screen
		int[] px = new int[1];
		Phone.frames(m.splash, 1).getRGB(px, 0, 1, 2, 20, 1, 1);
		assertEquals(0x0000ff, px[0] & 0xffffff);
		// Key 1 leaves the splash just as key 5 does in Phone.start.
		m.splash.keyPressed(Canvas.KEY_NUM1);
		assertSame(Phone.menu(), Phone.shown());
	}

	@Test
	public void splashPaintsItselfAndLeavesForMenuAfterEightSeconds() throws Exception {
		Phone.live = true;
		gameMIDlet m = Phone.launch();
		Thread.sleep(1000);
		assertSame(m.splash, Phone.shown());
		// time is a private counter of the splash; a value above 5 after one second shows the
		// emulator has been painting it.
		assertTrue("painted every 50 ms", ((Integer) Phone.field(m.splash, "time")).intValue() > 5);
		assertNotNull("the splash still runs", m.splash.IMG_SANTA);
		// Waits up to nine seconds for the splash to give way by itself after eight.
		assertSame(Phone.menu(), Phone.waitShown(MainMenu.class, 9000));
		// IMG_SANTA is null once the splash has left, so its picture was released.
		assertNull("leaving frees the splash", m.splash.IMG_SANTA);
	}

	@Test
	public void menuListsItsItems() throws Exception {
		MainMenu menu = Phone.start();
		String[] items = {"New Game", "Options", "Highscores", "Help", "About", "Quit"};
		assertEquals("Walter", menu.getTitle());
		assertEquals(items.length, menu.size());
		for (int i = 0; i < items.length; i++) assertEquals(items[i], menu.getString(i));
	}

	@Test
	public void helpAndAboutReturnToMenu() throws Exception {
		MainMenu menu = Phone.start();
		Phone.choose(menu, "Help");
		Form help = (Form) Phone.shown();
		assertEquals("Help", help.getTitle());
		// Help and About are both Help screens; the back command is read by reflection and sent as
		// its soft key would send it.
		assertTrue(((StringItem) help.get(0)).getText().startsWith("In each level"));
		((Help) help).commandAction((Command) Phone.field(help, "back"), help);
		assertSame(menu, Phone.shown());

		Phone.choose(menu, "About");
		Form about = (Form) Phone.shown();
		assertEquals("About", about.getTitle());
		assertTrue(((StringItem) about.get(0)).getText().startsWith("Walter v1.01"));
		((Help) about).commandAction((Command) Phone.field(about, "back"), about);
		assertSame(menu, Phone.shown());
	}

	@Test
	public void quitEndsTheMidlet() throws Exception {
		Phone.destroyed = false;
		// Quit reaches notifyDestroyed, which Phone records in destroyed.
		Phone.choose(Phone.start(), "Quit");
		assertTrue(Phone.destroyed);
	}

	@Test
	public void animationRunsTheShownGame() throws Exception {
		Phone.choose(Phone.start(), "New Game");
		Game game = (Game) Phone.shown();
		// live is set only once the game is shown, so from here on the emulator paints it.
		Phone.live = true;
		game.keyPressed(Canvas.KEY_NUM5);
		game.keyReleased(Canvas.KEY_NUM5);
		// Polls for up to three seconds, because frames now come from another thread.
		long end = System.currentTimeMillis() + 3000;
		while (Game.typeGame != 2 && System.currentTimeMillis() < end) Thread.sleep(20);
		assertEquals("the skipped story gives way to the banner", 2, Game.typeGame);
		game.keyPressed(Canvas.KEY_NUM5);
		game.keyReleased(Canvas.KEY_NUM5);
		int x = globalValue.heroX;
		// RIGHT, -4, is held for 1.5 seconds and must move the hero to the right.
		game.keyPressed(-4);
		Thread.sleep(1500);
		game.keyReleased(-4);
		assertTrue("the hero walks", globalValue.heroX > x);
	}
}
