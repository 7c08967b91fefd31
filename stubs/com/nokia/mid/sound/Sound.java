package com.nokia.mid.sound;

/**
 * Stand-in for the phone's Nokia UI API (not served by any registry). The speaker is a device and
 * is not rebuilt: play, stop and release print what was asked.
 */
public class Sound {

	public static final int FORMAT_TONE = 1;

	private final byte[] data;
	private int gain;

	public Sound(byte[] data, int type) {
		this.data = data;
	}

	public void setGain(int gain) {
		this.gain = gain;
	}

	public void play(int loop) {
		System.out.println("sound: play " + data.length + " bytes of tone data, gain " + gain + ", loop " + loop);
	}

	public void stop() {
		System.out.println("sound: stop");
	}

	public void release() {
		System.out.println("sound: release");
	}
}
