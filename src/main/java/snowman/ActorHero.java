package snowman;

/**
 * Moves one 16-pixel tile as two 8-pixel half-steps. A turn costs a 2-tick delay, and a finished
 * move costs 1 tick.
 */
public class ActorHero extends Actor
{
    //индексы анимации
    private byte[] indexAnim = 
    {
        2,0, 8,4, 10
    };
    //индексы шага
    private int[][] indexStep = 
    {
        {-8,0},{8,0},{0,-8},{0,8},
    };
    private int[][] indexStep2 =
    {
        {-16,0},{16,0},{0,-16},{0,16},
    };

    //старые координаты
    int oldX, oldY;
    int timeBear = -1;
    int timeLake = -1;
    
    //двигаемся
    private int isRun        = 0;
    //текущее направление
    private int direction    = 0;
    //задержка перед следующим шаго
    private int delay        = 0;
    // текущий шаг
    private int step         = 0;
    private int step2        = 0;
    //каким изображением рисуем
    private int animFasa     = 0;
    //стоим
    private int isStop       = 0;
    
    //конструктор
    public ActorHero(byte ID, byte Animation, byte Zbufer, byte Delay, int X, int Y, Level l)
    {
        super(ID, Animation, Zbufer, Delay, X, Y, l);
    }


    //расчет следующего шага !!!!!!!!!!!
    public void next()
    {
        //если мы в беде и стоим, ничего не делаем
        if(timeBear != -1 && isRun == 0) return;
        if(timeLake != -1 && isRun == 0) return;

        //по умолчанию 
        int type = -1;

        //если мы не двигаемся и не приминяем задержку
        if(isRun == 0 && delay == 0){
            //смотрим какая кнопка нажата !
            switch(globalValue.actionKey){
                case Const.ACTION_LEFT:  {type = 0; break;}
                case Const.ACTION_RIGHT: {type = 1; break;}
                case Const.ACTION_UP:    {type = 2; break;}
                case Const.ACTION_DOWN:  {type = 3; break;}
            }
        }

        //если мы ждем
        if(delay > 0) delay--;

        // The move starts only when the pressed key matches the current facing and no delay is
        // pending. The target tile is checked by shifting X/Y temporarily and then undoing the
        // shift; isRun 2 means two half-steps.
        if(type == direction && delay == 0){
            //увеличиваем координаты
            X+=indexStep2[direction][0];
            Y+=indexStep2[direction][1];

            //и проверяем на стену
            if(!isWall()) isRun = 2;

            //возвращаем координаты
            X-=indexStep2[direction][0];
            Y-=indexStep2[direction][1];
        }

        // A new direction only turns the hero; the move needs a later press.
        if(type != -1 && type != direction){

            //установим новое напровление
            direction   = type;
            //получим новую анимацию
            animFasa    = indexAnim[direction];

            //установим задержку после поворота в два такта
            delay = 2;
        }

        //если мы идем
        if(isRun > 0)
        {
            //перемещаем
            X+=indexStep[direction][0];
            Y+=indexStep[direction][1];
            // The position is published after every half-step.
            globalValue.heroX = X;
            globalValue.heroY = Y;

            //смена кадра
            step = 1-step;

            //смена анимации
            animFasa = indexAnim[direction]+step;

            //уменьшаем количество шагов
            isRun --;

            //если весь закончили 
            if(isRun == 0){
                //даем задеркжу в 1 шаг
                delay = 1;
            }
        }
    }

    //получить текущую анимацию
    public byte getCurrentAnimation(){

        //если медведь
        if(timeBear > -1){
            //смены анимации на медведя
            timeBear--;
            step2 = 1-step2;
            return (byte)(10+step2);
        }

        //если лунка
        if(timeLake > -1){

            //смены анимации 
            timeLake--;

            //если мы дошли до конца
            if(timeLake == -1){
                // When the 40-tick sinking ends, the hero moves up one 16-pixel tile and the score
                // is reported once.
                Y -= 16;
                globalValue.heroY = Y;

                Game.score_Lunka();
            }
            
            //смен анимации
            if(timeLake < 10) return 14;
            step2 = 1-step2;
            return (byte)(12+step2);

        }else{
            return (byte)(animFasa);
        }
    }


    //определяет работает ли функци
    public boolean isActive(){
        return true;
    }

    //получить информаци об
    public int[] getInfo(){

        //ИД, тип функции расчета которую нужно вызывать, напровление
        return new int[]{ID, Const.TYPEACTOR_HERO, direction};
    }

    //расчет после коллизий
    public void nextActive(){

        //если мы тонем, коллизии не проверяем
        if(timeLake != -1) return;

        //цикой по всем коллизиям и ищем медведя и лунку
        for(int i = 0; i < lengthCollision(); i++){
            //получаем информацию по луной коллизии
            int[] info = infoCollision(i);

            //0 - тип , 1 - кем этого производиться
            if(info != null && info[1] == Const.TYPEACTOR_BEAR){
                //установим таймер на анимацию
                timeBear = 5;
            }

            //0 - тип , 1 - кем этого производиться
            if(info != null && info[1] == Const.TYPEACTOR_LAKE){
                //установим таймер на анимацию
                timeLake = 40;
            }
        }
    }

    //перемещение для стен
    public boolean isWall()
    {
        //проверяем снежок на текущей позиции
        boolean iswall = level.isSnowball(X, Y);

        //если результат положительный
        if(iswall)
        {
            int dx = 0;
            int dy = 0;

             //смотрим в каом направлении мы смотмим
            switch(direction)
            {
                case 0:{ dx-=16; break;}
                case 1:{ dx= 16; break;}
                case 2:{ dy-=16; break;}
                case 3:{ dy= 16; break;}
            }

            //проверяем клетку за снежком
            iswall = level.isSnowball(X+dx, Y+dy);
            if(!iswall)
            {
                iswall = super.isWall(X+dx, Y+dy);
            }
        }

        //проверяем наличия обычной стены
        if(!iswall)
        {
            iswall = super.isWall(X, Y);
        }

        return iswall;
    }
}
