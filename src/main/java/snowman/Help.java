/*
 * Shows a scrollable text screen: with flag set it gives the game rules and key help, otherwise
 * the credits. Its single back command returns to the main menu.
 */
package snowman;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class Help extends Form implements CommandListener {
/**
 * Has an empty label, so the device shows its own text for a back command.
 */
private Command back = new Command("",Command.BACK,1);
private gameMIDlet parent = null;        // Reference to parent
private MainMenu menu = null;   // Reference to main menu


public Help(String caption, gameMIDlet pparent, MainMenu mmenu,boolean flag){
   super(caption);
   this.parent = pparent;
   this.menu = mmenu;
  
   if(flag){
   // Each carriage return starts a new line in the form's text.
   append("In each level you need to collect all jewels. You get points for each found jewels. Beware the bear: at each encounter with it, you loose a part of your life.\r"+
          "To move on to the next level you need to solve a puzzle. To solve the puzzle you need to move all sacks to highlighted areas. You can only move sacks by pushing them. If you find yourself in a dead end while solving the puzzle, click the right button to exit the house. The puzzle will return to its original state.\r"+
		  "\r"+
		  "Keys:\r"+
		  "\r"+
		  "LEFT/RIGHT(4/6) - move left/right\r"+
		  "\r"+
		  "UP/DOWN(2/8) - move up/down"
  );
   }else{
   append("Walter v1.01 Copyright \u00a9 2003 games.example\r\r Programming: John Doe\r\r" +
   "Graphics:\r" +
   "Jane Roe");
   } 
   addCommand(back);
   setCommandListener(this);
}


public void commandAction(Command c, Displayable d) {
	if (c == back) {
	   parent.setDisplayable(menu);
	}
}
}
