package snowman;

public class ActorLife extends ActorPrize
{
    //конструктор
    public ActorLife(byte ID, byte Animation, byte Zbufer, byte Delay, int X, int Y, Level l)
    {
        //передаем данные в конструктор родитель
        super(ID, Animation, Zbufer, Delay, X, Y, l);
    }

    /**
     * Scores a life instead of fish. Starting at time 6, the rise in ActorPrize.next lasts 5
     * ticks, or 20 pixels.
     */
    public void nextActive(){
        //цикой по всем коллизиям и ищем героя
        for(int i = 0; i < lengthCollision(); i++){
            //получаем информацию по луной коллизии
            int[] info = infoCollision(i);

            //0 - тип , 1 - кем этого производиться
            if(info != null && info[1] == Const.TYPEACTOR_HERO && time == -1){
                //установим таймер на анимацию
                time = 6;

                Game.score_Life();
            }
        }
    }

    /**
     * Shows the normal animation frame, not the prize type.
     */
    public byte getCurrentAnimation(){
        return currentAnimation;
    }
}
