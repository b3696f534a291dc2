/*
 * Turns push messages into device actions: onReceive reads the "type" and "value" extras, and
 * parseIncomingMessage switches on the type. Some commands act directly on Realm files, stored
 * preferences, Wi-Fi, Bluetooth, app files or a payment terminal. Others only post an event on the
 * default EventBus for whichever subscriber handles it. Device settings are fetched off the main
 * thread by copyDeviceSettingsTask, which writes them into Globals preferences and posts a toast
 * event with the outcome. Several branches cast the application context to Globals, so the
 * application object must be a Globals instance.
 */
package is.renbevex.pos;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.bugsnag.android.Bugsnag;
import com.brivaro.libpositive.PosIntegrate;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PushyReceiver extends BroadcastReceiver {

    private BluetoothAdapter mBluetoothAdapter;
    private WifiManager mWifiManager;
    private Globals mGlobals;


    private static final String TAG = "PushyMessagingService";

    @Override
    public void onReceive(Context context, Intent intent) {

        intent.getIntExtra("id", 0);
        // The application context is passed on rather than the receiver's context, because the
        // branches cast it to Globals and may start an activity from it; a missing "type" extra
        // arrives as null.
        parseIncomingMessage(intent.getStringExtra("type"), intent.getStringExtra("value"), context.getApplicationContext());

    }

    private void parseIncomingMessage(String messageType, String messageValue, Context context) {


        // One Gson instance per message, used only by the branches that parse JSON from the value
        // extra.
        Gson gson = new GsonBuilder().create();


        // Without a type no branch runs, so such a message is silently dropped; an unknown type
        // only logs.
        if (messageType != null) {

            switch (messageType) {
                case "compactDB":
                    // Throws ClassCastException if the application object is not a Globals, as
                    // does every branch that makes this cast.
                    mGlobals = (Globals) context;
                    Realm.compactRealm(mGlobals.getDefaultConfiguration());
                    break;
                case "deleteDB":
                    mGlobals = (Globals) context;
                    Realm.deleteRealm(mGlobals.getDefaultConfiguration());
                    break;
                case "setRealmInstancePath":
                    mGlobals = (Globals) context;
                    // The raw value is stored unchanged, including null when the message has no
                    // value.
                    mGlobals.setStringPreference("realm_instance_path", messageValue);
                    break;
                case "copyDeviceSettings":
                    mGlobals = (Globals) context;
                    // The value is taken as the serial number whose settings are fetched;
                    // SERIAL_EXECUTOR runs repeated copy commands one after another instead of in
                    // parallel.
                    new PushyReceiver.copyDeviceSettingsTask(messageValue, mGlobals).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                    break;
                case "enableWifi":
                    // The Wi-Fi branches look up the service on each message and quietly skip when
                    // it is unavailable.
                    mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    if(mWifiManager != null) {
                        mWifiManager.setWifiEnabled(true);
                    }
                    break;
                case "disableWifi":
                    mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    if(mWifiManager != null) {
                        mWifiManager.setWifiEnabled(false);
                    }
                    break;
                case "reconnectWifi":
                    mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    // Reconnect and disconnect are only requested while Wi-Fi is on; when it is
                    // off the command does nothing.
                    if(mWifiManager != null && mWifiManager.isWifiEnabled()) {
                        mWifiManager.reconnect();
                    }
                    break;
                case "disconnectWifi":
                    mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    if(mWifiManager != null && mWifiManager.isWifiEnabled()) {
                        mWifiManager.disconnect();
                    }
                    break;
                case "rebootApp":

                    Log.d(TAG, "Rebooting...");
                    EventBus.getDefault().post(new ToastyMessageEvent("info", "Rebooting..."));

                    // Relaunches the package's launcher activity. NEW_TASK is required because the
                    // activity is started from a non-activity context, and CLEAR_TOP drops
                    // activities stacked above it if it is already running.
                    Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mStartActivity);

                    break;
                case "disableBluetooth":
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                    if (mBluetoothAdapter != null) {
                        // The enabled checks make both Bluetooth commands no-ops when the adapter
                        // is already in the wanted state or the device has no adapter.
                        if (mBluetoothAdapter.isEnabled()) {
                            mBluetoothAdapter.disable();
                        }
                    }

                    break;
                case "enableBluetooth":
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                    if (mBluetoothAdapter != null) {
                        if (!mBluetoothAdapter.isEnabled()) {
                            mBluetoothAdapter.enable();
                        }
                    }

                    break;
                case "openCashDrawer":
                    // These commands carry no value; the command name itself becomes the PosEvent
                    // payload.
                    EventBus.getDefault().post(new PosEvent("openCashDrawer"));
                    break;
                case "recreateUI":
                    EventBus.getDefault().post(new PosEvent("recreateUI"));
                    break;
                case "refreshCurrencies":
                    EventBus.getDefault().post(new PosEvent("refreshCurrencies"));
                    break;
                case "clearPrintQueue":
                    EventBus.getDefault().post(new PosEvent("clearPrintQueue"));
                    break;
                case "unlockFromKiosk":
                    EventBus.getDefault().post(new PosEvent("unlockFromKiosk"));
                    break;
                case "logout":
                    EventBus.getDefault().post(new PosEvent("logout"));
                    break;
                case "login":
                    EventBus.getDefault().post(new PosEvent("login"));
                    break;
                case "screenshot":
                    EventBus.getDefault().post(new ScreenshotEvent());
                    break;
                case "recordScreen":
                    mGlobals = (Globals) context;
                    mGlobals.setRecordScreen(true);
                    break;
                case "executePositivePayment":
                    // Only if PAX
                    if (!Build.MANUFACTURER.equals("PAX")) {
                        // On any other manufacturer the method returns at once and ignores the
                        // value.
                        return;
                    }

                    mGlobals = (Globals) context;

                    if (messageValue != null) {
                        // The value must be a JSON PaymentTransaction; its payment method is then
                        // overwritten with "pax_positive" whatever the JSON said.
                        PaymentTransaction paymentTransaction = gson.fromJson(messageValue, PaymentTransaction.class);

                        if (paymentTransaction != null) {
                            paymentTransaction.setPaymentMethod("pax_positive");

                            // Register command in Global
                            Globals.mRemotePositiveTransaction = paymentTransaction;

                            // Only the transaction's amount string is passed to the terminal, and
                            // the transaction type is always a sale.
                            HashMap<PosIntegrate.CONFIG_TYPE, String> config = new HashMap<>();
                            config.put(PosIntegrate.CONFIG_TYPE.CT_AMOUNT, paymentTransaction.getAmount());

                            PosIntegrate.executeTransaction(context, PosIntegrate.TRANSACTION_TYPE.TRANSACTION_TYPE_SALE, config);

                        }
                    }

                    break;
                case "genericMessage":
                    if (messageValue != null) {
                        GenericMessage genericMessage = gson.fromJson(messageValue, GenericMessage.class);

                        // A notification is posted only when both Title and Message are present;
                        // if either is missing, the message is dropped.
                        if (genericMessage != null && genericMessage.Title != null && genericMessage.Message != null) {
                            EventBus.getDefault().post(new NotificationEvent(new Notification("message", genericMessage.Title, genericMessage.Message)));
                        }

                    }
                    break;
                case "signup":

                    // Unlike the other JSON branches there is no null check here, so the parsed
                    // object is posted as it comes back.
                    SignupEvent signupEvent = gson.fromJson(messageValue, SignupEvent.class);
                    EventBus.getDefault().post(signupEvent);
                    break;
                case "deleteAppFiles":
                    // Removes the whole files directory recursively, including the directory
                    // itself.
                    deleteDir(context.getFilesDir());
                    break;
                default:
                    Log.d(TAG, "Unrecognized command");
                    break;
            }
        }

    }


    /**
     * Fetches settings for one serial number on a background thread and writes each returned entry
     * into Globals preferences, then reports success or failure on the main thread through a toast
     * event.
     */
    private static class copyDeviceSettingsTask extends AsyncTask<Void, Boolean, Boolean> {
        private final String mSerialNumber;
        /**
         * Globals is held weakly; each write checks it again and skips the entry once the
         * reference has been cleared.
         */
        private final WeakReference<Globals> mWeakReference;

        copyDeviceSettingsTask(String serialNumber, Globals globals) {
            mSerialNumber = serialNumber;
            mWeakReference = new WeakReference<>(globals);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            // The execute() call below blocks, which is allowed because doInBackground runs off
            // the main thread.
            Call<DeviceSettings> deviceSettingsCall = GoogleCloudFunctionsRestClient.getClient().getDeviceSettings(mSerialNumber);

            try {
                Response<DeviceSettings> deviceSettingsResponse = deviceSettingsCall.execute();

                // Success needs a successful response with a body; a body whose lists are empty or
                // absent still counts as success, with nothing written.
                if (deviceSettingsResponse != null && deviceSettingsResponse.isSuccessful() && deviceSettingsResponse.body() != null) {

                    // Store boolean settings
                    if (deviceSettingsResponse.body().booleanDeviceSettings != null && deviceSettingsResponse.body().booleanDeviceSettings.size() > 0) {
                        // Boolean settings are written before string settings, each under its own
                        // key unchanged.
                        for (BooleanDeviceSetting booleanDeviceSetting : deviceSettingsResponse.body().booleanDeviceSettings) {
                            if (mWeakReference.get() != null) {
                                mWeakReference.get().setBooleanPreference(booleanDeviceSetting.getKey(), booleanDeviceSetting.realmGet$value());
                            }
                        }

                    }

                    // Store string settings
                    if (deviceSettingsResponse.body().stringDeviceSettings != null && deviceSettingsResponse.body().stringDeviceSettings.size() > 0) {
                        for (StringDeviceSetting stringDeviceSetting : deviceSettingsResponse.body().stringDeviceSettings) {
                            if (mWeakReference.get() != null) {
                                mWeakReference.get().setStringPreference(stringDeviceSetting.getKey(), stringDeviceSetting.realmGet$value());
                            }
                        }
                    }

                    return true;
                } else {
                    return false;
                }

            } catch (Exception e) {
                // Any exception, including network failures and errors from the preference writes,
                // is reported to Bugsnag and becomes a false result; entries written before the
                // failure stay written.
                Bugsnag.notify(e);
                return false;
            }


        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread; result is never null because doInBackground returns only
            // true or false.
            if (result) {
                EventBus.getDefault().post(new ToastyMessageEvent("info", "Successfully copied device settings"));
            } else {
                EventBus.getDefault().post(new ToastyMessageEvent("info", "Failed to copy device settings"));
            }
        }
    }

    /**
     * Deletes depth first, removing children before their parent, because File.delete fails on a
     * directory that is not empty.
     */
    private void deleteDir(File dir) {
        // listFiles returns null for a plain file or when listing fails, which ends the recursion
        // for that entry.
        File[] files = dir.listFiles();
        if (files != null) {
            for (final File file : files) {
                deleteDir(file);
            }
        }
        // The boolean result is ignored, so entries that cannot be deleted stay in place without
        // any report.
        dir.delete();
    }
}
