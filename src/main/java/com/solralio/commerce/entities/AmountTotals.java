/*
 * Wraps a payment SDK amount totals object, exposing subtotal, tax, gratuity, total and per-code
 * taxes as BigDecimal while the component stores Util's decimal type. Each getter converts on the
 * way out and each setter converts on the way in. The single-amount setters and the tax-code
 * methods return this so calls can be chained. The running-prefixed methods are deprecated aliases
 * that delegate to the plain accessors.
 */
package com.solralio.commerce.entities;

import com.solralio.commerce.Util;

import java.math.BigDecimal;
import java.util.HashMap;

@Deprecated
public class AmountTotals {
    private com.solralio.payment_sdk.AmountTotals mPsdkComponent;

    /**
     * Returns a new instance built by the no-argument constructor, so each call gives a separate
     * object.
     */
    public static AmountTotals getUnsetAmountTotals() {
        return new AmountTotals();
    }

    public AmountTotals() {
        setPsdkComp(com.solralio.payment_sdk.AmountTotals.create(true));
    }

    /**
     * Shares the other wrapper's component reference rather than building a new one, so changes
     * through either wrapper show in both.
     */
    public AmountTotals(AmountTotals other) {
        setPsdkComp(other.getPsdkComp());
    }

    public AmountTotals(com.solralio.payment_sdk.AmountTotals other) {
        setPsdkComp(other);
    }

    private void setPsdkComp(com.solralio.payment_sdk.AmountTotals amountTotals) {
        this.mPsdkComponent = amountTotals;
    }

    private com.solralio.payment_sdk.AmountTotals getPsdkComp() {
        return this.mPsdkComponent;
    }

    /**
     * Public access to the wrapped component for code that works with the payment SDK type
     * directly.
     */
    public com.solralio.payment_sdk.AmountTotals getPsdkComp_AmountTotals() {
        return this.mPsdkComponent;
    }

    public BigDecimal getSubtotal() {
        return Util.getAsBigDecimal(getPsdkComp().getSubtotal());
    }

    public AmountTotals setSubtotal(BigDecimal subtotal) {
        getPsdkComp().setSubtotal(Util.getAsDecimal(subtotal));
        return this;
    }

    public BigDecimal getTax() {
        return Util.getAsBigDecimal(getPsdkComp().getTax());
    }

    public AmountTotals setTax(BigDecimal tax) {
        getPsdkComp().setTax(Util.getAsDecimal(tax));
        return this;
    }

    public BigDecimal getTotal() {
        return Util.getAsBigDecimal(getPsdkComp().getTotal());
    }

    public AmountTotals setTotal(BigDecimal total) {
        getPsdkComp().setTotal(Util.getAsDecimal(total));
        return this;
    }

    public BigDecimal getGratuity() {
        return Util.getAsBigDecimal(getPsdkComp().getGratuity());
    }

    public AmountTotals setGratuity(BigDecimal gratuity) {
        getPsdkComp().setGratuity(Util.getAsDecimal(gratuity));
        return this;
    }

    public HashMap<String, BigDecimal> getTaxesWithCodes() {
        // Builds a fresh map on each call, so changes to the returned map do not reach the
        // component.
        HashMap<String, BigDecimal> results = new HashMap<>();

        getPsdkComp().getTaxesWithCodes().entrySet().stream().forEach((tax) ->
                results.put(tax.getKey(), Util.getAsBigDecimal(tax.getValue())));

        return results;
    }

    public AmountTotals setTaxesWithCodes(HashMap<String, BigDecimal> taxesWithCodes) {
        // A raw map is used because its values are Util's decimal type rather than BigDecimal; the
        // converted map is then handed to the component in one call.
        HashMap map = new HashMap<>();

        taxesWithCodes.entrySet().stream().forEach((tax) ->
                map.put(tax.getKey(), Util.getAsDecimal(tax.getValue())));

        getPsdkComp().setTaxesWithCodes(map);
        return this;
    }

    /**
     * Converts the amount and adds it under taxCode through the component.
     */
    public AmountTotals addTaxWithCode(String taxCode, BigDecimal taxAmount) {
        getPsdkComp().addTaxWithCode(taxCode, Util.getAsDecimal(taxAmount));
        return this;
    }

    public void addAmounts(BigDecimal subtotal, BigDecimal tax, BigDecimal gratuity, BigDecimal total) {
        // Forwards the four amounts in the component's argument order, with the three slots
        // between gratuity and total passed as null.
        getPsdkComp().addAmounts(Util.getAsDecimal(subtotal), Util.getAsDecimal(tax),
                Util.getAsDecimal(gratuity), null, null, null,
                Util.getAsDecimal(total));
    }

    public void subtractAmounts(BigDecimal subtotal, BigDecimal tax, BigDecimal gratuity, BigDecimal total) {
        getPsdkComp().subtractAmounts(Util.getAsDecimal(subtotal), Util.getAsDecimal(tax),
                Util.getAsDecimal(gratuity), null, null, null,
                Util.getAsDecimal(total));
    }

    public void setAmounts(BigDecimal subtotal, BigDecimal tax, BigDecimal gratuity, BigDecimal total) {
        // Each amount goes through its own setter, so this is the same as four separate set calls
        // in this order.
        setSubtotal(subtotal);
        setTax(tax);
        setGratuity(gratuity);
        setTotal(total);
    }

    public boolean isUnset() {
        return getPsdkComp().isUnset();
    }

    /**
     * @deprecated use {@link #getSubtotal()} instead
     */
    @Deprecated
    public BigDecimal getRunningSubtotal() {
        return getSubtotal();
    }

    /**
     * Like the other running accessors, this only delegates to the plain setter.
     */
    @Deprecated
    public void setRunningSubtotal(BigDecimal subtotal) {
        setSubtotal(subtotal);
    }

    /**
     * @deprecated use {@link #getTax()} instead
     */
    @Deprecated
    public BigDecimal getRunningTax() {
        return getTax();
    }

    /**
     * @deprecated use {@link #setTax(BigDecimal)} instead
     */
    @Deprecated
    public void setRunningTax(BigDecimal tax) {
        setTax(tax);
    }

    /**
     * @deprecated use {@link #getTotal()} instead
     */
    @Deprecated
    public BigDecimal getRunningTotal() {
        return getTotal();
    }

    /**
     * @deprecated use {@link #setTotal(BigDecimal)} instead
     */
    @Deprecated
    public void setRunningTotal(BigDecimal total) {
        setTotal(total);
    }

    /**
     * @deprecated use {@link #getGratuity()} instead
     */
    @Deprecated
    public BigDecimal getRunningGratuity() {
        return getGratuity();
    }

    /**
     * @deprecated use {@link #setGratuity(BigDecimal)} instead
     */
    @Deprecated
    public void setRunningGratuity(BigDecimal gratuity) {
        setGratuity(gratuity);
    }
}
