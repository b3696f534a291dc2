package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The orders tab (its lists, pull to refresh, opening an order) and a location's zones with their tables' orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrdersListTest {
    private AppDriver app;
    private MainActivity pos;

    @Before
    public void setUp() {
        app = new AppDriver();
        pos = app.login("demo@shop.example", "demo1234");
        GridView products = pos.findViewById(R.id.productGridView);
        // Waits until products are loaded, since the tests tap them by title.
        app.waitUntil(() -> products.getAdapter() != null && products.getAdapter().getCount() > 0, 10_000);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theOrdersTabListsFiltersPullsAndOpensOrders() {
        tapProduct("Espresso");
        // Canceling Espresso's order needs the confirmation below; Kleina then starts a new order.
        pos.findViewById(R.id.order_cancel).performClick();
        app.idle();
        confirm();
        tapProduct("Kleina");

        tab("Orders");
        // the open list holds the device's open order, not the canceled one; the server's orders are not asked for
        RecyclerView open = list("open");
        app.waitUntil(() -> rows(open).contains("Kleina"), 5_000);
        assertFalse(rows(open).contains("Espresso"));
        // Without the device's update setting, the pull does not fetch the server's orders.
        pull(open);
        assertFalse(rows(open).contains("Hamborgari"));
        app.waitUntil(() -> rows(list("canceled")).contains("Espresso"), 5_000);

        // with the device set to update its list, a pull (once confirmed) brings the server's open orders
        PreferenceManager.getDefaultSharedPreferences(pos).edit().putBoolean("device_should_update_orders_list", true).commit();
        pull(open);
        confirm();
        app.waitUntil(() -> rows(open).contains("Hamborgari") && rows(open).contains("Samloka"), 10_000);
        // The open list leaves out the server's paid order.
        assertFalse(rows(open).contains("#4")); // the server's paid order

        // Tapped with touch events, so the row's own touch handling opens the order.
        tapRow(open, rowOf(open, "#2"));
        assertEquals("0dde0000-0000-4000-8000-000000000002", OrderFragment.mOrder.getUUID());
        assertEquals("Hamborgari", OrderFragment.mOrder.getLineItems().get(0).getTitle());
        assertTrue(pos.findViewById(R.id.order_line_items).isShown());
    }

    @Test
    public void aTableOfAZoneOpensOneOfItsOrdersOrStartsOne() {
        PreferenceManager.getDefaultSharedPreferences(pos).edit().putBoolean("device_should_update_orders_list", true).commit();
        tab("Orders");
        pull(list("open"));
        confirm();
        app.waitUntil(() -> rows(list("open")).contains("Hamborgari"), 10_000);

        tab("Miðbær");
        // Verönd 2 holds two open orders of the server: the picker lists them
        ListView tables = zoneTables("Verönd");
        // Waits for the tables to show their orders' names before picking a table.
        app.waitUntil(() -> texts(tables).contains("Anna Jónsdóttir") || texts(tables).contains("Guest"), 5_000);
        tapTable(tables, "Verönd 2");
        app.pickFromDialog(0, 5_000); // View Order
        OrderSelectionFragment picker = (OrderSelectionFragment) picker();
        RecyclerView orders = (RecyclerView) picker.getView();
        // The picker holds Verönd 2's two orders.
        app.waitUntil(() -> orders.getChildCount() == 2, 5_000);
        orders.getChildAt(0).performClick();
        app.idle();
        assertNull(picker());
        // The prefix leaves the last digit open, so either of the two orders passes.
        assertTrue(OrderFragment.mOrder.getUUID().startsWith("0dde0000-0000-4000-8000-00000000000"));
        assertEquals("612", OrderFragment.mOrder.getUnit().getId());
        assertFalse(OrderFragment.mOrder.getLineItems().isEmpty());

        // a free table offers a new order on it
        tab("Miðbær");
        tapTable(tables, "Verönd 1");
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Start new Order", options.getAdapter().getItem(0));
        app.pickFromDialog(0, 5_000);
        assertEquals("611", OrderFragment.mUnit.getId());
        assertTrue(OrderFragment.mOrder.getLineItems().isEmpty());
    }

    @Test
    public void aTablesOrderMadeOnTheDeviceKeepsItsTableInTheZoneOnTheServerAndThroughAPull() {
        tab(pos.getString(R.string.main_tab_floors));
        View floors = pos.getSupportFragmentManager().findFragmentByTag("floors").getView();
        ((View) AppDriver.viewWithText(floors, "Borð 1").getParent()).performClick();
        app.idle();
        tapProduct("Espresso");
        tapProduct("Kleina");
        String order = OrderFragment.mOrder.getUUID();

        // the zone shows the order on its table, and its one order opens
        tab("Miðbær");
        tapTable(zoneTables("Salur"), "Borð 1");
        assertEquals("View Order", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
        // With another order in the panel, View Order has to bring back the table's own order.
        OrderFragment.startNewOrder(false); // another order in the panel, as the Orders tab's add button starts one
        app.pickFromDialog(0, 5_000);
        assertEquals(order, OrderFragment.mOrder.getUUID());
        // Any exception, such as a null body or an empty list, counts as not yet; the server must
        // hold both lines and table 601.
        app.waitUntil(() -> {
            try {
                CommerceOrderResponse served = RenbeVexRestClient.getClient().getOrderByUUID(order).execute().body().get(0);
                return served.getLineItems().size() == 2 && "601".equals(served.getUnit().getId());
            } catch (Exception e) {
                return false;
            }
        }, 15_000);

        // the server's copy, pulled over the device's, keeps the table on Floors
        PreferenceManager.getDefaultSharedPreferences(pos).edit().putBoolean("device_should_update_orders_list", true).commit();
        tab("Orders");
        pull(list("open"));
        confirm();
        app.waitUntil(() -> rows(list("open")).contains("Hamborgari"), 10_000);
        tab(pos.getString(R.string.main_tab_floors));
        // The cell's first text is "Guest", so Borð 1 still shows an order after the pull.
        assertEquals("Guest", texts((View) AppDriver.viewWithText(floors, "Borð 1").getParent()).get(0));
    }

    // ---------------------------------------------------------------- helpers

    /** On the orders tab the action bar's search narrows the lists to the orders whose number holds the query. */
    @Test
    public void theSearchNarrowsTheOpenListToAnOrdersNumber() {
        PreferenceManager.getDefaultSharedPreferences(pos).edit().putBoolean("device_should_update_orders_list", true).commit();
        tab("Orders");
        RecyclerView open = list("open");
        pull(open);
        confirm();
        // Waits for #1 to #3 after the pull, so the search has more than one order to narrow.
        app.waitUntil(() -> rows(open).containsAll(java.util.Arrays.asList("#1", "#2", "#3")), 10_000);
        List<String> all = numbers(open);

        // the server's orders of earlier tests can hold "#2" too (#21, ...): the list keeps each of them
        MenuItem item = ((Toolbar) pos.findViewById(androidx.appcompat.R.id.action_bar)).getMenu().findItem(R.id.main_menu_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery("#2", false);
        app.idle();
        List<String> found = new ArrayList<>();
        // The expected rows come from the full list, since other orders on the server can hold
        // "#2" too.
        for (String number : all) if (number.contains("#2")) found.add(number);
        // The search must keep "#2" and drop at least one row, or the check below would show
        // nothing.
        assertTrue(found.contains("#2") && found.size() < all.size());
        assertEquals(found, numbers(open));

        item.collapseActionView();
        app.idle();
        // Closing the search brings back every row in the same order.
        assertEquals(all, numbers(open));
    }

    /** The order number of each row of the list. */
    private List<String> numbers(RecyclerView list) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            numbers.add(((TextView) row(list, i).findViewById(R.id.orderNumber)).getText().toString());
        }
        return numbers;
    }

    private void tapProduct(String title) {
        GridView products = pos.findViewById(R.id.productGridView);
        for (int i = 0; i < products.getAdapter().getCount(); i++) {
            if (title.equals(((Product) products.getAdapter().getItem(i)).getTitle())) {
                products.performItemClick(null, i, i);
                app.idle();
                return;
            }
        }
        throw new AssertionError("No product " + title);
    }

    /** Taps the positive button of the dialog on top. */
    private void confirm() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Both the platform and the appcompat alert are handled; any other dialog fails the cast.
        if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
    }

    private void tab(String text) {
        TabLayout tabs = pos.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf, since a tab's text is a CharSequence.
            if (text.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                // The tab's view is clicked, going through the same path as a tap.
                tabs.getTabAt(i).view.performClick();
                app.idle();
                return;
            }
        }
        throw new AssertionError("No tab " + text);
    }

    /** The list of the orders tab's page with this namespace, that page brought to the front. */
    private RecyclerView list(String namespace) {
        Fragment orders = pos.getSupportFragmentManager().findFragmentByTag("orders");
        ((androidx.viewpager.widget.ViewPager) orders.getView().findViewById(R.id.pager))
                .setCurrentItem(java.util.Arrays.asList("open", "closed", "canceled", "recent").indexOf(namespace));
        app.idle();
        for (Fragment page : orders.getChildFragmentManager().getFragments()) {
            // Pages are found by their "namespace" argument, since the child fragments' order need
            // not follow the pager's.
            if (namespace.equals(page.getArguments().getString("namespace"))) return page.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("No orders list " + namespace);
    }

    /**
     * Pulls the list to refresh. The end of the pull gesture runs through a view animation that Robolectric does not
     * play, so this hands the layout's refresh listener the call that animation's end makes.
     */
    private void pull(RecyclerView list) {
        try {
            // SwipeRefreshLayout's private listener field; if its name changes the lookup throws
            // and is rethrown as IllegalStateException.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        app.idle();
    }

    private void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        // Down and up at the row's middle, 50 ms apart, which is well short of a long press.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.idle();
    }

    /** The texts of every row of the list, scrolled through from the top. */
    private List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.addAll(texts(row(list, i)));
        }
        // Scrolled back to the top, so later lookups start from the same place.
        list.scrollToPosition(0);
        app.idle();
        return texts;
    }

    private View row(RecyclerView list, int position) {
        // Rows are recycled, so each one is scrolled into view before its holder is read; a holder
        // not laid out is null.
        list.scrollToPosition(position);
        app.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(text)) return i;
        }
        throw new AssertionError("No row with " + text);
    }

    private ListView zoneTables(String zone) {
        // The location's fragment is tagged with its UUID.
        Fragment location = pos.getSupportFragmentManager().findFragmentByTag("location:10ca7100-0000-4000-8000-000000000001");
        for (Fragment page : location.getChildFragmentManager().getFragments()) {
            if (zone.equals(page.getArguments().getString("title"))) {
                ((androidx.viewpager.widget.ViewPager) location.getView().findViewById(R.id.pager)).setCurrentItem(page.getArguments().getInt("page"));
                app.idle();
                return page.getView().findViewById(R.id.unitList);
            }
        }
        throw new AssertionError("No zone " + zone);
    }

    private void tapTable(ListView tables, String label) {
        for (int i = 0; i < tables.getAdapter().getCount(); i++) {
            if (label.equals(((Variation) tables.getAdapter().getItem(i)).getLabel())) {
                // getChildAt counts rows on screen, which matches the table's index only while the
                // list is not scrolled.
                tables.performItemClick(tables.getChildAt(i), i, tables.getItemIdAtPosition(i));
                app.idle();
                return;
            }
        }
        throw new AssertionError("No table " + label);
    }

    private Fragment picker() {
        Fragment location = pos.getSupportFragmentManager().findFragmentByTag("location:10ca7100-0000-4000-8000-000000000001");
        for (Fragment zone : location.getChildFragmentManager().getFragments()) {
            // Every zone's parent manager is the location's child manager, so the first zone
            // decides; with no zones this returns null.
            Fragment picker = zone.getParentFragmentManager().findFragmentByTag("order_selection");
            if (picker != null) return picker;
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Empty texts are skipped, so each row gives only the labels it shows.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
