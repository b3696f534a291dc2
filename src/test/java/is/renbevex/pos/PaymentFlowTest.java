package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Paying with cash from the pay button: the payment lands on the order in Realm and on the
 * server; paid in full, a new order starts; a part payment leaves the balance to pay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PaymentFlowTest extends PaymentTestBase {

    @Test
    public void cashPaidInFullClosesTheOrderAndANewOneStarts() {
        View cash = payWith("Reiðufé", "Espresso", "Samloka");
        String uuid = OrderFragment.mOrder.getUUID();
        assertEquals("1740", ((EditText) cash.findViewById(R.id.amount)).getText().toString());
        click(cash.findViewById(R.id.payment_process));

        assertEquals("The order has been paid in full.", approvedMessage());
        click(dialog("payment_approved_dialog").findViewById(R.id.dismiss));
        assertNotEquals(uuid, OrderFragment.mOrder.getUUID());
        assertTrue(OrderFragment.mOrder.getLineItems().isEmpty());
        assertTrue(AppDriver.visibleTexts(pos).contains("No items in this order yet"));

        CommerceOrderResponse stored = stored(uuid);
        assertTrue(stored.isPaidInFull());
        assertEquals("completed", stored.getStatus());
        assertEquals(0f, stored.getBalance().getAmount(), 0.01f);
        assertEquals("cash", stored.getPaymentTransactions().get(0).getPaymentMethod());
        CommerceOrderResponse server = serverOrder(uuid, order -> order.isPaidInFull() && order.getLineItems().size() == 2);
        assertEquals(0f, server.getBalance().getAmount(), 0.01f);
        assertEquals("1740", server.getPaymentTransactions().get(0).getAmount());
        app.waitUntil(() -> stored(uuid).getPaymentTransactions().get(0).getTransactionId() != null, 5_000);
        assertEquals(server.getPaymentTransactions().get(0).getTransactionId(), stored(uuid).getPaymentTransactions().get(0).getTransactionId());
    }

    @Test
    public void aPartPaymentLeavesTheBalanceToPayAndPayingMoreThanItReturnsTheChange() {
        View cash = payWith("Reiðufé", "Espresso", "Samloka");
        String uuid = OrderFragment.mOrder.getUUID();
        type(cash, R.id.amount, "1000");
        click(cash.findViewById(R.id.payment_process));

        assertEquals("Balance remaining: 740 ISK", approvedMessage());
        click(dialog("payment_approved_dialog").findViewById(R.id.dismiss));
        assertEquals(uuid, OrderFragment.mOrder.getUUID());
        assertTrue(AppDriver.visibleTexts(pos).contains("Pay 740 ISK"));
        assertEquals(740f, stored(uuid).getBalance().getAmount(), 0.01f);
        serverOrder(uuid, order -> order.getBalance().getAmount() == 740f && !order.isPaidInFull());

        View rest = payWith("Reiðufé");
        type(rest, R.id.amount, "5000");
        click(rest.findViewById(R.id.payment_process));
        assertEquals("Please return 4,260 ISK", approvedMessage());
        CommerceOrderResponse server = serverOrder(uuid, CommerceOrderResponse::isPaidInFull);
        assertEquals("740", server.getPaymentTransactions().get(1).getAmount());
        // turned, the screen is built again, and the dialog, with no payment to show, closes
        MainActivity turned = (MainActivity) app.controllers.get(app.controllers.size() - 1).recreate().get();
        app.idle();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("payment_approved_dialog"));
    }

    @Test
    public void withPaymentRequestRoutingTheCashPaymentReachesTheServerThroughThePaymentRequestWorker() {
        PreferenceManager.getDefaultSharedPreferences(pos).edit().putBoolean("route_all_payments_with_payment_request_service", true).commit();
        View cash = payWith("Reiðufé", "Espresso", "Samloka");
        click(cash.findViewById(R.id.payment_process));
        assertEquals("The order has been paid in full.", approvedMessage());
        // the paid items make an order of their own, which the worker sends when it runs
        String paid = ((PaymentApprovedDialogFragment) pos.getSupportFragmentManager().findFragmentByTag("payment_approved_dialog")).mOrder.getUUID();
        CommerceOrderResponse server = serverOrder(paid, order -> order.isPaidInFull() && order.getLineItems().size() == 2);
        assertEquals("cash", server.getPaymentTransactions().get(0).getPaymentMethod());
        assertEquals("1740", server.getPaymentTransactions().get(0).getAmount());
    }

    @Test
    public void aQuickPayButtonOpensItsMethodForTheAmountToPay() {
        PreferenceManager.getDefaultSharedPreferences(pos).edit().putBoolean("1_quick_pay", true).commit();
        tap("Espresso");
        tap("Samloka");
        GridView quickPay = pos.findViewById(R.id.order_quick_pay);
        Button cash = quickPay.getChildAt(0).findViewById(R.id.quickPayButton);
        assertEquals("Reiðufé (1,740 ISK)", cash.getText().toString());
        click(cash);
        assertEquals("1740", ((EditText) dialog("pay_dialog").findViewById(R.id.amount)).getText().toString());
    }

    // 12.5 EUR in cash is recorded as 1250 cents, not 12
    @Test
    public void cashInEuroWithDecimalsIsRecordedInMinorUnits() {
        View cash = payWith("Reiðufé", "Espresso", "Samloka");
        String uuid = OrderFragment.mOrder.getUUID();
        ((Spinner) cash.findViewById(R.id.currency_code)).setSelection(2);
        type(cash, R.id.amount, "12.5");
        click(cash.findViewById(R.id.payment_process));
        approvedMessage(); // waits for the approved dialog
        PaymentTransaction payment = stored(uuid).getPaymentTransactions().get(0);
        assertEquals("EUR", payment.getCurrencyCode());
        assertEquals("1250", payment.getAmount());
    }

    @Test
    public void cashInEuroAboveTheKronurOwedIsNeitherChangeNorCappedToThem() {
        View cash = payWith("Reiðufé", "Espresso", "Samloka");
        String uuid = OrderFragment.mOrder.getUUID();
        ((Spinner) cash.findViewById(R.id.currency_code)).setSelection(2);
        type(cash, R.id.amount, "20"); // 2000 cents against 1740 ISK
        click(cash.findViewById(R.id.payment_process));
        assertFalse(approvedMessage().startsWith("Please return"));
        PaymentTransaction payment = stored(uuid).getPaymentTransactions().get(0);
        assertEquals("EUR", payment.getCurrencyCode());
        assertEquals("2000", payment.getAmount());
    }
}
