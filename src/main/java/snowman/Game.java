/*
 * Runs the game screen as a state machine on the static typeGame, advanced in paint through
 * setTypeGame. The constructor builds the level list, then plays the intro under an Animation.
 * Each paint moves the camera toward the hero and draws the tiles, the actors and a status bar or
 * arrow. Key presses are routed by state: name entry, leaving the game-over screen, skipping the
 * intro, closing the banner or pausing. Other keys become globalValue.actionKey. The static score
 * methods change Score and Life and can switch typeGame to game over, so they share that state
 * with paint.
 */
package snowman;

import com.nokia.mid.ui.DeviceControl;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game screen, driven by the typeGame state: -1 normal play, 2 level banner until a key, 3
 * leave the house, 4 intro running, 5 intro finished, 6 game over, 7 name entry for a high score;
 * 0 and 1 each move on to the next level.
 */
public class Game extends FullCanvas {
private gameMIDlet parent = null;        // Reference to parent
private MainMenu menu = null;   // Reference to main menu
private boolean gamePaused = false;   // Should the game be paused?
private Animation anim;
public static int[] deleteActor = null;
public static int[] prizeType = null;
/**
 * Static, so the static score methods below can set game over without an instance.
 */
public static byte  typeGame = -1;

 private Level    level;
 /**
  * Collects the player's name while typeGame is TYPEGAME_CONGRATULATIONS.
  */
 Name name= new Name(30, 35);
 
 
 
/**
 * Toggled between 0 and 1 on each arrow draw to bob the arrow by one pixel.
 */
public int StepArrow = 0;
 /**
  * Frame counter cycling 0..19 in paint and reset to 0 by init; type 1 levels test for completion
  * only when it is 0.
  */
 public static byte   time = 0; 
 public static int    Score = 0;
 /**
  * One hundred points fill one life bar: a bear costs 20, a hole 100, and a bonus adds 100.
  */
 public static int    Life = 0;
private Introduction intro;
/**
 * Set after the status bar is drawn, so the next paint drops HeightRepaint back to 112.
 */
private boolean flagNormal = false;

