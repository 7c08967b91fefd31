package snowman;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Base class for scene objects. It holds the position, the frame counter, bounding-box tests and a
 * buffer of up to five collision records per step.
 */
public class Actor {
    //класс актера

    //ИД
    public byte    ID         = 0;
    //количество анимаций
    protected byte Animation  = 1;
    //збуфер
    private byte   Zbufer     = 9;
    //задержка при анимации
    protected byte Delay      = 1;
    //координаты
    protected int  X          = 0;
    protected int  Y          = 0;
    //ширина и высота
    private int    width      = 0;
    private int    height     = 0;
    //центер
    public int     centerX    = 0;
    public int     centerY    = 0;
    //текущая анимация
    protected byte currentAnimation = 0;
    //задержка для анимации
    protected byte animDelay   = 0;

    //уровень
    public Level       level           = null;
    //информация о коллизиях
    private int[][]    collisionInfo   = new int[5][5];
    /**
     * Count of filled rows in collisionInfo. addCollision writes at this index, so a sixth record
     * in one step throws ArrayIndexOutOfBoundsException. finalStep and empty reset it to 0.
     */
    private int        collisionInfoN  = 0;
    //старые позиции
    private int        oldX, oldY;

    //флаг удаления
    protected boolean  isdelete        = false;

    public Actor(byte ID, byte Animation, byte Zbufer, byte Delay, int X, int Y, Level level)
    {
        //полученные данные переносим в наш класс
        this.ID         = ID;
        this.Animation  = Animation;
        this.Zbufer     = Zbufer;
        this.Delay      = Delay;
        this.X          = X;
        this.Y          = Y;
        this.level      = level;

        //нужно вычислить длинну и ширину картинки.. потом пригодится
        if(Picture.IMG_Actor[this.ID] instanceof Image)
        {
            // An IMG_Actor entry is either one Image or an Image[] of frames. For an array the
            // size comes from frame 0, so all frames are taken to be that size.
            width  = ((Image)Picture.IMG_Actor[this.ID]).getWidth();
            height = ((Image)Picture.IMG_Actor[this.ID]).getHeight();
        }else
        {
            width  = ((Image[])Picture.IMG_Actor[this.ID])[0].getWidth();
            height = ((Image[])Picture.IMG_Actor[this.ID])[0].getHeight();
        }

        //вычислим центр
        centerX = width   /2;
        centerY = height  /2;
    }

    //геттеры
    //-----------------------------------------------
    //получить ID
    public int getID(){
        return ID;
    }

    //получить коорданаты
    public int getX(){
        return X;
    }
    public int getY(){
        return Y;
    }

    //центра
    public int getCenterX(){
        return centerX;
    }
    public int getCenterY(){
        return centerY;
    }

    //получить бфер
    public byte getZBuffer(){
        return Zbufer;
    }

    /**
     * Visible while the centres are closer than the half-sizes on both axes. An exactly touching
     * edge counts as not visible. With ViewCenterX 120 and centerX 8, the actor is visible
     * while the X gap is under 128.
     */
    public boolean isVisible(){
        //сначала вычисляем дельту
        int AxisActualX = globalValue.viewX+globalValue.ViewCenterX - (X+centerX);
        //находим модуль
        if (AxisActualX < 0) AxisActualX *= -1;
        //вычисляем метную дельту
        int AxisCalcX = globalValue.ViewCenterX+centerX;
        //проходим провекру
        if (AxisCalcX <= AxisActualX ) return false;

        //сначала вычисляем дельту
        int AxisActualY = globalValue.viewY+globalValue.ViewCenterY - (Y+centerY);
        //находим модуль
        if (AxisActualY < 0) AxisActualY *= -1;
        //вычисляем метную дельту
        int AxisCalcY = globalValue.ViewCenterY+centerY;
        //проходим провекру
        if (AxisCalcY <= AxisActualY ) return false;

        return true;
    }

