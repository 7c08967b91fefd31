package snowman;

import com.nokia.mid.ui.DirectUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// уровень
public class Level {
    /**
     * Tiles are 16 x 16 pixels throughout; map cells are addressed in map coordinates, with x
     * first.
     */
    private int Num; // номер уровня
    private int DX, DY; // количество элементов уровня по горизонтали и вертикали
    private int actorN; // количество активных объектов на уровне
    /**
     * Indexed data[x][y]. Each cell holds 0..15, which is an index into indexTile and not a tile
     * image number.
     */
    private byte [][] data; // двухмерный массив с номерами тайлов
    private int [] dataActors; // массив хранит номера игровых объектов и их положение на игровом поле
    /**
     * Maps the 16 nibble values of this level to tile image numbers. The same image number also
     * indexes hiddenTile.
     */
    private byte [] indexTile = new byte[16]; // индекс масива с номерами тайлов
    private byte [] hiddenTile; // индекс масива с информацией  о тайлах(скрыты\ не скрыты)
    /**
     * One row of four bytes per actor kind from global.bin. The first three bytes go to the actor
     * constructor, and the fourth selects the actor class in getActors.
     */
    private byte [][] propertiesActor; // свойства объектов
    private byte [] temp; // временный массив хранения информации
    private Actor [] actor; // массив хранит все игровые объекты
    private byte typeLevel;
    private int[] stepTile = {0, 16,32,48,64,80,96,112,128,144};
    private int[] stepTileX = new int[9];
    private int[] stepTileY = new int[9];
    
    // конструктор уровня. Сначала считывает общую информацию, а потом данные уровня
    public Level(int num,byte typelevel) {
        Num = num;
        typeLevel= typelevel;
        // Global data must be loaded before getActors runs, because every actor looks up its
        // properties in propertiesActor.
        loadGlobal();
        loadLevel();
        
        // Map size in pixels at 16 px per tile. For example, a 12 x 20 map gives 192 x 320.
        globalValue.sizeX = DX*Const.TILE_PICTURE_X;
        globalValue.sizeY = DY*Const.TILE_PICTURE_Y;
        actor = getActors();                
    }
    // чтение уровня
    private boolean loadLevel(){
        InputStream in = null; // поток для считывания
        String filename = "/level"+(Num+1)+".bin"; // имя считываемого уровня
        try{ // пытаемся считать
            // Header layout is width, height, actor count, then 16 tile-index bytes. Bytes are
            // signed, so these counts read as positive only up to 127.
            byte [] info = new byte[19]; // создаём временный массив информации о уровне
            in = getClass().getResourceAsStream(filename); // получаем поток
            if (in == null) return false; // если неудачно, то сообщаем об этом
            in.read(info); // считывание 19 байт
            DX = info[0]; // получаем количество элементов уровня по горизонтали
            DY = info[1]; // получаем количество элементов уровня по вертикали            
            actorN = info[2]; // количество активных объектов уровня  
            for (int i = 0; i < 16; i++) indexTile[i] = info[i+3]; // записываем 16 значений для тайлов

            // считывание номеров тайлов уровня
            temp = new byte[(DX*DY+1)/2];
            // Two tiles are packed per byte, so a 12 x 20 map takes 120 bytes. temp must stay set
            // until the grid is decoded, because getLand reads from it.
            in.read(temp); 
            data = new byte[DX][DY]; // создаём двухмерный массив с номерами тайлов
            for (int j = 0; j < DY; j++)               
                for (int i = 0; i < DX; i++)
                    data[i][j] = getLand(i, j); // записываем значение

           // считывание активных объектов уровня
            temp = new byte[actorN*5];  
            // Each actor record is 5 bytes: kind, X high, X low, Y high, Y low. It becomes a
            // triple (kind, x, y) in dataActors.
            dataActors = new int[actorN*3]; 
            in.read(temp);
            for (int i = 0, ind = 0; i < actorN; i++) {
                dataActors[ind++] = temp[i*5]; // индекс в базе данных игровых объектов
                // Low bytes are made unsigned, since values above 127 would otherwise subtract.
                // For example, high 1 and low 0x90 give 256 + 144 = 400.
                int tx = temp[i*5+2]; if (tx < 0) tx += 256;
                int ty = temp[i*5+4]; if (ty < 0) ty += 256;
                dataActors[ind++] = temp[i*5+1]*256+tx; // координата по горизонтали
                dataActors[ind++] = temp[i*5+3]*256+ty; // координата по вертикали
            }
            
            in.close(); // закрываем поток
            temp = null; // память освобождена

            return true;
        } catch (Exception e) {
        } finally {
            if (in != null) { // если открыт поток
                try {                    
                    in.close();
                } catch (IOException ex) {}
            }
        }        
        return false;
    }

