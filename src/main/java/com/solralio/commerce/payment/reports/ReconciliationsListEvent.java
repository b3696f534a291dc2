/*
 * Wraps a payment-SDK list of reconciliations and exposes each entry as a nested Reconciliation
 * with its id, timestamp, settled flag and acquirer id. The event and each entry keep a reference
 * to their SDK object and forward every read to it. A listing built from one SDK event therefore
 * reflects that object's current contents.
 */
package com.solralio.commerce.payment.reports;

import com.solralio.commerce.CommerceEvent;

import java.util.ArrayList;

public class ReconciliationsListEvent extends CommerceEvent {
    public static final String TYPE = "ReconciliationsListEvent";
    private com.solralio.payment_sdk.ReconciliationsListEvent mPsdkComponent;

    /**
     * Assembles a new list on each call, passing every SDK entry with a Reconciliation factory to
     * Util.getAsDeveloperSdk. It reads the field directly, so it needs an SDK object set by a
     * public constructor.
     */
    public ArrayList<Reconciliation> getReconciliations() {
        ArrayList<ReconciliationsListEvent.Reconciliation> reconciliationList = new ArrayList<>();
        this.mPsdkComponent.getReconciliations().stream().forEach(e ->
            reconciliationList.add(com.solralio.commerce.Util.getAsDeveloperSdk(e,
                () -> new Reconciliation(e))));
        return reconciliationList;
    }

    protected ReconciliationsListEvent() {
    }

    /**
     * Shares the source event's SDK object instead of copying it.
     */
    public ReconciliationsListEvent(ReconciliationsListEvent reconciliationsListEvent) {
        this.mPsdkComponent = reconciliationsListEvent.getPsdkComp();
    }

    public ReconciliationsListEvent(com.solralio.payment_sdk.ReconciliationsListEvent reconciliationsListEvent) {
        this.mPsdkComponent = reconciliationsListEvent;
    }

    private com.solralio.payment_sdk.ReconciliationsListEvent getPsdkComp() {
        return this.mPsdkComponent;
    }

    public static class Reconciliation {
        private com.solralio.payment_sdk.Reconciliation mPsdkComponent;

        /**
         * Because the constructor is protected, callers outside the package and its subclasses get
         * entries only through getReconciliations.
         */
        protected Reconciliation(com.solralio.payment_sdk.Reconciliation reconciliation) {
            this.mPsdkComponent = reconciliation;
        }

        public String getId() {
            return this.mPsdkComponent.getId();
        }

        public String getTimestamp() {
            return this.mPsdkComponent.getTimestamp();
        }

        public Boolean isSettled() {
            return this.mPsdkComponent.isSettled();
        }

        public Integer getAcquirerId() {
            return this.mPsdkComponent.getAcquirerId();
        }
    }
}
