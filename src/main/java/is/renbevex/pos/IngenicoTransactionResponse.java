/*
 * Holds one card-terminal transaction reply as a Realm object, filled by parsing a
 * "key=value&key=value" string into plain String fields. writeObjectFromString splits the text and
 * routes each recognised key through its setter, and the getters read the stored text back. Values
 * are kept exactly as received: no numeric, date or URL decoding is done. The constructor gives
 * each new instance its own ObjectId key, so saving two parsed replies gives two separate rows
 * rather than one overwriting the other.
 */
package is.renbevex.pos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import org.bson.types.ObjectId;

public class IngenicoTransactionResponse extends RealmObject {
    /**
     * Required primary key: Realm rejects a null value here, which is why the constructor always
     * assigns one.
     */
    @PrimaryKey
    @Required
    private ObjectId _id;
    /**
     * Fields are public and hold the raw response text, so an amount, date or time is still a
     * string and callers must parse it themselves.
     */
    public String MsgType;
    public String CardNumber;
    public String TransAmount;
    public String MsgID;
    public String TransTime;
    public String TransDate;
    public String PODSC;
    public String FuncCode;
    public String AcquirerName;
    public String TransID;
    public String ResponseCode;
    public String TerminalID;
    public String MerchantXID;
    public String MerchantName;
    public String CardName;
    public String StoreTerm;
    public String SoftVers;
    public String Approved;
    public String BatchID;
    public String ResponseText;
    public String AuthAgt;
    public String Receipt;
    public String Check;
    public String TransCurrency;

    /**
     * A fresh ObjectId per construction keeps primary keys unique without any lookup of existing
     * rows.
     */
    public IngenicoTransactionResponse() {
        this._id = new ObjectId();
    }

    /**
     * Setters and getters are bare assignments with no checks; MsgType, MsgID, PODSC and several
     * others have a setter only, so other code reads them through the public fields.
     */
    public void setMsgType(String value) {
        this.MsgType = value;
    }

    public void setCardNumber(String value) {
        this.CardNumber = value;
    }

    public String getCardNumber() {
        return this.CardNumber;
    }

    public void setTransAmount(String value) {
        this.TransAmount = value;
    }

    public String getTransAmount() {
        return this.TransAmount;
    }

    public void setMsgID(String value) {
        this.MsgID = value;
    }

    public void setTransTime(String value) {
        this.TransTime = value;
    }

    public String getTransTime() {
        return this.TransTime;
    }

    public void setTransDate(String value) {
        this.TransDate = value;
    }

    public String getTransDate() {
        return this.TransDate;
    }

    public void setPODSC(String value) {
        this.PODSC = value;
    }

    public void setFuncCode(String value) {
        this.FuncCode = value;
    }

    public void setAcquirerName(String value) {
        this.AcquirerName = value;
    }

    public String getAcquirerName() {
        return this.AcquirerName;
    }

    public void setTransID(String value) {
        this.TransID = value;
    }

    public String getTransID() {
        return this.TransID;
    }

    public void setResponseCode(String value) {
        this.ResponseCode = value;
    }

    public String getResponseCode() {
        return this.ResponseCode;
    }

    public void setTerminalID(String value) {
        this.TerminalID = value;
    }

    public String getTerminalID() {
        return this.TerminalID;
    }

    public void setMerchantXID(String value) {
        this.MerchantXID = value;
    }

    public void setMerchantName(String value) {
        this.MerchantName = value;
    }

    public void setCardName(String value) {
        this.CardName = value;
    }

    public String getCardName() {
        return this.CardName;
    }

    public void setStoreTerm(String value) {
        this.StoreTerm = value;
    }

    public void setSoftVers(String value) {
        this.SoftVers = value;
    }

    public void setApproved(String value) {
        this.Approved = value;
    }

    public String getApproved() {
        return this.Approved;
    }

    public void setResponseText(String value) {
        this.ResponseText = value;
    }

    public String getResponseText() {
        return this.ResponseText;
    }

    public void setBatchID(String value) {
        this.BatchID = value;
    }

    public String getBatchID() {
        return this.BatchID;
    }

    public void setAuthAgt(String value) {
        this.AuthAgt = value;
    }

    public void setReceipt(String value) {
        this.Receipt = value;
    }

    public String getReceipt() {
        return this.Receipt;
    }

    public void setCheck(String value) {
        this.Check = value;
    }

    public String getCheck() {
        return this.Check;
    }

    public void setTransCurrency(String value) {
        this.TransCurrency = value;
    }

    // Parses a "key=value&key=value" response; pairs not of the form key=value are skipped.
    public void writeObjectFromString(String response) {
        // String.split takes a regex, but '&' has no special meaning, so it splits literally; a
        // null response throws NullPointerException, and an empty one yields a single empty field
        // that the length check below skips. Example: "MsgType=A&Receipt=x=y" gives two fields,
        // and the second is stored as Receipt "x=y".
        String fields[] = response.split("&");
        String keyValue[];

        for (int i = 0; i < fields.length; i++) {
            // Only the first '=' separates key from value, so a value may itself contain '=';
            // an empty value like "Receipt=" yields an empty string.
            keyValue = fields[i].split("=", 2);

            if (keyValue.length == 2) {

                // Keys match case-sensitively, and an unknown key matches no case and is dropped.
                // If a key repeats, the later value overwrites the earlier one. Keys absent from
                // the string leave their fields untouched: null on a new object, or the earlier
                // value if the method is called again on the same instance.
                switch (keyValue[0]) {
                    case "MsgType":
                        this.setMsgType(keyValue[1]);
                        break;
                    case "CardNumber":
                        this.setCardNumber(keyValue[1]);
                        break;
                    case "TransAmount":
                        this.setTransAmount(keyValue[1]);
                        break;
                    case "MsgID":
                        this.setMsgID(keyValue[1]);
                        break;
                    case "TransTime":
                        this.setTransTime(keyValue[1]);
                        break;
                    case "TransDate":
                        this.setTransDate(keyValue[1]);
                        break;
                    case "PODSC":
                        this.setPODSC(keyValue[1]);
                        break;
                    case "FuncCode":
                        this.setFuncCode(keyValue[1]);
                        break;
                    case "AcquirerName":
                        this.setAcquirerName(keyValue[1]);
                        break;
                    case "TransID":
                        this.setTransID(keyValue[1]);
                        break;
                    case "ResponseCode":
                        this.setResponseCode(keyValue[1]);
                        break;
                    case "TerminalID":
                        this.setTerminalID(keyValue[1]);
                        break;
                    case "MerchantXID":
                        this.setMerchantXID(keyValue[1]);
                        break;
                    case "MerchantName":
                        this.setMerchantName(keyValue[1]);
                        break;
                    case "CardName":
                        this.setCardName(keyValue[1]);
                        break;
                    case "StoreTerm":
                        this.setStoreTerm(keyValue[1]);
                        break;
                    case "SoftVers":
                        this.setSoftVers(keyValue[1]);
                        break;
                    case "Approved":
                        this.setApproved(keyValue[1]);
                        break;
                    case "ResponseText":
                        this.setResponseText(keyValue[1]);
                        break;
                    case "BatchID":
                        this.setBatchID(keyValue[1]);
                        break;
                    case "AuthAgt":
                        this.setAuthAgt(keyValue[1]);
                        break;
                    case "Receipt":
                        this.setReceipt(keyValue[1]);
                        break;
                    case "Check":
                        this.setCheck(keyValue[1]);
                        break;
                    case "TransCurrency":
                        this.setTransCurrency(keyValue[1]);
                        break;

                }
            }
        }

    }
}
