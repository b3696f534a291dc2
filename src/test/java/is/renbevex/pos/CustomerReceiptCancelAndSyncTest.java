package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The customer, the emailed receipt and canceling on the order panel, and tasks that wait for the
 * server: what the panel, Realm and the server stand-in show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomerReceiptCancelAndSyncTest extends PaymentTestBase {

    @After
    @Override
    public void tearDown() {
        AppDriver.server.setReachable(true);
        super.tearDown();
    }

    @Test
    public void aCustomerPickedBySsnIsOnTheOrderWithTheirDiscountsAndOnTheServer() {
        tap("Espresso");
        tap("Samloka");
        View customer = openCustomerDialog();
        pick(customer.findViewById(R.id.ssn), "2505912389");
        // Guðrún has 10% off, and 20% off coffee
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Guðrún Sigurðardóttir", ((TextView) customer.findViewById(R.id.name)).getText().toString());
        click(customer.findViewById(R.id.processCustomer));

        assertTrue(AppDriver.visibleTexts(pos).contains("Guðrún Sigurðardóttir"));
        assertTrue(AppDriver.visibleTexts(pos).contains("Total: 1,521 ISK")); // 450 less 20% + 1290 less 10%
        assertEquals("2505912389", stored(OrderFragment.mOrder.getUUID()).getCustomer().getSSN());
        CommerceOrderResponse server = serverOrder(OrderFragment.mOrder.getUUID(), order -> order.getCustomer() != null
                && order.getOrderTotal().getAmount() == 1521f);
        assertEquals("2505912389", server.getCustomer().getSSN());
    }

    @Test
    public void withCustomerDiscountsOffOnlyTheCategoryDiscountIsAppliedBySsnAndByPhone() {
        PreferenceManager.getDefaultSharedPreferences(pos).edit().putBoolean("allow_customer_discount_on_customer_dialog", false).commit();
        tap("Espresso");
        tap("Samloka");
        View customer = openCustomerDialog();
        pick(customer.findViewById(R.id.ssn), "2505912389");
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1650f, OrderFragment.mOrder.getOrderTotal().getAmount(), 0.01f); // 450 less 20%, 1290 as it is
        pick(customer.findViewById(R.id.phone), "8955678");
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1650f, OrderFragment.mOrder.getOrderTotal().getAmount(), 0.01f);
    }

    @Test
    public void anUnknownNumberFindsNothingAndSetsNothingWhileAPhoneNumberFindsTheCustomer() {
        tap("Samloka");
        View customer = openCustomerDialog();
        DelayAutoCompleteTextView ssn = customer.findViewById(R.id.ssn);
        lookUp(ssn, "9999999999", customer.findViewById(R.id.pb_loading_indicator));
        assertEquals(0, ssn.getAdapter().getCount());
        click(customer.findViewById(R.id.processCustomer));
        assertEquals("Name must not be empty", ((TextView) customer.findViewById(R.id.name)).getError().toString());
        assertNull(OrderFragment.mOrder.getCustomer());

        pick(customer.findViewById(R.id.phone), "5554321");
        assertEquals("6309051120", ssn.getText().toString());
        // the server's order discount for this customer's mail
        ((EditText) customer.findViewById(R.id.email)).setText("reikningar@bokhald.example");
        click(customer.findViewById(R.id.processCustomer));
        assertTrue(AppDriver.visibleTexts(pos).containsAll(List.of("Bókhaldsstofan ehf.", "Total: 1,161 ISK")));
        serverOrder(OrderFragment.mOrder.getUUID(), order -> order.getOrderTotal().getAmount() == 1161f);
        // the first customer task of the order is the one found by phone
        JsonObject task = serverTask("set_customer", OrderFragment.mOrder.getEntangle_key());
        assertEquals("6309051120", task.getAsJsonObject("data").getAsJsonObject("customer").get("ssn").getAsString());
    }

    @Test
    public void aRequiredReferenceIsAskedForEvenWhenTheSsnIsNotRequired() {
        PreferenceManager.getDefaultSharedPreferences(pos).edit().putBoolean("require_order_reference", true)
                .putBoolean("require_customer_ssn", false).commit();
        tap("Samloka");
        View customer = openCustomerDialog();
        click(customer.findViewById(R.id.processCustomer));
        assertEquals("Reference must not be empty", ((TextView) customer.findViewById(R.id.reference_number)).getError().toString());
        assertNotNull(pos.getSupportFragmentManager().findFragmentByTag("customer"));

        ((EditText) customer.findViewById(R.id.reference_number)).setText("B-12");
        click(customer.findViewById(R.id.processCustomer));
        assertNull(pos.getSupportFragmentManager().findFragmentByTag("customer"));
        assertEquals("B-12", OrderFragment.mOrder.getReference());
    }

    @Test
    public void anEmailedReceiptReachesTheServerAndAnEmptyAddressIsRefused() {
        tap("Espresso");
        // as the "print" order options list triggers it
        new EmailOrderReceipt(pos, OrderFragment.mOrder, new ArrayList<>()).onTrigger();
        app.idle();
        View email = dialog("email_receipt");
        click(email.findViewById(R.id.sendEmail));
        assertEquals("Please provide a valid email", ((EditText) email.findViewById(R.id.email)).getError().toString());
        assertTrue(email.isShown());

        ((EditText) email.findViewById(R.id.email)).setText("anna@mail.example");
        click(email.findViewById(R.id.sendEmail));
        assertEquals("Email will be sent shortly.", ShadowToast.getTextOfLatestToast());
        String key = OrderFragment.mOrder.getEntangle_key();
        app.waitUntil(() -> serverTask("email_receipt", key) != null, 15_000);
        assertEquals("completed", serverTask("email_receipt", key).get("status").getAsString());
        assertEquals("anna@mail.example", serverTask("email_receipt", key).getAsJsonObject("data").get("email").getAsString());
    }

    @Test
    public void aConfirmedCancelStartsANewOrderAndTheOldOneIsCanceledInRealmAndOnTheServer() {
        tap("Espresso");
        tap("Kleina");
        String canceled = OrderFragment.mOrder.getUUID();
        click(pos.findViewById(R.id.order_cancel));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(canceled, OrderFragment.mOrder.getUUID());
        assertEquals(2, OrderFragment.mOrder.getLineItems().size());

        click(pos.findViewById(R.id.order_cancel));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNotEquals(canceled, OrderFragment.mOrder.getUUID());
        assertTrue(OrderFragment.mOrder.getLineItems().isEmpty());
        assertTrue(AppDriver.visibleTexts(pos).contains("No items in this order yet"));
        assertEquals("canceled", stored(canceled).getStatus());
        serverOrder(canceled, order -> "canceled".equals(order.getStatus()) && order.getLineItems().size() == 2);
    }

    @Test
    public void aTaskMadeWhileTheServerIsUnreachableReachesItWhenItAnswersAgain() {
        tap("Espresso");
        String uuid = OrderFragment.mOrder.getUUID();
        String key = OrderFragment.mOrder.getEntangle_key();
        serverOrder(uuid, order -> order.getLineItems().size() == 1);
        AppDriver.server.setReachable(false);
        View customer = openCustomerDialog();
        ((EditText) customer.findViewById(R.id.ssn)).setText("1203894569");
        ((EditText) customer.findViewById(R.id.name)).setText("Jón Jónsson");
        click(customer.findViewById(R.id.processCustomer));
        // the worker tried, got no answer and keeps the task
        app.waitUntil(() -> taskWork().stream().anyMatch(work -> work.getState() == WorkInfo.State.ENQUEUED && work.getRunAttemptCount() > 0), 10_000);
        assertNull(serverTask("set_customer", key));
        AppDriver.server.setReachable(true);

        // WorkManager runs the task again once its backoff is over
        app.waitUntil(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return serverTask("set_customer", key) != null;
        }, 30_000);
        // the order comes back as the server has it: the customer with the mail the server knows
        EventBus.getDefault().post(new FetchOrderFromCloudEvent(uuid));
        app.waitUntil(() -> OrderFragment.mOrder.getOrderId() > 0, 10_000);
        assertEquals("jon@mail.example", OrderFragment.mOrder.getCustomer().getEmail());
        assertEquals("jon@mail.example", stored(uuid).getCustomer().getEmail());
        assertTrue(AppDriver.visibleTexts(pos).containsAll(List.of("Jón Jónsson", "Espresso")));
    }

    /** The server's task of this type for the order of this entangle key, or null. */
    private static JsonObject serverTask(String type, String entangleKey) {
        for (JsonObject task : AppDriver.server.tasks()) {
            if (type.equals(task.get("type").getAsString()) && entangleKey.equals(task.get("entangle_key").getAsString())) return task;
        }
        return null;
    }

    private List<WorkInfo> taskWork() {
        try {
            return WorkManager.getInstance(pos).getWorkInfosByTag("Task").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private View openCustomerDialog() {
        click(pos.findViewById(R.id.order_customer));
        return dialog("customer");
    }

    /** Types into a lookup field and waits for the lookup (which starts once typing pauses) to end. */
    private void lookUp(DelayAutoCompleteTextView field, String text, View loading) {
        field.setText(text);
        app.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return loading.getVisibility() != View.VISIBLE;
        }, 10_000);
    }
}
