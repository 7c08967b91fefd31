package snowman;

import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows the intro, then switches to the main menu after 8 seconds or on any key.
 */
public class SplashFullCanvas extends FullCanvas {
//Fields

	gameMIDlet parent = null;
	MainMenu menu = null;
	private Timer timer = null;
	public Image IMG_SANTA;
	public Image IMG_SANTA3;
	public Image IMG_MG;
	public Image[] IMG_VILLAGE;
	private Animation anim;
	private int time = 0;
	private int lostgiftsTime = 0;
	private int santaTime = 0;
	private int santa3Time = 0;
//constructors

	public SplashFullCanvas(gameMIDlet parent) {
		//here create Splash screen
		this.parent = parent;
		menu = new MainMenu(Resources.getString(Resources.ID_GAME_NAME),
				Choice.IMPLICIT, parent);
		// Start timer
		startTimer();
		// A load failure is ignored. The images stay null, and paint's catch stops drawing after
		// the blue top band.
		try {
			//load images
			IMG_SANTA = Image.createImage("/santa.png");
			IMG_SANTA3 = Image.createImage("/santa3.png");
			IMG_VILLAGE = Picture.initArrayImage("/village.png", 2, 95, 94);
			IMG_MG = Image.createImage("/mg.png");
		} catch (Exception ex) {
		}
		anim = new Animation(this, 50);
		anim.start();
		Picture.sound(Const.SOUND_TITLE);
	}
//methods

	protected void paint(Graphics g) {
		try {
			time++;
			g.setColor(Const.COLOR_BLUE);
			g.fillRect(0, 0, 128, 30);
			// Village frame 1 is drawn before the rising sprite and frame 0 after it, so the
			// sprite sits between the layers. The side and bottom fills mask it outside the
			// picture.
			g.drawImage(IMG_VILLAGE[1], 17, 30, Graphics.TOP | Graphics.LEFT);
			// Paints 31..46 raise it 4 pixels each, 64 in all, so it stops at y = 53.
			if (time > 30 && time < 47) {
				santa3Time += 4;
			}
			if (santa3Time != 0) {
				g.drawImage(IMG_SANTA3, 29, 117 - santa3Time, Graphics.TOP | Graphics.LEFT);
			}
			g.drawImage(IMG_VILLAGE[0], 17, 30, Graphics.TOP | Graphics.LEFT);
			g.fillRect(0, 30, 17, 128);
			g.fillRect(111, 30, 17, 128);
			g.fillRect(0, 124, 128, 4);

			g.drawImage(IMG_SANTA, 64, 2, Graphics.TOP | Graphics.HCENTER);
			g.drawImage(IMG_MG, 64, 118, Graphics.TOP | Graphics.HCENTER);

		} catch (Exception ex) {
		}
	}

	/**
	 * The timer is cancelled first so the scheduled switch does not also fire.
	 */
	protected void keyPressed(int keyCode) {
		//if players press any key, you will go to the main menu
		if (timer != null) timer.cancel();
		end();
		parent.setDisplayable(menu);
	}

	private void startTimer() {
		TimerTask task = new TimerTask() {

			public void run() {
				end();
				parent.setDisplayable(menu);
			}
		};
		// Switch to the main menu once, after the splash delay
		timer = new Timer();
		timer.schedule(task, 8000L);
	}

	/**
	 * Both the key path and the timer path run this: it cancels the timer so its thread ends, frees
	 * the splash images and stops the title sound.
	 */
	final void end() {
		if (timer != null) timer.cancel();
		timer = null;
		IMG_SANTA = null;
		IMG_SANTA3 = null;
		IMG_VILLAGE = null;
		IMG_MG = null;
		Picture.sound(Const.SOUND_STOP);
	}
}
