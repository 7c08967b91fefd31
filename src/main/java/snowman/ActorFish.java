package snowman;

public class ActorFish extends Actor
{

    public static final int timeJump = 50;
    private int time = 0;

    //конструктор
    public ActorFish(byte ID, byte Animation, byte Zbufer, byte Delay, int X, int Y, Level l)
    {
        //передаем данные в конструктор родитель
        super(ID, Animation, Zbufer, Delay, X, Y, l);

        //показываем последнюю анимацию
        currentAnimation = (byte)(Animation-1);

        // Starts part way through the wait, so fish begin out of step.
        time = Picture.getRandom(timeJump-5);
    }

    //расчет следующего шага !!!!!!!!!!!
    public void next(){
        // The animation only plays while time is -1. After the last frame it holds that frame for
        // timeJump (50) ticks, then restarts at frame 0.
        if(time == -1) super.next();

        //если мы дошли до конца анимации
        if(currentAnimation == Animation-1 && time == -1) time = 0;

        //если мы не выпрыгнули то ждем
        if(time != -1) time ++;

        if(time >= timeJump){
            //обнуляем время
            time = -1;

            //переносим на начало анимации
            currentAnimation = 0;
        }
    }

}