    // чтение глобальной информации об игровых объектах
    private boolean loadGlobal(){
        InputStream in = null; // создаём поток для считывания
        String filename = "/global.bin"; // имя файла для считывания
        try{ // пытаемся считать
            byte [] info = new byte[2]; // массив для считывания первых двух чисел
            in = getClass().getResourceAsStream(filename); //получаем поток
            if (in == null) return false; // если неудачно, то об этом сообщаем            
            // The global.bin header holds the number of actor kinds, then the number of tile
            // types.
            in.read(info); // считываем первые два числа
            int actorInGame = info[0]; // это количество игровых объектов
            int tileInGame = info[1]; // количество тайлов

            // считывание информации об игровых объектах
            temp = new byte[actorInGame*4];
            // Four bytes per actor kind, stored row by row.
            in.read(temp);
            propertiesActor = new byte[actorInGame][4];
            for (int i = 0, ind = 0; i < actorInGame; i++)
                for (int j = 0; j < 4; j++)
                    propertiesActor[i][j] = temp[ind++];

           // считывание информации об тайлов
            hiddenTile = new byte[tileInGame];
            // One type byte per tile image number, read by getTypeTile.
            in.read(hiddenTile);

            in.close(); // закрываем поток            
            temp = null; // память освобождена
            return true;
        } catch (Exception e) {
        } finally {
            if (in != null) { // если открыт поток
                try {                    
                    in.close();
                } catch (IOException ex) {}
            }
        }        
        return false;
    }

    // метод считывает номер тайла из двухмерного массива
    // каждое число хранится в полубайте
    private byte getLand(int x, int y){
        // Cells are numbered row by row. Cell k lives in byte k/2: even k in the high nibble, odd
        // k in the low one. bitN is 2 or 1 and counts how many nibbles to shift out; the last one
        // taken is the result.
        int byteN = (y*DX+x)/2; // находим номер байта
        int bitN = 2 - (y*DX+x - byteN*2); // позиция полубайта в байте
        int code = temp[byteN]; // получаем байт        
        // Makes the byte 0..255 so that division by 16 splits the nibbles correctly. For example,
        // 0xA3 reads as -93 and becomes 163, giving 10 for an even cell and 3 for an odd one.
        if (code < 0) code += 256; // разница в значении байтов
        byte res = 0;
        for (int i = 0; i < bitN; i++){ // двигаем данные
            res = (byte) (code - (code/16)*16);
            code /= 16;
        }        
        return res; // возвращаем значение
    }

    // рисуем уровень
    public void drawTiles(Graphics g, int x, int y){        
        // x and y are the view's top-left corner in map pixels. For example, x = 40 starts at tile
        // 2, drawn 8 px left of the screen edge.
        int x1 = x / Const.TILE_PICTURE_X;
        int y1 = y / Const.TILE_PICTURE_Y;
        int dx = x - x1*Const.TILE_PICTURE_X;
        int dy = y - y1*Const.TILE_PICTURE_Y;
        for (int i=x1;i<x1+globalValue.TO_SCREEN_X;i++){
            for (int j=y1;j<y1+globalValue.TO_SCREEN_Y;j++){
                // Cells outside the map, including negative ones when scrolled past the edge, are
                // not drawn.
                if (i<DX && j<DY && i>-1 && j>-1)
                    g.drawImage(Picture.IMG_LevelTile[indexTile[data[i][j]]], (i-x1)*Const.TILE_PICTURE_X-dx, (j-y1)*Const.TILE_PICTURE_Y-dy, Graphics.TOP | Graphics.LEFT);
            }
        }
    }
                
