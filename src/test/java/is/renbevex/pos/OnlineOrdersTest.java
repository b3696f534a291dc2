package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The online channel: its print jobs in the Online orders tab, and its preparation time set from the action bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OnlineOrdersTest {
    /**
     * The channel the server holds; the "no-such-channel" written in setUp is not one, which makes
     * the first attempt fail.
     */
    private static final String ONLINE_CHANNEL = "c4a1b2c3-0000-4000-8000-000000000002";
    private static final String ONLINE_ORDER = "0dde0000-0000-4000-8000-000000000006";
    private AppDriver app;
    private MainActivity pos;

    @Before
    public void setUp() {
        app = new AppDriver();
        // Written before login, so the screen that login opens already has the preparation time
        // action and the Online orders tab.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("show_ept", true).putBoolean("show_online_orders_list", true)
                .putString("online_channel", "no-such-channel").commit();
        pos = app.login("demo@shop.example", "demo1234");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void thePreparationTimeReachesTheOnlineChannelAndAFailureOffersToTryAgain() throws Exception {
        TextView ept = pos.findViewById(R.id.main_ept_action);
        ept.performClick();
        app.pickFromDialog(7, 5_000); // one hour
        // the server knows no such channel: the app says so and offers to try again
        AlertDialog failed = waitForAlert(pos.getString(R.string.main_ept_failed));

        // The channel is corrected before the retry, so only the second attempt reaches a channel
        // the server knows.
        PreferenceManager.getDefaultSharedPreferences(pos).edit().putString("online_channel", ONLINE_CHANNEL).commit();
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.pickFromDialog(2, 5_000); // 15 minutes
        waitForAlert(pos.getString(R.string.main_ept_set, 15));
        assertEquals("15 min", ept.getText().toString());

        // The server is asked directly, with the app's own token, so the check does not rest on
        // what the app shows.
        String channels = new OkHttpClient().newCall(new Request.Builder()
                .url(AppDriver.server.baseUrl() + "api/1.1/entity_channel")
                .header("Authorization", "Bearer " + RenbeVexRestClient.mAccessToken.getAccessToken()).build())
                .execute().body().string();
        // 15 minutes is stored in seconds: 15 x 60 = 900.
        assertTrue(channels, channels.contains("\"ept\":900"));
    }

    @Test
    public void anOnlineOrderOpensFromItsPrintJobAndItsCheckinPageShows() {
        TabLayout tabs = pos.findViewById(R.id.main_tabs);
        // Tabs are found by title, not position; the loop does not stop, so every tab with that
        // title is selected.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Online orders".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        // The list is made once the tab shows, so the wait covers both its creation and its one
        // print job.
        app.waitUntil(() -> pos.findViewById(R.id.onlineOrdersList) != null
                && ((ListView) pos.findViewById(R.id.onlineOrdersList)).getAdapter().getCount() == 1, 10_000);
        ListView jobs = pos.findViewById(R.id.onlineOrdersList);

        // A row is built for the click because the item click listener is handed a view.
        jobs.performItemClick(jobs.getAdapter().getView(0, null, jobs), 0, 0);
        app.idle();
        option("Checkin");
        app.waitUntil(() -> pos.getSupportFragmentManager().findFragmentByTag("web_view") != null, 5_000);
        assertEquals("https://checkin.example?uuid=" + ONLINE_ORDER, pos.getSupportFragmentManager()
                .findFragmentByTag("web_view").getArguments().getString("url"));

        // The options dialog is opened again from the same row for the second option.
        jobs.performItemClick(jobs.getAdapter().getView(0, null, jobs), 0, 0);
        app.idle();
        option("Open order");
        app.waitUntil(() -> OrderFragment.mOrder != null && ONLINE_ORDER.equals(OrderFragment.mOrder.getUUID()), 10_000);
        // Opening the order brings the first tab, where the order panel is, to the front.
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals("Latte", OrderFragment.mOrder.getLineItems().get(0).getTitle());
        assertTrue(AppDriver.visibleTexts(pos).contains("Total: 1,930 ISK"));
    }

    /** Taps the row of the online order's options dialog with this name. */
    private void option(String name) {
        // The options dialog is a child of the online orders fragment, so it is found in that
        // fragment's child manager, not the activity's.
        DialogFragment options = (DialogFragment) pos.getSupportFragmentManager().findFragmentByTag("online_orders")
                .getChildFragmentManager().findFragmentByTag("print_job_options");
        ListView list = options.getDialog().findViewById(R.id.list_of_options);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // No break: every row with this title is clicked.
            if (name.contentEquals(((TextView) row.findViewById(R.id.contextOptionTitle)).getText())) row.performClick();
        }
        app.idle();
    }

    /**
     * Waits up to 10 seconds for a showing alert with exactly this message, then returns the
     * latest dialog as read after the wait.
     */
    private AlertDialog waitForAlert(String message) {
        app.waitUntil(() -> {
            // The latest dialog can be of another kind, such as a picker, or null; both count as
            // not yet.
            if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)) return false;
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView text = d.findViewById(android.R.id.message);
            return d.isShowing() && text != null && message.equals(text.getText().toString());
        }, 10_000);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
