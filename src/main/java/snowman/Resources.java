/*
 * Holds the menu string IDs and an English string table that getString indexes by ID.
 */
package snowman;

public class Resources {
	//Game Main Menu
	public static final int ID_GAME_NAME			= 0;
	public static final int ID_GAME_NEW				= 1;
	public static final int ID_GAME_INSTRUCTIONS	= 2;
	public static final int ID_GAME_ABOUT			= 3;
	public static final int ID_GAME_CONTINUE		= 4;
	public static final int ID_GAME_OPTIONS			= 5;
	public static final int ID_GAME_EXIT			= 6;
	public static final int ID_GAME_HIGHSCORES		= 7;
	public static final int ID_GAME_SOUND			= 8;
	public static final int ID_GAME_VIBRATION		= 9;
	public static final int ID_GAME_LIGHT			= 10;

	/**
	 * Reads only row 0, the single language row; valid keys run 0 to 10, and ID_GAME_LIGHT returns
	 * an empty string.
	 */
	public static String getString( int key ) {
		return strings[0][key];
	}
	private static final String[][] strings = {
		{//English
				"Walter",
				"New Game",
				"Help",
				"About",
				"Continue",
				"Options",
				"Quit",
				"Highscores",
				"Sound",
				"Vibration",
				"" //ID_GAME_LIGHT has no text
		}
	};

}
