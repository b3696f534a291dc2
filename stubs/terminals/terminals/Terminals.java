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
                try {
                    switch (method.get("method_id").getAsString()) {
                        case "solralio":
                            SolralioTerminal.start(address);
                            break;
                        case "solralio_ux":
                            SolralioUXTerminal.start(address);
                            break;
                        case "ingenico":
                            IngenicoTerminal.start(address);
                            break;
                        default:
                            break;
                    }
                } catch (java.net.BindException e) {
                    // a terminal (an earlier start, in another sandbox or run) is listening there already
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("terminal stand-ins: " + e, e);
        }
    }
}
