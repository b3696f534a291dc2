package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The installed web app of the server's data: its tab, its JavaScript bridge, its item page and its document. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class WebAppsTest extends PaymentTestBase {
    private static final String APP = "a9000000-0000-4000-8000-000000000001";

    @After
    @Override
    public void tearDown() {
        MainActivity.mOverridePayButton = false;
        super.tearDown();
    }

    @Test
    public void theAppsTabShowsItsPageAndThePageDrivesThePos() {
        TabLayout tabs = pos.findViewById(R.id.main_tabs);
        TabLayout.Tab tab = tabs.getTabAt(tabs.getTabCount() - 1);
        assertEquals("Bókanir", tab.getText().toString());
        tab.select();
        app.idle();
        WebView page = webView(pos.getSupportFragmentManager().findFragmentByTag("bookings"), R.id.renbeVexAppPosFragmentUrl);
        app.waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null, 10_000);
        assertEquals(AppDriver.server.baseUrl() + "apps/" + APP + "/bookings?organization=" + InitActivity.getOrganizationUUID()
                + "&channel=" + pos.mGlobals.getDefaultChannelUUID() + "&location=" + pos.mGlobals.getDefaultLocationUUID(),
                shadowOf(page).getLastLoadedUrl());

        RenbeVexAppPosFragmentInterface bridge = (RenbeVexAppPosFragmentInterface) shadowOf(page).getJavascriptInterface("RenbeVex");
        assertEquals(RenbeVexRestClient.mAccessToken.getAccessToken(), bridge.getAccessToken());
        // the page takes the pay button over: a tap goes to the page with the order
        bridge.startOverridingPayButton();
        tabs.getTabAt(0).select();
        tap("Espresso");
        pos.findViewById(R.id.order_pay).performClick();
        app.idle();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("RenbeVexPayButtonEvent"));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains(OrderFragment.mOrder.getUUID()));
        // focus brings its tab to the front; a locked tab keeps the cashier on it
        bridge.focus();
        bridge.lock();
        app.idle();
        assertTrue(tab.isSelected());
        assertFalse(tabs.getTabAt(0).view.isEnabled());
        bridge.unlock();
        app.idle();
        assertTrue(tabs.getTabAt(0).view.isEnabled());
        // device settings the page applies are the device's settings
        assertFalse(pos.mGlobals.shouldShowOnlineOrders());
        bridge.applyDeviceSettings("[{\"key\": \"show_online_orders_list\", \"value\": true}]", null);
        app.idle();
        assertTrue(pos.mGlobals.shouldShowOnlineOrders());
    }

    @Test
    public void anAppsProductIsBookedOnTheAppsPage() throws IOException {
        tap("Borðabókun");
        DialogFragment dialog = (DialogFragment) pos.getSupportFragmentManager().findFragmentByTag("line_item_bookings");
        WebView page = webView(dialog, R.id.renbeVexAppPosFragmentUrl);
        assertEquals(AppDriver.server.baseUrl() + "schedule?organization=" + InitActivity.getOrganizationUUID() + "&l="
                + pos.mGlobals.getDefaultLocationUUID() + "&channel=" + pos.mGlobals.getDefaultChannelUUID()
                + "&item=9d000000-0000-4000-8000-000000000018", shadowOf(page).getLastLoadedUrl());

        RenbeVexAppPosFragmentInterface bridge = (RenbeVexAppPosFragmentInterface) shadowOf(page).getJavascriptInterface("RenbeVex");
        // an item the POS doesn't sell is refused and the page stays
        assertFalse(bridge.addLineItemToCurrentOrder(OrderFragment.mOrder.getUUID(), "{\"itemUUID\": \"no-such-item\", \"quantity\": \"1\"}"));
        app.idle();
        assertTrue(dialog.isAdded());
        assertTrue(bridge.addLineItemToCurrentOrder(OrderFragment.mOrder.getUUID(),
                "{\"itemUUID\": \"9d000000-0000-4000-8000-000000000018\", \"quantity\": \"4\", \"label\": \"Borð 4, kl. 19\"}"));
        app.idle();
        assertFalse(dialog.isAdded());
        assertTrue(AppDriver.visibleTexts(pos).contains("Total: 4,000 ISK"));
        String uuid = OrderFragment.mOrder.getUUID();
        app.waitUntil(() -> {
            try {
                List<CommerceOrderResponse> order = RenbeVexRestClient.getClient().getOrderByUUID(uuid).execute().body();
                return order != null && !order.isEmpty() && order.get(0).getLineItems().size() == 1
                        && order.get(0).getLineItems().get(0).getQuantityAsFloat() == 4f;
            } catch (IOException e) {
                return false;
            }
        }, 15_000);
    }

    @Test
    public void theAppsDocumentIsRenderedForEachPrinter() {
        Printer printer = new Printer();
        List<PrintEvent> printed = printer.jobs;
        EventBus.getDefault().register(printer);
        try {
            CommonDevice device = new CommonDevice(pos);
            device.setId("printer-1");
            device.setPrinter(true);
            MainActivity.mDevices.put(device.getId(), device);
            tap("Kleina");
            // as the "print" order options list triggers it
            new PrintRenbeVexAppDocument(pos, OrderFragment.mOrder, InitActivity.mInitialGraphData.getDocumentTypes().get(0)).onTrigger();
            app.waitUntil(() -> { synchronized (printed) { return !printed.isEmpty(); } }, 10_000);
            assertEquals("printer-1", printed.get(0).getDeviceId());
            String html = printed.get(0).getMarkup().get(0);
            assertTrue(html, html.contains("<h1>Fylgiseðill</h1>") && html.contains(OrderFragment.mOrder.getUUID()) && html.contains("1 x Kleina"));
        } finally {
            EventBus.getDefault().unregister(printer);
            MainActivity.mDevices.remove("printer-1");
        }
    }

    @Test
    public void theCompanionMenuItemOpensTheCompanionPage() {
        androidx.appcompat.widget.Toolbar bar = pos.getWindow().getDecorView().findViewById(androidx.appcompat.R.id.action_bar);
        bar.getMenu().performIdentifierAction(R.id.main_menu_companion, 0);
        app.idle();
        WebView page = webView(pos.getSupportFragmentManager().findFragmentByTag("webview_dialog_fragment"), R.id.webViewDialogUrl);
        assertEquals(AppDriver.server.baseUrl() + "companion/" + InitActivity.mCompany.getUuid() + "/"
                + pos.mGlobals.getDefaultChannelUUID() + "/" + pos.mGlobals.getDefaultLocationUUID(), shadowOf(page).getLastLoadedUrl());
    }

    /** What a printer is handed. */
    public static class Printer {
        final List<PrintEvent> jobs = new ArrayList<>();

        @Subscribe
        public void onPrintEvent(PrintEvent event) {
            synchronized (jobs) { jobs.add(event); }
        }
    }

    private WebView webView(Fragment fragment, int id) {
        assertNotNull(fragment);
        View view = fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                ? ((DialogFragment) fragment).getDialog().getWindow().getDecorView() : fragment.getView();
        return view.findViewById(id);
    }
}
