/*
 * Loads the game's bitmaps into shared static fields and offers drawing, random-number and sound
 * helpers. Constructing a Picture seeds the shared Random and runs init, so the image fields stay
 * null until one instance exists, and drawText and drawDigital depend on them. Most sheets are cut
 * into equal-width frames by initArrayImage.
 */
package snowman;

import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectUtils;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Picture {

    private static Sound currentSound;
    //Fields
    public static Image[] IMG_LevelTile;
    public static Image IMG_STATUSBAR;
    public static Image IMG_LIVEBAR;
    public static Image IMG_ARROW;
    public static Image[] IMG_NUMBERS;
    public static Image[] IMG_LTEXT;
    public static Image[] IMG_LNUMBERS;
    public static Image[] IMG_ABC;
    public static Image IMG_HIGHSCORES;
    /**
     * Each slot holds either an Image or an Image[] of frames, so readers cast per slot; init
     * leaves slots 0, 11 and 12 null.
     */
    public static Object[] IMG_Actor;

    private static Random rnd = new Random();

    public Picture() throws Exception {
        rnd.setSeed(System.currentTimeMillis());
        init();
    }

    private void init() throws Exception {
        IMG_LevelTile = initArrayImage("/tiles.png", 23, 16, 16);
        IMG_NUMBERS = initArrayImage("/numbers.png", 10, 5, 8);
        IMG_STATUSBAR = Image.createImage("/statusbar.png");
        IMG_ARROW = Image.createImage("/arrow.png");
        IMG_ABC = initArrayImage("/abc.png", 30, 8, 8);
        IMG_LTEXT = initArrayImage("/ltext.png", 5, 60, 14);
        IMG_LNUMBERS = initArrayImage("/ltext.png", 10, 12, 14);
        IMG_HIGHSCORES = Image.createImage("/highscores.png");
        // IMG_LTEXT and IMG_LNUMBERS cut the same sheet at widths 60 and 12; here frames 2 to 4
        // move down to entries 0 to 2 and entries 3 and 4 are cleared.
        IMG_LTEXT[0] = IMG_LTEXT[2];
        IMG_LTEXT[1] = IMG_LTEXT[3];
        IMG_LTEXT[2] = IMG_LTEXT[4];
        IMG_LTEXT[3] = null;
        IMG_LTEXT[4] = null;

        IMG_Actor = new Object[15];
        // Slot 10 is loaded first because slots 5 and 7 and IMG_LIVEBAR take its frames 7, 6 and
        // 8; those entries are then nulled, leaving frames 0 to 5 in the slot-10 array.
        IMG_Actor[10] = initArrayImage("/prize.png", 9, 16, 16);
        IMG_Actor[1] = initArrayImage("/hero.png", 16, 16, 16);
        IMG_Actor[2] = Image.createImage("/lunka.png");
        IMG_Actor[3] = initArrayImage("/fish.png", 7, 20, 20);
        IMG_Actor[4] = Image.createImage("/iglu.png");
        IMG_Actor[5] = ((Image[]) IMG_Actor[10])[7];
        IMG_Actor[6] = Image.createImage("/elka.png");
        IMG_Actor[7] = ((Image[]) IMG_Actor[10])[6];
        IMG_Actor[8] = initArrayImage("/bear.png", 5, 25, 15);
        IMG_Actor[9] = Image.createImage("/lake.png");
        IMG_Actor[13] = initArrayImage("/life.png", 2, 9, 8);
        IMG_Actor[14] = Image.createImage("/lunka2.png");

        IMG_LIVEBAR = ((Image[]) IMG_Actor[10])[8];
        ((Image[])IMG_Actor[10])[6] = null;
        ((Image[])IMG_Actor[10])[7] = null;
        ((Image[])IMG_Actor[10])[8] = null;

    }

    //functions
    public static Image[] initArrayImage(String nameFile, int Length, int width, int height) throws Exception {
        // Frame i is a width by height image with the sheet drawn shifted left by width*i, so it
        // holds sheet columns width*i up to width*(i+1)-1; each frame starts fully transparent.
        Image imgBuffer = Image.createImage(nameFile);
        Image[] img = new Image[Length];
        for (int i = 0; i < Length; i++) {
            img[i] = DirectUtils.createImage(width, height, 0x00);
            Graphics g = img[i].getGraphics();
            g.drawImage(imgBuffer, -width * i, 0, Graphics.TOP | Graphics.LEFT);
        }
        return img;
    }

    /**
     * The box is dx+10 by dy+10 with 20-pixel corner arcs: white fill, black border, and a red
     * border inset 2 pixels on each side.
     */
    public static void drawWindow(Graphics g, int x, int y, int dx, int dy) {
        DirectUtils.getDirectGraphics(g);
        g.setColor(Const.COLOR_WHITE);
        g.fillRoundRect(x, y, dx + 10, dy + 10, 20, 20);
        g.setColor(Const.COLOR_BLACK);
        g.drawRoundRect(x, y, dx + 10, dy + 10, 20, 20);
        g.setColor(Const.COLOR_RED);
        g.drawRoundRect(x + 2, y + 2, dx + 10 - 4, dy + 10 - 4, 20, 20);
    }

    /**
     * Digits are split least significant first and digit i is drawn at x - i*Step + center. For
     * 305, dig is 5, 0, 3 and n ends at 2, so they land at x, x-Step and x-2*Step; isCenter adds
     * 2*Step/2. Zero draws a single 0, and dig holds five digits.
     */
    public static void drawDigital(Graphics g, int x, int y, int param, boolean islarge, boolean isCenter) {
        byte[] dig = new byte[5];
        int center = 0;
        int dx = 0;
        int digital = param;
        int Step = IMG_NUMBERS[0].getWidth() + 1;
        if (islarge) {
            Step = IMG_LNUMBERS[0].getWidth() + 1;
        }
        int n = 0;
        while (digital != 0) {
            dig[n] = (byte) (digital % 10);
            digital -= dig[n];
            digital /= 10;
            n++;
        }
        if (n != 0) {
            n--;
        }
        if (isCenter) {
            center = n * Step / 2;
        }
        for (int i = 0; i <= n; i++) {
            if (islarge) {
                g.drawImage(IMG_LNUMBERS[dig[i]], x - dx + center, y, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(IMG_NUMBERS[dig[i]], x - dx + center, y, Graphics.TOP | Graphics.LEFT);
            }
            dx += Step;
        }
    }

    /**
     * Negates a negative draw, then takes the remainder by n; n above 128 can give values that do
     * not fit the byte return.
     */
    public static byte getRandom(int n) {
        int number = rnd.nextInt();
        if (number < 0) {
            number *= -1;
        }
        return (byte) (number % n);
    }

    /**
     * Subtracting 'A' picks an IMG_ABC frame for indexes 0 to 28; other characters, such as a
     * space at -33, are skipped but add 2 to lineAdd, which also grows by Const.letterStep of each
     * drawn glyph and shifts later glyphs left.
     */
    public static void drawText(Graphics g, int x, int y, String line) {
        int lineAdd = 0;
        for (int i = 0; i < line.length(); i++) {
            int index = ((byte) line.charAt(i) - 'A');
            if (index > -1 && index < 29) {
                g.drawImage(IMG_ABC[index], x + Const.Step[i] - lineAdd, y, Graphics.TOP | Graphics.LEFT);
                lineAdd += Const.letterStep[index];
            } else {
                lineAdd += 2;
            }
        }
    }

    /**
     * Does nothing, stop included, while isOption[0] is false. Each play releases and replaces
     * currentSound. SOUND_STOP stops only the latest sound and needs one to have been created.
     */
    public static void sound(byte n) {
        if (globalValue.isOption[0]) {
            if (n != Const.SOUND_STOP && currentSound != null) {
                currentSound.release();
            }
            if (n == Const.SOUND_TITLE) {
                currentSound = new Sound(Const.midJungleBells, Sound.FORMAT_TONE);
                // Gain 255 is the top of the Sound range; play(1) plays the tune once.
                currentSound.setGain(255);
                currentSound.play(1);
            }
            if (n == Const.SOUND_SUCCSESS) {
                currentSound = new Sound(Const.midSuccsess, Sound.FORMAT_TONE);
                currentSound.setGain(255);
                currentSound.play(1);
            }
            if (n == Const.SOUND_BAD) {
                currentSound = new Sound(Const.midBad, Sound.FORMAT_TONE);
                currentSound.setGain(255);
                currentSound.play(1);
            }
            if (n == Const.SOUND_STOP) {
                currentSound.stop();
            }
        }
    }

    /**
     * Always fills a 128 by 128 area, whatever globalValue.Width and Height are.
     */
    public static void screenBlue(Graphics g) {
        g.setColor(Const.COLOR_BLUE);
        g.fillRect(0, 0, 128, 128);
    }
}
