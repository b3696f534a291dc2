package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The order panel's options and print menus, and splitting an order from them: lines moved into a new order, a line
 * split by N, on a tablet and in the phone layout's bottom sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderOptionsTest {
    private AppDriver app;
    private MainActivity pos;

    @Before
    public void setUp() {
        // Login is left to each test, so the PAX test can set the manufacturer before the first
        // login.
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aMovedLineIsPaidAsANewOrderAndTheOrderKeepsTheRest() {
        login();
        tap("Espresso");
        tap("Samloka");
        tap("Te");
        String original = OrderFragment.mOrder.getUUID();
        // The server has all three lines before the split, so its later copies show the split's
        // result and not lines still on their way.
        waitForServer(original, order -> order.getLineItems().size() == 3);

        click(pos.findViewById(R.id.order_options));
        option("Select All Line Items");
        for (CommerceLineItemResponse line : OrderFragment.mOrder.getLineItems()) assertTrue(line.getHighlighted());
        option("Split Order");

        View split = dialog("split_order");
        ListView left = split.findViewById(R.id.currentOrderLineItems);
        assertEquals(3, left.getAdapter().getCount());
        // Samloka and Te are tapped off, Espresso goes right
        itemClick(left, 1);
        itemClick(left, 2);
        click(split.findViewById(R.id.moveToRight));
        // The moved line leaves the left list: 3 - 1 = 2 rows.
        assertEquals(2, left.getAdapter().getCount());
        ListView right = split.findViewById(R.id.lineItemsToCheckout);
        assertEquals("Espresso", label((CommerceLineItemResponse) right.getAdapter().getItem(0)));
        click(split.findViewById(R.id.payLineItemsToCheckout));

        // Paying the moved lines replaces the panel's order with a new one, whose UUID differs
        // from the original's.
        app.waitUntil(() -> !original.equals(OrderFragment.mOrder.getUUID()), 30_000);
        String created = OrderFragment.mOrder.getUUID();
        assertEquals(List.of("Espresso"), titles(OrderFragment.mOrder));
        assertTrue(AppDriver.visibleTexts(pos).contains("Total: 450 ISK"));
        assertEquals("New Order Created", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The split dialog is gone once the new order is open.
        app.waitUntil(() -> pos.getSupportFragmentManager().findFragmentByTag("split_order") == null, 10_000);

        assertEquals(List.of("Samloka", "Te"), titles(stored(original)));
        // The new order keeps the original as its parent.
        assertEquals(original, stored(created).getParentOrderUUID());
        assertEquals(List.of("Espresso"), titles(stored(created)));
        waitForServer(created, order -> titles(order).equals(List.of("Espresso")));
        waitForServer(original, order -> titles(order).equals(List.of("Samloka", "Te")));
    }

    @Test
    public void splitByTwoHalvesATappedLine() {
        login();
        tap("Espresso");
        tap("Te");
        // a tap on a line in the order panel picks it for the split
        click(((ListView) pos.findViewById(R.id.order_line_items)).getChildAt(0));
        click(pos.findViewById(R.id.order_options));
        option("Split Order");

        View split = dialog("split_order");
        ListView left = split.findViewById(R.id.currentOrderLineItems);
        assertEquals(1, left.getAdapter().getCount());
        click(split.findViewById(R.id.split_order_dialog_items));
        // Index 1 of the picker is "2"; index 0 is "Reset".
        app.pickFromDialog(1, 5_000); // "2"

        CommerceLineItemResponse kept = (CommerceLineItemResponse) left.getAdapter().getItem(0);
        CommerceLineItemResponse moved = (CommerceLineItemResponse) ((ListView) split.findViewById(R.id.lineItemsToCheckout)).getAdapter().getItem(0);
        assertEquals("Espresso", label(moved));
        assertEquals(0.5f, moved.getQuantityAsFloat(), 0f);
        // Half of Espresso's 450 is 225, and the half that stays behind also has quantity 0.5.
        assertEquals(225f, moved.getCommerceTotal().getAmount(), 0.01f);
        assertEquals(0.5f, kept.getQuantityAsFloat(), 0f);
        View row = left.getAdapter().getView(0, null, left);
        // The row shows the kept part as a fraction, with the divisor and the parts still to pay.
        assertEquals("1/2", ((TextView) row.findViewById(R.id.line_item_quantity)).getText().toString());
        assertEquals("Splitting by: 2\nRemaining: 1", ((TextView) row.findViewById(R.id.lineItemSplitDescription)).getText().toString());
    }

    @Test
    public void resetAfterTheScreenWasStoppedBringsTheMovedLineBack() {
        login();
        tap("Espresso");
        tap("Te");
        click(pos.findViewById(R.id.order_options));
        option("Select All Line Items");
        option("Split Order");

        View split = dialog("split_order");
        ListView left = split.findViewById(R.id.currentOrderLineItems);
        ListView right = split.findViewById(R.id.lineItemsToCheckout);
        itemClick(left, 1); // Te is tapped off, Espresso goes right
        click(split.findViewById(R.id.moveToRight));
        assertEquals(1, right.getAdapter().getCount());
        // the cashier leaves the app and comes back to the open split
        app.controllers.stream().filter(c -> c.get() == pos).findFirst().get().pause().stop().start().resume();
        app.idle();
        click(split.findViewById(R.id.split_order_dialog_items));
        app.pickFromDialog(0, 5_000); // "Reset"

        assertEquals(2, left.getAdapter().getCount());
        assertEquals(0, right.getAdapter().getCount());
    }

    @Test
    public void anOrderWithNothingToPayCanNotBeSplit() {
        login();
        click(pos.findViewById(R.id.order_options));
        // An empty order still lists Split Order; choosing it gives a toast and opens no split
        // dialog.
        assertEquals(List.of("Split Order", "Select All Line Items", "Scan Coupon", "Redeem Coupon"), options());
        option("Split Order");
        assertEquals("Unable to split order", ShadowToast.getTextOfLatestToast());
        assertNull(pos.getSupportFragmentManager().findFragmentByTag("split_order"));
    }

    @Test
    public void thePrintMenuListsTheReceiptsOfAnUnpaidOrder() {
        login();
        tap("Espresso");
        click(pos.findViewById(R.id.order_print));
        // no printer is set up for kitchen receipts and nothing is paid yet; the installed app's document follows
        assertEquals(List.of("Print receipt", "Print receipt with pay link", "Email receipt", "Fylgiseðill"), options());
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-port-mdpi")
    public void onAPaxDeviceTheSummaryBarOpensThePanelWhereASplitOrderOpens() {
        // a PAX device's first login lays the POS screen out for a phone: the order summary bar and the bottom sheet
        ShadowBuild.setManufacturer("PAX");
        login();
        tap("Espresso");
        tap("Te");
        View summary = pos.findViewById(R.id.complete_order);
        // Espresso 450 + Te 450 = 900.
        assertEquals("900 ISK", ((TextView) summary.findViewById(R.id.amountText)).getText().toString());
        click(summary);
        OrderBottomSheetDialogFragment sheet = (OrderBottomSheetDialogFragment) ((PosFragment) pos.getSupportFragmentManager().findFragmentByTag("pos"))
                .getChildFragmentManager().findFragmentByTag("orderBottomSheetFragment");
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getBottomSheetBehavior().getState());

        String original = OrderFragment.mOrder.getUUID();
        click(((ListView) pos.findViewById(R.id.order_line_items)).getChildAt(0));
        click(pos.findViewById(R.id.order_options));
        option("Split Order");
        // The dialog is looked up again for each button, since the first click can change it.
        click(dialog("split_order").findViewById(R.id.moveToRight));
        click(dialog("split_order").findViewById(R.id.payLineItemsToCheckout));
        app.waitUntil(() -> !original.equals(OrderFragment.mOrder.getUUID()), 10_000);
        // The new order in the panel was split off the original.
        assertEquals(original, OrderFragment.mOrder.getParentOrderUUID());
        assertTrue(AppDriver.visibleTexts(pos).contains("Total: 450 ISK"));
    }

    private void login() {
        pos = app.login("demo@shop.example", "demo1234");
        GridView products = pos.findViewById(R.id.productGridView);
        // Waits for the product grid to fill, since tap fails when no product has the title.
        app.waitUntil(() -> products.getAdapter() != null && products.getAdapter().getCount() > 0, 10_000);
    }

    private interface OrderCheck {
        boolean holds(CommerceOrderResponse order);
    }

    /** Waits until the server's copy of the order passes the check (tasks reach it in the background). */
    private void waitForServer(String uuid, OrderCheck check) {
        app.waitUntil(() -> {
            try {
                List<CommerceOrderResponse> order = RenbeVexRestClient.getClient().getOrderByUUID(uuid).execute().body();
                // Only the first order of the server's answer is checked; a null or empty answer
                // counts as not yet.
                return order != null && !order.isEmpty() && check.holds(order.get(0));
            } catch (IOException e) {
                return false;
            }
        }, 15_000);
    }

    private static List<String> titles(CommerceOrderResponse order) {
        List<String> titles = new ArrayList<>();
        for (CommerceLineItemResponse line : order.getLineItems()) titles.add(label(line));
        return titles;
    }

    /** The label the order panel shows: a split's new line carries its product, not a title of its own. */
    private static String label(CommerceLineItemResponse line) {
        return line.getCommerceProduct() != null ? line.getCommerceProduct().getTitle() : line.getTitle();
    }

    private CommerceOrderResponse stored(String uuid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Looked up by _id with the order's UUID; the copy stays readable after the realm
            // closes.
            return realm.copyFromRealm(realm.where(CommerceOrderResponse.class).equalTo("_id", uuid).findFirst());
        }
    }

    /** The rows of the open options menu. */
    private List<View> optionRows() {
        ListView list = dialog("order_options").findViewById(R.id.listOrderOptions);
        List<View> rows = new ArrayList<>();
        // Each row is built fresh from the adapter, not taken from the screen, so rows below the
        // fold are included.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(list.getAdapter().getView(i, null, list));
        return rows;
    }

    private List<String> options() {
        List<String> titles = new ArrayList<>();
        for (View row : optionRows()) titles.add(((TextView) row.findViewById(R.id.contextOptionTitle)).getText().toString());
        return titles;
    }

    /** Taps the row of the open options menu that has this title. */
    private void option(String title) {
        // A title that is not in the menu gives index -1, and get throws.
        click(optionRows().get(options().indexOf(title)));
    }

    private void tap(String title) {
        GridView products = pos.findViewById(R.id.productGridView);
        for (int i = 0; i < products.getAdapter().getCount(); i++) {
            if (title.equals(((Product) products.getAdapter().getItem(i)).getTitle())) {
                // The click goes through the grid's item listener with no view.
                products.performItemClick(null, i, i);
                app.idle();
                return;
            }
        }
        throw new AssertionError("No product " + title);
    }

    private void itemClick(ListView list, int position) {
        list.performItemClick(null, position, position);
        app.idle();
    }

    private void click(View view) {
        view.performClick();
        app.idle();
    }

    private View dialog(String tag) {
        DialogFragment dialog = (DialogFragment) pos.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("dialog " + tag, dialog);
        // The decor view, so findViewById searches the whole dialog window.
        return dialog.getDialog().getWindow().getDecorView();
    }
}
