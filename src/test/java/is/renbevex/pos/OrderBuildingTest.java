package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Building an order on the POS screen: variations, quantity, comment, discounts and deleting a line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderBuildingTest extends PaymentTestBase {

    @Test
    public void variationsCommentAndHalfLandOnTheLine() {
        // The variations grid opens for Latte, and the line is only settled when the grid is
        // confirmed.
        tap("Latte");
        // the defaults (small, whole milk) are chosen; a large size and oat milk are added
        click(tile("Stór"));
        click(tile("Haframjólk"));
        click(pos.findViewById(R.id.variationsAddComment));
        View comment = dialog("line_item_comment");
        ((EditText) comment.findViewById(R.id.lineItemComment)).setText("extra heitt");
        click(comment.findViewById(R.id.line_item_set_comment));
        // One click on the quantity button makes the line a half, so its quantity reads "0.5".
        click(pos.findViewById(R.id.variationsQuantity));
        click(pos.findViewById(R.id.variationsGridConfirm));

        CommerceLineItemResponse line = OrderFragment.mOrder.getLineItems().get(0);
        List<String> units = new ArrayList<>();
        for (Variation unit : line.getUnits()) units.add(unit.getLabel());
        assertTrue(units.toString(), units.contains("Stór") && units.contains("Haframjólk"));
        assertEquals("0.5", line.getQuantity());
        // (690 + 150 + 100) / 2
        assertEquals(470f, line.getCommerceTotal().getAmount(), 0.01f);
        assertTrue(texts().contains("Total: 470 ISK"));
        assertTrue(texts().contains("extra heitt"));
        // Read from Realm, so this checks that the comment was stored, not only shown.
        assertEquals("extra heitt", stored().getLineItems().get(0).getComment());
    }

    @Test
    public void theProductDialogAddsAProductsOwnOptions() {
        longTap("Hamborgari");
        View product = dialog("line_item_product");
        click(product.findViewById(R.id.line_item_add_variation_button));
        androidx.appcompat.app.AlertDialog options = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The first row of the product's option list, added before the dialog is confirmed.
        options.getListView().performItemClick(options.getListView().getChildAt(0), 0, 0); // extra cheese, +250
        click(options.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        click(product.findViewById(R.id.line_item_add_button));

        CommerceLineItemResponse line = OrderFragment.mOrder.getLineItems().get(0);
        assertEquals("Auka ostur", line.getUnits().get(0).getLabel());
        // The product's 2,490 plus 250 for the cheese: 2,490 + 250 = 2,740.
        assertEquals(2740f, line.getCommerceTotal().getAmount(), 0.01f);
        assertTrue(texts().contains("Total: 2,740 ISK"));
    }

    @Test
    public void backOnTheVariationsGridDropsTheLine() {
        tap("Espresso");
        tap("Latte");
        // Back drops only the line being set up (Latte), so Espresso stays with its 450.
        click(pos.findViewById(R.id.variationsGridBack));
        assertEquals(1, OrderFragment.mOrder.getLineItems().size());
        assertEquals("Espresso", OrderFragment.mOrder.getLineItems().get(0).getTitle());
        assertTrue(texts().contains("Total: 450 ISK"));
    }

    @Test
    public void quantityFollowsThePlusButtonAndTheQuantityDialog() throws IOException {
        tap("Espresso");
        tap("Kleina");
        // The plus button adds one to Espresso: 2 x 450 = 900.
        click(row(0).findViewById(R.id.lineItemAppend));
        assertEquals(900f, OrderFragment.mOrder.getLineItems().get(0).getCommerceTotal().getAmount(), 0.01f);
        // Lines reach the server in the background, so its copy is polled until Espresso's
        // quantity there is 2.
        waitForServer(order -> order.size() == 1 && order.get(0).getLineItems().size() == 2
                && Float.parseFloat(order.get(0).getLineItems().get(0).getQuantity()) == 2f);

        row(0).performLongClick();
        app.idle();
        View quantity = dialog("line_item_quantity");
        ((EditText) quantity.findViewById(R.id.lineItemQuantity)).setText("tveir");
        click(quantity.findViewById(R.id.line_item_set_quantity));
        assertEquals(2f, OrderFragment.mOrder.getLineItems().get(0).getQuantityAsFloat(), 0f);
        ((EditText) quantity.findViewById(R.id.lineItemQuantity)).setText("3");
        click(quantity.findViewById(R.id.line_item_set_quantity));
        // 3 x 450 + 350 less 15%
        assertTrue(texts().toString(), texts().contains("Total: 1,648 ISK"));
        waitForServer(order -> Float.parseFloat(order.get(0).getLineItems().get(0).getQuantity()) == 3f);
    }

    @Test
    public void staffDiscountsNeedTheStaffPinAndStayWithinTheStaffsAllowance() {
        click(AppDriver.viewWithText(pos.getWindow().getDecorView(), "Staff"));
        app.pickFromDialog(1, 5_000); // Bjarni, who may give 10%
        View pin = dialog("staff_pin_dialog");
        ((EditText) pin.findViewById(R.id.PinEntry)).setText("9999");
        app.idle();
        assertNull(MainActivity.mStaff);
        ((EditText) pin.findViewById(R.id.PinEntry)).setText("2222");
        app.idle();
        assertEquals("202", MainActivity.mStaff.getPersonId());

        longTap("Samloka");
        View product = dialog("line_item_product");
        EditText discount = product.findViewById(R.id.discount_percent);
        discount.setText("20");
        click(product.findViewById(R.id.line_item_add_button));
        // 20% is over Bjarni's 10%, so the line is refused with the field's error and the order
        // stays empty.
        assertEquals("Not allowed to give this discount", discount.getError().toString());
        assertTrue(OrderFragment.mOrder.getLineItems().isEmpty());
        discount.setText("10");
        click(product.findViewById(R.id.line_item_add_button));

        CommerceLineItemResponse line = OrderFragment.mOrder.getLineItems().get(0);
        assertEquals(10, line.getDiscountPercent());
        // 10% off 1,290: 1,290 x 0.9 = 1,161.
        assertEquals(1161f, line.getCommerceTotal().getAmount(), 0.01f);
        assertTrue(texts().contains("10%"));
    }

    @Test
    public void automaticDiscountsApplyOnlyWhereTheirConditionsHold() {
        tap("Súpa dagsins"); // 200 off, every day of the week
        tap("Te");           // 50% off, on no day
        List<CommerceLineItemResponse> lines = OrderFragment.mOrder.getLineItems();
        // Soup at 1,690 less 200 is 1,490; tea keeps its 450 with no discount, and 1,490 + 450 =
        // 1,940.
        assertEquals(1490f, lines.get(0).getCommerceTotal().getAmount(), 0.01f);
        assertEquals(450f, lines.get(1).getCommerceTotal().getAmount(), 0.01f);
        assertEquals(0, lines.get(1).realmGet$appliedDiscounts().size());
        assertTrue(texts().contains("Total: 1,940 ISK"));
    }

    @Test
    public void deletingALineTakesItOffTheOrderRealmAndTheServer() throws IOException {
        tap("Espresso");
        tap("Kleina");
        waitForServer(order -> order.size() == 1 && order.get(0).getLineItems().size() == 2);
        // Row 0 is Espresso, the first line added.
        click(row(0).findViewById(R.id.lineItemDelete));

        assertEquals(1, OrderFragment.mOrder.getLineItems().size());
        assertEquals("Kleina", stored().getLineItems().get(0).getTitle());
        assertEquals(1, stored().getLineItems().size());
        waitForServer(order -> order.get(0).getLineItems().size() == 1
                && order.get(0).getLineItems().get(0).getTitle().equals("Kleina"));
    }

    @Test
    public void scannedBarcodesAddTheirProductsAndAnOpenDialogTakesTheScanInstead() {
        PreferenceManager.getDefaultSharedPreferences(pos).edit().putBoolean("scannable_device_barcodes", true).commit();
        scan("5690000000011");
        // An unknown barcode adds nothing, so three scans make two lines; Espresso 450 + Gos 450 =
        // 900.
        scan("5690000000000"); // no product's
        scan("5690000000103");
        app.waitUntil(() -> OrderFragment.mOrder != null && OrderFragment.mOrder.getLineItems().size() == 2, 10_000);
        assertEquals("Gos", OrderFragment.mOrder.getLineItems().get(1).getTitle());
        assertTrue(texts().containsAll(List.of("Espresso", "Gos", "Total: 900 ISK")));

        click(pos.findViewById(R.id.order_customer));
        // With the customer dialog open, the scan lands in its reference field, so the order keeps
        // its two lines.
        scan(dialog("customer"), R.id.reference_number, "5690000000011");
        assertEquals(2, OrderFragment.mOrder.getLineItems().size());
    }

    private interface OrderCheck {
        boolean holds(List<CommerceOrderResponse> order);
    }

    /** Waits until the server's copy of the open order passes the check (tasks reach it in the background). */
    private void waitForServer(OrderCheck check) {
        // The uuid is read once, so the polled order stays the same even if the panel opens
        // another one.
        String uuid = OrderFragment.mOrder.getUUID();
        app.waitUntil(() -> {
            try {
                List<CommerceOrderResponse> order = RenbeVexRestClient.getClient().getOrderByUUID(uuid).execute().body();
                // A null or empty body, or an IOException, counts as not yet; the wait fails after
                // 15 seconds.
                return order != null && !order.isEmpty() && check.holds(order);
            } catch (IOException e) {
                return false;
            }
        }, 15_000);
    }

    private CommerceOrderResponse stored() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // copyFromRealm returns an unmanaged copy that stays readable after the realm is
            // closed at the end of the try.
            return realm.copyFromRealm(realm.where(CommerceOrderResponse.class).equalTo("_id", OrderFragment.mOrder._id).findFirst());
        }
    }

    private void longTap(String title) {
        GridView products = pos.findViewById(R.id.productGridView);
        // getAsInt throws when no product has this title.
        int i = java.util.stream.IntStream.range(0, products.getAdapter().getCount())
                .filter(p -> title.equals(((Product) products.getAdapter().getItem(p)).getTitle())).findFirst().getAsInt();
        // The listener is called directly, with no view, to take the long-press path.
        products.getOnItemLongClickListener().onItemLongClick(products, null, i, i);
        app.idle();
    }

    private View row(int position) {
        // getChildAt counts the rows on screen, which matches the line's position only while the
        // list is not scrolled.
        return ((ListView) pos.findViewById(R.id.order_line_items)).getChildAt(position);
    }

    /** The grid cell of a variation: the view that carries the variation as its tag. */
    private View tile(String label) {
        View view = AppDriver.viewWithText(pos.getWindow().getDecorView(), label);
        while (!(view.getTag() instanceof Variation)) view = (View) view.getParent();
        return view;
    }

    private List<String> texts() {
        return AppDriver.visibleTexts(pos);
    }
}
