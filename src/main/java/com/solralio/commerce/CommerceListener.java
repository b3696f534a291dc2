/*
 * Adapts the payment_sdk callback interface to an older model with a single handler. Each instance
 * owns one anonymous payment_sdk.CommerceListener. It receives typed callbacks, turns each event
 * into the matching com.solralio.commerce type through Util.getAsDeveloperSdk, and passes the
 * result to the abstract handleEvent that subclasses implement. The CommerceResponse that comes
 * back is cast to the Response class that fits the callback and unwrapped into the payment_sdk
 * response type; a null response becomes a null return. Callers register the object from
 * getPsdkComp with the payment_sdk side, and getUniqueListenerId gives each instance its own
 * random identifier.
 */
package com.solralio.commerce;

import com.solralio.commerce.payment.EventNotification;
import com.solralio.commerce.payment.TransactionEndedEvent;
import com.solralio.payment_sdk.AmountAdjustedEvent;
import com.solralio.payment_sdk.AmountAdjustedEventResponse;
import com.solralio.payment_sdk.BasketAdjustedEvent;
import com.solralio.payment_sdk.BasketAdjustedEventResponse;
import com.solralio.payment_sdk.BasketEvent;
import com.solralio.payment_sdk.CardInformationReceivedEvent;
import com.solralio.payment_sdk.DeviceInformationReceivedEvent;
import com.solralio.payment_sdk.DeviceManagementEvent;
import com.solralio.payment_sdk.HostAuthorizationEvent;
import com.solralio.payment_sdk.HostFinalizeTransactionEvent;
import com.solralio.payment_sdk.LoyaltyReceivedEvent;
import com.solralio.payment_sdk.LoyaltyReceivedEventResponse;
import com.solralio.payment_sdk.NotificationEvent;
import com.solralio.payment_sdk.PaymentCompletedEvent;
import com.solralio.payment_sdk.PrintEvent;
import com.solralio.payment_sdk.ReceiptDeliveryMethodEvent;
import com.solralio.payment_sdk.ReconciliationEvent;
import com.solralio.payment_sdk.ReconciliationsListEvent;
import com.solralio.payment_sdk.StoredValueCardEvent;
import com.solralio.payment_sdk.TransactionEvent;
import com.solralio.payment_sdk.TransactionEventResponse;
import com.solralio.payment_sdk.TransactionQueryEvent;
import com.solralio.payment_sdk.UserInputEvent;
import com.solralio.payment_sdk.UserInputEventResponse;

import java.util.UUID;

/**
 * <p>Abstract class to implement that represents callbacks from Commerce Platform</p>
 *
 * @deprecated The com.solralio.commerce package is deprecated, replaced with
 * com.solralio.payment_sdk. We encourage developers to use the com.solralio.payment_sdk package.
 */
@Deprecated
public abstract class CommerceListener {
    /**
     * Random UUID string made once per instance. Two listeners of the same subclass still get
     * different ids, and the id never changes for the life of the object.
     */
    private final String mUniqueListenerId;

    public CommerceListener() {
        super();
        // Field initializers, including the adapter below, run after super() and before this
        // assignment, so both fields are set once construction returns.
        mUniqueListenerId = UUID.randomUUID().toString();
    }

