package is.renbevex.pos;

import android.os.Bundle;

/**
 * directAccess is stored but not read in this class.
 */
class PaxWeblinkPaymentMethod extends PaymentMethod {
    private boolean mDirectAccess;

    PaxWeblinkPaymentMethod(boolean directAccess) {
        this.mDirectAccess = directAccess;
    }

    @Override
    public PayPaxWeblinkDialogFragment getDialogFragment(boolean showDoneButton) {
        final PayPaxWeblinkDialogFragment fragment = new PayPaxWeblinkDialogFragment();

        final Bundle bundle = new Bundle();
        bundle.putBoolean("showResult", showDoneButton);
        fragment.setArguments(bundle);

        // The terminal is matched by name against the stored serial number; only Solralio card
        // readers are scanned, and if several match, the last one wins.
        final String id = getPaymentMethodData().getSerialNumber();
        for (CommonDevice commonDevice : MainActivity.mDevices.values()) {
            if (commonDevice instanceof SolralioDevice) {
                if (commonDevice.isCardReader() && commonDevice.getName().equals(id)) {
                    fragment.setSolralioDevice((SolralioDevice) commonDevice);
                }
            }
        }

        return fragment;
    }

    @Override
    public PaymentMethodAvailableReason isAvailable() {
        // Always reported as available, whether or not a device was matched.
        return new PaymentMethodAvailableReason("Found pax device", true);
    }
}
