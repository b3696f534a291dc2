package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A boolean device preference, stored in Realm and exchanged with Gson. The primary key _id is the
 * setting id (see Globals.getSettingId); key holds the preference name from the settings XML.
 */
public class BooleanDeviceSetting extends RealmObject {
    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public boolean value;

    @SerializedName("_id")
    @PrimaryKey
    public String _id;

    public BooleanDeviceSetting() {}

    public BooleanDeviceSetting(String id, String key, boolean value) {
        this._id = id;
        this.key = key;
        this.value = value;
    }

    /**
     * The preference name: callers store the value in preferences under it.
     */
    public String getKey() {
        return this.key;
    }

    public String realmGet$_id() { return this._id; }

    public boolean realmGet$value() { return this.value; }
}
