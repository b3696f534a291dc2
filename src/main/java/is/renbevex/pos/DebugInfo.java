package is.renbevex.pos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import org.bson.types.ObjectId;

/**
 * Realm-stored debug string; both constructors give each record a fresh ObjectId as its primary
 * key, so every instance is a new row.
 */
public class DebugInfo extends RealmObject
{
    @PrimaryKey
    @Required
    private ObjectId _id;

    public String value;

    /**
     * Realm needs a public no-argument constructor to create instances itself.
     */
    public DebugInfo()
    {
        _id = new ObjectId();
    }

    public DebugInfo(String value)
    {
        _id = new ObjectId();
        this.value = value;

    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }
}
