package snowman;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

// настройка меню
public class OptionsList
        extends List implements CommandListener {

    private gameMIDlet parent = null; // класс-приложение
    private MainMenu menu = null; // класс основного меню

    // команды
    private Command back = new Command("", Command.BACK, 2);

    public OptionsList(String title, int listType, String[] elements, Image[] images,
            gameMIDlet parent, MainMenu menu) {
        super(title, listType,elements,images);
        this.menu = menu;
        init(parent);
    }
        public OptionsList(String title, int listType,
        gameMIDlet parent, MainMenu menu) {
        super(title, listType);
        this.menu = menu;
        init(parent);
    }

    private void init(gameMIDlet parent) {
        // класс-приложение сохраняем
        this.parent = parent;

        // добавим команду возврата
        addCommand(back);
        // установим класс-обработчик событий
        setCommandListener(this);
        // Item order must match globalValue.isOption: item 0 is ID_GAME_SOUND and item 1 is
        // ID_GAME_VIBRATION.
        // isOption needs at least as many entries as the list, or the List flag calls throw
        // IllegalArgumentException.
        this.append(Resources.getString(Resources.ID_GAME_SOUND), null);
        this.append(Resources.getString(Resources.ID_GAME_VIBRATION), null);
        this.setSelectedFlags(globalValue.isOption);
    }

    // обработчик событий
    public void commandAction(Command command, Displayable displayable) {
        if (command == back) {
            // вызываем основное меню
            parent.setDisplayable(menu);
            // сохраняем значение
            List lis = (List)displayable;
            // Writes the checkbox states back into globalValue.isOption in place. This happens
            // only on the back command.
            lis.getSelectedFlags(globalValue.isOption);

        }
    }


}
