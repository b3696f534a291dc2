package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import io.realm.Realm;

import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Redeeming a typed or scanned coupon on the open order, and the codes the server refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CouponTest extends PaymentTestBase {

    @Test
    public void aTypedCouponDiscountsItsCategoryOnScreenInRealmAndOnTheServer() {
        tap("Espresso");
        tap("Samloka");
        redeem("KAFFI20");

        List<CommerceLineItemResponse> lines = OrderFragment.mOrder.getLineItems();
        assertEquals(20, lines.get(0).getDiscountPercent());
        assertEquals(360f, lines.get(0).getCommerceTotal().getAmount(), 0.01f);
        assertEquals(1290f, lines.get(1).getCommerceTotal().getAmount(), 0.01f);
        assertEquals("Coupon redeemed: Kaffi -20% applied to 1 item(s)", outcome());
        assertTrue(texts().contains("Total: 1,650 ISK"));
        assertEquals(20, stored().getLineItems().get(0).getDiscountPercent());
        waitForServer(line -> "Espresso".equals(line.getTitle()) && line.getDiscountPercent() == 20
                && line.getCommerceTotal().getAmount() == 360f);
    }

    @Test
    public void aScannedCouponSetsTheItemsPriceAndAnUnknownOneIsRefused() {
        tap("Samloka");
        scanCoupon("coupon:NOPE1");
        assertEquals("Unknown coupon: No coupon has the code NOPE1", outcome());
        fragment("stateDialogFragment").dismiss();
        app.idle();

        scanCoupon("coupon:SAMLOKA990");
        assertEquals("Coupon redeemed: Samloka á 990 kr. applied to 1 item(s)", outcome());
        assertEquals(990f, OrderFragment.mOrder.getLineItems().get(0).getCommerceUnitPrice().getAmount(), 0.01f);
        assertTrue(texts().toString(), texts().contains("Total: 990 ISK"));
        waitForServer(line -> line.getCommerceUnitPrice().getAmount() == 990f && line.getCommerceTotal().getAmount() == 990f);
    }

    @Test
    public void anUnknownCodeAndACouponForNoItemAreRefusedAndTheOrderStays() {
        tap("Espresso");
        redeem("NOPE1");
        assertEquals("Unknown coupon: No coupon has the code NOPE1", outcome());
        fragment("stateDialogFragment").dismiss();
        app.idle();

        redeem("SAMLOKA990"); // covers only the sandwich
        assertEquals("Coupon not applicable: Samloka á 990 kr. applies to no item of this order", outcome());
        CommerceLineItemResponse line = OrderFragment.mOrder.getLineItems().get(0);
        assertEquals(0, line.getDiscountPercent());
        assertEquals(450f, line.getCommerceTotal().getAmount(), 0.01f);
        assertTrue(texts().contains("Total: 450 ISK"));
    }

    @Test
    public void withTheServerUnreachableTheScannedAndTheTypedCouponSayWhatWentWrong() {
        tap("Samloka");
        AppDriver.server.setReachable(false);
        try {
            scanCoupon("coupon:SAMLOKA990");
            assertEquals("Something went wrong!: Please check your network connection or contact customer support", outcome());
            fragment("stateDialogFragment").dismiss();
            app.idle();
            redeem("SAMLOKA990");
            assertEquals("Something went wrong!: Please check your network connection or contact customer support", outcome());
        } finally {
            AppDriver.server.setReachable(true);
        }
        assertEquals(1290f, OrderFragment.mOrder.getLineItems().get(0).getCommerceUnitPrice().getAmount(), 0.01f);
    }

    @Test
    public void aScanDialogClosedBeforeTheAnswerStillShowsTheOutcome() {
        tap("Samloka");
        new ScanCouponOption(pos, OrderFragment.mOrder).onTrigger();
        app.idle();
        ScanCouponDialogFragment scan = (ScanCouponDialogFragment) fragment("scan_coupon");
        scan.startDeviceRedeemService("SAMLOKA990"); // as a scan of coupon:SAMLOKA990 does
        scan.dismiss();
        pos.getSupportFragmentManager().executePendingTransactions();
        app.waitUntil(() -> fragment("stateDialogFragment") != null, 10_000);
        assertEquals("Coupon redeemed: Samloka á 990 kr. applied to 1 item(s)", outcome());
        assertEquals(990f, OrderFragment.mOrder.getLineItems().get(0).getCommerceUnitPrice().getAmount(), 0.01f);
    }

    /** Opens the scan dialog as its order option does, holds the code to the mPOP's reader and waits for the outcome. */
    private void scanCoupon(String code) {
        new ScanCouponOption(pos, OrderFragment.mOrder).onTrigger();
        app.idle();
        assertNotNull(fragment("scan_coupon"));
        scan(code);
        app.waitUntil(() -> fragment("stateDialogFragment") != null && fragment("scan_coupon") == null, 10_000);
    }

    /** Opens the redeem dialog as its order option does, types the code, redeems it and waits for the outcome. */
    private void redeem(String code) {
        new RedeemCouponOption(pos, OrderFragment.mOrder).onTrigger();
        app.idle();
        View view = fragment("redeem_coupon").getDialog().getWindow().getDecorView();
        ((EditText) view.findViewById(R.id.couponCode)).setText(code);
        view.findViewById(R.id.process).performClick();
        app.waitUntil(() -> fragment("stateDialogFragment") != null && fragment("redeem_coupon") == null, 10_000);
    }

    /** The title and message of the outcome dialog. */
    private String outcome() {
        View view = fragment("stateDialogFragment").getDialog().getWindow().getDecorView();
        return ((TextView) view.findViewById(R.id.state_title)).getText() + ": " + ((TextView) view.findViewById(R.id.state_message)).getText();
    }

    /** Waits until the server's copy of the open order's first line passes the check (tasks reach it in the background). */
    private void waitForServer(Predicate<CommerceLineItemResponse> check) {
        String uuid = OrderFragment.mOrder.getUUID();
        app.waitUntil(() -> {
            try {
                List<CommerceOrderResponse> order = RenbeVexRestClient.getClient().getOrderByUUID(uuid).execute().body();
                return order != null && !order.isEmpty() && check.test(order.get(0).getLineItems().get(0));
            } catch (IOException e) {
                return false;
            }
        }, 15_000);
    }

    private CommerceOrderResponse stored() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(CommerceOrderResponse.class).equalTo("_id", OrderFragment.mOrder._id).findFirst());
        }
    }

    private DialogFragment fragment(String tag) {
        return (DialogFragment) pos.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private List<String> texts() {
        return AppDriver.visibleTexts(pos);
    }
}
