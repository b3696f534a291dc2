/*
 * Stores, as a Realm object, the result data of one payment across several card-terminal and room
 * integrations, with Gson names mapping each field to its JSON key. Both constructors give the
 * record a fresh ObjectId and empty debug and UX-message lists; the JSON constructor fills only
 * paymentDetails, from a "details" object. Most members are plain accessors, but the compacted
 * line items and debug info getters create an empty list when the field is null. cascadeDelete
 * removes the owned children and then the record. owners exposes the PaymentTransaction records
 * whose payload points here.
 */
package is.renbevex.pos;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.handpoint.api.StatusInfo;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.List;

import org.bson.types.ObjectId;

public class PaymentPayload extends RealmObject {
    /**
     * Generated in both constructors, so a payload never needs an id from the caller.
     */
    @PrimaryKey
    @Required
    private ObjectId _id;

    @SerializedName("paymentDetails")
    public PaymentDetails paymentDetails;

    @SerializedName("solralioTransactionReply")
    public SolralioTransactionReply solralioTransactionReply;

    @SerializedName("GoDoRoom")
    public GoDoRoom goDoRoom;

    @SerializedName("CoverRoom")
    public CoverRoom coverRoom;

    @SerializedName("compactedLineItems")
    public RealmList<CompactedLineItem> compactedLineItems;

    @SerializedName("ingenicoResult")
    public IngenicoTransactionResponse ingenicoTransactionResponse;

    @SerializedName("ingenicoConfirmation")
    public IngenicoMessageConfirmation ingenicoConfirmation;

    @SerializedName("currencyConversion")
    public String currencyConversion;

    @SerializedName("handpointStatusInfos")
    @Ignore
    public List<StatusInfo> handpointStatusInfos;

    @SerializedName("HandpointTransactionResult")
    public String handpointTransactionResult;

    @SerializedName("PaxTransactionResult")
    public PaxTransactionResult paxTransactionResult;

    @SerializedName("solralioCardholderReceipt")
    public String solralioCardholderReceipt;

    @SerializedName("solralioMerchantReceipt")
    public String solralioMerchantReceipt;

    public RealmList<DebugInfo> debugInfo;

    @SerializedName("solralioCardInfo")
    public SolralioCardInfo solralioCardInfo;

    @SerializedName("solralioUXResult")
    public String solralioUXResult;

    @SerializedName("PositiveTransResult")
    public String positiveTransResult;

    public RealmList<SolralioUXMessage> solralioUXMessages;

    public boolean deviceIsBusy;

    /**
     * Realm backlink, filled by Realm with each PaymentTransaction whose payload field references
     * this record. It is null on an unmanaged instance and cannot be assigned in code.
     */
    @LinkingObjects("payload")
    private final RealmResults<PaymentTransaction> owners = null;

    /**
     * Realm needs a public no-argument constructor to build managed instances.
     */
    public PaymentPayload() {
        this._id = new ObjectId();
        this.debugInfo = new RealmList<>();
        this.solralioUXMessages = new RealmList<>();
        this.deviceIsBusy = false;
    }

    /**
     * Only the "details" object is read. If it is missing, paymentDetails stays null and every
     * other payload field keeps its default.
     */
    public PaymentPayload(JsonObject object) {
        this._id = new ObjectId();
        this.debugInfo = new RealmList<>();
        this.solralioUXMessages = new RealmList<>();
        this.deviceIsBusy = false;

        JsonObject details = object.getAsJsonObject("details");

        if (details != null) {
            this.paymentDetails = new PaymentDetails(details);
        }
    }

    void setSolralioMerchantReceipt(String solralioMerchantReceipt) {
        this.solralioMerchantReceipt = solralioMerchantReceipt;
    }

    void setSolralioCardholderReceipt(String solralioCardholderReceipt) {
        this.solralioCardholderReceipt = solralioCardholderReceipt;
    }

    public void setDeviceIsBusy(boolean deviceIsBusy) {
        this.deviceIsBusy = deviceIsBusy;
    }

    String getSolralioMerchantReceipt() {
        return solralioMerchantReceipt;
    }

    String getSolralioCardholderReceipt() {
        return solralioCardholderReceipt;
    }

    void setSolralioTransactionReply(SolralioTransactionReply solralioTransactionReply) {
        this.solralioTransactionReply = solralioTransactionReply;
    }

    SolralioTransactionReply getSolralioTransactionReply() {
        return solralioTransactionReply;
    }

    void setHandpointStatusInfos(List<StatusInfo> handpointStatusInfos) {
        this.handpointStatusInfos = handpointStatusInfos;
    }

    public void setIngenicoTransactionResponse(IngenicoTransactionResponse ingenicoTransactionResponse) {
        this.ingenicoTransactionResponse = ingenicoTransactionResponse;
    }

