/*
 * Sends outfits through NetworkRequest to a local HTTP server that echoes them, and to a port with
 * nothing listening, where the response becomes "~". MidletTest also uses the url, await and
 * freePort helpers.
 */
import static org.junit.Assert.*;

import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class NetworkRequestTest {

    @BeforeClass
    public static void startEmulator() {
        MidletTest.start();
    }

    static String url(int port) {
        return "http://127.0.0.1:" + port + "/audition";
    }

    /**
     * Polls every 50 ms for up to 5 s, then fails the test if the request has still not finished.
     */
    static void await(NetworkRequest request) throws InterruptedException {
        for (int i = 0; i < 100 && !request.isDone(); i++) {
            Thread.sleep(50);
        }
        assertTrue(request.isDone());
    }

    /**
     * Binds port 0 to learn a free port and closes it again, so a connection there is most likely
     * refused.
     */
    static int freePort() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    @Test
    public void postsToTheServerNamedBySettingAndGetsItsReplyEachTime() throws Exception {
        HttpServer server = AuditionServer.start(0);
        try {
            System.setProperty("server.url", url(server.getAddress().getPort()));
            NetworkRequest request = new NetworkRequest();
            // The same request object is reused, so each send must replace the previous response.
            String[] outfits = {"0 1 2 3 0 1 0", "1 3 0 0 2 2 0"};
            for (int i = 0; i < outfits.length; i++) {
                request.send(outfits[i]);
                await(request);
                assertEquals("Trang phục: " + outfits[i], request.response);
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void marksAFailureWithTilde() throws Exception {
        System.setProperty("server.url", url(freePort()));
        NetworkRequest request = new NetworkRequest();
        request.send("0 0 0 0 0 0 0");
        await(request);
        assertEquals("~", request.response);
    }
}
