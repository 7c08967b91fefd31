/*
 * Wraps one MIDP record store as ten string slots: record IDs 1 to 5 hold high scores and 6 to 10
 * hold names. The singleton constructor opens the store and, if it has no records, recreates it
 * and adds ten empty ones, which RMS numbers from 1. rs is shared static state: closeRecordStore
 * nulls it, so callers reopen before getStore or setStore.
 */
package snowman;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class Store {
	public static final int HISCORE_1 = 1;
	public static final int HISCORE_2 = 2;
	public static final int HISCORE_3 = 3;
	public static final int HISCORE_4 = 4;
	public static final int HISCORE_5 = 5;

	public static final int NAME_1 = 6;
	public static final int NAME_2 = 7;
	public static final int NAME_3 = 8;
	public static final int NAME_4 = 9;
	public static final int NAME_5 = 10;

	private static final byte[] empty = new byte[10];
	public static final String RSNAME = "Snowman_005";
	private static RecordStore rs = null;
	private static Store instance = null;

	static Store getInstance() throws RecordStoreException {
		if (instance == null) {
			instance = new Store();
		}
		return instance;
	}

	private Store() throws RecordStoreException {
		openRecordStore();
		if (rs.getNumRecords() == 0) {
			init( null, null );
		}
	}

	static void openRecordStore() throws RecordStoreException {
		if (rs == null) {
			rs = RecordStore.openRecordStore( RSNAME, true );
		}
	}

	static void closeRecordStore() throws RecordStoreException {
		if (rs != null) {
			rs.closeRecordStore();
			rs = null;
		}
	}

	private void newRecordStore() throws RecordStoreException {
		closeRecordStore();
		try {
			// A missing store is fine here; the next open creates it empty.
			RecordStore.deleteRecordStore( RSNAME );
		} catch (RecordStoreNotFoundException e) {
		}
		openRecordStore();
	}

	private void init( String username, String password )
			throws RecordStoreException {

		newRecordStore();

		for( int i = 0; i < 10; i++ ) {
			addRecord( username );
		}
	}

	String getStore(int Num) throws RecordStoreException {
		byte[] barray = rs.getRecord( Num );
		// Empty records, as written by init, read back as the empty string.
		if( barray == null || barray.length == 0 ) {
			return "";
		} else {
			return new String( barray );
		}
	}

	void setStore(int Num, String str) throws RecordStoreException {
		setRecord( Num, str );
	}

	private void addRecord( String str ) throws RecordStoreException {
		if( str == null || str.length() == 0 ) {
			rs.addRecord( null, 0, 0 );
		} else {
			rs.addRecord( str.getBytes(), 0, str.length() );
		}
	}

	private void setRecord( int ix, String str ) throws RecordStoreException {
		if( str == null || str.length() == 0 ) {
			// Empty strings write zero bytes from the shared empty buffer.
			rs.setRecord( ix, empty, 0, 0 );
		} else {
			rs.setRecord( ix, str.getBytes(), 0, str.length() );
		}
	}
}
