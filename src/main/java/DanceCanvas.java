import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * The game's canvas: Midlet builds it, and its thread ticks about ten times a second.
 */
public class DanceCanvas extends Canvas implements Runnable, GameConstants {

    Midlet midlet;
    int screen;
    int tick = 0;
    boolean paused = false;
    boolean reshown = false;
    // [0] the set (0 "m", 1 "w"), [1] the body, [2] to [5] the cloth of parts 0 to 3; [6] unused
    int[] outfit = new int[7];
    CharacterSprite sprite;
    ShopBodyLoader shop;
    int move = 0;
    // the shop's row: 0 the set, 1 the body, 2 to 5 parts 0 to 3, each the outfit's entry of that index
    int row = 0;
    NetworkRequest request = new NetworkRequest();

    public DanceCanvas(Midlet midlet, int screen) {
        init(midlet, screen);
        Display.getDisplay(midlet).setCurrent(this);
    }

    /**
     * The fresh canvas that Midlet.showCanvas builds; nothing else starts its loop.
     */
    public DanceCanvas(Midlet midlet) {
        init(midlet, 0);
        startThread();
    }

    /**
     * Full screen mode leaves room for the whole 176x208 that the game draws on.
     */
    void init(Midlet midlet, int screen) {
        this.midlet = midlet;
        this.screen = screen;
        setFullScreenMode(true);
        sprite = new CharacterSprite(outfit);
    }

    public static InputStream getResourceStream(Class c, String name) {
        return c.getResourceAsStream(name);
    }

    public void startThread() {
        new Thread(this).start();
    }

    public void run() {
        while (true) {
            if (!paused) {
                tick++;
                midlet.onTick();
                repaint();
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                return;
            }
        }
    }

    public void hideNotify() {
        if (reshown) {
            reshown = false;
            return;
        }
        paused = true;
    }

    /**
     * MicroEmulator answers setCurrent of the canvas already current with showNotify and then
     * hideNotify; that hide is skipped, so a resumed canvas goes on.
     */
    public void showNotify() {
        reshown = Display.getDisplay(midlet).getCurrent() == this;
        paused = false;
    }

    /**
     * Dance screen (0): LEFT and RIGHT choose the move, FIRE opens the shop. Shop screen (1): UP and
     * DOWN choose the row, LEFT and RIGHT its value, FIRE wears the outfit.
     */
    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        if (screen == 0) {
            if (action == LEFT) {
                move = (move + sprite.frameCount - 1) % sprite.frameCount;
            } else if (action == RIGHT) {
                move = (move + 1) % sprite.frameCount;
            } else if (action == FIRE) {
                if (shop == null) {
                    shop = new ShopBodyLoader();
                }
                screen = 1;
            }
        } else if (action == UP) {
            row = (row + 5) % 6;
        } else if (action == DOWN) {
            row = (row + 1) % 6;
        } else if (action == LEFT || action == RIGHT) {
            int range = row == 0 ? 2 : 4;
            outfit[row] = (outfit[row] + (action == LEFT ? range - 1 : 1)) % range;
        } else if (action == FIRE) {
            sprite = new CharacterSprite(outfit);
            screen = 0;
            StringBuffer text = new StringBuffer();
            for (int i = 0; i < outfit.length; i++) {
                text.append(i == 0 ? "" : " ").append(outfit[i]);
            }
            request.send(text.toString());
        }
        repaint();
    }

    /**
     * The server's reply to the last outfit worn, once its request is done; "~" is a failure.
     */
    String replyLine() {
        String reply = request.response;
        if (!request.isDone() || reply == null) {
            return null;
        }
        return reply.equals("~") ? "Kết nối thất bại" : reply;
    }

    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        String line;
        if (screen == 0) {
            int frame = tick % sprite.frameIndex[move].length;
            sprite.drawFrame(g, move, frame, SCREEN_W / 2 - sprite.getFrameX(move, frame), 70);
            line = replyLine();
        } else {
            shop.drawBody(g, outfit, 30, 30);
            String name;
            if (row == 0) {
                name = outfit[0] == 0 ? "m" : "w";
            } else if (row == 1) {
                name = NAMES_BY_CATEGORY[3][outfit[1]];
            } else {
                shop.drawSlot(g, row - 2, outfit[row], 110, 100, outfit);
                name = NAMES_BY_CATEGORY[outfit[0]][(row - 2) * 4 + outfit[row]];
            }
            line = new StringBuffer().append(row + 1).append("/6 ").append(name).toString();
        }
        if (line != null) {
            g.setColor(0xffffff);
            g.setFont(FONT_SMALL);
            g.drawString(line, SCREEN_W / 2, SCREEN_H - 2, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }
}
