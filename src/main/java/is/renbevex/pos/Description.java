package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm object holding a value, summary and format text, keyed by its parent's id. Gson maps the
 * JSON field parent_id onto the key, so each parent has at most one stored description.
 */
public class Description extends RealmObject
{
    public String getValue() { return this.value; }
    public String getSummary() { return this.summary; }
    public String getFormat() { return this.format; }

    /**
     * Returns the primary key, which is the parent id.
     */
    public String getParentId() { return this._id; }

    public void setValue(String value) { this.value = value; }
    public void setSummary(String summary) { this.summary = summary; }
    public void setFormat(String format) { this.format = format; }

    public void setParentId(String _id) { this._id = _id; }

    @PrimaryKey
    @SerializedName("parent_id")
    private String _id;

    private String value;
    private String summary;
    private String format;
}
