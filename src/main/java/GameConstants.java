/*
 * Shared constants reached by classes that implement this interface, as CharacterSprite does:
 * screen size, fonts, integer codes, colours and several lookup tables. The font values are
 * computed when the interface is first initialized, so they depend on the device's fonts. The
 * arrays are public static final, but final fixes only the reference. Any code can still change
 * their entries, and every user sees the change.
 */
import javax.microedition.lcdui.Font;

public interface GameConstants {

    /**
     * Fixed pixel size of the target screen; it is not read from the display.
     */
    public static final int SCREEN_W = 176;
    public static final int SCREEN_H = 208;
    
    public static final Font FONT_SMALL = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final Font FONT_PLAIN = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static final Font FONT_LARGE = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    /**
     * Measured with the default font, which need not match FONT_SMALL, FONT_PLAIN or FONT_LARGE.
     */
    public static final int CHAR_WIDTH_I = Font.getDefaultFont().stringWidth("I");

    /**
     * Line height of FONT_SMALL only; text in the other fonts needs their own heights.
     */
    public static final int FONT_HEIGHT = FONT_SMALL.getHeight();
    
    public static final int STYLE_CASE = 1;
    
    public static final int CHAR_SIZE = 16;
    public static final int STEP_FOUR = 4;
    public static final int BYTE_EIGHT = 8;
    public static final int TILE_SIZE = 32;
    /**
     * The value CharacterSprite passes to DirectGraphics to flip images horizontally.
     */
    public static final int FLIP_HORIZONTAL = 8192;
    
    /**
     * Plain int codes; some are declared out of numeric order, which does not change their values.
     */
    public static final int NONE = -1;
    public static final int IDLE = 0;
    public static final int ACT_1 = 1;
    public static final int ACT_2 = 2;
    public static final int ACT_3 = 3;
    public static final int ACT_4 = 4;
    public static final int ACT_5 = 5;
    public static final int ACT_6 = 6;
    public static final int ACT_7 = 7;
    public static final int ACT_8 = 8;
    public static final int ACT_9 = 9;
    public static final int ACT_10 = 10;
    public static final int ACT_11 = 11;
    public static final int ACT_16 = 16;
    public static final int ACT_12 = 12;
    public static final int ACT_13 = 13;
    public static final int ACT_14 = 14;
    public static final int ACT_15 = 15;
    public static final int ACT_18 = 18;
    public static final int ACT_17 = 17;
    public static final int ACT_20 = 20;
    public static final int ACT_19 = 19;
    public static final int ACT_21 = 21;
    public static final int ACT_24 = 24;
    public static final int ACT_22 = 22;
    public static final int ACT_25 = 25;
    public static final int ACT_23 = 23;
    public static final int ACT_26 = 26;
    public static final int ACT_27 = 27;
    public static final int ACT_28 = 28;
    public static final int ACT_29 = 29;
    public static final int ACT_29_ALT = 29;
    
    public static final int DIR_1 = 1;
    public static final int DIR_2 = 2;
    public static final int DIR_3 = 3;
    public static final int DIR_4 = 4;
    public static final int DIR_5 = 5;
    public static final int DIR_6 = 6;
    public static final int DIR_7 = 7;
    public static final int DIR_6_ALT = 6;
    
    /**
     * Colours in 0xRRGGBB form with no alpha byte, the form Graphics.setColor(int) takes.
     */
    public static final int COLOR_RED = 0xFF0000;
    public static final int COLOR_YELLOW = 0xFFFF00;
    public static final int COLOR_GREEN = 0x00FF00;
    public static final int COLOR_BLUE = 0x0000FF;
    
    public static final int[] SLOT_INDEXES = {0, 1, 2, 3};
    public static final int SPRITE_CAP_A = 25;
    public static final int SPRITE_CAP_B = 25;
    public static final int SPRITE_CAP_C = 25;
    public static final int SPRITE_CAP_D = 25;
    public static final int MAX_POINTS = 100;
    