 // Create Game
public Game(gameMIDlet parent, MainMenu menu) {
	this.parent = parent;
	this.menu = menu;
   
	// Must run before init, which reads globalValue.levelList by currentLevel.
	createGame();
	typeGame = Const.TYPEGAME_INTRO;
	
	intro = new Introduction();
	
	Score = 0;
	Life = 100;
	   
    init();
  
    globalValue.HeightRepaint = 128;
     
    // A 50 delay during the intro; paint raises it to 100 once the intro ends.
    anim = new Animation(this,50);
    anim.start();
}
//______________________________________________________________________________
private void init(){
   // levelList holds 12 entries (six pairs), so stepping past the last one ends the game.
   if(globalValue.currentLevel < 12){
	   try{       
       // The old level is released before the new one is built; if the constructor throws, the
       // exception is swallowed and level stays null, so paint draws nothing.
       if(level!=null){
       	level.delete();
       	level = null;
       }
       
       level = new Level(
                 globalValue.levelList[globalValue.currentLevel][0],
                 (byte)globalValue.levelList[globalValue.currentLevel][1]);
       time = 0;
        }catch (Exception ex) {
    }}else{
    	typeGame = Const.TYPEGAME_GAME_OVER;
    } 	
}
//______________________________________________________________________________
// Keypress event
public void keyPressed(int keyCode) {
	
	// During name entry every key goes to the Name editor; on enter the score is checked again,
	// saved if it still qualifies, and control returns to the menu.
	if(typeGame == Const.TYPEGAME_CONGRATULATIONS){
		name.setKey(keyCode);
		if (name.isEnter()){
			 int k = getResultIndex(Score);
			 if(k!=-1){
				 setResult(k, Score,name.getName()); 
				  gameMIDlet.setHighScore();				
			 }
			endGame();
		}
		return;
	}
	
  // Any key on the game-over screen leads to name entry if Score beats a stored score, otherwise
  // back to the menu.
  if(typeGame == Const.TYPEGAME_GAME_OVER){
	   int k = getResultIndex(Score);
	   if(k!=-1){
		   typeGame = Const.TYPEGAME_CONGRATULATIONS;
		   Picture.sound(Const.SOUND_TITLE);
	   }
	   else{
	   endGame();
	   }
	    globalValue.HeightRepaint = 128;
	    
   return;
  }
  
  // Any key skips the intro by forcing its end; paint then sees isEnd, and the key still falls
  // through to the checks below.
  if(typeGame == Const.TYPEGAME_INTRO){	  
	  intro.theEnd();
	  globalValue.HeightRepaint = 128;
 }

  // The key that closes the level banner is used up and not mapped to an action.
  if(typeGame == Const.TYPEGAME_LEVEL_NEXT){
	 typeGame = -1;
	  return;
	}
  
  // In a type 0 level key code -7 pauses play and shows the menu.
  if (keyCode == -7 && 0==level.getType()) {
     gamePaused = true;
     menu.init(parent);
     parent.setDisplayable(menu);
     return;
  }
  
  // In a type 1 level the same key requests leaving the house, handled on the next paint; no
  // return, so the key mapping below still runs.
  if (keyCode == -7 && 1==level.getType()) {
	     typeGame = Const.TYPEGAME_DOKER_BREAK;
	    }
	  
  // In each scenarioKey row, column 0 is the key code, column 2 the action set on press and column
  // 3 the action set on release; the first match wins.
  for (int i = 0; i < Const.scenarioKey.length; i++){
     if(keyCode==Const.scenarioKey[i][0]){
        globalValue.actionKey = Const.scenarioKey[i][2]; break;
     }
  }
}
//______________________________________________________________________________
public void keyReleased(int keyCode) {
	
  for (int i = 0; i < Const.scenarioKey.length; i++){
     if(keyCode==Const.scenarioKey[i][0]){
        globalValue.actionKey = Const.scenarioKey[i][3]; break;
     }
  }
}
//______________________________________________________________________________
public void gameContinue() {
  gamePaused = false;
}
//______________________________________________________________________________
// Is the game paused?
public boolean isPaused() {
  return gamePaused;
}
//______________________________________________________________________________ 
// Draw game screen 
protected void paint(Graphics g) {
 try{
   if(level == null) return;
   if(flagNormal ){
   	globalValue.HeightRepaint = 112;
   	flagNormal = false;
   }
    
   if(typeGame == Const.TYPEGAME_CONGRATULATIONS){
	   
	     globalValue.HeightRepaint = 128;
	     drawCongratulations(g);
	     return;
   }
  
	// While the intro runs only it is drawn; once finished the state becomes TYPEGAME_NEW, the
	// intro is dropped and the frame delay goes to 100.
	if(typeGame == Const.TYPEGAME_INTRO){	 
		intro.draw(g);		
		if(! intro.isEnd() ) return;
		typeGame = Const.TYPEGAME_NEW;
		intro = null;
		anim.setDelay(100);
  }
   
   time++;
   if(time == 20) time = 0;      
   	// Any pending state is applied before drawing; it may leave typeGame at the banner or
   	// game-over value.
   	if(typeGame != -1)	
   	setTypeGame(typeGame);
   
   	if(typeGame == Const.TYPEGAME_GAME_OVER){
   		Picture.drawWindow(g, 4,40,110,24);
   		g.drawImage(Picture.IMG_LTEXT[1],9,50,Graphics.TOP|Graphics.LEFT);
   		g.drawImage(Picture.IMG_LTEXT[2],66,50,Graphics.TOP|Graphics.LEFT);
   	
   		return;  
   }

   // Every 20th frame a type 1 level checks whether its puzzle is solved; TYPEGAME_NORMAL then
   // moves on to the next level on the following paint.
   if(level.getType() == 1 && 0==time){
     if(level.snowballGoodJob()){
    	 typeGame = Const.TYPEGAME_NORMAL;        	 
   }}
   
   int signX = 1;
   int signY = 1;

     // The camera point trails the hero by 5 pixels per axis per frame until it is within 2; e.g.
     // heroX 100 and goodPointX 80 give divX 20, so goodPointX becomes 85.
     int divX = globalValue.heroX - globalValue.goodPointX;   
     int divY = globalValue.heroY - globalValue.goodPointY;   
   
    if(divX < 0 ) {signX = -1; divX = -divX;}
     if(divY < 0 ) {signY = -1; divY = -divY;}
    
     int dx = 0;
     if(divX > 2){
       dx = 5;    	   
     }

     int dy = 0;
     if(divY > 2){
       dy = 5;    	   
     }
   
     globalValue.goodPointX +=  (dx * signX);
     globalValue.goodPointY +=  (dy * signY);

   // The view's top-left puts the camera point at the view centre, then is clamped into the map
   // bounds.
   globalValue.viewX = globalValue.goodPointX - globalValue.ViewCenterX + 8;
   globalValue.viewY = globalValue.goodPointY - globalValue.ViewCenterY + 8;
   
   
   if (globalValue.viewX < 0) globalValue.viewX = 0;
   if (globalValue.viewY < 0) globalValue.viewY = 0;
   if (globalValue.viewX > globalValue.sizeX - globalValue.Width) 
       globalValue.viewX = globalValue.sizeX - globalValue.Width;
   if (globalValue.viewY > globalValue.sizeY - globalValue.Height)
	   globalValue.viewY = globalValue.sizeY - globalValue.Height;

   level.drawTiles(g, globalValue.viewX, globalValue.viewY);
   level.drawActors(g);
   
   // Only type 0 levels show score and life; flagNormal restores the smaller repaint height next
   // frame.
   if(0==level.getType()){
   drawStatusbar(g,Score,Life);
 	flagNormal = true;  
   }
   if(1==level.getType()){
   drawArrow(g);     
   }
   
   if(typeGame == Const.TYPEGAME_LEVEL_NEXT){
   	Picture.drawWindow(g, 20,40,78,24);
	g.drawImage(Picture.IMG_LTEXT[0] ,31,50,Graphics.TOP|Graphics.LEFT);
   	// Levels come in pairs, so currentLevel 4 shows level 3.
   	Picture.drawDigital(g,88,50,globalValue.currentLevel/2+1, true,true);
   	return;   	
   }
   
 }catch (Exception ex) {
  ex.printStackTrace();
  
}}
//______________________________________________________________________________
 private void setTypeGame(byte type){
        if(Const.TYPEGAME_NEW == type){
     	    typeGame = -1;
     		init();        	
         	globalValue.actionKey = 0;
         	globalValue.HeightRepaint = 112;
         	typeGame = Const.TYPEGAME_LEVEL_NEXT;
     	}

     	// The current level's state is saved before currentLevel++ and init replace it, and the
     	// next level starts without a banner.
     	if(Const.TYPEGAME_DOKER == type){
     		 typeGame = -1;   
	         level.saveLevel();    		
	         globalValue.currentLevel++;
	          init();
	         globalValue.actionKey = 0;
	         globalValue.HeightRepaint = 128;
     	}
     	
     	// typeGame is set to 2 before init, so init's game-over value 6 replaces it after the
     	// last level.
     	if(Const.TYPEGAME_NORMAL == type){
     		 typeGame = -1;   
	         	globalValue.currentLevel++;
	         	typeGame = Const.TYPEGAME_LEVEL_NEXT;
	         	init();
	            globalValue.actionKey = 0;	                 
	         	globalValue.HeightRepaint = 112;             
	     	}
     	
     	// Steps back to the previous level and restores the state saved when it was left;
     	// restoreLevel and newPosHero need the fresh Level that init builds.
     	if(Const.TYPEGAME_DOKER_BREAK == type){
     		 typeGame = -1; 
     		 globalValue.currentLevel--;
     		  init();        		        	
         	 level.restoreLevel();
         	 level.newPosHero(); 
         	 globalValue.actionKey = 0;
         	 globalValue.HeightRepaint = 112;
     	}      	
     	
     	
    	// The chosen repaint height becomes the drawn height for this frame.
    	globalValue.Height = globalValue.HeightRepaint;
	
	}
//______________________________________________________________________________
public static void score_FishPrize(int pts){    
   globalValue.HeightRepaint = 128;
   Score += pts; 
   Picture.sound(Const.SOUND_SUCCSESS);
	
}
public static void score_Bear(){ 
    globalValue.HeightRepaint = 128;
    Life -= 20;
        
    // Life is clamped at 0 and reaching it ends the game.
    if(Life<=0){
    	Life = 0;
    	 typeGame = Const.TYPEGAME_GAME_OVER;
     }
    
   // Vibrates only when isOption[1] is set.
   if(globalValue.isOption[1]){	 
	   DeviceControl.startVibra (50,70); 
   }
   Picture.sound(Const.SOUND_BAD);
}
/**
 * Costs a whole bar of life and plays no sound.
 */
public static void score_Lunka(){
	globalValue.HeightRepaint = 128;
	Life -= 100;
	if (Life <= 0) {
		Life = 0;
		typeGame = Const.TYPEGAME_GAME_OVER;
	}
}
public static void score_Life(){    
	globalValue.HeightRepaint = 128;
	Life += 100;	 
	Picture.sound(Const.SOUND_SUCCSESS); 
}
//______________________________________________________________________________
public void drawStatusbar(Graphics g,int Score,int life){
  
  g.drawImage(Picture.IMG_STATUSBAR,0,98,Graphics.TOP|Graphics.LEFT); 
  Picture.drawDigital(g,16,114,Score, false, true);
  
  // k counts full bars shown as icons, and d is the remainder from 1 to 100 for the gauge. Life
  // 250 gives two icons and a yellow gauge of 20 pixels. Life 200 gives d 0, which becomes one
  // icon and a full gauge. Life 0 draws nothing.
  int k = life / 100;
  int d = life - (k * 100);
  if(d==0 && k > 0) {d = 100; k --; }
  
  for(int i = 0; i < k; i++)
   g.drawImage(Picture.IMG_LIVEBAR,29+i*4,111,Graphics.TOP|Graphics.LEFT); 

  g.setColor(Const.COLOR_BLACK);
  g.fillRect(58,118,42,5);
  
  int colorlife = Const.COLOR_GREEN;
  if(d<=60) colorlife = Const.COLOR_YELLOW; 
  if(d<=30) colorlife = Const.COLOR_RED;
  
  g.setColor(colorlife);  
  // The gauge width is d/5*2, at most 40 pixels, inside the 42-pixel black box; it grows leftward
  // from x 99.
  k = d /5 * 2;
  
  g.fillRect(99-k,119,k,3);
 
}
//______________________________________________________________________________
public void drawArrow(Graphics g){   
	StepArrow = 1-StepArrow;
g.drawImage(Picture.IMG_ARROW,106,116+StepArrow,Graphics.TOP|Graphics.LEFT);   
}
//______________________________________________________________________________
public void endGame() {
  menu.deleteContinue();
  parent.setDisplayable(menu);
}
//______________________________________________________________________________
public void delete(){
    
	intro = null;
	anim = null;
    level = null;
    
}
//______________________________________________________________________________
public void createGame(){
// Even entries are type 0 levels numbered i*3; odd entries are type 1 levels numbered i*3 plus
// getRandom(2)+1. For i = 2 these are entries 4 and 5, with level number 6 for the first.
int k = 0;
for(int i = 0; i < 6; i++){    	
	globalValue.levelList[k][0] = i * 3; 			//level Number
    globalValue.levelList[k][1] = 0; //level Type
    k++;    
    globalValue.levelList[k][0] = i * 3+Picture.getRandom(2)+1;//level Number;
    globalValue.levelList[k][1] = 1;            //level Type
    k++;
}}
public void drawCongratulations(Graphics g){
	Picture.screenBlue(g);
	name.draw(g);
	// Draws 4 rows of 8 tiles, each 16 pixels, alternating a one-pixel vertical offset; with 8
	// tiles per row each row repeats the same pattern.
	int k = 0;
	for(int j = 0; j < 4; j++){
		for(int i = 0; i < 8; i++){			
		 k = 1 - k;		
	     g.drawImage((((Image[])Picture.IMG_Actor[10])[3]) ,i * 16 ,52 + k + j * 16 ,Graphics.TOP|Graphics.LEFT);       
	}}
	
	
	Picture.drawWindow(g, 35,70,50,18);
	Picture.drawDigital(g,61,70+7,Score,true, true);
	Picture.drawText(g, 2, 119, "SAVE");
	Picture.drawText(g, 90, 119, "CLEAR");
	Picture.drawText(g, 10, 15, "ENTER YOUR NAME");
}

/**
 * Returns the first of the five slots whose stored score is lower than score; ties do not qualify,
 * and -1 means no slot.
 */
public int getResultIndex(int score){
	int k = -1;
	 for(int i = 0; i < 5; i++){
		 if(globalValue.save_score[i] < score){
			k = i; 
			break;
		 }
	 }
	 return k;
}
public void setResult(int index, int score, String name){
	
	// Entries from index down shift one place, working from the bottom so none is overwritten, and
	// the fifth entry is dropped.
	for(int i = 4; i > index; i--){
	globalValue.save_names[i] = globalValue.save_names[i-1] ;
     globalValue.save_score[i] = globalValue.save_score[i-1] ;
	}
	
	globalValue.save_names[index] = name ;
	 globalValue.save_score[index] = score ;
	
}


}
