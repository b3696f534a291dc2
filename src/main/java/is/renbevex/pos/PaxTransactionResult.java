/*
 * Card transaction result stored in Realm, built from a JSON object. Each instance gets a fresh
 * ObjectId primary key when it is constructed. The JSON constructor copies twelve string fields,
 * and its getters expose six of them. The JSON constructor does not fill result or terminalId.
 */
package is.renbevex.pos;

import com.bugsnag.android.Bugsnag;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import org.bson.types.ObjectId;
import org.json.JSONObject;

public class PaxTransactionResult extends RealmObject {

    /**
     * A new ObjectId is made in both constructors, so two results built from the same JSON are
     * still distinct rows.
     */
    @PrimaryKey
    @Required
    private ObjectId _id;

    public PaxTransactionResult() {
        this._id = new ObjectId();
    }

    public PaxTransactionResult(JSONObject json) {
        super();
        this._id = new ObjectId();
        // Fields are read one by one. If a key is missing, getString throws and reading stops, so
        // the fields after it stay null. For example, if "stan" is absent, acquirerID to
        // actionCode are set, while stan through merchantId stay null.
        try {
            this.acquirerID = json.getString("acquirerID");
            this.acquirerName = json.getString("acquirerName");
            this.actionCode = json.getString("actionCode");
            this.stan = json.getString("stan");
            this.onlineID = json.getString("onlineID");
            this.maskedPan = json.getString("maskedPan");
            this.amount = json.getString("amount");
            this.applicationLabel = json.getString("applicationLabel");
            this.approvalType = json.getString("approvalType");
            this.cardType = json.getString("cardType");
            this.serviceName = json.getString("serviceName");
            this.merchantId = json.getString("merchantId");
        } catch (Exception e) {
            // The failure is reported to Bugsnag but not rethrown, so a partly filled object is
            // still returned.
            Bugsnag.notify(e);
        }
    }

    public String acquirerID;
    public String acquirerName;
    public String actionCode;
    public String amount;
    public String applicationLabel;
    public String approvalType;
    public String cardType;
    public String maskedPan;
    public String merchantId;
    public String onlineID;
    public String result;
    public String serviceName;
    public String stan;
    public String terminalId;

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getAmount() {
        return amount;
    }

    public String getApprovalType() {
        return approvalType;
    }

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public String getStan() {
        return stan;
    }

    public String getOnlineID() {
        return onlineID;
    }
}