    /**
     * Ten rows: the first has 42 entries between -2 and 2, and each of the other nine has 48
     * three-digit entries, so an index into row 0 must stay below 42.
     */
    public static final int[][] ANIMATION_FRAMES = {
        {0,0,0,0,1,1,1,1,0,0,0,0,1,1,1,1,0,0,0,0,2,2,2,2,0,0,0,0,1,1,1,1,0,0,0,0,-2,-2,-2,-2,0,0},
        {300,300,100,100,100,100,101,101,101,101,102,102,102,102,103,103,103,103,102,102,102,102,101,101,101,101,100,100,100,100,300,300,300,300,100,100,100,100,101,101,101,101,102,102,102,102,103,103},
        {200,200,200,200,201,201,201,201,202,202,202,202,203,203,203,203,204,204,204,204,202,202,202,202,201,201,201,201,200,200,200,200,200,200,200,200,201,201,201,201,202,202,202,202,203,203,203,203},
        {300,300,300,300,301,301,301,301,302,302,302,302,303,303,303,303,304,304,304,304,305,305,305,305,306,306,306,306,307,307,307,307,300,300,300,300,301,301,301,301,302,302,302,302,303,303,303,303},
        {500,500,500,500,501,501,501,501,502,502,502,502,503,503,503,503,504,504,504,504,505,505,505,505,506,506,506,506,507,507,507,507,500,500,500,500,501,501,501,501,502,502,502,502,503,503,503,503},
        {507,507,600,600,600,600,601,601,601,601,602,602,602,602,603,603,603,603,604,604,604,604,605,605,605,605,506,506,506,506,507,507,507,507,600,600,600,600,601,601,601,601,602,602,602,602,603,603},
        {800,800,800,802,802,802,803,803,804,804,805,805,900,900,901,901,902,902,903,903,904,904,905,905,906,906,907,907,907,908,908,908,800,800,800,802,802,802,803,803,804,804,805,805,900,900,901,901},
        {300,300,300,301,301,301,302,302,303,303,304,304,305,305,306,306,307,307,400,400,401,401,402,402,403,403,404,404,404,405,405,405,300,300,300,301,301,301,302,302,303,303,304,304,305,305,306,306},
        {100,100,100,101,101,101,102,102,103,103,200,200,201,201,202,202,203,203,204,204,700,700,701,701,702,702,703,703,703,307,307,307,100,100,100,101,101,101,102,102,103,103,200,200,201,201,202,202},
        {200,201,202,203,204,400,401,402,403,403,404,404,405,600,601,602,603,604,605,700,701,702,703,800,802,803,804,805,200,201,202,203,204,400,401,402,403,403,404,404,403,403,404,404,405,600,601,602}
    };
    
    /**
     * Eleven rows of four values, each row falling from left to right; the last two rows are
     * equal, so indexes 9 and 10 give the same values.
     */
    public static final int[][] SCALE_TABLE = {
        {120, 90, 60, 41},
        {150, 112, 75, 52},
        {180, 135, 90, 62},
        {210, 157, 105, 73},
        {240, 180, 120, 84},
        {540, 405, 270, 189},
        {640, 480, 320, 224},
        {740, 630, 420, 294},
        {840, 730, 520, 394},
        {940, 830, 620, 494},
        {940, 830, 620, 494}
    };
    
    /**
     * Seventy entries from 0 up to 2,000,000,000. The largest still fits below the int limit of
     * 2,147,483,647, but adding to it in int arithmetic can pass that limit.
     */
    public static final int[] LEVEL_EXP_THRESHOLDS = {
        0, 200000, 660000, 1280000, 2040000, 3050000, 4969000, 6900000, 1005000, 2545000,
        3710000, 5900000, 9120000, 15370000, 18650000, 19960000, 22305000, 22685000, 23100000, 23545000,
        24035000, 25560000, 26120000, 27725000, 28370000, 29055000, 33780000, 38555000, 42370000, 50230000,
        61135000, 72085000, 83085000, 94135000, 115230000, 126380000, 137575000, 148825000, 150120000, 161475000,
        172880000, 184340000, 195850000, 207420000, 219045000, 220725000, 232465000, 244260000, 256110000, 268025000,
        270000000, 283000000, 296500000, 300000000, 314000000, 328500000, 333500000, 349000000, 353000000, 378500000,
        384000000, 390000000, 436500000, 502500000, 709000000, 901600000, 1023500000, 1131500000, 1240000000, 2000000000
    };
    
