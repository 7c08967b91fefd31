package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Stand-in for the phone's Nokia UI API (not served by any registry). The emulator has no
 * transparent mutable image, so createImage gives an opaque one: the alpha of the colour is
 * dropped.
 */
public class DirectUtils {

	public static Image createImage(int width, int height, int argb) {
		Image img = Image.createImage(width, height);
		Graphics g = img.getGraphics();
		g.setColor(argb & 0xffffff);
		g.fillRect(0, 0, width, height);
		return img;
	}

	/**
	 * The game calls no DirectGraphics method, so the Graphics itself is handed back.
	 */
	public static Graphics getDirectGraphics(Graphics g) {
		return g;
	}
}
