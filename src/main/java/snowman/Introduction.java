/*
 * Scrolls the lines of Const.text up the screen, one step for each draw, until its countdown
 * reaches zero or theEnd forces it.
 */
package snowman;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Introduction {
private int time = 440;		

public void draw(Graphics g){
	try{
       time--;
       Picture.screenBlue(g);		
	  int k = -1;
	  Font fnt = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	  g.setFont(fnt);   
	  
	  for(int i = 0; i < Const.text.length; i++){
       k = i * 12 + time - 310;
       if(k < 128 &&  k > -10)
       drawLine(g, k, Const.text[i]);
	  }
	  
	 }catch (Exception ex) {
  }
}
public boolean isEnd(){
  if(time > 0) return false;
  return true;	
}
public void theEnd(){
  // A negative time makes isEnd true on the next check.
  time = -1;	
}

private void drawLine(Graphics g, int Y, String str){	
g.setColor(Const.COLOR_WHITE);
g.drawString(str,64, Y,Graphics.TOP|Graphics.HCENTER);
}


}
