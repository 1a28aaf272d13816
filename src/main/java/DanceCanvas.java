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
    Thread thread;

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
     * Full screen mode gives the whole 176x208 that the game draws on.
     */
    void init(Midlet midlet, int screen) {
        this.midlet = midlet;
        this.screen = screen;
        setFullScreenMode(true);
    }

    public static InputStream getResourceStream(Class c, String name) {
        return c.getResourceAsStream(name);
    }

    public void startThread() {
        thread = new Thread(this);
        thread.start();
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

    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, SCREEN_W, SCREEN_H);
        g.setColor(0xffffff);
        g.setFont(FONT_SMALL);
        g.drawString(String.valueOf(tick), 2, 2, Graphics.TOP | Graphics.LEFT);
    }
}
