/*
 * Sends one string to an HTTP server on a background thread and keeps the string reply. send
 * stores the payload, clears response and starts a thread that runs doRequest. Callers poll
 * isDone, then read response, which holds the server's string or "~" after any failure. The
 * payload, stream and thread fields are shared, so an instance carries one request at a time.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class NetworkRequest implements Runnable {

	private String buffer = new String();
        private HttpConnection connection = null;
        private DataOutputStream outputStream = null;
        private DataInputStream inputStream = null;
	Thread worker;

	String response = null;
	String payload;

	public NetworkRequest() {

	}

	/**
	 * Wait for isDone before calling again, because a second call overwrites payload and worker
	 * while the running thread still uses the shared fields.
	 */
	public final void send(String string) {
		payload = string;
		response = null;
		worker = new Thread(this);
		worker.start();
	}
	
	/**
	 * worker is cleared at the end of run, so this is true before the first send and after a
	 * request ends, whether it worked or failed.
	 */
	public final boolean isDone() {
		if(worker==null){
			return true;
		}else{
			return false;
		}
	}

	public void run() {
		doRequest();
		worker = null;
	}

	void doRequest() {
		try {
                    // The server.url setting names the server; the address below is used without it.
                    String url = System.getProperty("server.url");
                    connection = (HttpConnection) Connector.open(url != null ? url : "http://10.0.0.172/audition");
                    connection.setRequestProperty("X-Online-Host","www.game-server.example");
                    connection.setRequestMethod("POST");
                    outputStream = connection.openDataOutputStream();
                    // writeUTF and readUTF frame each string as a two-byte length followed by
                    // modified UTF-8, so the server must use the same format both ways.
                    outputStream.writeUTF(payload);
                    inputStream = new DataInputStream(connection.openInputStream());
                    if(inputStream != null)
                    {
                    	response=inputStream.readUTF();
                    }                    
		} catch (Exception ex) {
    		System.out.println("Mạng lưới hoạt động thất bại, hãy kiểm tra mạng của bạn"+ex.toString());
    		// Ensures response is set once the thread finishes, even on failure.
    		response = "~";
		} finally {
			// Runs on success and on failure, so each request releases its connection.
			closeConnection();
		}
	}

	void closeConnection() {
		try {
			if (inputStream != null) {
				inputStream.close();
				inputStream = null;
			}
			if (outputStream != null) {
				outputStream.close();
				outputStream = null;
			}
			if (connection != null) {
				connection.close();
			
				connection = null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
