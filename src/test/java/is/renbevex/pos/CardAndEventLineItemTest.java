package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.realm.Realm;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Gift card, point card, subscription and event products: the tile opens the type's dialog, its button adds the line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CardAndEventLineItemTest extends PaymentTestBase {

    /** Taps the product's tile and returns the view of the dialog it opens. */
    private View tap(String title, String type) {
        tap(title);
        DialogFragment dialog = (DialogFragment) pos.getSupportFragmentManager().findFragmentByTag("line_item_" + type);
        assertNotNull(title + " opens its dialog", dialog);
        return dialog.getView();
    }

    /** The one line of the order, as the panel, the total and Realm show it. */
    private CommerceLineItemResponse onlyLine(String total) {
        app.waitUntil(() -> OrderFragment.mOrder.getLineItems().size() == 1, 10_000);
        app.idle();
        String shown = ((TextView) pos.findViewById(R.id.order_total)).getText().toString();
        assertTrue(shown, shown.contains(total));
        ListView list = pos.findViewById(R.id.order_line_items);
        TextView label = list.getChildAt(0).findViewById(R.id.line_item_label);
        assertEquals(OrderFragment.mOrder.getLineItems().get(0).getTitle(), label.getText().toString());
        try (Realm realm = Realm.getDefaultInstance()) {
            CommerceOrderResponse stored = realm.where(CommerceOrderResponse.class).equalTo("_id", OrderFragment.mOrder._id).findFirst();
            assertEquals(1, stored.getLineItems().size());
            assertEquals(OrderFragment.mOrder.getLineItems().get(0).getUuid(), stored.getLineItems().get(0).getUuid());
        }
        return OrderFragment.mOrder.getLineItems().get(0);
    }

    @Test
    public void giftcardGetsItsNumberFromTheServerAndShowsIt() {
        View dialog = tap("Gjafabréf", "giftcard");
        EditText number = dialog.findViewById(R.id.card_number);
        // the form shows once the server has given the product a card number; the button asks for another
        app.waitUntil(() -> number.getText().length() > 0 && number.isShown(), 10_000);
        String issued = number.getText().toString();
        dialog.findViewById(R.id.generate_random_code).performClick();
        app.waitUntil(() -> !number.getText().toString().equals(issued), 10_000);
        String code = number.getText().toString();
        dialog.findViewById(R.id.line_item_add_button).performClick();

        CommerceLineItemResponse line = onlyLine("5,000");
        assertEquals("giftcard", line.getType());
        assertEquals(code, line.getNumber());
        assertTrue(AppDriver.visibleTexts(pos).contains(code));
    }

    @Test
    public void giftcardWithoutAnAmountShowsAnErrorInsteadOfCrashing() {
        View dialog = tap("Gjafabréf", "giftcard");
        EditText number = dialog.findViewById(R.id.card_number);
        app.waitUntil(() -> number.getText().length() > 0 && number.isShown(), 10_000);
        type(dialog, R.id.amount, "");
        dialog.findViewById(R.id.line_item_add_button).performClick();
        app.idle();

        assertNotNull(((EditText) dialog.findViewById(R.id.amount)).getError());
        assertTrue(dialog.isShown());
        assertEquals(0, OrderFragment.mOrder.getLineItems().size());
    }

    @Test
    public void pointcardTakesHolderAndNumber() {
        View dialog = tap("Klippikort", "pointcard");
        type(dialog, R.id.ssn, "1203894569");
        type(dialog, R.id.card_number, "7000123");
        dialog.findViewById(R.id.line_item_add_button).performClick();

        CommerceLineItemResponse line = onlyLine("5,000");
        assertEquals("pointcard", line.getType());
        assertEquals("7000123", line.getNumber());
        assertEquals("1203894569", line.getSsn());
    }

    @Test
    public void subscriptionIsCreatedOnTheServer() {
        View dialog = tap("Kaffiáskrift", "subscription");
        type(dialog, R.id.ssn_payer, "1203894569");
        type(dialog, R.id.payer_email, "jon@mail.example");
        dialog.findViewById(R.id.process_line_item).performClick();

        CommerceLineItemResponse line = onlyLine("3,990");
        assertEquals("subscription", line.getType());
        assertNotNull(line.getLineItemId());
    }

    @Test
    public void aPayerWhoIsTheSubscriberIsSentWithoutAnEmptySubscriber() throws IOException {
        View dialog = tap("Kaffiáskrift", "subscription");
        type(dialog, R.id.ssn_payer, "1203894569");
        type(dialog, R.id.payer_email, "jon@mail.example");
        dialog.findViewById(R.id.process_line_item).performClick();
        onlyLine("3,990");

        String order = new OkHttpClient().newCall(new Request.Builder()
                .url(AppDriver.server.baseUrl() + "api/1.1/entity_commerce_order/" + OrderFragment.mOrder.getOrderId())
                .header("Authorization", "Bearer " + RenbeVexRestClient.mAccessToken.getAccessToken()).build())
                .execute().body().string();
        assertTrue(order, order.contains("\"ssn\":\"1203894569\""));
        assertFalse(order.contains("\"subscriber\""));
    }

    @Test
    public void aSubscriptionDialogClosedWhileItsRequestsRunStillPutsTheLineOnTheOrder() {
        View dialog = tap("Kaffiáskrift", "subscription");
        type(dialog, R.id.ssn_payer, "1203894569");
        type(dialog, R.id.payer_email, "jon@mail.example");
        dialog.findViewById(R.id.process_line_item).performClick();
        ((DialogFragment) pos.getSupportFragmentManager().findFragmentByTag("line_item_subscription")).dismiss();
        pos.getSupportFragmentManager().executePendingTransactions();

        assertNotNull(onlyLine("3,990").getLineItemId());
    }

    @Test
    public void subscriptionWithoutAnAmountShowsAnErrorInsteadOfCrashing() {
        View dialog = tap("Kaffiáskrift", "subscription");
        type(dialog, R.id.ssn_payer, "1203894569");
        type(dialog, R.id.payer_email, "jon@mail.example");
        type(dialog, R.id.amount, "");
        dialog.findViewById(R.id.process_line_item).performClick();
        app.idle();

        assertNotNull(((EditText) dialog.findViewById(R.id.amount)).getError());
        assertTrue(dialog.findViewById(R.id.line_item_subscription_form).isShown());
        assertEquals(0, OrderFragment.mOrder.getLineItems().size());
    }

    @Test
    public void eventTakesQuantity() {
        View dialog = tap("Vínsmökkun", "event");
        type(dialog, R.id.quantity, "2");
        dialog.findViewById(R.id.line_item_add_button).performClick();

        CommerceLineItemResponse line = onlyLine("13,800");
        assertEquals("event", line.getType());
    }

    @Test
    public void pointcardRefusesShortNumberAndSsn() {
        View dialog = tap("Klippikort", "pointcard");
        type(dialog, R.id.ssn, "120389");
        type(dialog, R.id.card_number, "700012");
        dialog.findViewById(R.id.line_item_add_button).performClick();
        app.idle();

        assertNotNull(((EditText) dialog.findViewById(R.id.card_number)).getError());
        assertNotNull(((EditText) dialog.findViewById(R.id.ssn)).getError());
        assertTrue(dialog.isShown());
        assertEquals(0, OrderFragment.mOrder.getLineItems().size());
    }

    @Test
    public void subscriptionShowsTheServersRefusal() {
        View dialog = tap("Kaffiáskrift", "subscription");
        type(dialog, R.id.ssn_payer, "1203894569");
        type(dialog, R.id.payer_email, "jon.mail.example");
        dialog.findViewById(R.id.process_line_item).performClick();

        TextView error = dialog.findViewById(R.id.error_message);
        app.waitUntil(error::isShown, 10_000);
        assertEquals("Payer SSN or email is incorrect", error.getText().toString());
        assertEquals(0, OrderFragment.mOrder.getLineItems().size());
    }
}
