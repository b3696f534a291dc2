/*
 * A device setting stored as a string key/value pair in Realm, with _id as the primary key; Gson
 * maps the JSON fields "key", "value" and "_id".
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StringDeviceSetting extends RealmObject {
    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public String value;

    @SerializedName("_id")
    @PrimaryKey
    public String _id;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public StringDeviceSetting() {}

    public StringDeviceSetting(String id, String key, String value) {
        this._id = id;
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    public String realmGet$value() { return this.value; }
}
