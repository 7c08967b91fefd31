/*
 * Checks that the Options list sets globalValue.isOption and that a bear's hit obeys it, by
 * catching what the sound and vibration calls print to System.out.
 */
package snowman;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Command;

import org.junit.Test;

/** Job 16: the Sound and Vibration options. */
public class OptionsTest {

	/** What the phone's speaker and vibrator were asked for during a bear's hit. */
	String bearHit() {
		// System.out is swapped for a buffer and put back in finally, so an exception from
		// score_Bear cannot leave the output redirected.
		PrintStream out = System.out;
		ByteArrayOutputStream asked = new ByteArrayOutputStream();
		System.setOut(new PrintStream(asked));
		try {
			// A life of 100 is more than one hit takes, so every call runs the same path and the
			// game does not end.
			Game.Life = 100;
			Game.score_Bear();
		} finally {
			System.setOut(out);
		}
		return asked.toString();
	}

	@Test
	public void backKeepsCheckBoxesAndTheyAreObeyed() throws Exception {
		MainMenu menu = Phone.start();
		assertTrue(bearHit().contains("vibra"));
		assertTrue(bearHit().contains("sound"));

		Phone.choose(menu, "Options");
		OptionsList options = (OptionsList) Phone.shown();
		assertEquals("Sound", options.getString(0));
		assertEquals("Vibration", options.getString(1));
		assertTrue(options.isSelected(0) && options.isSelected(1));
		// Clearing index 1 and leaving with back must store false in isOption[1] only.
		options.setSelectedIndex(1, false);
		options.commandAction((Command) Phone.field(options, "back"), options);
		assertSame(menu, Phone.shown());
		assertTrue(globalValue.isOption[0]);
		assertFalse(globalValue.isOption[1]);
		assertEquals("no vibration", -1, bearHit().indexOf("vibra"));

		Phone.choose(menu, "Options");
		options = (OptionsList) Phone.shown();
		assertFalse("the list shows the kept options", options.isSelected(1));
		options.setSelectedIndex(0, false);
		options.commandAction((Command) Phone.field(options, "back"), options);
		assertFalse(globalValue.isOption[0]);
		// With both options off the hit prints nothing at all.
		assertEquals("silence", "", bearHit());
	}
}
