package is.renbevex.pos;

import android.os.Bundle;

/**
 * Payment method for the P400 terminal. A Solralio device is matched by its name equalling the
 * configured serial number.
 */
class SolralioPPaymentMethod extends PaymentMethod {
    private boolean mDirectAccess;
    SolralioPPaymentMethod(boolean directAccess) {
        this.mDirectAccess = directAccess;
    }

    @Override
    public PaySolralioP400DialogFragment getDialogFragment(boolean showResult){
        PaySolralioP400DialogFragment fragment = new PaySolralioP400DialogFragment();

        Bundle args = new Bundle();
        args.putBoolean("showResult", showResult);
        fragment.setArguments(args);

        // This throws if getPaymentMethodData() returns null.
        String wantedSerial = this.getPaymentMethodData().getSerialNumber();
        // If several devices match, the last one wins. If none match, the fragment is returned
        // with no device set.
        for (CommonDevice device : MainActivity.mDevices.values()) {
            if (device instanceof SolralioDevice && device.isCardReader()
                    && device.getName().equals(wantedSerial)) {
                fragment.setSolralioDevice((SolralioDevice)device);
            }
        }
        return fragment;
    }

    @Override
    public PaymentMethodAvailableReason isAvailable(){
        String wantedSerial = this.getPaymentMethodData().getSerialNumber();
        for (CommonDevice device : MainActivity.mDevices.values()) {
            // Any card reader whose name matches counts, not only a SolralioDevice. If none is
            // found, availability falls back to the directAccess flag.
            if (device.isCardReader() && device.getName().equals(wantedSerial)) {
                return new PaymentMethodAvailableReason("Found solralio device", true);
            }
        }
        return new PaymentMethodAvailableReason("Cannot find solralio device", mDirectAccess);
    }
}