    //перекидывае кадр
    public void next(){
        //увеличиваем задержку
        animDelay ++;
        //проверяем условие
        if (animDelay >= Delay){
            //увеличиваем кадр
            currentAnimation ++;
            //обнуляем задержку
            animDelay = 0;
        }

        //если мы дошли до последней анитации возвращаем на первую
        if(currentAnimation >= Animation) currentAnimation = 0;
    }

    //получить текущую анимацию
    public byte getCurrentAnimation(){
        return currentAnimation;
    }

    //добавить инормацию для коллизии
    public void addCollision(int[] info)
    {
        for(int i = 0; i < info.length;i++){
            // A record holds at most five ints, and a longer array throws. A shorter one leaves
            // earlier values in the unused slots.
            collisionInfo[collisionInfoN][i] = info[i];
        }

        collisionInfoN ++;
    }

    //опустошить
    public void empty(){
        collisionInfoN = 0;
    }

    //получить инфо об актере
    public int[] getInfo(){
        // Subclasses return {ID, Const.TYPEACTOR_*, ...}. Collision handlers compare index 1 of a
        // record with these types.
        return null;
    }

    //проверка на пометку удаления
    public boolean isDelete(){
        return isdelete;
    }

    //пометка на удаление
    public void setDelete(){
        isdelete = true;
    }

    //возвращает активен актер или нет
    public boolean isActive()
    {
        // Base actors are inactive; subclasses that react to collisions return true.
        return false;
    }

    //функция определения коллизии
    public boolean collision(Actor actor)
    {
        //сначала вычисляем дельту
        int AxisActualX = getX()+getCenterX() - (actor.getX()+actor.getCenterX());
        //находим модуль
        if (AxisActualX < 0) AxisActualX *= -1;
        //вычисляем метную дельту
        int AxisCalcX = getCenterX()+actor.getCenterX();
        //проходим провекру
        if (AxisCalcX <= AxisActualX ) return false;

        //сначала вычисляем дельту
        int AxisActualY = getY()+getCenterY() - (actor.getY()+actor.getCenterY());
        //находим модуль
        if (AxisActualY < 0) AxisActualY *= -1;
        //вычисляем метную дельту
        int AxisCalcY = getCenterY()+actor.getCenterY();
        //проходим провекру
        if (AxisCalcY <= AxisActualY ) return false;

        return true;
    }

    //расчет актива
    public void nextActive(){

        //следующий шаг
        finalStep();
    }

    //длинна информации о коллизии
    public int lengthCollision(){
        return collisionInfoN;
    }

    //получить информеацию по коллизии
    public int[] infoCollision(int num){
        return collisionInfo[num];
    }

    //произасти окончательный ход
    public void finalStep()
    {
        // Saves the point restoreStep returns to and clears this step's collision records.
        oldX = X;
        oldY = Y;
        collisionInfoN = 0;
    }

    //вернуться на предыдущую позицию
    public void restoreStep()
    {
        X = oldX;
        Y = oldY;
    }

    //функция проверки на пресечение границы
    private int getTile(int x, int y) {
        int[] pos = getPoint(x, y);
        return level.getTypeTile(pos[0], pos[1]);
    }

    private int[] getPoint(int x, int y) {
        // Integer division maps a pixel to a tile: x 35 gives column 2. Division truncates toward
        // zero, so x from -15 to 15 all give column 0.
        int x1 = x / Const.TILE_PICTURE_X;
        int y1 = y / Const.TILE_PICTURE_Y;
        return new int[] { x1, y1 };
    }

    //перемещение для стен
    public boolean isWall(int X, int Y) 
    {
        //проверяем 4 точки
        if (getTile(X, Y) == 1) return true;
        // The -1 keeps the far corners inside the box. A 16-pixel sprite at x 0 tests pixels 0 and
        // 15, which are both in column 0.
        if (getTile(X + width - 1, Y) == 1) return true;
        if (getTile(X, Y + height - 1) == 1) return true;
        if (getTile(X + width - 1, Y + height - 1) == 1) return true;

        //столкновений нет
        return false;
    }

    //рисуем картинку
    public void draw(Graphics g, Image img, int x, int y)
    {
        g.drawImage(img, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
