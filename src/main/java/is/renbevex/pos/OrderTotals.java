/*
 * Realm model for an order's totals, filled from JSON through the `SerializedName` keys: balance,
 * created, order total, sequence and total VAT. Each instance gets a new `ObjectId` primary key
 * when constructed, and the fields are exposed only through getters.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import org.bson.types.ObjectId;

public class OrderTotals extends RealmObject {
    @PrimaryKey
    @Required
    private ObjectId _id;

    @SerializedName("balance")
    private Balance balance;

    @SerializedName("created")
    private int created;

    @SerializedName("order_total")
    private CommercePrice order_total;

    @SerializedName("sequence")
    private String sequence;

    @SerializedName("total_vat")
    private CommercePrice total_vat;

    public OrderTotals() {
        this._id = new ObjectId();
    }

    public Balance getBalance() {
        return balance;
    }

    public CommercePrice getOrderTotal() {
        return order_total;
    }

    public CommercePrice getTotalVat() {
        return total_vat;
    }

    public int getCreated() {
        return created;
    }

    public String getSequence() {
        return sequence;
    }
}
