package com.solralio.commerce.entities;

import android.util.Log;

import com.solralio.commerce.Util;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.Date;

@Deprecated
public class Installment {
    private static final String TAG = Installment.class.getSimpleName();

    private com.solralio.payment_sdk.Installment mPsdkComponent;

     /**
      * Unmatched values give null, and a null argument also gives null, so setInstallmentType(null)
      * clears the type.
      */
     private static com.solralio.payment_sdk.InstallmentType convertToPaymentSdk( InstallmentType installmentType) {

        com.solralio.payment_sdk.InstallmentType ret = null;
        if( installmentType == null ) {
            return( ret );
        }
        switch( installmentType ) {
            case MERCHANT_CREDIT:
                ret = com.solralio.payment_sdk.InstallmentType.MERCHANT_CREDIT;
                break;
            case CARDHOLDER_CREDIT:
                ret = com.solralio.payment_sdk.InstallmentType.CARDHOLDER_CREDIT;
                break;
        }
        return(ret);
    }

     /**
      * Unmatched values give null, and a null from the component also gives null, so
      * getInstallmentType returns null when no type was set.
      */
     private static InstallmentType convertFromPaymentSdk(com.solralio.payment_sdk.InstallmentType installmentType) {

        InstallmentType ret = null;
        if( installmentType == null ) {
            return( ret );
        }
        switch( installmentType ) {
            case MERCHANT_CREDIT:
                ret = InstallmentType.MERCHANT_CREDIT;
                break;
            case CARDHOLDER_CREDIT:
                ret = InstallmentType.CARDHOLDER_CREDIT;
                break;
        }
        return( ret );
    }

     public Installment() {
        setPsdkComp(com.solralio.payment_sdk.Installment.create());
    }

    /**
     * Copy constructor.
     */
     public Installment(Installment source) {
        setPsdkComp(source.getPsdkComp());
    }

     public Installment(com.solralio.payment_sdk.Installment source) {
        setPsdkComp( source );
    }

     private void setPsdkComp(com.solralio.payment_sdk.Installment psdkComp) {
        this.mPsdkComponent = psdkComp;
    }

     private com.solralio.payment_sdk.Installment getPsdkComp() {
        return this.mPsdkComponent;
    }

     public com.solralio.payment_sdk.Installment getPsdkComp_Installment() {
        return getPsdkComp();
    }

    /**
     * Sequential number assigned to the installment.
     *
     * @return integer containing the sequence number for this installment.
     */
     public int getSequence() {
        return(getPsdkComp().getSequence());
    }

    /**
     * InstallmentType. The possible instanceTypes are:
     *    MERCHANT_CREDIT,
     *    CARDHOLDER_CREDIT
     *
     * @return InstallmentType containing the type of installment.
     *
     * @see InstallmentType
     */
     public InstallmentType getInstallmentType() {
        return(convertFromPaymentSdk(getPsdkComp().getInstallmentType()));
    }

    /**
     * Total number of installments in the group.
     *
     * @return integer containing the total number of payments in this installment.
     */
     public int getTotalNumberPayments() {
        return(getPsdkComp().getTotalNumberPayments());
    }

    /**
     * Total of all purchases subject to financing.
     *
     * @return BigDecimal containing the total amount of this installment.
     */
     public BigDecimal getTotalAmount() {
        return(Util.getAsBigDecimal(getPsdkComp().getTotalAmount()));
    }

    /**
     * Total Amount of the first installment.
     *
     * @return BigDecimal containing the total amount for the first installment.
     */
     public BigDecimal getFirstPaymentAmount() {
        return(Util.getAsBigDecimal(getPsdkComp().getFirstPaymentAmount()));
    }

    /**
     * First installment payment date.
     *
     * @return long containing the date of the first installment payment in epoch milliseconds, or 0 if unavailable.
     */
     public long getFirstPaymentDate() {
        // The string is parsed with Instant.parse, for example "1970-01-01T00:00:01Z" gives 1000.
        // A null or unparseable value returns 0, which is the same as the epoch itself.
        String firstPaymentDate = getPsdkComp().getFirstPaymentDate();
        if( firstPaymentDate != null ) {
            try {
                return( Date.from( Instant.parse( firstPaymentDate ) ).getTime() );
            } catch( DateTimeParseException dtpe ) {
                Log.w( TAG, "Shim unable to parse first payment date " + dtpe.getMessage() );
                return( 0 );
            }
        } else {
            Log.w( TAG, "Shim unable to get first payment date" );
            return(0);
        }
    }

    /**
     * The ID of the payment plan assigned to the transaction.
     *
     * @return string containing the id of the payment plan used for installments in this payment.
     */
     public String getPlanId() {
        return(getPsdkComp().getPlanId());
    }

    /**
     * Sequential number assigned to the installment.
     *
     * @param sequence - the installment sequential number
     */
     public void setSequence(int sequence) {
        getPsdkComp().setSequence(sequence);
    }

    /**
     * InstallmentType. The possible instanceTypes are:
     *    MERCHANT_CREDIT,
     *    CARDHOLDER_CREDIT
     *
     * @param  installmentType the type of installment
     *
     * @see InstallmentType
     */
     public void setInstallmentType(InstallmentType installmentType) {
        getPsdkComp().setInstallmentType(convertToPaymentSdk(installmentType));
    }

    /**
     * Total number of installments in the group.
     *
     * @param totalNumberPayments - an integer containing the total number of payments for this installment transaction.
     */
     public void setTotalNumberPayments(int totalNumberPayments) {
        getPsdkComp().setTotalNumberPayments(totalNumberPayments);
    }

    /**
     * Total of all purchases subject to financing.
     *
     * @param totalAmount Total of all purchases subject to financing.
     */
     public void setTotalAmount(BigDecimal totalAmount) {
        getPsdkComp().setTotalAmount(Util.getAsDecimal(totalAmount));
    }

    /**
     * Total Amount of the first installment.
     */
     public void setFirstPaymentAmount(BigDecimal firstPaymentAmount) {
        getPsdkComp().setFirstPaymentAmount(Util.getAsDecimal(firstPaymentAmount));
    }

    /**
     * First installment payment date, given in epoch milliseconds.
     */
     public void setFirstPaymentDate(long firstPaymentDate) {
        try {
            // Instant.ofEpochMilli(1000).toString() gives "1970-01-01T00:00:01Z", which
            // getFirstPaymentDate parses back to 1000. ofEpochMilli can throw DateTimeException
            // when out of range, which this catch does not cover.
            Instant instant = Instant.ofEpochMilli( firstPaymentDate );
            getPsdkComp().setFirstPaymentDate(instant.toString());
        } catch( DateTimeParseException dtpe ) {
            Log.w(TAG, "SDK unable to set first payment date " + dtpe.getMessage());
        }
    }

    /**
     * The ID of the payment plan assigned to the transaction. A string containing the id of the payment plan used for
     * installments in this payment.
     */
     public void setPlanId(String planId) {
        getPsdkComp().setPlanId(planId);
    }

    /**
     * InstallmentType
     */
     public enum InstallmentType {
        MERCHANT_CREDIT,
        CARDHOLDER_CREDIT
    }
}
