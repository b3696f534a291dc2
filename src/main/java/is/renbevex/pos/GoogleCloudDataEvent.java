/*
 * Immutable event payload that Gson writes with the five named JSON keys. The constructor takes
 * entity type, entity UUID and entity first, then organization and channel, which is not the order
 * the fields are declared in.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

public class GoogleCloudDataEvent {

    @SerializedName("organization")
    public final String organization;
    @SerializedName("channel")
    public final String channel;
    @SerializedName("entityType")
    public final String entityType;
    @SerializedName("entityUUID")
    public final String entityUUID;
    @SerializedName("entity")
    public final String entity;

    GoogleCloudDataEvent(final String entityType, final String entityUUID, final String entity,
                         final String organization,
                         final String channel
    ) {
        this.entityType = entityType;
        this.entityUUID = entityUUID;
        this.entity = entity;
        this.organization = organization;
        this.channel = channel;

    }
}
