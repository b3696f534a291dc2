package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.solralio.commerce.CommerceEvent;
import com.solralio.commerce.CommerceListener;
import com.solralio.commerce.CommerceMessage;
import com.solralio.commerce.CommerceResponse;
import com.solralio.commerce.KeepAlive;
import com.solralio.commerce.KeepAliveReceiver;
import com.solralio.commerce.api.AppendReceiptRequest;
import com.solralio.commerce.api.AppendReceiptResponse;
import com.solralio.commerce.entities.Basket;
import com.solralio.commerce.entities.Merchandise;
import com.solralio.commerce.entities.Payment;
import com.solralio.commerce.entities.Transaction;
import com.solralio.commerce.payment.PaymentCompletedEvent;
import com.solralio.commerce.triggers.BasketAdjustmentRequest;
import com.solralio.commerce.triggers.BasketAdjustmentResponse;
import com.solralio.commerce.triggers.CommerceTrigger;
import com.solralio.commerce.triggers.CommerceTriggerResponse;
import com.solralio.commerce.triggers.PaymentCompletedNotification;
import com.solralio.payment_sdk.CommerceListenerAdapter;
import com.solralio.payment_sdk.PaymentSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Solralio library's deprecated commerce layer as a program using it calls it: commerce messages go between the
 * program and the Commerce Platform (played here) as broadcasts of their JSON, the SDK's events reach a
 * CommerceListener, and a KeepAliveReceiver watches the platform's keep-alive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SolralioCommerceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void triggersAndApiMessagesGoToJsonAndBack() {
        // The SDK exists before any commerce message is sent, as in a program using it.
        PaymentSdk.create(context);
        // One receiver for what the program hears and one for what the platform hears; each list
        // keeps arrival order, which the index checks below rely on.
        List<CommerceMessage> atApp = listen(BasketAdjustmentRequest.NAME, PaymentCompletedNotification.NAME,
                AppendReceiptResponse.NAME);
        List<CommerceMessage> atPlatform = listen(BasketAdjustmentResponse.NAME, AppendReceiptRequest.NAME,
                PaymentCompletedNotification.RESP_NAME);

        // the platform asks the app to adjust its basket of two items
        BasketAdjustmentRequest request = new BasketAdjustmentRequest();
        Transaction transaction = new Transaction(null, "INV-7");
        transaction.setCurrency("ISK");
        Basket basket = new Basket();
        basket.setMerchandises(new Merchandise[]{item("101", "Espresso", "450", 2), item("204", "Samloka", "1290", 1)});
        transaction.setBasket(basket);
        request.setTransaction(transaction);
        request.setHandle("h-1");
        request.send(context);
        // Broadcasts are delivered on the main looper, so the lists stay empty until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        BasketAdjustmentRequest received = (BasketAdjustmentRequest) atApp.get(0);
        assertEquals("h-1", received.getHandle());
        assertEquals("ISK", received.getCurrency());
        // items() prints prices at scale 2 and quantities without trailing zeros: 450 gives
        // 450.00, quantity 2 gives x2.
        assertEquals("101 Espresso 450.00 x2, 204 Samloka 1290.00 x1", items(received.getMerchandises()));

        // the app answers it, leaving the basket as it is
        received.generateResponse().send(context);
        // and asks for a footer on the card holder's receipt
        new AppendReceiptRequest(received, AppendReceiptRequest.TYPE_CARD_HOLDER_RECEIPT_FOOTER, "<p>Takk</p>").send(context);
        // One idle delivers both messages to the platform in the order they were sent: the
        // response at 0, the footer request at 1.
        shadowOf(Looper.getMainLooper()).idle();
        BasketAdjustmentResponse answer = (BasketAdjustmentResponse) atPlatform.get(0);
        assertEquals("h-1", answer.getHandle());
        // generateResponse answers with the basket left unadjusted.
        assertEquals(false, answer.getBasketAdjustment().getIsBasketAdjusted());
        AppendReceiptRequest footer = (AppendReceiptRequest) atPlatform.get(1);
        assertEquals("h-1 <p>Takk</p> " + AppendReceiptRequest.TYPE_CARD_HOLDER_RECEIPT_FOOTER,
                footer.getHandle() + " " + footer.getContent() + " " + footer.getType());

        // the platform refuses the footer and reports the payment it completed
        AppendReceiptResponse refused = (AppendReceiptResponse) CommerceMessage.CommerceMessageBuilder
                .buildMessageByClass(AppendReceiptResponse.class);
        // A blank response from its class takes the footer's handle, so the program can match the
        // refusal to its request.
        refused.setHandle(footer.getHandle());
        refused.setErrorDescription("Footer too long");
        refused.send(context);
        PaymentCompletedNotification completed = new PaymentCompletedNotification();
        Payment payment = new Payment();
        // Read back below as 3480.00 through getPaymentAmount at scale 2.
        payment.getPsdkComp().getAmounts().setTotal(new com.solralio.payment_sdk.Decimal(0, 3480L));
        payment.setAuthCode("123456");
        payment.setAuthResult(Payment.AuthorizationResult.AUTHORIZED);
        payment.setAuthorizationMethod(Payment.AuthorizationMethod.PIN);
        completed.setPayment(payment);
        completed.setHandle("h-2");
        completed.send(context);
        shadowOf(Looper.getMainLooper()).idle();
        // The program's list holds the adjustment request at 0, the refusal at 1 and the payment
        // notification at 2.
        assertEquals("h-1 Footer too long", atApp.get(1).getHandle() + " " + ((AppendReceiptResponse) atApp.get(1)).getErrorDescription());
        PaymentCompletedNotification notified = (PaymentCompletedNotification) atApp.get(2);
        // The holder's authorization is reported from the payment's authorization method, PIN
        // here.
        assertEquals("123456 AUTHORIZED PIN 3480.00", notified.getPayment().getAuthCode() + " "
                + notified.getPayment().getAuthResult() + " " + notified.getHolderAuth() + " "
                + notified.getPayment().getPaymentAmount().setScale(2));

        // its acknowledgement comes back as the platform's generic response
        notified.generateResponse().send(context);
        shadowOf(Looper.getMainLooper()).idle();
        // The acknowledgement is exactly a CommerceTriggerResponse, not a subclass, and keeps the
        // notification's handle h-2.
        CommerceTrigger ack = (CommerceTrigger) atPlatform.get(2);
        assertEquals(CommerceTriggerResponse.class, ack.getClass());
        assertEquals("h-2", ack.getHandle());
    }

    @Test
    public void anIntentThatNamesNoMessageBuildsNothing() {
        // An intent with only the prefix, or a name no message has, builds null rather than
        // throwing, so receivers must check for null.
        assertNull(CommerceMessage.CommerceMessageBuilder.buildMessageFromIntent(
                new Intent(CommerceMessage.INTENT_ACTION_PREFIX)));
        assertNull(CommerceMessage.CommerceMessageBuilder.buildMessageFromIntent(
                new Intent(CommerceMessage.INTENT_ACTION_PREFIX + "SOMETHING_ELSE")));
    }

    @Test
    public void paymentEventsReachTheCommerceListener() {
        PaymentSdk sdk = PaymentSdk.create(context);
        HashMap<String, String> device = new HashMap<>();
        device.put("DEVICE_CONNECTION_TYPE_KEY", "tcpip");
        device.put("DEVICE_ADDRESS_KEY", "127.0.0.1");
        sdk.initializeFromValues(new CommerceListenerAdapter(), device);
        List<CommerceEvent> events = new ArrayList<>();
        // This listener, not the adapter given to initializeFromValues, gets the events, because
        // the session is started with its component.
        CommerceListener listener = new CommerceListener() {
            @Override
            public CommerceResponse handleEvent(CommerceEvent event) {
                events.add(event);
                return null;
            }
        };
        Transaction transaction = new Transaction(null, "INV-8");
        transaction.setCurrency("ISK");
        sdk.getTransactionManager().startSession(listener.getPsdkComp(), transaction.getPsdkComp_Transaction());
        // 2500 is approved with status 0 and 113 declined with status -1, giving three events: the
        // session start, then one completed payment per amount.
        for (String amount : new String[]{"2500", "113"}) {
            Payment payment = new Payment();
            payment.setRequestedPaymentAmount(new BigDecimal(amount));
            sdk.getTransactionManager().startPayment(payment.getPsdkComp());
        }

        // These checks run with no looper idle, so startSession and startPayment have delivered
        // their events before returning.
        assertEquals("SESSION_STARTED 0 INV-8", events.get(0).getType() + " " + events.get(0).getStatus() + " "
                + ((com.solralio.commerce.payment.TransactionEvent) events.get(0)).getTransaction().getInvoiceId());
        Payment approved = ((PaymentCompletedEvent) events.get(1)).getPayment();
        assertEquals("0 AUTHORIZED 2500", events.get(1).getStatus() + " " + approved.getAuthResult() + " "
                + approved.getPaymentAmount().stripTrailingZeros().toPlainString());
        Payment declined = ((PaymentCompletedEvent) events.get(2)).getPayment();
        assertEquals("-1 DECLINED", events.get(2).getStatus() + " " + declined.getAuthResult());
    }

    @Test
    public void keepAliveIsReportedUntilThePlatformFallsSilent() throws Exception {
        // Synchronized because waitFor reads it in a sleep loop while the callbacks add to it.
        List<String> heard = java.util.Collections.synchronizedList(new ArrayList<>());
        KeepAliveReceiver receiver = new KeepAliveReceiver(context, new KeepAlive.Listener() {
            @Override
            public void onKeepAliveReceived() {
                heard.add("received");
            }

            @Override
            public void onKeepAliveTimeout() {
                heard.add("timeout");
            }
        });
        // Only keep-alives whose app_package_name_key names this package count.
        receiver.listen("com.solralio.commerce.platform");
        try {
            // the platform sends its keep-alive every 5 seconds, then stops
            for (int i = 0; i < 2; i++) {
                // Two keep-alives 5 s apart still give a single "received", as the final check
                // shows.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                context.sendBroadcast(new Intent("com.solralio.action.commerce.KEEP_ALIVE")
                        .putExtra("app_package_name_key", "com.solralio.commerce.platform"));
                shadowOf(Looper.getMainLooper()).idle();
            }
            waitFor(heard, 1);
            // Eleven seconds with no keep-alive bring the timeout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            waitFor(heard, 2);
            assertEquals(List.of("received", "timeout"), heard);
        } finally {
            // Stopped in finally, so a failing test leaves no receiver behind.
            receiver.stop();
        }
    }

    /** The messages of the given names that arrive, as a receiver of the program (or the platform) builds them. */
    private List<CommerceMessage> listen(String... names) {
        // The list fills as broadcasts arrive, so it is read only after the main looper is idled.
        List<CommerceMessage> messages = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String name : names) {
            filter.addAction(CommerceMessage.INTENT_ACTION_PREFIX + name);
        }
        // The messages' broadcasts carry this category, and a filter lacking any category an
        // intent carries does not match it.
        filter.addCategory(CommerceMessage.INTENT_CATEGORY);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                messages.add(CommerceMessage.CommerceMessageBuilder.buildMessageFromIntent(intent));
            }
        }, filter);
        return messages;
    }

    private static Merchandise item(String sku, String description, String price, int quantity) {
        Merchandise merchandise = new Merchandise();
        merchandise.setSku(sku);
        merchandise.setDescription(description);
        merchandise.setUnitPrice(new BigDecimal(price));
        merchandise.setQuantity(quantity);
        return merchandise;
    }

    /**
     * Prices at scale 2 and quantities without trailing zeros keep the text the same whatever
     * scale the values carry.
     */
    private static String items(Merchandise[] merchandises) {
        List<String> texts = new ArrayList<>();
        for (Merchandise m : merchandises) {
            texts.add(m.getSku() + " " + m.getDescription() + " " + m.getUnitPrice().setScale(2) + " x" + m.getQuantity().stripTrailingZeros().toPlainString());
        }
        return String.join(", ", texts);
    }

    /**
     * Polls every 20 ms for up to 30 s and returns without failing on timeout, leaving the
     * following assert to fail.
     */
    private static void waitFor(List<String> heard, int size) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; heard.size() < size && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
    }
}
