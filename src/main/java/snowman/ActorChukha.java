package snowman;

public class ActorChukha extends Actor
{
    //конструктор
    public ActorChukha(byte ID, byte Animation, byte Zbufer, byte Delay, int X, int Y, Level l)
    {
        //передаем данные в конструктор родитель
        super(ID, Animation, Zbufer, Delay, X, Y, l);
    }

    //определяет работает ли функци
    public boolean isActive(){
        // Active until marked for deletion.
        return !isdelete;
    }

    public void nextActive(){

        //цикой по всем коллизиям и ищем героя
        for(int i = 0; i < lengthCollision(); i++){
            //получаем информацию по луной коллизии
            int[] info = infoCollision(i);

            //0 - тип , 1 - кем этого производиться
            if(info != null && info[1] == Const.TYPEACTOR_HERO){

                // There is no timer, so every step the hero touches this actor repeats these
                // assignments.
                globalValue.HeightRepaint = 128;

                //меняем класс
                Game.typeGame = Const.TYPEGAME_DOKER;
            }
        }
    }

    //получить информаци об
    public int[] getInfo(){
        //ИД, тип функции расчета которую нужно вызывать
        return new int[]{ID, Const.TYPEACTOR_CHUKCHA};
    }
}
