/*
 * Eight-slot name entry driven by multi-tap phone keys, drawn one letter image per slot with the
 * current slot blinking. setKey changes the slot contents and cursor, draw advances the blink and
 * inactivity counters each frame, and getName turns the slots into a String. Slots hold letter
 * offsets from 'A', with 29 meaning an empty slot.
 */
package snowman;

import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// рисует поле ввода имени
public class Name {
    
    private int length = 8; // длина вводимого имени
    private int cursor = 0; // позиция вводимой буквы
    private int x = 0, y = 0; // позиция по экрану где рисуется поле ввода имени
    private int light = 0; // мигание текущей буквы
    private int delay = 0;
    private int score = 0;
    private boolean enter = false;
    private int changeKey = -1;
    /**
     * Rows follow keys 2 to 9 in order; rows for keys 7 and 9 have four letters.
     */
    private char keyboard[][] = {{'A','B','C'},{'D','E','F'},{'G','H','I'},{'J','K','L'},{'M','N','O'},{'P','Q','R','S'},{'T','U','V'},{'W','X','Y','Z'}};
    private int keyOld = 0, indexKey = 0;
    private int indexGamer = -1;
    private byte [] letters;

    public Name(int posX, int posY){
        letters = new byte[length];
        x = posX;
        y = posY;
        // Every slot starts empty, and getName turns empty slots into spaces.
        for (int i=0;i<length;i++) letters[i] = 29;
    }
    
    public void setKey(int key){
        int index = -1;
        switch (key){
            // Key code -6 confirms the name only once and stops the sound at that moment.
            case -6:
                if (!enter){
                    enter = true;
                    Picture.sound(Const.SOUND_STOP);
                }                
                break;
            // Key code -7 clears the current slot and then steps back, except at slot 0.
            case -7: 
                letters[cursor] = 29;
                if (cursor != 0) cursor--;
                break;
            case Canvas.KEY_NUM2: index = 0; break;
            case Canvas.KEY_NUM3: index = 1; break;
            case Canvas.KEY_NUM4: index = 2; break;
            case Canvas.KEY_NUM5: index = 3; break;
            case Canvas.KEY_NUM6: index = 4; break;
            case Canvas.KEY_NUM7: index = 5; break;
            case Canvas.KEY_NUM8: index = 6; break;
            case Canvas.KEY_NUM9: index = 7; break;
        }
        if (index != -1){
            if (keyOld != key){
                // With a new key, the cursor moves on only when the current slot is filled and is
                // not the last one. For example, 2 puts A in slot 0, then 3 moves to slot 1 and
                // puts D there.
                if (cursor < length-1 && letters[cursor] != 29) {
                    cursor ++;
                    changeKey = 0;
                }
                indexKey = 0;
            } else {
                // The same key cycles through its letters, so three quick presses of 2 give C.
                // After more than 30 draw frames it first moves to the next slot, except in the
                // first and last slots, and starts there at the key's first letter.
                if (changeKey > 30 && cursor != 0 && cursor < length-1) {
                    cursor ++;
                    indexKey = -1;
                }
                changeKey = 0;
                indexKey ++;
                if (indexKey >= keyboard[index].length) indexKey = 0;
            }
            // Subtracting 'A' gives the offset, so D is stored as 3.
            letters[cursor] = (byte) (keyboard[index][indexKey]-'A');
        }
        keyOld = key;
    }

    public void draw(Graphics g){
        
        DirectUtils.getDirectGraphics(g);
        // The counter stays at -1 until the first letter key and stops at 31, which is the value
        // the test in setKey treats as a pause.
        if (changeKey != -1 && changeKey < 31) changeKey++;
        for (int i=0;i<length;i++){
            // The cursor slot is skipped while light is 0, and this makes it blink.
            if (cursor != i || light != 0) g.drawImage(Picture.IMG_ABC[letters[i]], x+9*i, y, Graphics.TOP | Graphics.LEFT);
        }
        // The old value is compared before it is increased, so light toggles every sixth frame.
        if (delay++ == 5) {
            light = 1-light;
            delay = 0;
        }
    }

    public boolean isEnter() {
        return enter;
    }

    public String getName() {
        byte [] temp = new byte[length];
        for (int i=0;i<length;i++){
            temp[i] = letters[i];
            // The offset from 'A' is turned back into an ASCII letter, and this works because
            // every stored letter is below 26.
            if (temp[i] == 29) temp[i] = ' ';
            else temp[i] += 'A';
        }
        return new String(temp);
    }


}