    // создание множества объектов
    public Actor[] getActors(){
        // Each call builds fresh actors from the loaded records, so calling it again resets all
        // actor state.
        Actor [] actor = new Actor[actorN]; // создаём массив всех объектов уровня
        // производим заполнения массива
        for (int i = 0; i < actorN; i++) {
            // Index into propertiesActor; the created actor receives ID+1.
            int ID = dataActors[i*3]; // получаем уникальный идентификатор 
            // Kind byte 1 is the hero; 3..9 pick subclasses; any other value gives a plain Actor.
            if (propertiesActor[ID][3] == Const.TYPEACTOR_HERO){
                // если игровой объект - Снежный человек
                actor[i] = new ActorHero((byte) (ID+1), propertiesActor[ID][0], propertiesActor[ID][1], propertiesActor[ID][2], dataActors[i*3+1], dataActors[i*3+2],this);                
                // запоминаем положение на уровне
                globalValue.heroX = dataActors[i*3+1];
                globalValue.heroY = dataActors[i*3+2]; 
                globalValue.goodPointX = dataActors[i*3+1];
                globalValue.goodPointY = dataActors[i*3+2];
            } else if (propertiesActor[ID][3] == Const.TYPEACTOR_SNOWBALL)
                // если игровой объект - Снежный шар Снежного комка
                actor[i] = new ActorSnowball((byte) (ID+1), propertiesActor[ID][0], propertiesActor[ID][1], propertiesActor[ID][2], dataActors[i*3+1], dataActors[i*3+2],this);
            else if (propertiesActor[ID][3] == Const.TYPEACTOR_FISH)
                // если игровой объект - Рыбы
                actor[i] = new ActorFish((byte) (ID+1), propertiesActor[ID][0], propertiesActor[ID][1], propertiesActor[ID][2], dataActors[i*3+1], dataActors[i*3+2],this);
            else if (propertiesActor[ID][3] == Const.TYPEACTOR_CHUKCHA)
                // если игровой объект - Куры
                actor[i] = new ActorChukha((byte) (ID+1), propertiesActor[ID][0], propertiesActor[ID][1], propertiesActor[ID][2], dataActors[i*3+1], dataActors[i*3+2],this);
           else if (propertiesActor[ID][3] == Const.TYPEACTOR_PRIZE)
                // если игровой объект - Подарок
                actor[i] = new ActorPrize((byte) (ID+1), propertiesActor[ID][0], propertiesActor[ID][1], propertiesActor[ID][2], dataActors[i*3+1], dataActors[i*3+2],this);
           else if (propertiesActor[ID][3] == Const.TYPEACTOR_BEAR)
                // если игровой объект - Медведь
                actor[i] = new ActorBear((byte) (ID+1), propertiesActor[ID][0], propertiesActor[ID][1], propertiesActor[ID][2], dataActors[i*3+1], dataActors[i*3+2],this);
           else if (propertiesActor[ID][3] == Const.TYPEACTOR_LAKE)
                // если игровой объект - "Озеро"
                actor[i] = new ActorLake((byte) (ID+1), propertiesActor[ID][0], propertiesActor[ID][1], propertiesActor[ID][2], dataActors[i*3+1], dataActors[i*3+2],this);
           else if (propertiesActor[ID][3] == Const.TYPEACTOR_LIFE)
                // если игровой объект - "Жизнь"
                actor[i] = new ActorLife((byte) (ID+1), propertiesActor[ID][0], propertiesActor[ID][1], propertiesActor[ID][2], dataActors[i*3+1], dataActors[i*3+2],this);
           else
               // другие игровые объекты
               actor[i] = new Actor((byte) (ID+1), propertiesActor[ID][0], propertiesActor[ID][1], propertiesActor[ID][2], dataActors[i*3+1], dataActors[i*3+2],this);
        }
        return actor;
    }
    
