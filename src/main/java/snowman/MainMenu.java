/*
 * Main menu list that also handles its own commands. Each selection is matched by comparing the
 * item's text with the localized strings from Resources, and then shows the chosen screen through
 * the application object. Options, Help and HighScores screens get this menu so they can come back
 * to it. The same Game instance is kept across visits to the menu, so Continue can resume it and
 * New Game can discard it.
 */
package snowman;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// основное меню
public class MainMenu extends List implements CommandListener {

    /**
     * Used as the target of setDisplayable and given to every screen the menu opens.
     */
    private gameMIDlet parent = null; // класс-приложение
    private Game game = null; // игровой класс
    private Command back = new Command("", Command.BACK, 1);

    public MainMenu(String title, int listType, gameMIDlet parent) {
        super(title, listType);
        init(parent);
    }
    
    /**
     * The game field is still null while the constructor runs, so the first call always builds the
     * six standard items. A later call made while the game is paused puts Continue at the top and
     * selects it.
     */
    public void init(gameMIDlet parent){
        // класс-приложение сохраняем
        this.parent = parent;
        // класс обработчика событий установим
        this.setCommandListener(this);

        // если были в паузе, то добавим первый пункт "Continue"
        if (game!=null && game.isPaused()) {
            // Continue is inserted only if item 0 is not already Continue, so repeated calls do
            // not add it twice.
            if (!this.getString(0).equals(Resources.getString(Resources.ID_GAME_CONTINUE))) this.insert(0, Resources.getString(Resources.ID_GAME_CONTINUE), null);
            this.setSelectedIndex(0, true);
        } else {
        // иначе основное меню
            this.append(Resources.getString(Resources.ID_GAME_NEW), null);
            this.append(Resources.getString(Resources.ID_GAME_OPTIONS), null);
            this.append(Resources.getString(Resources.ID_GAME_HIGHSCORES), null);
            this.append(Resources.getString(Resources.ID_GAME_INSTRUCTIONS), null);
            this.append(Resources.getString(Resources.ID_GAME_ABOUT), null);
            this.append(Resources.getString(Resources.ID_GAME_EXIT), null);
        }
     }

    // обработчик клавишь
    public void commandAction(Command command, Displayable displayable) {
        // выбранный пункт меню
        List list = (List) displayable;
        // Only the highlighted item matters here; which command fired is not checked, so the item
        // texts must all differ for the string matching below to work.
        String selected = list.getString(list.getSelectedIndex());

        // Resources returns the same text that was appended in init, so equals matches the item
        // that was chosen.
        if (selected.equals(Resources.getString(Resources.ID_GAME_NEW))) {
            // New Game
            globalValue.currentLevel = 0; // с первого уровня
            // The old game is released before a new one replaces it, so only one Game stays in
            // use.
            if (game!=null) game.delete();
            // создаём игровой класс
            game = new Game(parent,this);
            // устанавливаем игровой класс
            parent.setDisplayable(game);
        } else if (selected.equals(Resources.getString(Resources.ID_GAME_OPTIONS))) {
            // настройки
            parent.setDisplayable(new OptionsList(Resources.getString(Resources.ID_GAME_OPTIONS), Choice.MULTIPLE, parent, this));
        } else if (selected.equals(Resources.getString(Resources.ID_GAME_INSTRUCTIONS))) {
            // Help
            parent.setDisplayable(new Help(Resources.getString(Resources.ID_GAME_INSTRUCTIONS),parent,this,true));
        } else if (selected.equals(Resources.getString(Resources.ID_GAME_HIGHSCORES))) {
            // High Scores
            parent.setDisplayable(new HighScores(parent,this));
        } else if (selected.equals(Resources.getString(Resources.ID_GAME_ABOUT))) {
            // About
            parent.setDisplayable(new Help(Resources.getString(Resources.ID_GAME_ABOUT),parent,this,false));
        } else if (selected.equals(Resources.getString(Resources.ID_GAME_CONTINUE))){
            // Continue
            if (game != null){
                // Does nothing when no game exists, and the menu stays on screen.
                game.gameContinue();
                parent.setDisplayable(game);
            }
        } else if (selected.equals(Resources.getString(Resources.ID_GAME_EXIT))) {
            // выходим из игры
            parent.notifyDestroyed();
        }
    }
    
    // удаляем первый пункт меню
    public void deleteContinue(){
        // Item 0 is removed only when its text is the literal "Continue"; otherwise the list is
        // left unchanged.
        if (this.getString(0).equals("Continue")){
            this.delete(0);
        }
    }
}
