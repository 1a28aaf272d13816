/*
 * Runs the MIDlet under headless MicroEmulator: start() is shared by the other test classes,
 * current() waits for the displayed canvas and ticks() tells whether its loop is running. The
 * tests cover pausing, resuming and rebuilding the canvas, then the dance and shop keys, a worn
 * outfit with the reply from a local HTTP server, and the failure text once that server stops.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import com.sun.net.httpserver.HttpServer;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in MicroEmulator once for every test class of this run.
 */
public class MidletTest {

    static Midlet midlet;

    static synchronized Midlet start() {
        if (midlet == null) {
            Headless.main(new String[] {"--appclassloader", "system", "Midlet"});
            midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
        }
        return midlet;
    }

    /**
     * Waits up to 30 × 100 ms for a screen to become current, then 300 ms more so the emulator has
     * delivered its show and hide notifications before the canvas is read.
     */
    static DanceCanvas current() throws InterruptedException {
        Display display = Display.getDisplay(start());
        for (int i = 0; i < 30 && display.getCurrent() == null; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
        return (DanceCanvas) display.getCurrent();
    }

    /**
     * Three of the canvas's 100 ms sleeps fit in 300 ms, so a running loop raises tick while a
     * paused one leaves it unchanged.
     */
    static boolean ticks(DanceCanvas canvas) throws InterruptedException {
        int before = canvas.tick;
        Thread.sleep(300);
        return canvas.tick > before;
    }

    @Test
    public void startsPausesResumesAndRebuildsTheCanvas() throws Exception {
        DanceCanvas first = current();
        assertNotNull(first);
        assertEquals(0, first.screen);
        assertTrue(ticks(first));

        midlet.pauseApp();
        assertFalse(ticks(first));
        midlet.startApp();
        assertSame(first, current());
        assertTrue(ticks(first));

        midlet.hideCanvas();
        midlet.resumeCanvas();
        DanceCanvas fresh = current();
        assertNotSame(first, fresh);
        assertTrue(ticks(fresh));
    }

    @Test
    public void theKeysChangeTheMoveOpenTheShopAndWearTheOutfitAndTheServerReplies() throws Exception {
        DanceCanvas canvas = current();
        int move = canvas.move;
        canvas.keyPressed(canvas.getKeyCode(DanceCanvas.RIGHT));
        assertEquals((move + 1) % canvas.sprite.frameCount, canvas.move);
        canvas.keyPressed(canvas.getKeyCode(DanceCanvas.FIRE));
        assertEquals(1, canvas.screen);

        HttpServer server = AuditionServer.start(0);
        System.setProperty("server.url", NetworkRequestTest.url(server.getAddress().getPort()));
        // From row 0 with an all-zero outfit: DOWN twice reaches row 2 (part 0), RIGHT makes its
        // cloth 1, UP twice returns to row 0, LEFT wraps the set from 0 to 1, and FIRE wears and
        // sends 1 0 1 0 0 0 0.
        int[] keys = {DanceCanvas.DOWN, DanceCanvas.DOWN, DanceCanvas.RIGHT, DanceCanvas.UP, DanceCanvas.UP, DanceCanvas.LEFT, DanceCanvas.FIRE};
        CharacterSprite before = canvas.sprite;
        for (int i = 0; i < keys.length; i++) {
            canvas.keyPressed(canvas.getKeyCode(keys[i]));
        }
        assertEquals(0, canvas.screen);
        assertNotSame(before, canvas.sprite);
        assertEquals(1, canvas.sprite.ids[0]);
        assertEquals(1, canvas.sprite.ids[2]);
        assertNotNull(canvas.sprite.clothImages[0][12]);
        NetworkRequestTest.await(canvas.request);
        assertEquals("Trang phục: 1 0 1 0 0 0 0", canvas.replyLine());

        server.stop(0);
        // The first FIRE reopens the shop and the second wears the outfit again, so a new request
        // meets the stopped server.
        canvas.keyPressed(canvas.getKeyCode(DanceCanvas.FIRE));
        canvas.keyPressed(canvas.getKeyCode(DanceCanvas.FIRE));
        NetworkRequestTest.await(canvas.request);
        assertEquals("Kết nối thất bại", canvas.replyLine());
    }
}
