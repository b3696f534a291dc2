/*
 * Payment method that always opens a PaySolralioUXDialogFragment, whatever showResult is. It
 * reports itself available only when the device's local IP address equals the IP stored in its
 * payment data.
 */
package is.renbevex.pos;

class SolralioUXPaymentMethod extends PaymentMethod {

    @Override
    public PaySolralioUXDialogFragment getDialogFragment(boolean showResult) {
        return new PaySolralioUXDialogFragment();
    }

    @Override
    public PaymentMethodAvailableReason isAvailable() {

        String ipAddress = MainActivity.getLocalIpAddress();
        boolean available = false;
        String reason = "Is on the configured ip address";

        // A null payment data, stored IP or local IP makes the method unavailable, with the
        // negative reason.
        if (getPaymentMethodData() != null &&
                getPaymentMethodData().getIpAddress() != null &&
                ipAddress != null &&
                ipAddress.equals(getPaymentMethodData().getIpAddress())) {
            available = true;
        }
        else {
            reason = "Is not on the configured ip address";
        }

        return new PaymentMethodAvailableReason(reason, available);
    }
}