    // возвращаем свойство тайла (исчезающий тайл или нет), задаём координаты на массиве
    public byte getTypeTile(int x, int y) {
        // x and y are cell coordinates and must lie inside the map.
        return hiddenTile[indexTile[data[x][y]]];
    }

    // создаём один имидж - весь уровень
    public Image createLevel(){
        // A fixed 192 x 320 canvas filled with transparent ARGB 0, which fits 12 x 20 tiles.
        // Larger maps are clipped.
        Image temp = DirectUtils.createImage(192, 320, 0);        
        Graphics g = temp.getGraphics();
        for (int i=0;i<DX;i++){
            for (int j=0;j<DY;j++){
                g.drawImage(Picture.IMG_LevelTile[indexTile[data[i][j]]], i*Const.TILE_PICTURE_X, j*Const.TILE_PICTURE_Y, Graphics.TOP | Graphics.LEFT);
            }
        }
        return temp;
    }

    // рисуем все активные объекты
    public void drawActors(Graphics g) {
        // The visible list holds each actor once at most, and the active list one entry per
        // colliding ordered pair. Both store actor indices as bytes.
        byte [] listVisibleActor = new byte[actor.length];
        int size = 0;

        byte [] listActiveActor = new byte[actor.length*actor.length];           
        int sizeA = 0; // количество активных объектов

        // находим все видимые объекты
        for (int i = 0; i < actor.length; i++) {
            if (!actor[i].isDelete()){ // если объект не удалён, тогда...
                // Every live actor is advanced each frame, visible or not. Only visible ones take
                // part in collisions and drawing.
                actor[i].empty(); // обращаемся к нему как к фантому
                actor[i].next(); // новое магчение
                if (actor[i].isVisible()) listVisibleActor[size++] = (byte) i; // если фантом виден, тогда вносим его в список видимых
            }
        }
        // находим все активные объекты из списка видимых объектов
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                // Every ordered pair is tested, so both actors of a colliding pair receive the
                // other's info. An actor gets one entry in listActiveActor per actor it hits, so
                // nextActive runs once per hit.
                if (actor[listVisibleActor[i]].isActive() && actor[listVisibleActor[j]].isActive() && i!=j){
                    if (actor[listVisibleActor[i]].collision(actor[listVisibleActor[j]])) {
                        actor[listVisibleActor[i]].addCollision(actor[listVisibleActor[j]].getInfo());                        
                        listActiveActor[sizeA++] = listVisibleActor[i];
                    }
                }
            }
        }
        // новое значени для активных объектов
        for (int i = 0; i < sizeA; i++) actor[listActiveActor[i]].nextActive();

        // сортировка видимых объектов
        for (int i = 0; i < size; i++) {
            // Bubble sort with the highest getZBuffer first, so actors with lower values are drawn
            // last and appear on top.
            for (int j = size-1; j > i; j--) {
                if (actor[listVisibleActor[j-1]].getZBuffer() < actor[listVisibleActor[j]].getZBuffer()){
                    byte temp = listVisibleActor[j-1];
                    listVisibleActor[j-1] = listVisibleActor[j];
                    listVisibleActor[j] = temp;
                }
            }
        }
        // рисуем видимые объекты
        for (int i = 0; i < size; i++) {
            Image img;
            // An entry is either a single Image or an Image array of animation frames chosen by
            // getCurrentAnimation.
            Object pic = Picture.IMG_Actor[actor[listVisibleActor[i]].getID()];
            if (pic instanceof Image) img = (Image) pic;
            else img = ((Image[])pic)[actor[listVisibleActor[i]].getCurrentAnimation()];
            Actor tempActor = actor[listVisibleActor[i]];
            // Subtracting the globalValue.view offsets from the map position gives the screen
            // position.
            tempActor.draw(g, img, tempActor.getX()-globalValue.viewX, tempActor.getY()-globalValue.viewY);
        }
    }

    // проверка, есть ли снежный шар в клетке с заданными координатами
    public boolean isSnowball(int globeX, int globeY) {
        // Compares 16-pixel cells, not exact pixels.
        int x = globeX / Const.TILE_PICTURE_X;
        int y = globeY / Const.TILE_PICTURE_Y;
        for (int i = 0; i < actor.length; i++) {
            if (actor[i] instanceof ActorSnowball) {
                int x1 = actor[i].X / Const.TILE_PICTURE_X;
                int y1 = actor[i].Y / Const.TILE_PICTURE_Y;
                if (x == x1 && y == y1) return true;
            }
        }
        return false;
    }

    // проверка: все снежные шары стоят на тайлах типа 2
    public boolean snowballGoodJob() {
        // Returns true when the level has no snowballs.
        for (int i = 0; i < actor.length; i++) {
            if (actor[i] instanceof ActorSnowball) {
                int x1 = actor[i].X / Const.TILE_PICTURE_X;
                int y1 = actor[i].Y / Const.TILE_PICTURE_Y;
                if (getTypeTile(x1, y1) != 2) return false;
            }
        }
        return true;
    }

    public byte getType() {
        return typeLevel;
    }

    // запоминаеют новое положение героя по отношению к чуке
    public void newPosHero() {
        int indexH = -1;
        for (int i = 0; i < actor.length; i++) {
            if (actor[i] instanceof ActorHero) {
                indexH = i;
                break;
            }
        }
        int indexC = -1;
        for (int i = 0; i < actor.length; i++) {
            if (actor[i] instanceof ActorChukha) {
                indexC = i;
                break;
            }
        }
        if (indexH != -1 && indexC != -1) {
            // Places the hero two cells right of and one cell below the first chukha's cell,
            // computed in cell units. Nothing changes unless both actors exist.
            actor[indexH].X = (actor[indexC].X / Const.TILE_PICTURE_X + 2) * Const.TILE_PICTURE_X;
            actor[indexH].Y = (actor[indexC].Y / Const.TILE_PICTURE_Y + 1) * Const.TILE_PICTURE_Y;
            globalValue.goodPointX = actor[indexH].X;
            globalValue.goodPointY = actor[indexH].Y;
            globalValue.heroX = actor[indexH].X;
            globalValue.heroY = actor[indexH].Y;
        }
    }

    // сохранения состояния уровня
    public void saveLevel(){
        // Deleted actors are saved by index and prize types in actor order. restoreLevel only
        // matches a level rebuilt from the same file.
        int [] temp = new int[actor.length];
        int [] temp2 = new int[actor.length];
        int k = 0, k2 = 0;
        for (int i=0; i<actor.length; i++) {
            if (actor[i].isDelete()) temp[k++] = i;
            if (actor[i] instanceof ActorPrize) temp2[k2++] = ((ActorPrize)actor[i]).getType();
        }
        Game.deleteActor = new int[k];
        for (int i=0;i<k;i++) Game.deleteActor[i] = temp[i];
        Game.prizeType = new int[k2];
        for (int i=0;i<k2;i++) Game.prizeType[i] = temp2[i];
    }
    // восстановление состояния уровня
    public void restoreLevel(){
        if (Game.deleteActor != null){
            // Prize types are applied in the same actor order they were saved in. Both fields are
            // then cleared, so the state is restored only once.
            for (int i=0;i<Game.deleteActor.length;i++) actor[Game.deleteActor[i]].setDelete();
            int k = 0;
            for (int i=0; i<actor.length; i++) {
                if (actor[i] instanceof ActorPrize){
                    ((ActorPrize)actor[i]).setType((byte)Game.prizeType[k++]);
                }
            }

            Game.deleteActor = null;
            Game.prizeType = null;
        }
    }
    
    // обнуляем уровень
    public void delete(){                
        // After this, the level can no longer draw actors or answer queries about them.
        actor = null; // удаляем массив игровых объектов уровня
    }
}
