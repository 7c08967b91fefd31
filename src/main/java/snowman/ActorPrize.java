package snowman;

public class ActorPrize extends Actor
{
    protected int time = -1;
    private byte type  = -1;
    /**
     * Indexed by type, so type must be 0 to 5.
     */
    private byte[] pay = {15,15,10,5,5,5};

    //конструктор
    public ActorPrize(byte ID, byte Animation, byte Zbufer, byte Delay, int X, int Y, Level l)
    {
        //передаем данные в конструктор родитель
        super(ID, Animation, Zbufer, Delay, X, Y, l);
        
        //Тип приза
        type = Picture.getRandom(6);
    }

    public void nextActive(){

        //цикой по всем коллизиям и ищем героя
        for(int i = 0; i < lengthCollision(); i++){
            //получаем информацию по луной коллизии
            int[] info = infoCollision(i);

            //0 - тип , 1 - кем этого производиться
            if(info != null && info[1] == Const.TYPEACTOR_HERO && time==-1){
                //установим таймер на анимацию
                time = 4;

                Game.score_FishPrize(pay[type]);
            }
        }
    }

    public boolean isActive(){

        //если мы используемся
        if(time != -1) return false;

        //если мы пометины на удаление
        return !isdelete;
    }

    //расчет следующего шага !!!!!!!!!!!
    public void next(){
        //если приз ещё не подобран
        if(time == -1) super.next();
        else{
            //иначе мы заканчиваем анимацию
            time--;
            Y -= 4;

            // Starting from 4, the prize rises for 3 ticks, 12 pixels, then is marked for
            // deletion.
            if(time == 1){
                isdelete = true;
            }
        }
    }

    //получить текущую анимацию
    public byte getCurrentAnimation(){
        // type doubles as the frame index.
        return type;
    }

    public int[] getInfo(){
        //ИД, тип функции расчета которую нужно вызывать
        return new int[]{ID, Const.TYPEACTOR_PRIZE};
    }

    //получить тип
    public byte getType(){
        return type;
    }

    //установить тип
    public void setType(byte Type){
        this.type = Type;
    }

}
