package is.renbevex.pos;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Plain TCP client on a fixed port, with line-based replies. CR and LF are declared but not used.
 */
public class JSocket {

    private static final int CR = 0x0D;
    private static final int LF = 0x0A;
    private InetSocketAddress address;
    private Socket echo = null;
    private static final int port = 10676;
    public String LastMessage;
    public JSocket(String  host){
         this.address = new InetSocketAddress(host, port);
    }

    /**
     * Returns false on failure and stores the reason in LastMessage instead of throwing. connect
     * has no timeout, so it can block indefinitely.
     */
    public boolean Connect() {
        boolean result = false;
        try {
            echo = new Socket();
            echo.connect(address);
            result = echo.isConnected();
        } catch (UnknownHostException e) {
            LastMessage = e.getMessage();
        } catch (IOException e) {
            LastMessage = e.getMessage();
        }
        return result;
    }

    public void write(String data) throws IOException {
        OutputStream os = echo.getOutputStream();
        // Encodes with the platform default charset. No line terminator is added, so callers must
        // include one if the peer expects it.
        os.write(data.getBytes());
        os.flush();
    }

    public String read() throws IOException {
        // A new reader is created per call, so bytes it buffered beyond the first line are lost on
        // the next read. readLine returns null at end of stream, and this method then returns
        // null as well.
        BufferedReader in = new BufferedReader(new InputStreamReader(echo.getInputStream()));
        String data = in.readLine();
        if(data == null){
            return null;
        }
        if(data.isEmpty()){
            return "";
        }else{
            return data.trim();
        }
    }

    public void Close() throws IOException {
        if(echo != null && echo.isConnected()) {
            echo.close();
        }
    }


}
