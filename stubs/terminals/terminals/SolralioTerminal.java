// Stand-in for a Solralio card terminal on the shop's network: listens on TCP 10676 at the payment method's
// address and speaks the terminal's side of the ECR protocol (8-digit length + ISO-8859-1 XML frames).
// It approves the amount it is asked for, and declines an amount whose whole units end in 13 (113, 1013 ...). Its end
// of day (operation 32) closes the batch of the transactions it approved since the last one: it prints the slip (under
// target/printed/) and answers their count and total.
package terminals;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SolralioTerminal {
    static final int PORT = 10676;
    private static final String XML = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>";
    private static int stan = 100;
    private final ServerSocket server;
    /** The approved and confirmed transactions of the open batch: stan and amount. */
    private final List<long[]> batch = new ArrayList<>();

    private SolralioTerminal(ServerSocket server) {
        this.server = server;
    }

    /** Listens at the given address (the payment method's ip_address) on the terminal's port. */
    public static SolralioTerminal start(String address) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(address), PORT));
        SolralioTerminal terminal = new SolralioTerminal(server);
        Thread accept = new Thread(terminal::accept, "solralio-terminal");
        accept.setDaemon(true);
        accept.start();
        return terminal;
    }

    public void stop() throws IOException {
        server.close();
    }

    private void accept() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                transaction(socket.getInputStream(), socket.getOutputStream());
            } catch (IOException e) {
                // the POS went away or the terminal was stopped: wait for the next one
            }
        }
    }

    /** One transaction: request, notification, card info, receipt, reply, confirmation, then the line closes. */
    private void transaction(InputStream in, OutputStream out) throws IOException {
        String request = read(in);
        if (request != null && request.contains("<operationRequest>") && "32".equals(value(request, "operationType"))) {
            endOfDay(out, request);
            return;
        }
        if (request == null || !request.contains("<transactionRequest>")) return;
        long amount = Long.parseLong(value(request, "amount"));
        String merchant = value(request, "merchantID");
        String terminal = value(request, "terminalNumber");
        send(out, XML + "<transactionNotification><message>Insert card</message><options><mayAbort>true</mayAbort></options></transactionNotification>");
        if ("true".equals(value(request, "sendCardInfo"))) {
            send(out, XML + "<cardInfo><type>credit</type><loyaltyGroupId>0</loyaltyGroupId></cardInfo>");
            String reply = read(in);
            if (reply == null || !"proceed".equals(value(reply, "action"))) return;
        }
        boolean approved = amount / 100 % 100 != 13;
        String number = String.valueOf(++stan);
        send(out, XML + "<receiptData>&lt;merchantSlip&gt;" + merchant + " " + (amount / 100) + " ISK "
                + (approved ? "SAMÞYKKT" : "HAFNAÐ") + "&lt;/merchantSlip&gt;</receiptData>");
        send(out, XML + "<transactionReply><responseCode>" + (approved ? "0" : "51") + "</responseCode>"
                + "<actionCode>" + (approved ? "000" : "116") + "</actionCode><amount>" + amount + "</amount>"
                + "<stan>" + number + "</stan><terminalNumber>" + terminal + "</terminalNumber><currencyCode>352</currencyCode>"
                + "<authorizationNumber>" + (approved ? "A" + number : "") + "</authorizationNumber>"
                + "<cardNumberMasked>************4242</cardNumberMasked><cardProductName>VISA</cardProductName>"
                + "<displayResponseText>" + (approved ? "Samþykkt" : "Hafnað: ekki næg innistæða") + "</displayResponseText>"
                + "</transactionReply>");
        String confirmation = read(in);
        if (confirmation == null || !number.equals(value(confirmation, "stan"))) return;
        if (approved) batch.add(new long[] {Long.parseLong(number), amount});
        send(out, XML + "<confirmationReply><transactionCurrency>352</transactionCurrency><stan>" + number
                + "</stan><amount>" + amount + "</amount></confirmationReply>");
    }

    /** Operation 32: the slip and the answer of the open batch, which then closes. */
    private void endOfDay(OutputStream out, String request) throws IOException {
        String terminal = value(request, "terminalNumber");
        long total = 0;
        StringBuilder slip = new StringBuilder("DAGSLOK\nPosi " + terminal + ", söluaðili " + value(request, "merchantID") + "\n");
        for (long[] transaction : batch) {
            slip.append(String.format("%6d %10d ISK%n", transaction[0], transaction[1] / 100));
            total += transaction[1];
        }
        slip.append("Færslur: ").append(batch.size()).append("\nSamtals: ").append(total / 100).append(" ISK\n");
        Path printed = Files.createDirectories(Path.of("target/printed"));
        Files.writeString(Files.createTempFile(printed, "solralio-end-of-day-", ".txt"), slip);
        send(out, XML + "<operationReply><operationType>32</operationType><responseCode>0</responseCode><terminalNumber>" + terminal
                + "</terminalNumber><numberOfTransactions>" + batch.size() + "</numberOfTransactions><totalAmount>" + total
                + "</totalAmount><currencyCode>352</currencyCode></operationReply>");
        batch.clear();
    }

    /** Reads one frame: 8 digits of length, then that many characters; bytes before the digits (a BOM) are skipped. */
    private static String read(InputStream in) throws IOException {
        StringBuilder header = new StringBuilder();
        while (header.length() < 8) {
            int c = in.read();
            if (c < 0) return null;
            if (Character.isDigit(c)) header.append((char) c);
            else if (header.length() > 0) throw new IOException("Bad frame header " + header);
        }
        byte[] body = in.readNBytes(Integer.parseInt(header.toString()));
        return new String(body, StandardCharsets.ISO_8859_1);
    }

    private static void send(OutputStream out, String message) throws IOException {
        byte[] body = message.getBytes(StandardCharsets.ISO_8859_1);
        out.write(String.format("%08d", body.length).getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static String value(String xml, String element) {
        Matcher m = Pattern.compile("<" + element + ">(.*?)</" + element + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }
}
