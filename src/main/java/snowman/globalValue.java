/*
 * Shared mutable game state kept in static fields, written by startApp and the high-score load and
 * save, and read by drawing and sound code.
 */
package snowman;

public class globalValue {

    public static int Width;
    public static int Height;
    public static int sizeX = 0;
    public static int sizeY = 0;
    public static int heroX = 0;
    public static int heroY = 0;
    public static int goodPointX = 0;
    public static int goodPointY = 0;
    public static int ViewCenterX;
    public static int ViewCenterY;
    public static int viewX = 0;
    public static int viewY = 0;
    public static byte currentLevel = 0;
    public static int TO_SCREEN_X;
    public static int TO_SCREEN_Y;
    public static int actionKey = 0;
    public static boolean isDownKey = false;
    public static int HeightRepaint = 128;
    /**
     * Entry 0 switches all of Picture.sound on or off.
     */
    public static boolean[] isOption = {true, true, true};
    /**
     * Five slots mirrored to store records 1 to 5 and, for names, 6 to 10.
     */
    public static int[] save_score = {0, 0, 0, 0, 0};
    public static String[] save_names = {"EMPTY", "EMPTY", "EMPTY", "EMPTY", "EMPTY"};
    public static int[][] levelList = new int[12][2];
}