    /**
     * Rows hold 16, 16, 7 and 4 names. In the first two rows, the entries at 0, 4, 8 and 12 are
     * equal, and so are those at 1, 5, 9 and 13.
     */
    public static final String[][] NAMES_BY_CATEGORY = {
        {"Giáng sinh", "New Year", "Ngông", "lãng tử", "Giáng sinh", "New Year", "Hiphop", "Yellow", "Giáng sinh", "New Year", "Ngố", "Hiphop", "Giáng sinh", "New Year", "Sục", "Khiêu vũ"},
        {"Giáng sinh", "New Year", "Tóc nâu", "Đen mượt", "Giáng sinh", "New Year", "mát mẻ", "Bikini", "Giáng sinh", "New Year", "Jeep", "cổ điển", "Giáng sinh", "New Year", "Thanh lịch", "giày nhảy"},
        {"Happy Holiday", "Chilly cụt", "Chó Công Jiao Ao", "Love Sadako", "Goblin Princess", "May mắn ", "Cúc Chúa Pig"},
        {"Da Vàng", "Da Trắng", "Da Nâu", "Da đen"}
    };
    
    /**
     * Rows hold 64, 64 and 4 prices; the first two rows are the same length, so one index is valid
     * for both.
     */
    public static final int[][] PRICE_TABLE = {
        {9000,8000,7000,6000, 10000,9000,8000,7000, 11000,10000,9000,8000, 12000,11000,10000,9000,
        15000,15000,14000,14000, 16000,16000,15000,15000, 17000,17000,16000,16000, 18000,18000,17000,17000,
        5000, 6000,8000,7000,6000,7000,9000,8000,7000,8000,10000,9000,8000, 9000,11000,10000,
        12000,13000,11000,12000,13000,14000, 12000,13000,14000,15000, 13000,14000,15000,16000, 14000,15000},
        {9000,7000,8000,6000, 10000,8000,9000,7000, 11000,9000,10000,8000, 12000,10000,11000,9000,
        15000,15000,14000,14000, 16000,16000,15000,15000, 17000,17000,16000,16000, 18000,18000,17000,17000,
        5000, 8000,7000,6000,6000,9000,8000,7000,7000,10000,9000,8000,8000, 11000,10000,9000,
        12000,13000,12000,11000,13000,14000, 13000,12000,14000,15000, 14000,13000,15000,16000, 15000,14000},
        {16000,20000,18000,15000}
    };
    
    /**
     * Two rows of 19 values each, so one index reads a matching pair from both rows.
     */
    public static final int[][] ITEM_SCORES = {
        {104, 92, 98, 96, 102, 100, 105, 104, 96, 102, 100, 92, 99, 98, 107, 90, 84, 109, 100},
        {120900, 120800, 120200, 120400, 120300, 121600, 119050, 138020, 120000, 112280, 115060, 114050, 116110, 122130, 125180, 128000, 125210, 125220, 153180}
    };
    
    /**
     * Fifteen titles; the last three are identical.
     */
    public static final String[] RANK_TITLES = {
        "Vỡ lòng", "Novice", "đường phố", "Vũ công", "Nghiệp dư", "Tập sự", "Dancer Chính", "chuyên nghiệp",
        "Dancing master", "Lord of Dance sau khi khiêu vũ", "Sao", "Huyền thoại", "Thần thoại", "Thần thoại", "Thần thoại"
    };
    
    /**
     * Nine rows of five values, none negative; the last three rows are identical.
     */
    public static final int[][] DRESS_WEIGHTS = {
        {5,25,40,25,5}, {10,50,30,15,0}, {15,50,25,10,0}, {20,50,20,10,0}, {30,50,20,0,0},
        {40,50,10,0,0}, {60,30,10,0,0}, {60,30,10,0,0}, {60,30,10,0,0}
    };
    
    public static final String[][] NEWS_TEXTS = {
        {"Âm nhạc mới nổi lên", ""}, {"Nổi lên của các kịch bản mới", ""}
    };
    
    /**
     * The first row steps by 5 from 7 to 67, thirteen values in all; the second holds 10 and 20.
     */
    public static final int[][] SPECIAL_FRAMES = {
        {7, 12, 17, 22, 27, 32, 37, 42, 47, 52, 57, 62, 67}, {10, 20}
    };
    
    /**
     * Eleven 0xRRGGBB colours; the first and the tenth are the same.
     */
    public static final int[] PALETTE_COLORS = {
        0xf3c226, 0xf9f292, 0xd22d03, 0xf93e04, 0xdd1501, 0xb91303, 0xff9a95, 0xfffbb7, 0xac1503, 0xf3c226, 0x570a0a
    };
    
    public static final int MAX_STAGE = 3;
    public static final int MAX_LEVEL = 5;
    public static final int DEFAULT_MODE = 2;
}
