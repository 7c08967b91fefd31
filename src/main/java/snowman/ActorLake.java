package snowman;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * draw is empty, so the lake is invisible. Its TYPEACTOR_LAKE info starts the hero's sinking.
 */
public class ActorLake extends Actor
{
    //конструктор
    public ActorLake(byte ID, byte Animation, byte Zbufer, byte Delay, int X, int Y, Level l)
    {
        //передаем данные в конструктор родитель
        super(ID, Animation, Zbufer, Delay, X, Y, l);
    }

    //определяет работает ли функци
    public boolean isActive(){
        return true;
    }

    //получить информаци об
    public int[] getInfo(){
        //ИД, тип функции расчета которую нужно вызывать
        return new int[]{ID, Const.TYPEACTOR_LAKE};
    }

    //не рисуем лунку
    public void draw(Graphics g, Image img, int x, int y)
    {
        
    }
}
