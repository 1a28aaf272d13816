// Stand-in for the game's server, which cannot be had here: a plain HTTP server on this machine.
// Each POST carries an outfit written with writeUTF; the answer, written the same way, repeats it.
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class AuditionServer implements HttpHandler {

    /**
     * Port 0 takes a free one; getAddress() tells which.
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new AuditionServer());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("game server stand-in on port " + start(Integer.parseInt(args[0])).getAddress().getPort());
    }

    public void handle(HttpExchange exchange) throws IOException {
        String outfit = new DataInputStream(exchange.getRequestBody()).readUTF();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        new DataOutputStream(reply).writeUTF("Trang phục: " + outfit);
        exchange.sendResponseHeaders(200, reply.size());
        exchange.getResponseBody().write(reply.toByteArray());
        exchange.close();
    }
}
