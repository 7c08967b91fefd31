package snowman;

/**
 * Moves 2 pixels per tick along X. On hitting a wall it reverses and faces the screen for one
 * paused tick.
 */
public class ActorBear extends Actor
{
    private int isWalk  = 1;
    //флаг поворота к пользователю
    private int isFront = -1;

    //для анимации
    private int step    = 1;
    private int time    = -1;
    private int timeA   = 0;
    
    //конструктор
    public ActorBear(byte ID, byte Animation, byte Zbufer, byte Delay, int X, int Y, Level l)
    {
        super(ID, Animation, Zbufer, Delay, X, Y, l);
    }

    //расчет следующий кадр (общий шаг)
    public void next()
    {
        //если мы не стоим к герою то
        if(isFront < 0)
        {
            //перемещаем его
            X += isWalk*2;
            //проверяем на стену
            if(isWall(X, Y))
            {
                //разворачиваем направление
                if(isWalk == -1) isWalk = 1;
                else isWalk = -1;
                //поглядим в экран
                isFront = 1;
            }
        }

        //если мы смотрим
        if(isFront > -1)
        {
            //время уменьшаем
            isFront--;
        }

        //таймер после встречи с героем
        if(time > -1)
        {
            time--;
        }
    }

    //получить текущую анимацию
    public byte getCurrentAnimation(){
        timeA ++;

        //смена кадра
        if(timeA == 2)
        {
            // step flips every second call, so frames alternate 0/1 walking right and 3/4 walking
            // left. Frame 2 is facing the screen.
            step = 1-step;
            timeA=0;
        }

        //если мы смотрим в экран
        if(isFront > -1) return 2;

        //если поворачиваем
        if(isWalk == 1) return (byte)step;
        if(isWalk == -1) return (byte)(3+step);

        //иначе
        return 2;
    }

    //определяет работает ли функци
    public boolean isActive(){
        return true;
    }

    //функции расчета после коллизи и 2 шаг
    public void nextActive(){

        //цикой по всем коллизиям и ищем героя
        for(int i = 0; i < lengthCollision(); i++){
            //получаем информацию по луной коллизии
            int[] info = infoCollision(i);

            //0 - тип , 1 - кем этого производиться
            if(info != null && info[1] == Const.TYPEACTOR_HERO && time == -1){
                //установим таймер на анимацию
                time = 20;

                //сообщаем игре о встрече с медведем
                Game.score_Bear();
            }
        }
    }

    //получить информаци об
    public int[] getInfo(){
        //ИД, тип функции расчета которую нужно вызывать
        return new int[]{ID, Const.TYPEACTOR_BEAR};
    }
}
