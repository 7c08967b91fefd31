package snowman;

public class ActorSnowball extends Actor
{
    public int wall = 1;

    private int dx, dy;
    
    //конструктор
    public ActorSnowball(byte ID, byte Animation, byte Zbufer, byte Delay, int X, int Y, Level l)
    {
        super(ID, Animation, Zbufer, Delay, X, Y, l);
    }

    //ничего функция ниче не делает
    public void next()
    {
        
    }

    //возвращает активен актер или нет
    public boolean isActive()
    {
        return true;
    }

    //расчет актива
    public void nextActive()
    {
        //цикой по всем коллизиям и ищем героя
        for(int i = 0; i < lengthCollision(); i++){
            //получаем информацию по луной коллизии
            int[] info = infoCollision(i);

            //0 - тип , 1 - кем этого производиться
            //нас толкнул герой
            if(info != null && info[1] == Const.TYPEACTOR_HERO)
            {
                dx = 0;
                dy = 0;

                //берем направление героя
                switch(info[2]){
                    case 0:{ dx-=8; break;}
                    case 1:{ dx= 8; break;}
                    case 2:{ dy-=8; break;}
                    case 3:{ dy= 8; break;}
                }

                //сдвигаем снежок
                X+=dx;
                Y+=dy;
            }
        }

        //следующий шаг
        finalStep();
    }

    //получить информаци об
    public int[] getInfo()
    {
        //ИД, тип функции расчета которую нужно вызывать
        return new int[]{ID, Const.TYPEACTOR_SNOWBALL};
    }
}
