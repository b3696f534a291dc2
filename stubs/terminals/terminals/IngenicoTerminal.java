// Stand-in for an Ingenico card terminal: the terminal dials the POS, which listens on TCP 4000, from the
// payment method's address, and speaks the terminal's side of the ECR protocol (STX ... ETX frames of
// Key=Value& pairs): 0100 request -> 0810/900 status -> 0110 response; approved (Approved=1) the POS confirms
// with 0800/700 and the terminal answers 0810/700. It approves the amount it is asked for, and declines an
// amount whose whole units end in 13 (113, 1013 ...).
package terminals;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class IngenicoTerminal {
    static final int POS_PORT = 4000;
    private static int transactions = 5000;

    /** Dials the POS on this machine from the given address (the payment method's) until a POS answers. */
    public static void start(String address) {
        Thread dial = new Thread(() -> {
            while (true) {
                try (Socket socket = new Socket()) {
                    socket.bind(new InetSocketAddress(InetAddress.getByName(address), 0));
                    socket.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), POS_PORT), 1000);
                    transaction(socket.getInputStream(), socket.getOutputStream());
                } catch (IOException e) {
                    // no POS waiting for a terminal yet
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "ingenico-terminal");
        dial.setDaemon(true);
        dial.start();
    }

    /** One transaction over the TCP line to the POS (IngenicoBluetoothTerminal speaks the Bluetooth one). */
    public static void transaction(InputStream in, OutputStream out) throws IOException {
        Map<String, String> request = read(in);
        if (request == null || request.get("TransAmount") == null) return;
        send(out, "MsgType=0810&MsgCode=900&Status=Insert card&");
        boolean approved = approves(request);
        send(out, response(request, approved));
        if (!approved) return;
        Map<String, String> confirmation = read(in);
        if (confirmation == null || !"0800".equals(confirmation.get("MsgType")) || !"700".equals(confirmation.get("MsgCode"))) return;
        send(out, "MsgType=0810&MsgCode=700&Rand=" + confirmation.get("Rand") + "&Check=" + confirmation.get("Check") + "&Approved=1&");
    }

    /** Whether the terminal approves the request's amount (in hundredths): not when its whole units end in 13. */
    static boolean approves(Map<String, String> request) {
        return Long.parseLong(request.get("TransAmount")) / 100 % 100 != 13;
    }

    /** The transaction response (0110) to a request. */
    static synchronized String response(Map<String, String> request, boolean approved) {
        String id = String.valueOf(++transactions);
        return "MsgType=0110&CardNumber=************4242&TransAmount=" + request.get("TransAmount") + "&TransID=" + id
                + "&ResponseCode=" + (approved ? "00" : "51") + "&Approved=" + (approved ? "1" : "0")
                + "&ResponseText=" + (approved ? "Samþykkt" : "Hafnað: ekki næg innistæða")
                + "&CardName=VISA&TransCurrency=" + request.get("TransactionCurrency") + "&";
    }

    /** Reads one STX ... ETX frame into its Key=Value pairs; null when the line closes. */
    private static Map<String, String> read(InputStream in) throws IOException {
        int c;
        while ((c = in.read()) != 0x02) {
            if (c < 0) return null;
        }
        StringBuilder frame = new StringBuilder();
        while ((c = in.read()) != 0x03) {
            if (c < 0) return null;
            frame.append((char) c);
        }
        Map<String, String> values = new HashMap<>();
        for (String pair : frame.toString().split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) values.put(kv[0], kv[1]);
        }
        return values;
    }

    private static void send(OutputStream out, String message) throws IOException {
        out.write(("\u0002" + message + "\u0003").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }
}
