package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Paying on the Solralio UX terminal: offered on the device at the method's address, whose
 * SolralioUXService listens on TCP 3999 for the stand-in terminal; it approves the asked amount
 * and declines one ending in 13.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SolralioUXTerminalTest extends PaymentTestBase {

    /** The back office gives the method this device's address before the device loads its data. */
    @Before
    @Override
    public void setUp() {
        new AppDriver();
        AppDriver.server.setPaymentMethodSetting("11", "ip_address", MainActivity.getLocalIpAddress());
        super.setUp();
    }

    @After
    public void resetAddress() {
        AppDriver.server.setPaymentMethodSetting("11", "ip_address", "127.0.0.1");
    }

    @Test
    public void theTerminalApprovesTheOrderAndDeclinesAnAmountEndingIn13() {
        // the terminal dials the POS's service, which started with the POS screen; a payment sent before then finds no device
        app.waitUntil(terminals.SolralioUXTerminal::connected, 10_000);
        View ux = payWith("Solralio UX", "Espresso", "Samloka");
        String uuid = OrderFragment.mOrder.getUUID();
        type(ux, R.id.amount, "1013");
        click(ux.findViewById(R.id.payment_process));
        app.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 15_000);
        assertEquals("Card is declined", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(1740f, stored(uuid).getBalance().getAmount(), 0.01f);

        click(payWith("Solralio UX").findViewById(R.id.payment_process));
        assertEquals("The order has been paid in full.", approvedMessage());
        assertTrue(stored(uuid).isPaidInFull());
        CommerceOrderResponse server = serverOrder(uuid, order -> order.isPaidInFull() && order.getPaymentTransactions().size() == 2);
        assertEquals("solralio_ux", server.getPaymentTransactions().get(1).getPaymentMethod());
        assertEquals("1740", server.getPaymentTransactions().get(1).getAmount());
    }

    @Test
    public void closingThePosScreenDuringAPaymentEndsTheDialogsTask() {
        app.waitUntil(terminals.SolralioUXTerminal::connected, 10_000);
        payWith("Solralio UX", "Espresso").findViewById(R.id.payment_process).performClick();
        // the screen closes before the terminal's answers reach the dialog
        app.controllers.stream().filter(screen -> screen.get() == pos).findFirst().get().pause().stop().destroy();
        app.waitUntil(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().endsWith("$SolralioUXConnectionTask")), 5_000);
    }
}
