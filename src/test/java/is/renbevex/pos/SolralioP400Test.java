package is.renbevex.pos;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A Solralio P400 terminal from the pay button, through the Solralio payment SDK over the stand-in
 * of its native core (libPaymentSdk, built from stubs/solralio/native).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SolralioP400Test extends PaymentTestBase {

    /** The method is set up for direct access to its terminal (the "<id>_direct_access" setting). */
    @Override
    public void setUp() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("3_direct_access", true).commit();
        super.setUp();
    }

    /**
     * The dialog drives the SDK (device, initialize at the method's address, login, session,
     * payment) on the native core; the app asks the terminal for its own fixed amount and keeps
     * its transaction as it was made, which the POS shows as not approved.
     */
    @Test
    public void solralioP400PaysThroughThePaymentSdkOnItsNativeCore() {
        View terminal = payWith("Solralio P", "Espresso", "Samloka");
        String uuid = OrderFragment.mOrder.getUUID();
        click(terminal.findViewById(R.id.payment_process));
        assertEquals("The transaction was cancelled by the seller", declinedMessage());
        CommerceOrderResponse server = serverOrder(uuid, order -> order.getPaymentTransactions().size() == 1);
        assertEquals("solralio_p", server.getPaymentTransactions().get(0).getPaymentMethod());
        assertEquals(1740f, server.getBalance().getAmount(), 0.01f);
    }
}
