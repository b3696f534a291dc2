package is.renbevex.pos;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A Handpoint terminal from the pay button, through the Handpoint SDK's stand-in terminal, which
 * declines an amount ending in 13.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HandpointTest extends PaymentTestBase {

    @Test
    public void handpointDeclinesThenApprovesOnTheTerminal() {
        View handpoint = payWith("Handpoint", "Espresso", "Samloka");
        String uuid = OrderFragment.mOrder.getUUID();
        type(handpoint, R.id.amount, "113");
        click(handpoint.findViewById(R.id.payment_process));
        assertEquals("Declined by the card issuer", declinedMessage());

        View again = payWith("Handpoint");
        click(again.findViewById(R.id.payment_process));
        assertEquals("The order has been paid in full.", approvedMessage());
        CommerceOrderResponse server = serverOrder(uuid, CommerceOrderResponse::isPaidInFull);
        assertEquals(2, server.getPaymentTransactions().size());
        assertEquals("handpoint", server.getPaymentTransactions().get(1).getPaymentMethod());
        assertEquals("success", server.getPaymentTransactions().get(1).getStatus());
    }
}
