package is.renbevex.pos;

import java.util.List;

/**
 * An event indicating that the tags on an order have been updated
 */

public class TagOrderEvent {
    final String status;
    final List<Category> tags;
    final String entangleKey;

    public TagOrderEvent(String status, List<Category> tags, String entangleKey) {
        this.status = status;
        this.tags = tags;
        this.entangleKey = entangleKey;
    }

    public String getEntangleKey() {
        return entangleKey;
    }

    public List<Category> getTags() {
        return tags;
    }

    public String getStatus() {
        return status;
    }
}