    public IngenicoTransactionResponse getIngenicoTransactionResponse() {
        return ingenicoTransactionResponse;
    }

    public void setIngenicoConfirmation(IngenicoMessageConfirmation ingenicoConfirmation) {
        this.ingenicoConfirmation = ingenicoConfirmation;
    }

    /**
     * Replaces a null list with a new unmanaged RealmList, so the result is never null and callers
     * can add to it.
     */
    public List<CompactedLineItem> getCompactedLineItems() {
        if (compactedLineItems == null) {
            compactedLineItems = new RealmList<>();
        }

        return compactedLineItems;
    }

    /**
     * A null argument becomes an empty list. Any other argument must already be a RealmList,
     * because the cast fails at run time for other List types.
     */
    public void setCompactedLineItems(List<CompactedLineItem> compactedLineItems) {
        if (compactedLineItems == null) {
            compactedLineItems = new RealmList<>();
        }


        this.compactedLineItems = (RealmList<CompactedLineItem>) compactedLineItems;
    }

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public void setCurrencyConversion(String currencyConversion) {
        this.currencyConversion = currencyConversion;
    }

    public void setSolralioUXResult(String solralioUXResult) {
        this.solralioUXResult = solralioUXResult;
    }

    public String getSolralioUXResult() {
        return solralioUXResult;
    }

    public void setDebugInfo(RealmList<DebugInfo> debugInfo) {
        this.debugInfo = debugInfo;
    }

    public void setSolralioCardInfo(SolralioCardInfo solralioCardInfo) {
        this.solralioCardInfo = solralioCardInfo;
    }

    public void setHandpointTransactionResult(String transactionResult) {
        this.handpointTransactionResult = transactionResult;
    }

    public CoverRoom getCoverRoom() {
        return coverRoom;
    }

    public void setCoverRoom(CoverRoom coverRoom) {
        this.coverRoom = coverRoom;
    }

    public GoDoRoom getGoDoRoom() {
        return goDoRoom;
    }

    public void setGoDoRoom(GoDoRoom goDoRoom) {
        this.goDoRoom = goDoRoom;
    }

    public PaxTransactionResult getPaxTransactionResult() {
        return paxTransactionResult;
    }

    public void setPaxTransactionResult(PaxTransactionResult paxTransactionResult) {
        this.paxTransactionResult = paxTransactionResult;
    }

    /**
     * Same lazy creation as getCompactedLineItems, so the result is never null.
     */
    public RealmList<DebugInfo> getDebugInfo() {
        if (debugInfo == null) {
            debugInfo = new RealmList<>();
        }

        return debugInfo;
    }

    public void setPositiveTransResult(String positiveTransResult) {
        this.positiveTransResult = positiveTransResult;
    }

    /**
     * Deletes the owned child objects before this object itself, since after deleteFromRealm the
     * fields can no longer be read. goDoRoom and the solralioUXMessages list are not deleted here.
     * Call this inside a write transaction on a managed object.
     */
    public void cascadeDelete() {

        // Each single child is deleted only when it is set, since calling deleteFromRealm through
        // a null field would throw a NullPointerException.
        if (this.solralioTransactionReply != null) {
            this.solralioTransactionReply.deleteFromRealm();
        }
        if (this.ingenicoTransactionResponse != null) {
            this.ingenicoTransactionResponse.deleteFromRealm();
        }
        if (this.ingenicoConfirmation != null) {
            this.ingenicoConfirmation.deleteFromRealm();
        }

        // deleteAllFromRealm removes the list's elements from the Realm, not only from the list.
        if (this.compactedLineItems != null) {
            this.compactedLineItems.deleteAllFromRealm();
        }

        if (this.paymentDetails != null) {
            this.paymentDetails.deleteFromRealm();
        }

        if (this.solralioCardInfo != null) {
            this.solralioCardInfo.deleteFromRealm();
        }

        if (this.coverRoom != null) {
            this.coverRoom.deleteFromRealm();
        }

        if (this.paxTransactionResult != null) {
            this.paxTransactionResult.deleteFromRealm();
        }

        if (this.debugInfo != null) {
            this.debugInfo.deleteAllFromRealm();
        }

        this.deleteFromRealm();
    }

    /**
     * Follows Realm's accessor naming for the solralioUXMessages field and assigns it directly.
     */
    public void realmSet$solralioUXMessages(RealmList<SolralioUXMessage> solralioUXMessages) { this.solralioUXMessages = solralioUXMessages; }

    /**
     * Returns the backlink results, which are null until Realm manages this object.
     */
    public RealmResults realmGet$owners() { return owners; }

    public void realmSet$owners(RealmResults value) {
        // Backlinks are maintained by Realm and cannot be assigned here (the field is final).
    }
}