    /**
     * Adapter handed out by getPsdkComp. Every callback that forwards anything goes through
     * handleEvent on this outer object, so one subclass sees all forwarded event kinds as
     * CommerceEvent values and must tell them apart by their runtime type.
     */
    private final com.solralio.payment_sdk.CommerceListener mCommerceListener = new com.solralio.payment_sdk.CommerceListener() {

        @Override
        public com.solralio.payment_sdk.CommerceResponse handleCommerceEvent(com.solralio.payment_sdk.CommerceEvent event) {
            // The supplier builds a com.solralio.commerce wrapper around the payment_sdk event.
            // Util.getAsDeveloperSdk decides which object is returned and handed to handleEvent.
            CommerceEvent commerceEvent = Util.getAsDeveloperSdk(event, () -> new CommerceEvent(event));
            CommerceResponse response = handleEvent(commerceEvent);
            // A null from handleEvent means no response is sent back. Otherwise the payment_sdk
            // form is taken from the developer-side response.
            return response == null ? null : response.getPsdkComp_CommerceResponse();
        }

        @Override
        public TransactionEventResponse handleTransactionEvent(TransactionEvent event) {
            com.solralio.commerce.payment.TransactionEvent transactionEvent = Util.getAsDeveloperSdk(event,
                    () -> new com.solralio.commerce.payment.TransactionEvent(event));

            CommerceResponse response = handleEvent(transactionEvent);
            // Precondition for subclasses: for this callback handleEvent must return a
            // TransactionEvent.Response, or a subtype of it, or null. Any other CommerceResponse
            // type makes this cast throw ClassCastException back to the payment_sdk caller.
            return response == null ? null : ((com.solralio.commerce.payment.TransactionEvent.Response) response).getPsdkComp_TransactionEventResponse();
        }

        // This handler and the two after it accept the event and drop it. handleEvent is never
        // called for print, host authorization or host finalize events, so subclasses cannot react
        // to them.
        @Override
        public void handlePrintEvent(PrintEvent event) {

        }

        @Override
        public void handleHostAuthorizationEvent(HostAuthorizationEvent event) {

        }

        @Override
        public void handleHostFinalizeTransactionEvent(HostFinalizeTransactionEvent event) {

        }

        @Override
        public AmountAdjustedEventResponse handleAmountAdjustedEvent(AmountAdjustedEvent event) {
            com.solralio.commerce.payment.AmountAdjustedEvent amountAdjustedEvent = Util.getAsDeveloperSdk(event,
                    () -> new com.solralio.commerce.payment.AmountAdjustedEvent(event));

            CommerceResponse response = handleEvent(amountAdjustedEvent);
            return response == null ? null : ((com.solralio.commerce.payment.AmountAdjustedEvent.Response) response).getPsdkComp_AmountAdjustedEventResponse();
        }

        @Override
        public BasketAdjustedEventResponse handleBasketAdjustedEvent(BasketAdjustedEvent event) {
            com.solralio.commerce.payment.BasketAdjustedEvent basketAdjustedEvent = Util.getAsDeveloperSdk(event,
                    () -> new com.solralio.commerce.payment.BasketAdjustedEvent(event));

            CommerceResponse response = handleEvent(basketAdjustedEvent);
            return response == null ? null : ((com.solralio.commerce.payment.BasketAdjustedEvent.Response) response).getPsdkComp_BasketAdjustedEventResponse();
        }

        @Override
        public TransactionEventResponse handleDeviceManagementEvent(DeviceManagementEvent event) {
            // Device management events are not forwarded, and this callback always answers null
            // whatever the subclass would do.
            return null;
        }

        @Override
        public TransactionEventResponse handleBasketEvent(BasketEvent event) {
            com.solralio.commerce.payment.BasketEvent basketEvent = Util.getAsDeveloperSdk(event,
                    () -> new com.solralio.commerce.payment.BasketEvent(event));

            CommerceResponse response = handleEvent(basketEvent);
            // Basket events expect a TransactionEventResponse, so the response is cast to
            // TransactionEvent.Response, not to a basket-specific response class.
            return response == null ? null : ((com.solralio.commerce.payment.TransactionEvent.Response) response).getPsdkComp_TransactionEventResponse();
        }

        @Override
        public TransactionEventResponse handleCardInformationReceivedEvent(CardInformationReceivedEvent event) {
            com.solralio.commerce.payment.CardInformationReceivedEvent cardInformationReceivedEvent = Util.getAsDeveloperSdk(event,
                    () -> new com.solralio.commerce.payment.CardInformationReceivedEvent(event));

            CommerceResponse response = handleEvent(cardInformationReceivedEvent);
            return response == null ? null : ((com.solralio.commerce.payment.TransactionEvent.Response) response).getPsdkComp_TransactionEventResponse();
        }

        @Override
        public TransactionEventResponse handleDeviceInformationReceivedEvent(DeviceInformationReceivedEvent event) {
            com.solralio.commerce.payment.DeviceInformationReceivedEvent deviceInformationReceivedEvent = Util.getAsDeveloperSdk(event,
                    () -> new com.solralio.commerce.payment.DeviceInformationReceivedEvent(event));

            CommerceResponse response = handleEvent(deviceInformationReceivedEvent);
            return response == null ? null : ((com.solralio.commerce.payment.TransactionEvent.Response) response).getPsdkComp_TransactionEventResponse();
        }

        @Override
        public TransactionEventResponse handleNotificationEvent(NotificationEvent event) {
            // Notification events reach the subclass as EventNotification, not under a name that
            // mirrors the payment_sdk type, which matters when handleEvent dispatches on class.
            EventNotification eventNotification = Util.getAsDeveloperSdk(event, () -> new EventNotification(event));

            CommerceResponse response = handleEvent(eventNotification);
            return response == null ? null : ((com.solralio.commerce.payment.TransactionEvent.Response) response).getPsdkComp_TransactionEventResponse();
        }

        @Override
        public LoyaltyReceivedEventResponse handleLoyaltyReceivedEvent(LoyaltyReceivedEvent event) {
            com.solralio.commerce.payment.LoyaltyReceivedEvent loyaltyReceivedEvent = Util.getAsDeveloperSdk(event,
                    () -> new com.solralio.commerce.payment.LoyaltyReceivedEvent(event));

            CommerceResponse response = handleEvent(loyaltyReceivedEvent);
            // Loyalty callbacks need their own response type, so here the subclass must return
            // LoyaltyReceivedEvent.Response or null.
            return response == null ? null : ((com.solralio.commerce.payment.LoyaltyReceivedEvent.Response) response).getPsdkComp_LoyaltyReceivedEventResponse();
        }

        @Override
        public TransactionEventResponse handlePaymentCompletedEvent(PaymentCompletedEvent event) {
            // Built first so that the payment's transaction type can be read before the branch
            // chooses which event object the subclass sees.
            com.solralio.commerce.payment.PaymentCompletedEvent paymentCompletedEvent = Util.getAsDeveloperSdk(event,
                    () -> new com.solralio.commerce.payment.PaymentCompletedEvent(event));

            // Refunds and voids are reported to the listener as a transaction ended event
            if ("TRANSACTION_REFUND_TYPE".equals(paymentCompletedEvent.getPayment().getTransactionType()) ||
                    "TRANSACTION_VOID_TYPE".equals(paymentCompletedEvent.getPayment().getTransactionType())) {
                // For refunds and voids the subclass receives a TransactionEndedEvent built from
                // the completed-payment event, so no PaymentCompletedEvent is delivered for those
                // two types. Any other transaction type, including null, takes the else branch.
                TransactionEndedEvent transactionEndedEvent = new TransactionEndedEvent(paymentCompletedEvent);
                CommerceResponse response = handleEvent(transactionEndedEvent);
                return response == null ? null : ((com.solralio.commerce.payment.TransactionEvent.Response) response).getPsdkComp_TransactionEventResponse();
            }
            else {
                // Ordinary completed payments are delivered unchanged, and both branches expect a
                // TransactionEvent.Response or null back.
                CommerceResponse response = handleEvent(paymentCompletedEvent);
                return response == null ? null : ((com.solralio.commerce.payment.TransactionEvent.Response) response).getPsdkComp_TransactionEventResponse();
            }
        }

        @Override
        public TransactionEventResponse handleReceiptDeliveryMethodEvent(ReceiptDeliveryMethodEvent event) {
            com.solralio.commerce.payment.ReceiptDeliveryMethodEvent receiptDeliveryMethodEvent = Util.getAsDeveloperSdk(event,
                    () -> new com.solralio.commerce.payment.ReceiptDeliveryMethodEvent(event));

            CommerceResponse response = handleEvent(receiptDeliveryMethodEvent);
            return response == null ? null : ((com.solralio.commerce.payment.TransactionEvent.Response) response).getPsdkComp_TransactionEventResponse();
        }

        @Override
        public TransactionEventResponse handleStoredValueCardEvent(StoredValueCardEvent event) {
            com.solralio.commerce.payment.StoredValueCardEvent storedValueCardEvent = Util.getAsDeveloperSdk(event,
                    () -> new com.solralio.commerce.payment.StoredValueCardEvent(event));

            CommerceResponse response = handleEvent(storedValueCardEvent);
            return response == null ? null : ((com.solralio.commerce.payment.TransactionEvent.Response) response).getPsdkComp_TransactionEventResponse();
        }

        @Override
        public UserInputEventResponse handleUserInputEvent(UserInputEvent event) {
            com.solralio.commerce.payment.UserInputEvent userInputEvent = Util.getAsDeveloperSdk(event,
                    () -> new com.solralio.commerce.payment.UserInputEvent(event));

            CommerceResponse response = handleEvent(userInputEvent);
            // User input needs the dedicated UserInputEvent.Response, and other response classes
            // fail the cast.
            return response == null ? null : ((com.solralio.commerce.payment.UserInputEvent.Response) response).getPsdkComp_UserInputEventResponse();
        }

        @Override
        public TransactionEventResponse handleReconciliationEvent(ReconciliationEvent event) {
            // The reconciliation and query events map to classes in the reports subpackage, not in
            // payment.
            com.solralio.commerce.payment.reports.ReconciliationEvent reconciliationEvent = Util.getAsDeveloperSdk(event,
                    () -> new com.solralio.commerce.payment.reports.ReconciliationEvent(event));

            CommerceResponse response = handleEvent(reconciliationEvent);
            return response == null ? null : ((com.solralio.commerce.payment.TransactionEvent.Response) response).getPsdkComp_TransactionEventResponse();
        }

        @Override
        public com.solralio.payment_sdk.CommerceResponse handleReconciliationsListEvent(ReconciliationsListEvent event) {
            com.solralio.commerce.payment.reports.ReconciliationsListEvent reconciliationsListEvent = Util.getAsDeveloperSdk(event,
                    () -> new com.solralio.commerce.payment.reports.ReconciliationsListEvent(event));

            CommerceResponse response = handleEvent(reconciliationsListEvent);
            // This callback returns the general payment_sdk CommerceResponse, so no cast is made
            // and any CommerceResponse subclass is accepted.
            return response == null ? null : response.getPsdkComp_CommerceResponse();
        }

        @Override
        public TransactionEventResponse handleTransactionQueryEvent(TransactionQueryEvent event) {
            com.solralio.commerce.payment.reports.TransactionQueryEvent transactionQueryEvent = Util.getAsDeveloperSdk(event,
                    () -> new com.solralio.commerce.payment.reports.TransactionQueryEvent(event));

            CommerceResponse response = handleEvent(transactionQueryEvent);
            return response == null ? null : ((com.solralio.commerce.payment.TransactionEvent.Response) response).getPsdkComp_TransactionEventResponse();
        }
    };

    /**
     * Always returns the same adapter instance, so registering it more than once still routes to
     * this one object.
     */
    public com.solralio.payment_sdk.CommerceListener getPsdkComp() {
        return mCommerceListener;
    }

    /**
     * Identifier from construction; it does not depend on the subclass or the events handled.
     */
    public String getUniqueListenerId() {
        return mUniqueListenerId;
    }

    /**
     * Single entry point for all forwarded events. The runtime type of the return value must fit
     * the callback that made the call, as the casts above require, and null means no response.
     */
    public abstract CommerceResponse handleEvent(CommerceEvent event);
}
