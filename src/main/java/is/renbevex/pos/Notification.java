/*
 * Realm-persisted notification record: each instance gets a random UUID string as its primary key,
 * and the three-argument constructor also fills type, title and message and stamps the current
 * time in epoch seconds. The getters expose these fields to the list adapter.
 */
package is.renbevex.pos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Notification extends RealmObject {

    @PrimaryKey public String _id;
    public String Type;
    public String Title;
    public String Message;
    public Integer Timestamp;

    public boolean seen;
    public Integer seenOn;

    /**
     * Realm needs a no-argument constructor; this one still assigns a fresh UUID but leaves
     * Timestamp null.
     */
    public Notification () {
        this._id = UUID.randomUUID().toString();
    }

    public Notification (String Type, String Title, String Message) {
        this.Type = Type;
        this.Title = Title;
        this.Message = Message;
        this._id = UUID.randomUUID().toString();
        // Epoch seconds, which fit in the int the schema keeps (milliseconds would not).
        this.Timestamp = (int) (System.currentTimeMillis() / 1000L);
    }

    public String getTitle () {
        return this.Title;
    }

    public String getType () {
        return this.Type;
    }

    public String getMessage () {
        return this.Message;
    }

    public Integer getTimestamp () {
        return this.Timestamp;
    }

    public Integer getSeenOn () {
        return this.seenOn;
    }

    public boolean isSeen() {
        return this.seen;
    }


}
