package snowman;

import javax.microedition.lcdui.Canvas;

//класс все констант
public class Const{

    //тип системных сообщений
    //это будет просто обычная игра с хотьбой и прочим
    public static final byte TYPEGAME_NORMAL            = 0;
    public static final byte TYPEGAME_DOKER             = 1;
    //переход на другой уровень
    public static final byte TYPEGAME_LEVEL_NEXT        = 2;
    public static final byte TYPEGAME_DOKER_BREAK       = 3;
    //вступительное слово
    public static final byte TYPEGAME_INTRO             = 4;
    //страница новая игра
    public static final byte TYPEGAME_NEW               = 5;
    //страница конец игра 
    public static final byte TYPEGAME_GAME_OVER         = 6;
    //страница поздравления
    public static final byte TYPEGAME_CONGRATULATIONS   = 7;

    //размеры тайлов
    public static final int TILE_PICTURE_X  = 16;
    public static final int TILE_PICTURE_Y  = 16;

    //типы актеров
    public static final byte TYPEACTOR_STATIC  = 0;
    /**
     * These are the values getInfo puts at index 1, and collision handlers compare against them.
     * The fourth byte of an actor kind in global.bin holds the same values, and getActors picks
     * the class by it.
     */
    public static final byte TYPEACTOR_HERO    = 1;
    public static final byte TYPEACTOR_WALK    = 2;
    public static final byte TYPEACTOR_SNOWBALL= 3;
    public static final byte TYPEACTOR_FISH    = 4;
    public static final byte TYPEACTOR_CHUKCHA = 5;
    public static final byte TYPEACTOR_LAKE    = 6;
    public static final byte TYPEACTOR_PRIZE   = 7;
    public static final byte TYPEACTOR_BEAR    = 8;
    public static final byte TYPEACTOR_LIFE    = 9;

    //типы выстрелов
    //выстрел 
    public static final int TYPE_SHOT   = 0;
    //продолжительный выстрел
    public static final int TYPE_LONG   = 1;

    //действия управления
    public static final int ACTION_STOP   = 0;
    public static final int ACTION_LEFT   = 1;
    public static final int ACTION_RIGHT  = 2;
    public static final int ACTION_UP     = 3;
    public static final int ACTION_DOWN   = 4;

    //код клавиши и действие
    public static final int[][] scenarioKey = {
        //цифровые клавиши
        {Canvas.KEY_NUM4, 1, ACTION_LEFT,  0},
        {Canvas.KEY_NUM6, 1, ACTION_RIGHT, 0},
        {Canvas.KEY_NUM2, 1, ACTION_UP,    0},
        {Canvas.KEY_NUM8, 1, ACTION_DOWN,  0},

        //коды джойстика
        {-3,              1, ACTION_LEFT,  0},
        {-4,              1, ACTION_RIGHT, 0},
        {-1,              1, ACTION_UP,    0},
        {-2,              1, ACTION_DOWN,  0}
    };

    //коды цветов
    public static final int COLOR_WHITE     = 0xffffff;
    /**
     * Colours are 0xRRGGBB values.
     */
    public static final int COLOR_BLACK     = 0;
    public static final int COLOR_RED       = 0xff0000;
    public static final int COLOR_YELLOW    = 0xffff00;
    public static final int COLOR_GREEN     = 0x00ff00;
    public static final int COLOR_GRAY      = 0xCCCCCC;
    public static final int COLOR_BLUE      = 0x0000ff;


    public static byte[] letterStep = new byte[]
    {
        0,2,2,2,2,3,1,2,
        6,3,2,2,0,2,1,2,
        1,2,2,2,2,0,0,0,
        0,1,6,1,6,0
    };
    /**
     * Each entry is 9 times its index, from 0 to 144 in 17 entries.
     */
    public static int[] Step = new int[]
    {
        0,9,18,27,36,45,54,63,
        72,81,90,99,108,117,126,135,
        144
    };
    public static String[] text = new String[]
    {
        "THE WICKED FAIRY", "STOLE A TRUNK WITH", "TREASURES, BUT SHE",
        "LOST ALL THE JEWELS", "IN THE MOORLAND,", "WHILE DISAPPEARING",
        "INTO THE WOODWORK.", "THE KING SET OUT", "HIS SON, PRINCE",
        "WALTER, IN SEARCH", "OF THE TREASURES.", "WALTER OUGHT TO",
        "GATHER THE LOST", "JEWELS AND GOLD.", "HIS WAY WILL BE LONG",
        "AND TOUGH. HE CAN", "FACE WITH HUNGRY","BEARS OR SINK INTO",
        "THE MOOR. IF HE MEETS", "THE MOOR TROLL, HE", "CAN FERRY HIM OVER",
        "RIVER TO ANOTHER", "MOOR ISLAND, BUT", "ONLY AFTER HE",
        "PURCHASE A DWELLING", "TO HIM."
    };

    public static byte SOUND_TITLE = 0;
    public static byte SOUND_STOP = 1;
    public static byte SOUND_SUCCSESS = 2;
    public static byte SOUND_BAD      = 3;

    public static byte[] midSuccsess = new byte[]
    {  
        2,74,58,64,4,0,21,18,70,-120,57,68,-111,-126,0
    };
    public static byte[] midBad = new byte[]
    {
        2,74,58,-128,64,0,104,53,66,-76,0
    };
    public static byte[] midJungleBells = new byte[]
    {
        2,74,58,64,4,0,57,32,-126,40,42,-126,40,48,-126,40,73,20,32,-29,13,48,-61,13,
        48,-61,11,48,-85,11,48,-85,9,-80,-118,10,-96,-62,10,-95,36,80,-125,8,0
    };
}
