/*
 * Checks the record store: on launch it expects a blank table, and after setHighScore and a
 * relaunch the same scores and names are read back.
 */
package snowman;

import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Job 15: the high-score table is kept in the record store across restarts. */
public class StoreTest {

	@Test
	public void firstRunDefaultsThenRoundTrip() throws Exception {
		Phone.start();
		assertArrayEquals(new int[5], globalValue.save_score);
		assertEquals("EMPTY", globalValue.save_names[4]);
		RecordStore rs = RecordStore.openRecordStore(Store.RSNAME, false);
		// The store holds ten records, and record 10 is empty.
		assertEquals("ten empty records", 10, rs.getNumRecords());
		assertEquals(0, rs.getRecordSize(10));

		globalValue.save_score = new int[] {90, 70, 50, 30, 10};
		// One name is empty, to check that it survives the round trip.
		globalValue.save_names = new String[] {"ANNA", "BOB", "", "DAN", "EVE"};
		gameMIDlet.setHighScore();
		// The table is cleared before relaunching, so the values asserted next can only come from
		// the store.
		globalValue.save_score = new int[5];
		globalValue.save_names = new String[5];
		Phone.start();
		assertArrayEquals(new int[] {90, 70, 50, 30, 10}, globalValue.save_score);
		assertArrayEquals(new String[] {"ANNA", "BOB", "", "DAN", "EVE"}, globalValue.save_names);
	}
}
