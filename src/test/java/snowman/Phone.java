package snowman;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.app.launcher.Launcher;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.util.MemoryRecordStoreManager;

/**
 * Test helper: a headless MicroEmulator phone with a 128x128 screen and an in-memory record store.
 * The emulator paints the shown canvas itself only while live is set; otherwise frames run when a
 * test calls frames().
 */
class Phone {
	/** The key codes of the phone's arrows. */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;
	static volatile boolean live;
	static volatile boolean destroyed;
	static gameMIDlet midlet;

	static {
		EmulatorContext context = new EmulatorContext() {
			DisplayComponent screen = new NoUiDisplayComponent() {
				public void repaintRequest(int x, int y, int w, int h) {
					if (live) super.repaintRequest(x, y, w, h);
				}
			};
			InputMethod input = new J2SEInputMethod();
			J2SEDeviceDisplay display = new J2SEDeviceDisplay(this);
			FontManager fonts = new J2SEFontManager();

			public DisplayComponent getDisplayComponent() { return screen; }
			public InputMethod getDeviceInputMethod() { return input; }
			public DeviceDisplay getDeviceDisplay() { return display; }
			public FontManager getDeviceFontManager() { return fonts; }
			public InputStream getResourceAsStream(String name) { return Phone.class.getResourceAsStream(name); }
			public boolean platformRequest(String url) { return false; }
		};
		try {
			DeviceImpl device = DeviceImpl.create(context, Phone.class.getClassLoader(),
					DeviceImpl.RESIZABLE_LOCATION, J2SEDevice.class);
			((J2SEDeviceDisplay) device.getDeviceDisplay()).setDisplayRectangle(new Rectangle(0, 0, 128, 128));
			DeviceFactory.setDevice(device);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		final MemoryRecordStoreManager records = new MemoryRecordStoreManager();
		MicroEmulator emulator = new MicroEmulator() {
			public org.microemu.RecordStoreManager getRecordStoreManager() { return records; }
			public Launcher getLauncher() { return null; }
			public String getAppProperty(String key) { return null; }
			public InputStream getResourceAsStream(String name) { return Phone.class.getResourceAsStream(name); }
			public void notifyDestroyed(MIDletContext c) { destroyed = true; }
			public void destroyMIDletContext(MIDletContext c) { }
			public int checkPermission(String permission) { return 1; }
			public boolean platformRequest(String url) { return false; }
		};
		records.init(emulator);
		MIDletBridge.setMicroEmulator(emulator);
	}

	/** Creates and starts the MIDlet as the phone does; the splash screen is then shown. */
	static gameMIDlet launch() throws Exception {
		globalValue.isOption = new boolean[] {true, true, true};
		midlet = new gameMIDlet();
		MIDletBridge.setCurrentMIDlet(midlet);
		midlet.startApp();
		return midlet;
	}

	/** Launches the MIDlet and presses a key on the splash screen: the main menu is shown. */
	static MainMenu start() throws Exception {
		launch().splash.keyPressed(Canvas.KEY_NUM5);
		return menu();
	}

	/** The shown screen, once the phone's event queue has caught up. */
	static Displayable shown() throws InterruptedException {
		Display display = Display.getDisplay(midlet);
		final CountDownLatch done = new CountDownLatch(1);
		display.callSerially(new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		done.await(5, TimeUnit.SECONDS);
		return display.getCurrent();
	}

	/** Waits up to ms for the display to show a Displayable of the given class. */
	static Displayable waitShown(Class type, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (!type.isInstance(shown()) && System.currentTimeMillis() < end) Thread.sleep(20);
		return shown();
	}

	static MainMenu menu() {
		return midlet.splash.menu;
	}

	/** Selects the menu item with this text, as the phone's select key does. */
	static void choose(List list, String item) throws InterruptedException {
		for (int i = 0; i < list.size(); i++) {
			if (list.getString(i).equals(item)) list.setSelectedIndex(i, true);
		}
		((javax.microedition.lcdui.CommandListener) list).commandAction(List.SELECT_COMMAND, list);
	}

	/** A private field: a screen's back command, as the soft key under it sends, or a counter. */
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Runs n frames of a canvas by painting it into an image. */
	static Image frames(Canvas c, int n) {
		Image img = Image.createImage(128, 128);
		for (int i = 0; i < n; i++) {
			if (c instanceof Game) ((Game) c).paint(img.getGraphics());
			else if (c instanceof SplashFullCanvas) ((SplashFullCanvas) c).paint(img.getGraphics());
			else ((HighScores) c).paint(img.getGraphics());
		}
		return img;
	}

	/** New Game from the menu, the story skipped and the level banner passed: island 1 in play. */
	static Game newGame() throws InterruptedException {
		choose(menu(), "New Game");
		Game game = (Game) shown();
		frames(game, 1);
		game.keyPressed(Canvas.KEY_NUM5);
		game.keyReleased(Canvas.KEY_NUM5);
		frames(game, 1);
		game.keyPressed(Canvas.KEY_NUM5);
		game.keyReleased(Canvas.KEY_NUM5);
		return game;
	}

	/** Holds a key until the hero has walked the given tiles (at most 200 frames), then lets go. */
	static void walk(Game game, int key, int tiles) {
		int x = globalValue.heroX, y = globalValue.heroY;
		game.keyPressed(key);
		for (int i = 0; i < 200; i++) {
			frames(game, 1);
			if (Math.abs(globalValue.heroX - x) + Math.abs(globalValue.heroY - y) == tiles * 16) break;
		}
		game.keyReleased(key);
	}

	/** From the island's start the hero walks into the troll: the house is entered. */
	static void enterHouse(Game game) {
		walk(game, DOWN, 2);
		walk(game, LEFT, 2);
		frames(game, 1);
	}

	/** Pushes both sacks of the house onto their tiles and lets the game see it. */
	static void solvePuzzle(Game game) {
		int[][] moves = {{DOWN, 1}, {RIGHT, 2}, {DOWN, 1}, {LEFT, 2}, {DOWN, 1}, {RIGHT, 2}, {UP, 1}, {RIGHT, 1}, {DOWN, 1}};
		for (int i = 0; i < moves.length; i++) walk(game, moves[i][0], moves[i][1]);
		frames(game, 21);
	}
}
