package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import io.realm.Realm;

/** The parking and tour products of the POS screen: their dialogs, run against the server stand-in, put a line on the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ParkingAndTourLineItemTest extends PaymentTestBase {

    /** Taps the product's tile and returns the view of the dialog it opens. */
    private View open(String title, String tag) {
        tap(title);
        DialogFragment dialog = (DialogFragment) pos.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(dialog);
        return dialog.getView();
    }

    /** Taps the plus (or minus) button of a counter. */
    private void tap(View counter, boolean plus) {
        ((ViewGroup) counter).getChildAt(plus ? 2 : 0).performClick();
        app.idle();
    }

    /** Types a plate; the lookup runs once typing has paused. */
    private void typePlate(View dialog, String plate) {
        ((TextView) dialog.findViewById(R.id.licensePlate)).setText(plate);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    @Test
    public void parkingPutsTheCarsLineOnTheOrder() {
        View dialog = open("Bílastæðagjald", "line_item_parking");
        typePlate(dialog, "AB123");
        TextView confirmation = dialog.findViewById(R.id.licensePlateConfirmation);
        app.waitUntil(() -> "AB123".equals(confirmation.getText().toString()), 10_000);
        assertEquals("Toyota Land Cruiser (Hvítur)", ((TextView) dialog.findViewById(R.id.licensePlateInfo)).getText().toString());

        dialog.findViewById(R.id.nextStep).performClick();
        app.idle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.timeIncrementWrapper).getVisibility());
        tap(dialog.findViewById(R.id.hoursInc), true);
        tap(dialog.findViewById(R.id.minutesInc), true);
        TextView pay = dialog.findViewById(R.id.line_item_add_button);
        assertTrue(pay.isEnabled());
        String price = pay.getText().toString().replace("Pay ", "");
        // the email and plate set in the device's settings take the screen out of kiosk mode
        pos.mGlobals.setStringPreference("kiosk_unlock_email", "desk@shop.example");
        pos.mGlobals.setStringPreference("kiosk_unlock_license_plate", "AB123");
        ((TextView) dialog.findViewById(R.id.email)).setText("desk@shop.example");
        pos.startLockTask();
        pay.performClick();
        app.idle();
        assertEquals(ActivityManager.LOCK_TASK_MODE_NONE, pos.getSystemService(ActivityManager.class).getLockTaskModeState());

        CommerceLineItemResponse line = OrderFragment.mOrder.getLineItems().get(0);
        assertEquals("parking", line.getType());
        assertEquals("AB123", line.getLicensePlate());
        assertEquals(price, line.getCommerceUnitPrice().getFormattedAmount());
        assertEquals(line.getCommerceTotal().getAmount(), OrderFragment.mOrder.getOrderTotal().getAmount(), 0.001);
        assertTrue(AppDriver.visibleTexts(pos).contains("License plate: AB123"));
        try (Realm realm = Realm.getDefaultInstance()) {
            CommerceOrderResponse stored = realm.where(CommerceOrderResponse.class).equalTo("_id", OrderFragment.mOrder._id).findFirst();
            assertEquals("AB123", stored.getLineItems().get(0).getLicensePlate());
        }
    }

    /** A plate the lookup does not know leaves its confirmation empty, and the next step is refused. */
    @Test
    public void unconfirmedPlateIsRefused() {
        View dialog = open("Bílastæðagjald", "line_item_parking");
        typePlate(dialog, "ZZ999");
        app.idle();
        dialog.findViewById(R.id.nextStep).performClick();
        app.idle();

        assertEquals("The license plates do not match", ((TextView) dialog.findViewById(R.id.licensePlateConfirmation)).getError().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.timeIncrementWrapper).getVisibility());
    }

    @Test
    public void tourPutsTheBookingOnTheOrder() {
        View dialog = open("Norðurljósaferð", "line_item_activity");
        View participants = dialog.findViewById(R.id.participantsWrapper);
        app.waitUntil(() -> participants.getVisibility() == View.VISIBLE, 10_000);
        // the second group: its contact and its seven days load from the server
        ((Spinner) dialog.findViewById(R.id.group)).setSelection(1);
        Spinner contact = dialog.findViewById(R.id.contact);
        Spinner date = dialog.findViewById(R.id.date);
        // a spinner tells the dialog its choice after its next layout, which runs as the main looper's clock moves
        app.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return contact.getSelectedItem() != null && contact.getSelectedItem().toString().startsWith("Müller")
                    && date.getAdapter().getCount() == 7;
        }, 10_000);
        // the contact shown stays at the spinner's first row when the group changes, so the spinner may not report it
        // again: it is reported as the spinner reports a choice
        contact.getOnItemSelectedListener().onItemSelected(contact, contact.getSelectedView(), contact.getSelectedItemPosition(), contact.getSelectedItemId());
        date.setSelection(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        tap(dialog.findViewById(R.id.adults), true);
        tap(dialog.findViewById(R.id.adults), true);
        tap(dialog.findViewById(R.id.youth), true);
        TextView add = dialog.findViewById(R.id.line_item_add_button);
        assertEquals("34,700 ISK", add.getText().toString());
        add.performClick();
        TextView error = dialog.findViewById(R.id.error_message);
        assertEquals(error.getText().toString(), View.GONE, error.getVisibility());
        app.waitUntil(() -> !OrderFragment.mOrder.getLineItems().isEmpty(), 15_000);

        CommerceLineItemResponse line = OrderFragment.mOrder.getLineItems().get(0);
        assertEquals("activity", line.getType());
        assertEquals("TR-2001", line.getTravellerid());
        assertEquals(((ActivityAvailability) date.getSelectedItem()).getAvbID(), line.getAvbid());
        assertEquals(34700, line.getCommerceTotal().getAmount(), 0.001);
        assertEquals(34700, OrderFragment.mOrder.getOrderTotal().getAmount(), 0.001);
        assertEquals("Müller Anna (Hótel Saga)", OrderFragment.mOrder.getCustomer().getAddress().getNameLine());
        assertTrue(AppDriver.visibleTexts(pos).contains("Total: 34,700 ISK"));
    }

    @Test
    public void tourWithoutAdultsIsRefused() {
        View dialog = open("Norðurljósaferð", "line_item_activity");
        View participants = dialog.findViewById(R.id.participantsWrapper);
        app.waitUntil(() -> participants.getVisibility() == View.VISIBLE, 10_000);
        tap(dialog.findViewById(R.id.youth), true);
        dialog.findViewById(R.id.line_item_add_button).performClick();
        app.idle();

        assertEquals("Adults cannot be less than 1.", ((TextView) dialog.findViewById(R.id.error_message)).getText().toString());
        assertTrue(OrderFragment.mOrder.getLineItems().isEmpty());
    }
}
