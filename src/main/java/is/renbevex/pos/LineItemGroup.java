/*
 * Realm object keyed by a random UUID string assigned when it is constructed.
 */
package is.renbevex.pos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class LineItemGroup extends RealmObject{

    @PrimaryKey
    public String _id;


    public LineItemGroup() {
        this._id = UUID.randomUUID().toString();
    }
}
