// Stand-in for a PAX terminal's POSitive Weblink REST interface (HTTPS on the local network): pairing with
// the code the terminal shows gives an auth token; with it a sale is started (POST transaction), polled
// (GET transaction: the card is presented on the first poll, the result comes on the next) and cancelled
// (DELETE transaction). It approves the amount it is asked for and declines one whose whole units end in 13
// (e.g. 113.00). A wrong pairing code or tid is refused (401), and so is a call without the paired token.
// The certificate is a self-signed one for 127.0.0.1, made with the JDK's keytool, which the POS is set to
// trust as it would trust its terminal's.
package paxweblink;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WeblinkTerminal {
    private static final String PASSWORD = "weblink";
    private static final String PATH = "/POSitiveWebLink/1.0.0/";

    private final String tid;
    private final String pairingCode;
    private final HttpsServer server;
    private final Gson gson = new Gson();
    private final Map<String, JsonObject> transactions = new HashMap<>();
    private String token;

    /**
     * Starts the terminal of this tid on 127.0.0.1:port, showing this pairing code; its certificate's key
     * store is kept in the given folder and becomes the JVM's trust store.
     */
    public static WeblinkTerminal start(int port, String tid, String pairingCode, File folder) throws Exception {
        File keyStore = new File(folder, "paxweblink.p12");
        if (!keyStore.exists()) {
            folder.mkdirs();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "terminal", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", keyStore.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        }
        System.setProperty("javax.net.ssl.trustStore", keyStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return new WeblinkTerminal(port, tid, pairingCode, keyStore);
    }

    private WeblinkTerminal(int port, String tid, String pairingCode, File keyStore) throws Exception {
        this.tid = tid;
        this.pairingCode = pairingCode;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext(PATH, this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String call = exchange.getRequestURI().getPath().substring(PATH.length());
        if (!tid.equals(query.get("tid"))) {
            send(exchange, 401, error("Unknown terminal " + query.get("tid")));
        } else if (call.equals("pair") && "GET".equals(exchange.getRequestMethod())) {
            if (!pairingCode.equals(query.get("pairingCode"))) {
                send(exchange, 401, error("Wrong pairing code"));
                return;
            }
            token = UUID.randomUUID().toString();
            JsonObject paired = new JsonObject();
            paired.addProperty("serialNumber", tid);
            paired.addProperty("authToken", token);
            send(exchange, 200, paired);
        } else if (!call.equals("transaction")) {
            send(exchange, 404, error("No such call"));
        } else if (token == null || !("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, error("Not paired"));
        } else if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            JsonObject transaction = new JsonObject();
            transaction.addProperty("uti", request.get("uti").getAsString());
            transaction.addProperty("transType", request.get("transType").getAsString());
            transaction.addProperty("amountTrans", request.get("amountTrans").getAsInt());
            transaction.addProperty("merchantReference", request.has("reference") ? request.get("reference").getAsString() : "");
            transaction.addProperty("terminalId", tid);
            transaction.addProperty("polls", 0);
            transactions.put(request.get("uti").getAsString(), transaction);
            send(exchange, 200, request);
        } else {
            JsonObject transaction = transactions.get(query.get("uti"));
            if (transaction == null) {
                send(exchange, 404, error("Unknown transaction " + query.get("uti")));
            } else if ("DELETE".equals(exchange.getRequestMethod())) {
                finish(transaction, false, true, "", "Cancelled on the POS");
                send(exchange, 200, transaction);
            } else {
                progress(transaction);
                send(exchange, 200, transaction);
            }
        }
    }

    /** The card is presented on the first poll; the next one gives the result. */
    private void progress(JsonObject transaction) {
        int polls = transaction.get("polls").getAsInt() + 1;
        transaction.addProperty("polls", polls);
        if (transaction.has("transApproved") || transaction.has("transCancelled")) {
            return;
        }
        if (polls == 1) {
            transaction.addProperty("Statuses", "[{\"statusDescription\":\"Present card\",\"statusValue\":1}]");
        } else if (transaction.get("amountTrans").getAsInt() / 100 % 100 == 13) {
            finish(transaction, false, false, "05", "Declined by the card issuer");
        } else {
            finish(transaction, true, false, "", "");
        }
    }

    private static void finish(JsonObject transaction, boolean approved, boolean cancelled, String errorCode, String errorText) {
        transaction.addProperty("transApproved", approved);
        transaction.addProperty("transCancelled", cancelled);
        transaction.addProperty("errorCode", errorCode);
        transaction.addProperty("errorText", errorText);
        transaction.addProperty("Statuses", "[{\"statusDescription\":\"" + (approved ? "Approved" : cancelled ? "Cancelled" : "Declined") + "\",\"statusValue\":2}]");
    }

    private static JsonObject error(String text) {
        JsonObject error = new JsonObject();
        error.addProperty("errorText", text);
        return error;
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }
}
