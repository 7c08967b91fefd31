package com.nokia.mid.ui;

/**
 * Stand-in for the phone's Nokia UI API (not served by any registry). The vibrator is a device and
 * is not rebuilt: each call prints what was asked.
 */
public class DeviceControl {

	public static void startVibra(int freq, long duration) {
		System.out.println("vibra: frequency " + freq + ", " + duration + " ms");
	}
}
