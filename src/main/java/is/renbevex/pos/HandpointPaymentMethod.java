package is.renbevex.pos;

/**
 * Card payments on a Handpoint terminal, reached through the device named by the method's data.
 */
class HandpointPaymentMethod extends PaymentMethod {
    private HandPointDevice mHandPointDevice;

    @Override
    public PayHandpointDialogFragment getDialogFragment(boolean isRefund) {
        return new PayHandpointDialogFragment();
    }

    @Override
    public HandPointDevice getHandPointDevice() {
        if (mHandPointDevice == null && getPaymentMethodData() != null) {
            mHandPointDevice = new HandPointDevice(getTitle(), getPaymentMethodData().getSerialNumber());
        }
        return mHandPointDevice;
    }
}
