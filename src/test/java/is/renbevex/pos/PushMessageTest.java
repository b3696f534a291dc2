package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.brivaro.libpositive.messages.IMessages;
import com.brivaro.positivesvc.TransactionRequestReceiver;
import com.starmicronics.starioextension.StarIoExt;

import io.realm.Realm;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Push messages as Pushy delivers them: the pushy.me broadcast to the receiver the manifest registers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PushMessageTest {
    private final AppDriver app = new AppDriver();
    private final Application context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        MainActivity.mDevices.remove("mPOP");
        app.stop();
    }

    @Test
    public void pushedMessagesAreStoredAndListedInTheNotifications() throws Exception {
        MainActivity pos = app.login("demo@shop.example", "demo1234");
        push("genericMessage", "{\"Title\":\"Kaffivél\",\"Message\":\"Þrífa kaffivélina kl. 15\"}");
        push("genericMessage", "{\"Title\":\"Lokun\",\"Message\":\"Lokað á morgun\"}");
        assertEquals("Lokun", ShadowToast.getTextOfLatestToast());

        ((Toolbar) pos.findViewById(androidx.appcompat.R.id.action_bar)).getMenu().performIdentifierAction(R.id.main_menu_notifications, 0);
        app.idle();
        DialogFragment list = (DialogFragment) pos.getSupportFragmentManager().findFragmentByTag("notifications");
        ListView rows = list.getDialog().findViewById(R.id.notificationsList);
        assertEquals(2, rows.getAdapter().getCount());
        List<String> texts = AppDriver.visibleTexts(list.getDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Kaffivél") && texts.contains("Þrífa kaffivélina kl. 15") && texts.contains("Lokað á morgun"));
        // each row shows when its message came
        TextView date = rows.getChildAt(0).findViewById(R.id.notificationDate);
        long shown = new java.text.SimpleDateFormat("HH:mm:ss - dd/MM/yyyy").parse(date.getText().toString()).getTime();
        assertTrue(date.getText().toString(), Math.abs(System.currentTimeMillis() - shown) < 60_000);
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(2, realm.where(Notification.class).equalTo("Type", "message").findAll().size());
        }
        // turned, the screen is built again with the list still open
        MainActivity turned = (MainActivity) app.controllers.get(app.controllers.size() - 1).recreate().get();
        app.idle();
        list = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("notifications");
        assertEquals(2, ((ListView) list.getDialog().findViewById(R.id.notificationsList)).getAdapter().getCount());
    }

    @Test
    public void remoteCommandsChangeTheDeviceAndAnUnknownOneNothing() throws Exception {
        new PrinterSetting(context).write("mPOP", "BT:mPOP", "00:11:22:33:44:55", "", StarIoExt.Emulation.StarPRNT, false);
        MainActivity pos = app.login("demo@shop.example", "demo1234");
        Globals globals = (Globals) context;

        HashMap<String, ?> before = new HashMap<>(globals.getAllPrefs());
        push("formatDisk", "all");
        assertEquals(before, new HashMap<>(globals.getAllPrefs()));

        push("setRealmInstancePath", "realm.example.net");
        assertEquals("realm.example.net", globals.getRealmInstancePath());

        push("copyDeviceSettings", "RVX-A920-0001");
        app.waitUntil(() -> "Successfully copied device settings".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertTrue(globals.shouldAutoPrintReceipt());
        assertEquals("60000", globals.getStaffLogoutTimeout());

        WifiManager wifi = context.getSystemService(WifiManager.class);
        push("disableWifi", null);
        assertFalse(wifi.isWifiEnabled());
        push("enableWifi", null);
        assertTrue(wifi.isWifiEnabled());
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        push("disableBluetooth", null);
        assertFalse(bluetooth.isEnabled());
        push("enableBluetooth", null);
        assertTrue(bluetooth.isEnabled());

        OneTimeWorkRequest printJob = new OneTimeWorkRequest.Builder(TaskSyncWorker.class)
                .setInitialDelay(1, TimeUnit.HOURS).addTag("PrintJob").build();
        WorkManager.getInstance(context).enqueue(printJob).getResult().get();
        push("clearPrintQueue", null);
        app.waitUntil(() -> state(printJob) == WorkInfo.State.CANCELLED, 10_000);

        MainActivity.mStaff = InitActivity.mStaff.get(0);
        push("logout", null);
        assertNull(MainActivity.mStaff);
        push("login", null);
        // the staff list: the three active staff members
        assertEquals(3, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());

        pos.startLockTask();
        push("unlockFromKiosk", null);
        assertEquals(ActivityManager.LOCK_TASK_MODE_NONE, context.getSystemService(ActivityManager.class).getLockTaskModeState());

        File pictures = pos.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        push("screenshot", null);
        File[] shots = pictures.listFiles((dir, name) -> name.startsWith("screenshot_") && name.endsWith(".png"));
        assertEquals(1, shots.length);

        // the cash drawer hangs on the Star printer set up on the device
        MainActivity.mDevices.put("mPOP", new StarDevice(pos));
        push("openCashDrawer", null);
        app.waitUntil(() -> "Cash drawer has opened".equals(ShadowToast.getTextOfLatestToast()), 10_000);

        // the device's own local database (named after its channel) is compacted, then deleted
        try (Realm channelRealm = Realm.getInstance(globals.getDefaultConfiguration())) {
            channelRealm.executeTransaction(realm -> realm.copyToRealm(new Notification("message", "x", "y")));
        }
        push("compactDB", null);
        assertEquals(1, notifications(globals));
        push("deleteDB", null);
        assertEquals(0, notifications(globals));

        // a remote card payment runs on the PAX Positive payment app, on a PAX device only
        TransactionRequestReceiver.register(context);
        String payment = "{\"uuid\":\"remote-1\",\"amount\":\"150000\",\"currency_code\":\"ISK\"}";
        push("executePositivePayment", payment);
        assertNull(Globals.mRemotePositiveTransaction);
        ShadowBuild.setManufacturer("PAX");
        push("executePositivePayment", payment);
        // the payment app's result ended the remote payment, which went on to the server
        assertNull(Globals.mRemotePositiveTransaction);
        Intent approved = null;
        for (Intent sent : shadowOf(context).getBroadcastIntents()) {
            if (IMessages.TRANSACTION_RESULT_EVENT.equals(sent.getAction())) approved = sent;
        }
        assertTrue(approved.getBooleanExtra("Approved", false));
        assertEquals(150000L, approved.getLongExtra("Amount", 0));
    }

    private static int notifications(Globals globals) {
        try (Realm channelRealm = Realm.getInstance(globals.getDefaultConfiguration())) {
            return channelRealm.where(Notification.class).findAll().size();
        }
    }

    @Test
    public void aSignupMessageLogsInThroughTheLoginForm() {
        app.launch();
        app.waitFor(AddAccount.class, 10_000);
        push("signup", "{\"username\":\"manager@shop.example\",\"password\":\"manager1234\"}");
        app.waitFor(InitActivity.class, 30_000);
        assertEquals("manager@shop.example", AccountManager.get(context).getAccountsByType("is.renbevex.pos")[0].name);
    }

    /** Delivers a push message as Pushy does: the pushy.me broadcast with the message's data as extras. */
    private void push(String type, String value) {
        Intent intent = new Intent("pushy.me").setPackage(context.getPackageName());
        intent.putExtra("type", type);
        if (value != null) intent.putExtra("value", value);
        context.sendBroadcast(intent);
        app.idle();
    }

    private WorkInfo.State state(OneTimeWorkRequest request) {
        try {
            return WorkManager.getInstance(context).getWorkInfoById(request.getId()).get().getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
