/*
 * Draws the five saved names and scores over a blue screen, and any key returns to the main menu.
 */
package snowman;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

public class HighScores extends FullCanvas {
private gameMIDlet parent = null;        // Reference to parent
private MainMenu menu = null;   // Reference to main menu


public HighScores(gameMIDlet pparent, MainMenu mmenu){
  parent = pparent;
  menu = mmenu;
  

}
//______________________________________________________________________________
protected void paint(Graphics g) {    
   Picture.screenBlue(g);
   
   g.drawImage(Picture.IMG_HIGHSCORES,11,13,Graphics.TOP|Graphics.LEFT);
   
   // Rows sit 17 pixels apart from y 40, with names at x 20 and scores at x 105.
   for(int i = 0; i < 5; i++){
   Picture.drawText(g,20,40+i*17,globalValue.save_names[i]);
   Picture.drawDigital(g,105,40+i*17,globalValue.save_score[i],false, false);
	}
}
//______________________________________________________________________________
protected void keyPressed(int keyCode) {          
    parent.setDisplayable(menu);
}
//______________________________________________________________________________
}
