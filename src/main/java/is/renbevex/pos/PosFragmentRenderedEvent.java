/*
 * Holds a namespace string and a JSON payload in final fields, built only within this package and
 * read back through getters.
 */
package is.renbevex.pos;

import org.json.JSONObject;

public class PosFragmentRenderedEvent {
    private final String namespace;
    private final JSONObject payload;

    PosFragmentRenderedEvent(String namespace, JSONObject payload) {
        this.namespace = namespace;
        this.payload = payload;
    }

    public String getNamespace() {
        return namespace;
    }

    public JSONObject getPayload() {
        return payload;
    }
}
