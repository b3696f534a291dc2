// Stand-in for an Ingenico card terminal paired over Bluetooth: on its serial line (the far end of the POS's
// Bluetooth socket) it speaks the terminal's side as the POS's Ingenico link carries it, plain Key=Value&
// messages, one answer at a time: 0800/300 ping -> 0810/300; 0100 request -> 0810/900 status (Status=Insert card),
// then, once the card is read, the 0110 response; the 0800/700 confirmation -> 0810/700 with the response's
// Approved. It approves the amount it is asked for, and declines an amount whose whole units end in 13, as
// IngenicoTerminal does.
package terminals;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class IngenicoBluetoothTerminal {
    /** How long the customer takes with the card, between the status and the response. */
    static final int CARD_READ_MILLIS = 1000;

    /** Answers on the line (the POS's messages come in on in, the answers go out on out) until it closes. */
    public static void start(InputStream in, OutputStream out) {
        Thread line = new Thread(() -> {
            try {
                String approved = "0";
                for (Map<String, String> message; (message = read(in)) != null; ) {
                    String type = message.get("MsgType") + "/" + message.get("MsgCode");
                    if (type.equals("0800/300")) {
                        send(out, "MsgType=0810&MsgCode=300&");
                    } else if (type.equals("0800/700")) {
                        send(out, "MsgType=0810&MsgCode=700&Approved=" + approved + "&");
                    } else if (message.get("TransAmount") != null) {
                        send(out, "MsgType=0810&MsgCode=900&Status=Insert card&");
                        Thread.sleep(CARD_READ_MILLIS);
                        boolean approves = IngenicoTerminal.approves(message);
                        approved = approves ? "1" : "0";
                        send(out, IngenicoTerminal.response(message, approves));
                    }
                }
            } catch (IOException | InterruptedException e) {
                // the line is closed
            }
        }, "ingenico-bluetooth-terminal");
        line.setDaemon(true);
        line.start();
    }

    /** Reads one message (up to its closing "&") into its Key=Value pairs; null when the line closes. */
    private static Map<String, String> read(InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        byte[] buffer = new byte[4096];
        do {
            int length = in.read(buffer);
            if (length < 0) return null;
            text.append(new String(buffer, 0, length, StandardCharsets.ISO_8859_1));
        } while (text.charAt(text.length() - 1) != '&');
        Map<String, String> values = new HashMap<>();
        for (String pair : text.toString().split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) values.put(kv[0], kv[1]);
        }
        return values;
    }

    private static void send(OutputStream out, String message) throws IOException {
        out.write(message.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }
}
