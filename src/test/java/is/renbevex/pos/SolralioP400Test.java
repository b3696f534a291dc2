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
        // commit() writes the setting before super.setUp starts the app; the key is
        // "<id>_direct_access" for method 3.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("3_direct_access", true).commit();
        super.setUp();
    }

    /**
     * The dialog drives the SDK (device, initialize at the method's address, login, session,
     * payment) on the native core, which declines 113 ISK (whole units ending in 13), leaving the
     * balance, and approves 1,000 ISK, which the balance drops by.
     */
    @Test
    public void solralioP400DeclinesThenApprovesTheAmountAsked() {
        View terminal = payWith("Solralio P", "Espresso", "Samloka");
        String uuid = OrderFragment.mOrder.getUUID();
        // 113 is declined, since whole amounts ending in 13 are.
        type(terminal, R.id.amount, "113");
        click(terminal.findViewById(R.id.payment_process));
        assertEquals("Declined by the card issuer", declinedMessage());
        // The decline is still kept as a transaction, but the balance stays at the order's full
        // 1740.
        assertEquals(1740f, serverOrder(uuid, order -> order.getPaymentTransactions().size() == 1).getBalance().getAmount(), 0.01f);

        terminal = payWith("Solralio P");
        type(terminal, R.id.amount, "1000");
        click(terminal.findViewById(R.id.payment_process));
        // 1740 less the 1000 approved leaves 740.
        assertEquals("Balance remaining: 740 ISK", approvedMessage());
        CommerceOrderResponse server = serverOrder(uuid, order -> order.getPaymentTransactions().size() == 2);
        // Index 1 is the approved payment; index 0 holds the decline.
        assertEquals("solralio_p", server.getPaymentTransactions().get(1).getPaymentMethod());
        assertEquals(740f, server.getBalance().getAmount(), 0.01f);
    }
}
