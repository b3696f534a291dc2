package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The methods that need no terminal, each from the pay button: invoice, yay, síminn pay, pei,
 * SaltPay, Netgíró and pay by link, with the refusals and declines they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PaymentMethodsTest extends PaymentTestBase {

    @Test
    public void anInvoiceToAPayerFoundByNamePaysTheOrderAndAMissingPayerIsRefused() {
        View invoice = payWith("Reikningur", "Espresso", "Samloka");
        type(invoice, R.id.responsibleParty, "6309051120");
        click(invoice.findViewById(R.id.payment_process));
        assertEquals("Name must not be empty", ((TextView) invoice.findViewById(R.id.payer_name)).getError().toString());

        pick(invoice.findViewById(R.id.payer_name), "Bókhald");
        assertEquals("6309051120", ((TextView) invoice.findViewById(R.id.payer_ssn)).getText().toString());
        click(invoice.findViewById(R.id.payment_process));
        assertEquals("The order has been paid in full.", approvedMessage());
        // the payment service made the invoiced order of the items
        String invoiced = ((PaymentApprovedDialogFragment) pos.getSupportFragmentManager().findFragmentByTag("payment_approved_dialog")).mOrder.getUUID();
        CommerceOrderResponse server = serverOrder(invoiced, CommerceOrderResponse::isPaidInFull);
        assertEquals("invoice", server.getPaymentTransactions().get(0).getPaymentMethod());
        assertEquals("6309051120", server.getCustomer().getSSN());
        assertEquals(2, server.getLineItems().size());
    }

    @Test
    public void yayChargesAScannedPayersCodeAndDeclinesAnUnknownOne() {
        View yay = payWith("Yay", "Espresso", "Samloka");
        String uuid = OrderFragment.mOrder.getUUID();
        type(yay, R.id.amount, "1000");
        scan(yay, R.id.fopId, "8201234");
        click(yay.findViewById(R.id.payment_process));
        assertEquals("Balance remaining: 740 ISK", approvedMessage());
        click(dialog("payment_approved_dialog").findViewById(R.id.dismiss));

        View again = payWith("Yay");
        type(again, R.id.fopId, "5550000");
        click(again.findViewById(R.id.payment_process));
        app.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        assertEquals("Unknown payer 5550000", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(740f, stored(uuid).getBalance().getAmount(), 0.01f);
        CommerceOrderResponse server = serverOrder(uuid, order -> order.getPaymentTransactions().size() == 2);
        assertEquals(740f, server.getBalance().getAmount(), 0.01f);
        assertEquals("declined", server.getPaymentTransactions().get(1).getStatus());
    }

    @Test
    public void siminnPayWaitsForThePayerAndPaysInFull() {
        View siminn = payWith("Síminn Pay", "Espresso", "Samloka");
        String uuid = OrderFragment.mOrder.getUUID();
        click(siminn.findViewById(R.id.payment_process));
        assertEquals("The order has been paid in full.", approvedMessage());
        CommerceOrderResponse server = serverOrder(uuid, CommerceOrderResponse::isPaidInFull);
        assertEquals("siminn_pay", server.getPaymentTransactions().get(0).getPaymentMethod());
    }

    @Test
    public void aSiminnPayPaymentRunningWhenTheScreenIsRecreatedStillPaysTheOrder() {
        View siminn = payWith("Síminn Pay", "Espresso", "Samloka");
        String uuid = OrderFragment.mOrder.getUUID();
        click(siminn.findViewById(R.id.payment_process));
        pos = (MainActivity) app.controllers.get(app.controllers.size() - 1).recreate().get();
        assertEquals("The order has been paid in full.", approvedMessage());
        serverOrder(uuid, CommerceOrderResponse::isPaidInFull);
    }

    @Test
    public void peiFindsThePayerSendsThePinAndChargesWithTheCodeSentOnly() {
        View pei = payWith("Pei", "Espresso", "Samloka");
        String uuid = OrderFragment.mOrder.getUUID();
        type(pei, R.id.amount, "1000");
        sendPeiPin(pei, "1203894569");
        assertEquals("Jón Jónsson", ((TextView) pei.findViewById(R.id.payer_name)).getText().toString());
        // the payer reads the code on their phone
        type(pei, R.id.payer_code, AppDriver.server.peiCode("1203894569"));
        click(pei.findViewById(R.id.payment_process));
        assertEquals("Balance remaining: 740 ISK", approvedMessage());
        click(dialog("payment_approved_dialog").findViewById(R.id.dismiss));

        View again = payWith("Pei");
        sendPeiPin(again, "1203894569");
        type(again, R.id.payer_code, "0000");
        click(again.findViewById(R.id.payment_process));
        assertEquals("Wrong confirmation code", declinedMessage());
        CommerceOrderResponse server = serverOrder(uuid, order -> order.getPaymentTransactions().size() == 2);
        assertEquals("pei", server.getPaymentTransactions().get(0).getPaymentMethod());
        assertEquals("declined", server.getPaymentTransactions().get(1).getStatus());
        assertEquals(740f, server.getBalance().getAmount(), 0.01f);
    }

    /** Scans the payer's SSN, taps until the payer shows, then taps to send the PIN and waits for the code field. */
    private void sendPeiPin(View pei, String ssn) {
        scan(pei, R.id.fopId, ssn);
        click(pei.findViewById(R.id.payment_process));
        app.waitUntil(() -> pei.findViewById(R.id.payerInfo).getVisibility() == View.VISIBLE, 10_000);
        click(pei.findViewById(R.id.payment_process));
        app.waitUntil(() -> pei.findViewById(R.id.payer_code_wrapper).getVisibility() == View.VISIBLE, 10_000);
    }

    @Test
    public void saltPayTakesAPartPaymentAndAnAbortedOneLeavesTheBalance() {
        View salt = payWith("SaltPay", "Espresso", "Samloka");
        String uuid = OrderFragment.mOrder.getUUID();
        type(salt, R.id.amount, "1000");
        click(salt.findViewById(R.id.payment_process));
        assertEquals("Balance remaining: 740 ISK", approvedMessage());
        click(dialog("payment_approved_dialog").findViewById(R.id.dismiss));

        View again = payWith("SaltPay");
        click(again.findViewById(R.id.payment_process));
        click(again.findViewById(R.id.paymentProcessAbort));
        app.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        assertEquals("Canceled by the seller", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        CommerceOrderResponse server = serverOrder(uuid, order -> order.getPaymentTransactions().size() == 2);
        assertEquals("salt_pay", server.getPaymentTransactions().get(0).getPaymentMethod());
        assertEquals("canceled", server.getPaymentTransactions().get(1).getStatus());
        assertEquals(740f, server.getBalance().getAmount(), 0.01f);
    }

    @Test
    public void netgiroPaysInFullAndIsNotOfferedOffline() {
        View netgiro = payWith("Netgíró", "Espresso", "Samloka");
        String uuid = OrderFragment.mOrder.getUUID();
        click(netgiro.findViewById(R.id.payment_process));
        assertEquals("The order has been paid in full.", approvedMessage());
        serverOrder(uuid, order -> order.isPaidInFull() && "netgiro".equals(order.getPaymentTransactions().get(0).getPaymentMethod()));
        click(dialog("payment_approved_dialog").findViewById(R.id.dismiss));

        // the network goes: the app's connection callback hears it
        ConnectivityManager connectivity = pos.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        List<ConnectivityManager.NetworkCallback> callbacks = new ArrayList<>();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks())
            if (callback.getClass().getEnclosingClass() == MainActivity.class) callbacks.add(callback);
        callbacks.forEach(callback -> callback.onLost(null));
        try {
            tap("Espresso");
            choose("Netgíró");
            assertEquals("Device has no internet connection", ShadowToast.getTextOfLatestToast());
            assertNull(pos.getSupportFragmentManager().findFragmentByTag("pay_dialog"));
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(network);
            callbacks.forEach(callback -> callback.onAvailable(null));
        }
    }

    @Test
    public void payByLinkPrintsTheReceiptWithTheOrdersPayLink() {
        StarDevice printer = new StarDevice(pos);
        printer.setId("counter");
        printer.setPrinter(true);
        MainActivity.mDevices.put(printer.getId(), printer);
        PrintCapture printed = new PrintCapture();
        EventBus.getDefault().register(printed);
        try {
            tap("Espresso");
            click(pos.findViewById(R.id.order_pay));
            click(dialog("payment_methods").findViewById(R.id.payLinkWrapper));
            assertEquals("counter", printed.event.getDeviceId());
            assertTrue(printed.event.getMarkup().get(0).contains("pay.vendor.example?puuid=" + OrderFragment.mOrder.getUUID()));
            assertNull(pos.getSupportFragmentManager().findFragmentByTag("payment_methods"));
        } finally {
            EventBus.getDefault().unregister(printed);
            MainActivity.mDevices.remove(printer.getId());
        }
    }

    /** Takes the print jobs the app sends to its printers. */
    public static class PrintCapture {
        PrintEvent event;

        @Subscribe
        public void onPrintEvent(PrintEvent event) {
            this.event = event;
        }
    }
}
