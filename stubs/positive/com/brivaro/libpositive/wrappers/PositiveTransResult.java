// Stand-in for the PAX Positive integration library (com.brivaro.libpositive.wrappers.PositiveTransResult):
// the result of a transaction as PositiveLib / PosIntegrate.unpackResult read it from the Positive app's result
// intent. Gson writes it into the payment's payload, so the fields are the record.
package com.brivaro.libpositive.wrappers;

public class PositiveTransResult {

    private String transType;
    private boolean transResponse;
    private boolean transDetails;
    private boolean transApproved;
    private boolean transCancelled;
    private String uti;
    private long amountTrans;
    private long amountGratuity;
    private long amountCashback;
    private boolean cvmSigRequired;
    private boolean cvmPinVerified;
    private String transCurrencyCode;
    private String terminalId;
    private String merchantId;
    private String softwareVersion;
    private int receiptNumber;
    private String retrievalReferenceNumber;
    private String responseCode;
    private String stan;
    private String authorisationCode;
    private String merchantTokenId;
    private String cardPan;
    private String cardExpiryDate;
    private String cardStartDate;
    private String cardScheme;
    private String cardPanSequenceNumber;
    private String cardType;
    private String emvAid;
    private String emvTsi;
    private String emvTvr;
    private String emvCardholderName;
    private byte[] emvCryptogram;
    private String emvCryptogramType;
    private PositiveError error;
    private String errorText;

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public boolean isTransResponse() {
        return transResponse;
    }

    public void setTransResponse(boolean transResponse) {
        this.transResponse = transResponse;
    }

    public void setTransDetails(boolean transDetails) {
        this.transDetails = transDetails;
    }

    public boolean isTransApproved() {
        return transApproved;
    }

    public void setTransApproved(boolean transApproved) {
        this.transApproved = transApproved;
    }

    public boolean isTransCancelled() {
        return transCancelled;
    }

    public void setTransCancelled(boolean transCancelled) {
        this.transCancelled = transCancelled;
    }

    public String getUTI() {
        return uti;
    }

    public void setUTI(String uti) {
        this.uti = uti;
    }

    public long getAmountTrans() {
        return amountTrans;
    }

    public void setAmountTrans(long amountTrans) {
        this.amountTrans = amountTrans;
    }

    public void setAmountGratuity(long amountGratuity) {
        this.amountGratuity = amountGratuity;
    }

    public void setAmountCashback(long amountCashback) {
        this.amountCashback = amountCashback;
    }

    public void setCvmSigRequired(boolean cvmSigRequired) {
        this.cvmSigRequired = cvmSigRequired;
    }

    public void setCvmPinVerified(boolean cvmPinVerified) {
        this.cvmPinVerified = cvmPinVerified;
    }

    public void setTransCurrencyCode(String transCurrencyCode) {
        this.transCurrencyCode = transCurrencyCode;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public int getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(int receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public String getRetrievalReferenceNumber() {
        return retrievalReferenceNumber;
    }

    public void setRetrievalReferenceNumber(String retrievalReferenceNumber) {
        this.retrievalReferenceNumber = retrievalReferenceNumber;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public void setAuthorisationCode(String authorisationCode) {
        this.authorisationCode = authorisationCode;
    }

    public void setMerchantTokenId(String merchantTokenId) {
        this.merchantTokenId = merchantTokenId;
    }

    public void setCardPan(String cardPan) {
        this.cardPan = cardPan;
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
    }

    public void setCardStartDate(String cardStartDate) {
        this.cardStartDate = cardStartDate;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public void setCardPanSequenceNumber(String cardPanSequenceNumber) {
        this.cardPanSequenceNumber = cardPanSequenceNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setEmvAid(String emvAid) {
        this.emvAid = emvAid;
    }

    public void setEmvTsi(String emvTsi) {
        this.emvTsi = emvTsi;
    }

    public void setEmvTvr(String emvTvr) {
        this.emvTvr = emvTvr;
    }

    public void setEmvCardholderName(String emvCardholderName) {
        this.emvCardholderName = emvCardholderName;
    }

    public void setEmvCryptogram(byte[] emvCryptogram) {
        this.emvCryptogram = emvCryptogram;
    }

    public void setEmvCryptogramType(String emvCryptogramType) {
        this.emvCryptogramType = emvCryptogramType;
    }

    public void setError(PositiveError error) {
        this.error = error;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }
}
