// Stand-in for a Solralio UX card terminal: the terminal dials the POS (SolralioUXService listens on TCP 3999
// at the payment method's address) and speaks the terminal's side of the protocol: STX ... ETX LRC frames, each
// answered with ACK 0x06. To a payment request (message X) it answers a status (2B), then the result: authorized
// (4Q) or declined (28 with a 9xxx result code), and ends the transaction (jr). It approves the amount it is asked
// for, and declines an amount whose whole units end in 13 (113, 1013 ...).
package terminals;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class SolralioUXTerminal {
    static final int POS_PORT = 3999;
    private static final int STX = 0x02, ETX = 0x03, ACK = 0x06;

    private static volatile boolean connected;

    /** Whether the terminal is on a line to a POS, as its screen would show. */
    public static boolean connected() {
        return connected;
    }

    /** Dials the POS at the given address (the payment method's) until one answers, and again when the line drops. */
    public static void start(String address) {
        Thread dial = new Thread(() -> {
            while (true) {
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(address, POS_PORT), 1000);
                    connected = true;
                    serve(socket.getInputStream(), socket.getOutputStream());
                } catch (IOException e) {
                    // no POS listening for a terminal yet
                } finally {
                    connected = false;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "solralio-ux-terminal");
        dial.setDaemon(true);
        dial.start();
    }

    /** Answers each payment request on the line until it closes; anything outside a frame (the POS's ping, its ACKs) is skipped. */
    private static void serve(InputStream in, OutputStream out) throws IOException {
        while (true) {
            String frame = read(in);
            if (frame == null) return;
            if (frame.startsWith("X")) pay(in, out, Long.parseLong(frame.substring(2, 9)));
        }
    }

    private static void pay(InputStream in, OutputStream out, long amount) throws IOException {
        boolean approved = amount / 100 % 100 != 13;
        send(in, out, "2B0000");
        send(in, out, approved ? "4Q0000" : "289051");
        send(in, out, "jr");
    }

    /** Reads one STX ... ETX frame and its LRC byte; null when the line closes. */
    private static String read(InputStream in) throws IOException {
        int c;
        while ((c = in.read()) != STX) {
            if (c < 0) return null;
        }
        StringBuilder frame = new StringBuilder();
        while ((c = in.read()) != ETX) {
            if (c < 0) return null;
            frame.append((char) c);
        }
        return in.read() < 0 ? null : frame.toString();
    }

    /** Sends one frame and waits for the POS's ACK, so each frame reaches it as a message of its own. */
    private static void send(InputStream in, OutputStream out, String body) throws IOException {
        byte[] frame = ((char) STX + body + (char) ETX + " ").getBytes(StandardCharsets.ISO_8859_1);
        byte lrc = 0;
        for (int i = 1; i < frame.length - 1; i++) lrc ^= frame[i];
        frame[frame.length - 1] = lrc;
        out.write(frame);
        out.flush();
        int c;
        while ((c = in.read()) != ACK) {
            if (c < 0) throw new IOException("line closed");
        }
    }
}
