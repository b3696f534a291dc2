package com.solralio.commerce.payment;

import com.solralio.commerce.Util;
import com.solralio.commerce.entities.Transaction;

/**
 * Wraps the payment SDK device information event, passing every getter through to it.
 */
@Deprecated
public class DeviceInformationReceivedEvent extends TransactionEvent {

    /**
     * Null when the protected constructor is used; every getter then throws NullPointerException.
     */
    private com.solralio.payment_sdk.DeviceInformationReceivedEvent mPsdkComponent;

    /**
     * The event type string.
     */
    public static final String TYPE = "DEVICE_INFORMATION_RECEIVED_EVENT";

    /**
     * Creates an event sharing the underlying component of the given event
     * @param obj {@link DeviceInformationReceivedEvent}
     * */
    public DeviceInformationReceivedEvent(DeviceInformationReceivedEvent obj) {
        // Shares the given event's component instead of copying it.
        setPsdkComp(obj.getPsdkComp());
    }

    /**
     * @exclude
     */
    public DeviceInformationReceivedEvent(com.solralio.payment_sdk.DeviceInformationReceivedEvent obj) {
        // No null check is made here.
        setPsdkComp(obj);
    }

    private void setPsdkComp(com.solralio.payment_sdk.DeviceInformationReceivedEvent PsdkComp) {
        mPsdkComponent = PsdkComp;
    }

    private com.solralio.payment_sdk.DeviceInformationReceivedEvent getPsdkComp() {
        return mPsdkComponent;
    }

    @SuppressWarnings("unused")
    protected DeviceInformationReceivedEvent() {

    }

    /**
     * Returns an Acquirer-assigned Merchant ID for this POS
     * @return Acquirer-assigned Merchant ID for this POS
     */
    public String getAcquirerMerchantId() {
        return getPsdkComp().getAcquirerMerchantId();
    }

    /**
     * Returns an Acquirer-assigned Terminal ID for this POS
     * @return Acquirer-assigned Terminal ID for this POS
     */
    public String getAcquirerTerminalId() {
        return getPsdkComp().getAcquirerTerminalId();
    }

    /**
     * Returns the logical POS ID
     * @return Logical POS ID
     */
    public String getLogicalDeviceId() {
        return getPsdkComp().getLogicalDeviceId();
    }

    /**
     * Returns the hardware POS ID
     * @return Hardware POS ID
     */
    public String getHardwareDeviceId() {
        return getPsdkComp().getHardwareDeviceId();
    }

    /**
     * Returns the payment/point-of-interaction application name
     * @return Payment/point-of-interaction application name
     */
    public String getPaymentApplicationName() {
        return getPsdkComp().getPaymentApplicationName();
    }

    /**
     * Returns the payment/point-of-interaction application version
     * @return Payment/point-of-interaction application version
     */
    public String getPaymentApplicationVersion() {
        return getPsdkComp().getPaymentApplicationVersion();
    }

    /**
     * Returns the state of the device.
     * @return State of the device
     */
    public String getState() {
        // getState is called twice; the enum name is returned, or null when no state is set.
        return getPsdkComp().getState() != null ? getPsdkComp().getState().name() : null;
    }

    /**
     * Returns the debug mode of the device.
     * @return Debug mode of the device
     */
    public int getDebugMode() {
        // Passes the debug mode through as an int without interpreting it.
        return getPsdkComp().getDebugMode();
    }

    /**
     * @see TransactionEvent#getSessionId()
     */
    @Override
    public String getSessionId() {
        return getPsdkComp().getSessionId();
    }

    /**
     * @see TransactionEvent#getStatus()
     */
    @Override
    public int getStatus() {
        return getPsdkComp().getStatus();
    }

    /**
     * @see TransactionEvent#getMessage()
     */
    @Override
    public String getMessage() {
        return getPsdkComp().getMessage();
    }

    /**
     * @see TransactionEvent#getEventId()
     */
    @Override
    public String getEventId() {
        return getPsdkComp().getEventId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getInvoiceId() {
        return getPsdkComp().getInvoiceId();
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getType() {
        return getPsdkComp().getType();
    }

    /**
     * @see TransactionEvent#getTransaction()
     */
    @Override
    public Transaction getTransaction() {
        com.solralio.payment_sdk.Transaction transaction = getPsdkComp().getTransaction();
        return Util.getAsDeveloperSdk(transaction, () -> new Transaction(transaction));
    }

    public String getDeviceModel() {
        // Always returns an empty string; nothing is read from the wrapped component.
        return "";
    }

    public String getUserName() {
        // Always returns an empty string, whatever the device reports.
        return "";
    }
}
