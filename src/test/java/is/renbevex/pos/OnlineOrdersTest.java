package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.TextView;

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

/** The online channel: its preparation time set from the action bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OnlineOrdersTest {
    private static final String ONLINE_CHANNEL = "c4a1b2c3-0000-4000-8000-000000000002";
    private AppDriver app;
    private MainActivity pos;

    @Before
    public void setUp() {
        app = new AppDriver();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("show_ept", true).putString("online_channel", "no-such-channel").commit();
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

        PreferenceManager.getDefaultSharedPreferences(pos).edit().putString("online_channel", ONLINE_CHANNEL).commit();
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.pickFromDialog(2, 5_000); // 15 minutes
        waitForAlert(pos.getString(R.string.main_ept_set, 15));
        assertEquals("15 min", ept.getText().toString());

        String channels = new OkHttpClient().newCall(new Request.Builder()
                .url(AppDriver.server.baseUrl() + "api/1.1/entity_channel")
                .header("Authorization", "Bearer " + RenbeVexRestClient.mAccessToken.getAccessToken()).build())
                .execute().body().string();
        assertTrue(channels, channels.contains("\"ept\":900"));
    }

    private AlertDialog waitForAlert(String message) {
        app.waitUntil(() -> {
            if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)) return false;
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView text = d.findViewById(android.R.id.message);
            return d.isShowing() && text != null && message.equals(text.getText().toString());
        }, 10_000);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
