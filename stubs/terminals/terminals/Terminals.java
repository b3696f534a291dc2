// Starts the card-terminal stand-ins of the server data's payment methods, each at its method's address
// (data.ip_address), as the shop's terminals would be waiting on its network.
package terminals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Terminals {
    private static boolean started;

    /** Starts each terminal once per run; the app reaches them through the methods' address settings. */
    public static synchronized void start(File data) {
        if (started) return;
        started = true;
        try {
            JsonObject root = JsonParser.parseString(Files.readString(data.toPath())).getAsJsonObject();
            for (JsonElement element : root.getAsJsonArray("payment_methods")) {
                JsonObject method = element.getAsJsonObject();
                JsonObject settings = method.has("data") ? method.getAsJsonObject("data") : new JsonObject();
                if (!settings.has("ip_address")) continue;
                String address = settings.get("ip_address").getAsString();
                switch (method.get("method_id").getAsString()) {
                    case "solralio":
                        startOrWait(() -> SolralioTerminal.start(address));
                        break;
                    case "solralio_ux":
                        startOrWait(() -> SolralioUXTerminal.start(address));
                        break;
                    case "ingenico":
                        startOrWait(() -> IngenicoTerminal.start(address));
                        break;
                    default:
                        break;
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("terminal stand-ins: " + e, e);
        }
    }

    private interface Start {
        void run() throws IOException;
    }

    /** A port another run's terminal holds is taken over once that run lets it go. */
    private static void startOrWait(Start start) throws IOException {
        try {
            start.run();
        } catch (java.net.BindException held) {
            Thread wait = new Thread(() -> {
                while (true) {
                    try {
                        Thread.sleep(200);
                        start.run();
                        return;
                    } catch (java.net.BindException stillHeld) {
                        // try again
                    } catch (IOException | InterruptedException e) {
                        return;
                    }
                }
            }, "terminal-port");
            wait.setDaemon(true);
            wait.start();
        }
    }
}
