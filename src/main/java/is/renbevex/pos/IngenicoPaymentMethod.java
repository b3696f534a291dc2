package is.renbevex.pos;

class IngenicoPaymentMethod extends PaymentMethod {

    @Override
    public PaymentMethodAvailableReason isAvailable() {
        return new PaymentMethodAvailableReason("Cannot find solralio device", true);
    }

    @Override
    public PayIngenicoDialogFragment getDialogFragment(boolean depositOrder) {
        return new PayIngenicoDialogFragment();
    }
}
