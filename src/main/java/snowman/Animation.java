package snowman;

import javax.microedition.lcdui.Canvas;

/**
 * Repaints the top globalValue.HeightRepaint rows of its canvas every delay milliseconds and lets
 * each paint finish before it waits again. It runs for as long as the program does, so a paused
 * game is still running when it is shown again.
 */
public class Animation extends Thread {
//Fields

	private Canvas canvas;
	private int delay;
//constructor

	public Animation(Canvas canvas, int delay) {
		this.canvas = canvas;
		this.delay = delay;
	}
//methods

	public void run() {
		while (true) {
			canvas.repaint(0, 0, canvas.getWidth(), globalValue.HeightRepaint);
			canvas.serviceRepaints();
			try {
				Thread.sleep(delay);
			} catch (InterruptedException ex) {
			}
		}
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}
}
