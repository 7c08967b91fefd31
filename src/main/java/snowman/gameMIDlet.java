/*
 * Entry point of the game: the constructor loads shared images through Picture and builds the
 * splash canvas, and startApp fetches the Display, derives view sizes into globalValue, loads high
 * scores and shows the splash. setDisplayable uses the Display from startApp, so it needs startApp
 * to have run. getHighScore and setHighScore copy the five scores and names between the record
 * store and globalValue.
 */
package snowman;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class gameMIDlet extends MIDlet {
//Fields

	public SplashFullCanvas splash;
	private Display display = null;
//constructor

	public gameMIDlet() {
		//loads the shared images into Picture's static fields
		try {
			new Picture();
		} catch (Exception ex) {
			// Loading failures are only printed; the splash is still built.
			ex.printStackTrace();
		}
		splash = new SplashFullCanvas(this);
	}
//methods

	protected void startApp() throws MIDletStateChangeException {
		//start spash screen
		if (display == null) {
			display = Display.getDisplay(this);
		}

		//здесь расчитываем пропорции
		globalValue.Width = splash.getWidth();
		// The view is the canvas less 16 pixels of height; a 128 by 128 canvas gives Width 128,
		// Height 112 and centers 64 and 56.
		globalValue.Height = splash.getHeight() - 16;
		globalValue.ViewCenterX = globalValue.Width / 2;
		globalValue.ViewCenterY = globalValue.Height / 2;

		// Whole tiles that fit across and down the view, plus two.
		globalValue.TO_SCREEN_X = globalValue.Width / Const.TILE_PICTURE_X + 2;
		globalValue.TO_SCREEN_Y = globalValue.Height / Const.TILE_PICTURE_Y + 2;

		getHighScore();

		setDisplayable(splash);
	}

	protected void pauseApp() {
	}

	public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
	}

	public void setDisplayable(Displayable dl) {
		display.setCurrent(dl);
	}

	public static void fillScreen(Graphics g, int Color) {
		g.setColor(Color);
		g.fillRect(0, 0, globalValue.Width, globalValue.Height);
	}

	public static void getHighScore() {
		try {
			Store st = Store.getInstance();
			// getInstance opens the store only on first creation; after an earlier close, rs is
			// null until reopened here.
			Store.openRecordStore();

			//save_score
			globalValue.save_score[0] = Integer.parseInt(st.getStore(Store.HISCORE_1));
			globalValue.save_score[1] = Integer.parseInt(st.getStore(Store.HISCORE_2));
			globalValue.save_score[2] = Integer.parseInt(st.getStore(Store.HISCORE_3));
			globalValue.save_score[3] = Integer.parseInt(st.getStore(Store.HISCORE_4));
			globalValue.save_score[4] = Integer.parseInt(st.getStore(Store.HISCORE_5));
			globalValue.save_names[0] = st.getStore(Store.NAME_1);
			globalValue.save_names[1] = st.getStore(Store.NAME_2);
			globalValue.save_names[2] = st.getStore(Store.NAME_3);
			globalValue.save_names[3] = st.getStore(Store.NAME_4);
			globalValue.save_names[4] = st.getStore(Store.NAME_5);
		} catch (Exception ex) {
		} finally {
			// Closed on every path, including a failed read.
			try {
				Store.closeRecordStore();
			} catch (Exception ex) {
			}
		}
	}

	public static void setHighScore() {
		try {
			Store st = Store.getInstance();
			Store.openRecordStore();
			st.setStore(Store.HISCORE_1, Integer.toString(globalValue.save_score[0]));
			st.setStore(Store.HISCORE_2, Integer.toString(globalValue.save_score[1]));
			st.setStore(Store.HISCORE_3, Integer.toString(globalValue.save_score[2]));
			st.setStore(Store.HISCORE_4, Integer.toString(globalValue.save_score[3]));
			st.setStore(Store.HISCORE_5, Integer.toString(globalValue.save_score[4]));
			st.setStore(Store.NAME_1, globalValue.save_names[0]);
			st.setStore(Store.NAME_2, globalValue.save_names[1]);
			st.setStore(Store.NAME_3, globalValue.save_names[2]);
			st.setStore(Store.NAME_4, globalValue.save_names[3]);
			st.setStore(Store.NAME_5, globalValue.save_names[4]);
			Store.closeRecordStore();
		} catch (Exception ex) {
		}
	}
}
