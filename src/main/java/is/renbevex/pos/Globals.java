/*
 * Serves as the app's Application object. On startup it turns on Bugsnag crash reports,
 * initialises Realm, reads the default shared preferences, fixes the device serial number and
 * tablet flag, and registers activity, power-save and Realm compaction hooks. Most of the class is
 * a typed layer over two preference stores. The default shared preferences hold device settings. A
 * private file named by PREFS_NAME holds credentials, OAuth2 tokens and default devices. Static
 * fields hold process-wide state that other classes read directly. onCreate must assign
 * mSharedPreferences before any getter runs, and Realm sync configuration and Pushy registration
 * are built on demand from here.
 */
package is.renbevex.pos;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.wifi.WifiConfiguration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Configuration;
import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;
import com.solralio.payment_sdk.CommerceEvent;
import com.solralio.payment_sdk.CommerceListenerAdapter;
import com.solralio.payment_sdk.PaymentSdk;
import com.solralio.payment_sdk.TransactionEvent;

import io.realm.CompactOnLaunchCallback;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.mongodb.App;
import io.realm.mongodb.AppConfiguration;
import io.realm.mongodb.sync.ClientResetRequiredError;
import io.realm.mongodb.sync.DiscardUnsyncedChangesStrategy;
import io.realm.mongodb.sync.SyncConfiguration;
import io.realm.mongodb.sync.SyncSession;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.pushy.sdk.Pushy;
import me.pushy.sdk.util.exceptions.PushyException;

import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;

/**
 * Static fields live for the whole process and outlive every activity; instance fields belong to
 * this application object and most of them are set in onCreate.
 */
public class Globals extends MultiDexApplication {

    /**
     * The log tag for class
     */
    private static final String TAG = Globals.class.getSimpleName();
    /**
     * Private preference file used by getEditor and by the credential, token and card reader
     * accessors. It is separate from the default preferences behind mSharedPreferences, so a key
     * written in one store is not visible in the other.
     */
    public static final String PREFS_NAME = "Config"; // Name of the preferences file
    /**
     * Set only in onCreate: true when the stored layout orientation is "landscape", which is also
     * the default. The font-size getters use it to choose between the stored size and a fixed
     * smaller one. It is not recomputed when the orientation setting changes later.
     */
    public static boolean mTablet;
    /**
     * Changed only through setCurrentActivity; the lifecycle callbacks registered in onCreate do
     * not touch it, so it holds whatever a caller last stored, or null.
     */
    private Activity mCurrentActivity = null;
    /**
     * Both flags live only in memory, so they are false again after a process restart.
     */
    private boolean mPaxPositivePaymentInProgress = false;
    private boolean mPayLinkCapable = false;
    /**
     * Nothing in this class assigns these fiscal fields after their initialisers, so they read
     * null and false until set directly through their public static access.
     */
    public static String fiscalControlUnitProductionNumber = null;
    public static String fiscalControlUnitSerial = null;
    public static boolean isFiscalControlUnitRegistered = false;
    public static String fiscalApplicationNameAndVersion = null;



    /**
     * Assigned in onCreate from getSerialNumber. It feeds the Bugsnag metadata, getSettingId and
     * the Pushy serial-number topic.
     */
    public static String mSerialNumber;
    private SharedPreferences mSharedPreferences;
    private PaymentSdk mPaymentSdk;
    /**
     * Set to this in onCreate; enableAllButtonProductCategories shows its toast through it.
     */
    Context mContext;
    /**
     * Read once in onCreate from manifest metadata and left null when that lookup fails.
     */
    public static String mGCFKey;
    /**
     * The installed package's versionName, or "0" when the package lookup throws.
     */
    public static String mAppVersion;
    public static int mAutoLoginAttempts = 0;
    public static PaymentTransaction mRemotePositiveTransaction = null;
    private App mApp;
    private SyncConfiguration mSyncConfiguration;
    /**
     * Overwritten each time getRealmSyncConfiguration runs, so it names the partition of the most
     * recently installed default Realm configuration.
     */
    public static String mCurrentlyActivePartitionValue = null;

    /**
     * Starting host only. onCreate replaces it with the realm_instance_path preference, and
     * REALM_AUTH_URL must then be rebuilt there because its initialiser already ran with the old
     * value.
     */
    private static String REALM_INSTANCE_ADDRESS = "renbevex-europe-1.de1a.cloud.realm.io";
    static String REALM_AUTH_URL = "https://" + REALM_INSTANCE_ADDRESS + "/auth";

    /**
     * Built in onCreate and attached to each configuration from getRealmSyncConfiguration; it only
     * logs the reset.
     */
    private SyncSession.ClientResetHandler mClientResetHandler;

    /**
     * Built in onCreate and passed to each sync configuration; Realm asks it on opening whether to
     * compact the file.
     */
    private CompactOnLaunchCallback mCompactOnLaunchCallback;


    public static java.util.List<WifiConfiguration> mWifiList;

    // Solralio payment sdk
    private final CommerceListenerAdapter mSolralioCommerceListenerAdapter = new CommerceListenerAdapter() {
        @Override
        public void handleTransactionEvent(TransactionEvent transactionEvent) {}

        @Override
        public void handleStatus(com.solralio.payment_sdk.Status status) {}

        @Override
        public void handleCommerceEvent(CommerceEvent commerceEvent) {}
    };


    // Mobile Payment
    public static DeviceCommunicationMessage mLastCardReaderCommunicationMessage;
    /**
     * Static, so a message stored from one screen is visible to every other screen until it is
     * replaced.
     */
    public static DeviceCommunicationMessage mLastPrinterCommunicationMessage;

    /**
     * mAccountManager is assigned in onCreate. mAccount is never assigned in this class, so it
     * stays null until set through its public static access.
     */
    public static AccountManager mAccountManager;
    public static Account mAccount;
    /**
     * Static alias of the default preferences, assigned in onCreate, so getServerSetting can read
     * settings without a context. Until then it is null and getServerSetting returns its defaults.
     */
    private static SharedPreferences sServerSettings;


    /**
     * Order matters here. mSharedPreferences must be set before getSerialNumber,
     * getPosLayoutOrientation and getRealmInstancePath read it. sServerSettings must be set before
     * the graph web socket starts, because the socket reads its settings through getServerSetting.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;

        MultiDex.install(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Loads the Bugsnag configuration from the app's manifest and adds a callback that runs
        // before each error report is sent.
        Configuration config = Configuration.load(this);
        config.addOnError(new OnErrorCallback() {
            @Override
            public boolean onError(Event event) {
                // The values are read when the error occurs, so each report carries the channel
                // and serial number that are current at that moment.
                event.addMetadata("account", "channel", getDefaultChannelUUID());
                event.addMetadata("account", "serialNumber", mSerialNumber);

                // A user is attached only when InitActivity holds a connection with a logged-in
                // user; otherwise the report goes out without user details.
                if (InitActivity.mConnection != null && InitActivity.mConnection.getUser() != null) {
                    event.setUser(
                            InitActivity.mConnection.getUser().getUserId(),
                            InitActivity.mConnection.getUser().getMail(),
                            InitActivity.mConnection.getUser().getName()
                    );
                }

                // Returning true keeps the event, so every error passing through this callback is
                // sent.
                return true;
            }
        });
        // Bugsnag is started before the rest of startup, so failures later in onCreate are
        // reported. Realm.init must come before any Realm or sync call in this class.
        Bugsnag.start(this, config);
        Realm.init(this);
        // Nearly every getter below dereferences this field, so none of them can run before this
        // assignment.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sServerSettings = mSharedPreferences;

        // now that shared prefs is set, get SN
        mSerialNumber = getSerialNumber();

        // An unset or empty orientation counts as landscape because getPosLayoutOrientation maps
        // it that way. "portrait" and any other stored value make the device a non-tablet.
        if (this.getPosLayoutOrientation().equals("landscape")) {
            mTablet = true;
        } else {
            mTablet = false;
        }

        REALM_INSTANCE_ADDRESS = getRealmInstancePath();
        REALM_AUTH_URL = "https://" + REALM_INSTANCE_ADDRESS + "/auth";
        // Handler attached to each sync configuration; it only logs the session's server URL and
        // the error.
        mClientResetHandler = new SyncSession.ClientResetHandler() {
            @Override
            public void onClientReset(SyncSession session, ClientResetRequiredError error) {
                Log.e("EXAMPLE", "Client Reset required for: "
                        + session.getConfiguration().getServerUrl()
                        + " for error: "
                        + error.toString());
            }
        };

        // The orientation is read once and captured by the callback. Changing the preference
        // therefore affects newly created activities only after the process restarts.
        String orientation = getPosLayoutOrientation();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Anything but "portrait" locks activities to user landscape. For example,
                // "landscape" or an unexpected string both lead to
                // SCREEN_ORIENTATION_USER_LANDSCAPE.
                if (orientation == null || !orientation.equals("portrait")) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                }
            }

            // Only activity creation is handled; the remaining lifecycle callbacks have empty
            // bodies.
            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });


        mCompactOnLaunchCallback = new CompactOnLaunchCallback() {
            @Override
            public boolean shouldCompact(long totalBytes, long bytesUsed) {
                // Compact when the file is larger than about 10 MB and less than 20% of it is in use
                long tenMB = 10240000L;
                // Worked example: a 20,000,000-byte file with 3,000,000 bytes used is over the
                // threshold with a ratio of 0.15, so it is compacted. The same file with 5,000,000
                // bytes used (ratio 0.25) is not. A file of 10,240,000 bytes or less is never
                // compacted.
                boolean compact = ((totalBytes > tenMB) && ((double)bytesUsed / (double)totalBytes) < 0.2);
                Log.d(Globals.class.getSimpleName(), "Compact run with status: " + String.valueOf(compact));
                return compact;
            }
        };

        mAccountManager = AccountManager.get(this);

        // Read the GCF key from the manifest metadata.
        try {
            // A missing metadata bundle or key leaves mGCFKey null. Any exception from the lookup
            // goes to Bugsnag instead of stopping startup.
            ApplicationInfo app = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            this.mGCFKey = bundle.getString("is.renbevex.pos.GCF_KEY");
        } catch (Exception e) {
            Bugsnag.notify(e);
        }

        try {
            // Flags 0 asks only for the basic package info; any failure sets the version to "0".
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            this.mAppVersion = pInfo.versionName;
        } catch (Exception e) {
            this.mAppVersion = "0";
        }


        // The system sends the power-save change only to receivers registered while the app runs.
        registerReceiver(new PowerSaveModeReceiver(), new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));

        // Start the graph web socket when an ePOS is set.
        if (this.getEposUUID() != null) {
            // This call comes after sServerSettings is assigned, which the socket's
            // getServerSetting reads depend on. It runs only when epos_uuid holds a value, since
            // getEposUUID defaults to null.
            RenbeVexGraphWebSocket.main();
        }
    }


    /**
     * Local, unsynced Realm configuration whose file name is the default channel UUID, so each
     * channel gets its own file. Unlike getRealmSyncConfiguration, it does not install itself as
     * Realm's default.
     */
    public RealmConfiguration getDefaultConfiguration() {
        return new RealmConfiguration
                .Builder()
                .name(this.getDefaultChannelUUID())
                .build();
    }

    public PaymentSdk getSolralioPaymentSdk() {
        return mPaymentSdk;
    }

    public CommerceListenerAdapter getSolralioCommerceListenerAdapter() {
        return mSolralioCommerceListenerAdapter;
    }

    public AccountManager getAccountManager() {
        return mAccountManager;
    }

    public Account getAccount() {
        return mAccount;
    }


    public boolean isPaxPositivePaymentInProgress() {
        return mPaxPositivePaymentInProgress;
    }

    public void setPaxPositivePaymentInProgress(boolean mPaxPositivePaymentInProgress) {
        this.mPaxPositivePaymentInProgress = mPaxPositivePaymentInProgress;
    }

    /**
     * Builds a sync configuration for the app's current user on the given partition and records
     * that partition in the static mCurrentlyActivePartitionValue. Opening waits for the initial
     * remote data, and queries and writes on the UI thread are allowed. The compaction callback
     * and client reset handler come from onCreate, so this must run after onCreate.
     */
    public SyncConfiguration getRealmSyncConfiguration(App app, String partitionValue) {

        this.mCurrentlyActivePartitionValue = partitionValue;
        io.realm.mongodb.User user = app.currentUser();

        SyncConfiguration syncConfiguration =
                new SyncConfiguration.Builder(user, partitionValue)
                        .waitForInitialRemoteData()
                        .allowQueriesOnUiThread(true)
                        .allowWritesOnUiThread(true)
                        .compactOnLaunch(mCompactOnLaunchCallback)
                        .clientResetHandler(this.mClientResetHandler)
                        .build();

        // Installs the configuration as Realm's default, replacing any earlier default, even one
        // for another partition. Later Realm.getDefaultInstance calls then open this partition.
        Realm.setDefaultConfiguration(syncConfiguration);


        return syncConfiguration;
    }


    /**
     * Builds the Realm App the first time and returns the same instance afterwards; requests time
     * out after 30 seconds. Its default client-reset strategy discards local changes that have not
     * synced yet, and its callbacks log before the reset, after it, and when automatic recovery
     * fails.
     */
    public App getRealmApp() {
        if (mApp != null) {
            return mApp;
        }

        mApp = new App(new AppConfiguration.Builder("salescloudpos-zfsvt")
                .appName("RenbeVex POS")
                .requestTimeout(30, TimeUnit.SECONDS)
                .defaultSyncClientResetStrategy(new DiscardUnsyncedChangesStrategy() {
                    @Override
                    public void onBeforeReset(Realm realm) {
                        Log.w("EXAMPLE", "Beginning client reset for " + realm.getPath());
                    }
                    @Override
                    public void onAfterReset(Realm before, Realm after) {
                        Log.w("EXAMPLE", "Finished client reset for " + before.getPath());
                    }
                    @Override
                    public void onError(SyncSession session, ClientResetRequiredError error) {
                        Log.e("EXAMPLE", "Couldn't handle the client reset automatically. Falling back to manual recovery: " + error.getErrorMessage());
                    }
                })
                .build());
        return mApp;
    }

    public SyncConfiguration getSyncConfiguration() {
        return this.mSyncConfiguration;
    }


    /**
     * Tokens are stored per serial number under "paxWeblinkToken:" plus the serial, for example
     * "paxWeblinkToken:SN1". getPaxWeblinkToken returns the empty string when none is stored.
     */
    public void updatePaxWeblinkToken(String serialNumber, String token) {
        this.mSharedPreferences.edit().putString("paxWeblinkToken:".concat(serialNumber), token).apply();
    }

    public String getPaxWeblinkToken(String serialNumber) {
        return this.mSharedPreferences.getString("paxWeblinkToken:".concat(serialNumber), "");
    }

    /**
     * Get the editor for the shared preferences.
     */
    private SharedPreferences.Editor getEditor() {
        // Each call opens the PREFS_NAME file, not mSharedPreferences. Changes take effect only
        // when the caller applies or commits the returned editor.
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
    }

    public void setPayLinkCapable(boolean payLinkCapable) {
        this.mPayLinkCapable = payLinkCapable;
    }

    public boolean isPayLinkCapable() {
        return this.mPayLinkCapable;
    }

    /**
     * Returns the entries of the default preferences only; the credentials and tokens kept in the
     * PREFS_NAME file are not included.
     */
    public Map<String, ?> getAllPrefs() {
        return mSharedPreferences.getAll();
    }


    /**
     * Walks the preference screen XML and returns one setting for each CheckBoxPreference or
     * ListPreference that has an android:key. It uses the stored value when that value has the
     * right type, and the XML defaultValue otherwise. Each setting's id comes from getSettingId.
     * If parsing throws, the error goes to Bugsnag and the settings collected so far are returned.
     */
    public DeviceSettings getAllPreferences(){
        // Get xml settings
        DeviceSettings deviceSettings = new DeviceSettings();

        Map<String,?> keys = mSharedPreferences.getAll();
        Resources resources = getApplicationContext().getResources();
        XmlResourceParser xrp = resources.getXml(R.xml.preferences);

        try {
            int eventType = xrp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if(eventType == XmlPullParser.START_TAG){
                    // Reads the key from the Android resource namespace, so only android:key
                    // attributes in the XML match.
                    String key =  xrp.getAttributeValue("http://schemas.android.com/apk/res/android", "key");
                    //Name of the tag (i.e PreferenceCategory, CheckBoxPreference)
                    String name = xrp.getName();

                    // Categories and other elements without a key are skipped. The next event is
                    // fetched before continue, so the loop still advances.
                    if(key==null){
                        eventType = xrp.next();
                        continue;
                    }
                    switch (name) {
                        case "CheckBoxPreference":
                            // The type check means a stored value of another type, such as a
                            // String under a checkbox key, falls back to the XML default instead
                            // of failing a cast.
                            boolean isBool = keys.get(key) instanceof Boolean;
                            boolean valBool;
                            if (keys.containsKey(key) && isBool) {
                                valBool = ((boolean) keys.get(key));
                                BooleanDeviceSetting setting = new BooleanDeviceSetting(getSettingId(key), xrp.getAttributeValue("http://schemas.android.com/apk/res/android", "key"), valBool);
                                deviceSettings.addBooleanDeviceSetting(setting);
                            }else{
                                // Boolean.parseBoolean gives true only for "true" in any letter
                                // case, so a missing defaultValue attribute yields false.
                                String defaultBool = xrp.getAttributeValue("http://schemas.android.com/apk/res/android", "defaultValue");
                                BooleanDeviceSetting setting = new BooleanDeviceSetting(getSettingId(key), key, Boolean.parseBoolean(defaultBool));
                                deviceSettings.addBooleanDeviceSetting(setting);
                            }
                            break;
                        case "ListPreference":
                            boolean isString = keys.get(key) instanceof String;
                            if (keys.containsKey(key) && isString) {
                                // A ListPreference with no stored string and no defaultValue
                                // attribute produces a setting whose value is null.
                                StringDeviceSetting setting = new StringDeviceSetting(getSettingId(key), key, (String) keys.get(key));
                                deviceSettings.addStringDeviceSetting(setting);
                            }else{
                                String defaultValue = xrp.getAttributeValue("http://schemas.android.com/apk/res/android","defaultValue");
                                StringDeviceSetting setting = new StringDeviceSetting(getSettingId(key),key, defaultValue);
                                deviceSettings.addStringDeviceSetting(setting);
                            }
                            break;
                    }
                }
                // Advancing at the end of each pass moves past end tags, text, and keyed tags
                // alike.
                eventType = xrp.next();
            }
        }catch (Exception e){
            Bugsnag.notify(e);
        }
        return deviceSettings;
    }


    private void turnOnStrictMode() {
    }

    /**
     * Credentials go into the PREFS_NAME file through getEditor. apply updates memory at once, so
     * getUsername sees the new value even before the disk write finishes.
     */
    public void setUsername(String username) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("username", username);
        editor.apply();
    }

    /**
     * Returns null when no username has been stored; getPassword behaves the same for the
     * password.
     */
    public String getUsername() {
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("username", null);
    }

    public void setPassword(String password) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("password", password);
        editor.apply();
    }

    public String getPassword() {
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("password", null);
    }

    /**
     * Set the OAuth2 access token.
     */
    public void setAccessToken(String accessToken) {
        // This local variable shadows the field of the same name and points at the PREFS_NAME
        // file, not the default preferences; getAccessToken does the same.
        SharedPreferences mSharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("oauth2.access_token", accessToken);
        editor.apply();
    }

    /**
     * Get the OAuth2 access token.
     *
     * @return Null if not found.
     */
    public String getAccessToken() {
        SharedPreferences mSharedPreferences =  getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return mSharedPreferences.getString("oauth2.access_token", null);
    }

    /**
     * Set the OAuth2 refresh token.
     */
    public void setRefreshToken(String newRefreshToken) {
        // The refresh token and token type are also kept in the PREFS_NAME file, so clearing the
        // default preferences leaves them in place.
        SharedPreferences.Editor editor = getEditor();
        editor.putString("oauth2.refresh_token", newRefreshToken);
        editor.apply();
    }

    /**
     * Get the OAuth2 refresh token.
     *
     * @return Null if not found.
     */
    public String getRefreshToken() {
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("oauth2.refresh_token", null);
    }

    /**
     * Set OAuth2 token type.
     */
    public void setTokenType(String tokenType) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("oauth2.token_type", tokenType);
        editor.apply();
    }



    public void setDefaultCreditCardReaderName(String creditCardReaderName) {
        // The default card reader's name and address live in the PREFS_NAME file under
        // commonDevice keys. Their getters return null until a value is set.
        SharedPreferences mSharedPreferences =  getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("commonDevice.defaultCreditCardReaderName", creditCardReaderName);
        editor.apply();
    }

    public String getDefaultCreditCardReaderName() {
        SharedPreferences mSharedPreferences =  getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return mSharedPreferences.getString("commonDevice.defaultCreditCardReaderName", null);
    }


    public void setDefaultCreditCardReaderAddress(String creditCardReaderAddress) {
        SharedPreferences mSharedPreferences =  getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("commonDevice.defaultCreditCardReaderAddress", creditCardReaderAddress);
        editor.apply();
    }

    public String getDefaultCreditCardReaderAddress() {
        SharedPreferences mSharedPreferences =  getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return mSharedPreferences.getString("commonDevice.defaultCreditCardReaderAddress", null);
    }


    /**
     * Get OAuth2 token type.
     *
     * @return Null if not found.
     */
    public String getTokenType() {
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("oauth2.token_type", null);
    }

    /**
     * This channel UUID names the local Realm file in getDefaultConfiguration, tags Bugsnag
     * reports, and forms the middle part of every getSettingId result.
     */
    public String getDefaultChannelUUID() {
        return this.mSharedPreferences.getString("default_channel", "");
    }

    public String getOnlineChannelUUID() {
        return this.mSharedPreferences.getString("online_channel", "");

    }

    public String getPreferredWifi() {
        return this.mSharedPreferences.getString("preferred_wifi", "");

    }

    public String getDefaultLocationUUID() {
        return this.mSharedPreferences.getString("default_location", "");
    }

    public Boolean shouldShowChannelSwitcher() {
        return this.mSharedPreferences.getBoolean("channel_switcher", false);
    }

    public Boolean getAppendLineItem() {
        // set default to true
        return this.mSharedPreferences.getBoolean("append_new_item_of_selected_to_order", true);
    }

    /**
     * Matches two exact manufacturer strings from Build.MANUFACTURER; the comparison is
     * case-sensitive.
     */
    public boolean isPax() {
        return (Build.MANUFACTURER.equals("PAX") || Build.MANUFACTURER.equals("lephone"));
    }

    /**
     * Changing the channel changes the file name from getDefaultConfiguration and every later
     * getSettingId result. Realm configurations that were already built are not touched.
     */
    public void setDefaultChannel(String channelUuid) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("default_channel", channelUuid);
        editor.apply();
    }

    /**
     * All five values are written in a single apply, so they become visible together.
     */
    public void setDefaultSolralioDevice(String name, String address, String port, String connMethod, boolean isPrinter) {
        SharedPreferences mSharedPreferences =  getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("commonDevice.defaultSolralioDeviceName", name);
        editor.putString("commonDevice.defaultSolralioDevicePort", address); // the second argument is stored as the port, the third as the address
        editor.putString("commonDevice.defaultSolralioDeviceAddress", port);
        editor.putString("commonDevice.defaultSolralioDeviceConnMethod", connMethod);
        editor.putBoolean("commonDevice.isPrinter", isPrinter);
        editor.apply();
    }

    /**
     * Returns null unless name, both address fields and the connection method are all non-empty.
     * Otherwise it builds a new device on each call, with its id set to its name.
     */
    public SolralioDevice getDefaultSolralioDevice() {
        SharedPreferences mSharedPreferences =  getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        String name = mSharedPreferences.getString("commonDevice.defaultSolralioDeviceName", "");
        String port = mSharedPreferences.getString("commonDevice.defaultSolralioDevicePort", "");
        String address = mSharedPreferences.getString("commonDevice.defaultSolralioDeviceAddress", "");
        String connMethod = mSharedPreferences.getString("commonDevice.defaultSolralioDeviceConnMethod", "");
        boolean isPrinter = mSharedPreferences.getBoolean("commonDevice.isPrinter", false);

        if (name.isEmpty() || port.isEmpty() || address.isEmpty() || connMethod.isEmpty()) {
            return null;
        } else {
            SolralioDevice newDevice = new SolralioDevice(this.getApplicationContext());
            newDevice.setName(name);
            newDevice.setAddress(address);
            newDevice.setPort(port);
            newDevice.setPrinter(isPrinter);
            newDevice.setId(name);

            return newDevice;
        }
    }

    /**
     * Read in onCreate to set REALM_INSTANCE_ADDRESS and REALM_AUTH_URL, so a later change takes
     * effect only on the next process start.
     */
    public String getRealmInstancePath() {
        return this.mSharedPreferences.getString("realm_instance_path", "renbevex-europe-1.de1a.cloud.realm.io");
    }

    /**
     * Each boolean getter below reads the default preferences. The second argument is the value
     * used when the key was never written, so a setting that defaults to true is on for a fresh
     * install.
     */
    public boolean getAutoPrintKitchenReceipt() {
        return this.mSharedPreferences.getBoolean("autoprint_kitchen_receipt", false);
    }

    public boolean shouldAutoPrintReceipt() {
        return this.mSharedPreferences.getBoolean("autoprint_receipt", false);
    }

    public boolean shouldAutoPrintDeletedLineItems() {
        return this.mSharedPreferences.getBoolean("autoprint_deleted_line_items", false);
    }


    /**
     * The flag is persisted, so it survives restarts until setIsLoggedIn(false) is called.
     */
    public boolean isLoggedIn() {
        return this.mSharedPreferences.getBoolean("is_logged_in", false);
    }

    public void setIsLoggedIn(boolean condition) {
        this.mSharedPreferences.edit().putBoolean("is_logged_in", condition).apply();
    }

    /**
     * Returns true at the first method in InitActivity.mPaymentMethods that has method id
     * "pax_weblink", has payment method data, and has a non-empty stored weblink token for that
     * data's serial number. Returns false when the list is null or no method qualifies.
     */
    public boolean shouldShowWeblinkFastpay() {
        if (InitActivity.mPaymentMethods != null) {
            for (PaymentMethod paymentMethod : InitActivity.mPaymentMethods) {
                if (paymentMethod.getMethodId() != null &&
                        paymentMethod.getMethodId().equals("pax_weblink") &&
                        paymentMethod.getPaymentMethodData() != null &&
                        this.getPaxWeblinkToken(paymentMethod.getPaymentMethodData().getSerialNumber()) != null &&
                        !this.getPaxWeblinkToken(paymentMethod.getPaymentMethodData().getSerialNumber()).isEmpty()) {
                    return true;
                }
            }
        }

        return false;
    }


    public boolean shouldAllowCustomerDiscountOnCustomerDialog() {
        return this.mSharedPreferences.getBoolean("allow_customer_discount_on_customer_dialog", true);
    }

    public boolean shouldSortLineItemsAlphabeticallyForKitchenReceipts() {
        return this.mSharedPreferences.getBoolean("sort_line_items_alphabetically_for_kitchen_receipts", false);
    }

    public boolean shouldDisplayOrderQRCodeOnReceipts() {
        return this.mSharedPreferences.getBoolean("display_order_qr_code_receipt", false);
    }
    public boolean shouldAllowAllStaffToPrintEndOfDayReport() {
        return this.mSharedPreferences.getBoolean("allow_all_staff_to_print_end_of_day_report", false);
    }
    public boolean shouldAllowAllStaffToDeletePrintedLineItems() {
        return this.mSharedPreferences.getBoolean("allow_all_staff_to_delete_printed_line_items", true);
    }

    public boolean shouldRecordScreen() {
        return this.mSharedPreferences.getBoolean("record_screen", false);
    }

    public void setRecordScreen(boolean condition) {
        this.mSharedPreferences.edit().putBoolean("record_screen", condition).apply();
    }

    public boolean shouldIncludeDescriptionHeaderOnKitchenReceipts() {
        return this.mSharedPreferences.getBoolean("kitchen_receipt_include_description_header", true);
    }

    public boolean shouldShowProductImage() {
        return this.mSharedPreferences.getBoolean("show_product_image", true);
    }

    public boolean shouldShowPrintingProgress() {
        return this.mSharedPreferences.getBoolean("show_printing_progress", true);
    }

    public boolean shouldIncludeCheckinCodeOnKitchenReceipts()  {
        return this.mSharedPreferences.getBoolean("kitchen_receipt_include_checkin_code", true);
    }

    public boolean shouldRouteAllPaymentsWithPaymentRequestService()  {
        return this.mSharedPreferences.getBoolean("route_all_payments_with_payment_request_service", false);
    }

    public boolean shouldShowOnlineOrders() {
        return this.mSharedPreferences.getBoolean("show_online_orders_list", false);
    }

    public boolean shouldConstrainOrdersTo24Hours() {
        return this.mSharedPreferences.getBoolean("constrain_orders_to_24_hours", true);
    }

    public boolean shouldShowTakeAwayOrders() {
        return this.mSharedPreferences.getBoolean("show_take_away_orders_list", false);
    }

    public boolean shouldCalculateAutomaticDiscounts() {
        return this.mSharedPreferences.getBoolean("calculate_automatic_discounts", true);
    }

    public boolean shouldShowEstimatedProcurementTime() {
        return this.mSharedPreferences.getBoolean("show_ept", false);
    }

    public boolean shouldShowOrdersList() {
        return this.mSharedPreferences.getBoolean("enable_orders_list", true);
    }

    public boolean shouldShowItemImageOnLineItems() {
        return this.mSharedPreferences.getBoolean("show_item_image_on_line_items", false);
    }

    public boolean shouldAllowOrderRefund() {
        return this.mSharedPreferences.getBoolean("order_refunding", true);
    }

    public boolean shouldShowCommentsOnReceipts() {
        return this.mSharedPreferences.getBoolean("show_comments_on_receipts", false);
    }

    public boolean shouldShowQuantityOfVariations() {
        return this.mSharedPreferences.getBoolean("show_quantity_of_variations", true);
    }

    public boolean shouldShowVariationsOnReceipts() {
        return this.mSharedPreferences.getBoolean("show_variations_on_receipts", false);
    }

    public boolean shouldPrintKitchenLineItemsSeparate() {
        return this.mSharedPreferences.getBoolean("print_kitchen_line_items_separate", false);
    }

    public boolean shouldGroupLineItems() {
        return this.mSharedPreferences.getBoolean("line_item_grouping", false);
    }

    public boolean shouldShowSequenceOnReceipts() {
        return this.mSharedPreferences.getBoolean("show_order_sequence_on_receipts", false);
    }

    public boolean shouldExcludeFreeItemsOnReceipts() {
        return this.mSharedPreferences.getBoolean("exclude_free_items_on_receipts", false);
    }

    /**
     * Unlike most string getters, this one defaults to null; onCreate uses that to decide whether
     * to start the graph web socket.
     */
    public String getEposUUID() {
        return this.mSharedPreferences.getString("epos_uuid", null);
    }

    public boolean shouldShowLineItemDividerOnKitchenReceipts() {
        return this.mSharedPreferences.getBoolean("should_show_line_item_divider_on_kitchen_receipts", true);
    }

    public boolean shouldShowFloorsFirst() {
        return this.mSharedPreferences.getBoolean("should_show_floors_first", false);
    }

    public boolean shouldShowFloorsList() {
        return this.mSharedPreferences.getBoolean("enable_floors_list", false);
    }

    public boolean shouldRequireStrictStaffClockin() {
        return this.mSharedPreferences.getBoolean("require_strict_staff_clockin", false);
    }

    public boolean shouldInsertLineItemAtSelectedPosition() {
        return this.mSharedPreferences.getBoolean("insert_line_item_at_selected_position", false);
    }

    public boolean shouldSummarizeLineItemsOnKitchenReceipts() {
        return this.mSharedPreferences.getBoolean("summarize_line_items_on_kitchen_receipts", false);
    }

    public boolean shouldRequireCustomerSSN() {
        return this.mSharedPreferences.getBoolean("require_customer_ssn", true);
    }

    /**
     * Layout weights are returned as the stored strings: by default "2" left, "1" right, and "0"
     * for top and bottom.
     */
    public String getLayoutLeftWeight() {
        return this.mSharedPreferences.getString("pos_layout_left_weight", "2");
    }

    public String getLayoutRightWeight() {
        return this.mSharedPreferences.getString("pos_layout_right_weight", "1");
    }

    public void setLayoutRightWeight(String weight) {
        this.mSharedPreferences.edit().putString("pos_layout_right_weight", weight).apply();
    }

    /**
     * The key is kds plus "_kitchen_receipt_copies". An unset key gives 1 and "3" gives 3. A
     * non-numeric value such as "two" is reported to Bugsnag and also gives 1.
     */
    public int getNumberOfKitchenReceiptCopies(String kds) {
        String numberOfPrints = this.mSharedPreferences.getString(kds.concat("_kitchen_receipt_copies"), "1");
        int copies;

         try {
             copies = Integer.parseInt(numberOfPrints);
         } catch (Exception e) {
             Bugsnag.notify(e);
             copies = 1;
         }


         return copies;
    }

    public String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public String getLayoutTopWeight() {
        return this.mSharedPreferences.getString("pos_layout_top_weight", "0");
    }

    public String getLayoutBottomWeight() {
        return this.mSharedPreferences.getString("pos_layout_bottom_weight", "0");
    }

    public void setLayoutBottomWeight(String weight) {
        this.mSharedPreferences.edit().putString("pos_layout_bottom_weight", weight).apply();
    }

    /**
     * Writes the key that productColumnCount reads; setCategoryColumnCount pairs with
     * productCategoriesColumnCount the same way.
     */
    public void setProductColumnCount(String columnCount) {
        this.mSharedPreferences.edit().putString("product_column_count", columnCount).apply();
    }


    public void setCategoryColumnCount(String columnCount) {
        this.mSharedPreferences.edit().putString("product_categories_column_count", columnCount).apply();
    }

    /**
     * Container names default to "left" for the product and category grids, "none" for the order
     * summary, and "right" for the order fragment.
     */
    public String getProductGridFragmentContainer() {
        return this.mSharedPreferences.getString("product_grid_fragment_container", "left");
    }

    public String getCategoriesGridFragmentContainer() {
        return this.mSharedPreferences.getString("categories_grid_fragment_container", "left");
    }

    public String getOrderSummaryFragmentContainer() {
        return this.mSharedPreferences.getString("order_summary_fragment_container", "none");
    }

    public void setOrderSummaryFragmentContainer(String container) {
        this.mSharedPreferences.edit().putString("order_summary_fragment_container", container).apply();
    }

    public boolean shouldShowPayButton() {
        return this.mSharedPreferences.getBoolean("pay_button", true);
    }

    public boolean shouldAllowCompletingZeroAmountOrders() {
        return this.mSharedPreferences.getBoolean("allow_completing_zero_amount_orders", false);
    }

    public boolean mustCancelOpenOrdersBeforeNewOrder() {
        return this.mSharedPreferences.getBoolean("must_cancel_open_orders_before_new_order", false);
    }
    public boolean mustPayOrderBalance() {
        return this.mSharedPreferences.getBoolean("must_pay_order_balance", false);
    }

    public boolean shouldUseHighImageQuality() {
        return this.mSharedPreferences.getBoolean("high_image_quality", false);
    }

    public boolean shouldAllowForceSync() {
        return this.mSharedPreferences.getBoolean("force_sync", false);
    }

    public String getOrderFragmentContainer() {
        return this.mSharedPreferences.getString("order_fragment_container", "right");
    }

    /**
     * Falls back to "landscape" both when the key is unset and when it holds an empty string, so
     * callers always get a non-empty value.
     */
    public String getPosLayoutOrientation() {
        String orientation = this.mSharedPreferences.getString("pos_layout_orientation", "landscape");
        if (orientation == null || orientation.isEmpty()) {
            return "landscape";
        } else {
            return orientation;
        }
    }

    /**
     * Both orientation setters take effect on mTablet and on activity orientation only after the
     * next process start, since onCreate reads the setting once.
     */
    public void setPosLayoutOrientationPortrait() {
        this.mSharedPreferences.edit().putString("pos_layout_orientation", "portrait").apply();
    }

    public void setPosLayoutOrientationLandscape()  {
        this.mSharedPreferences.edit().putString("pos_layout_orientation", "landscape").apply();
    }

    public boolean shouldAllowEmailReceipt() {
        return this.mSharedPreferences.getBoolean("email_receipt", true);
    }

    public boolean shouldSkipDefaultVariationConfirmation()  {
        return this.mSharedPreferences.getBoolean("skip_default_variation_confirmation", false);
    }

    public boolean shouldOpenProductDialogOnLongTouch()  {
        return this.mSharedPreferences.getBoolean("open_product_dialog_on_long_touch", true);
    }

    /**
     * Per-product and per-category flags are keyed by the id plus a suffix; for example, id "p7"
     * gives "p7_is_for_sale". For an id that was never configured, the product is for sale and its
     * category enabled, while the forced dialog, the jump to variations and quick pay are off.
     */
    public boolean productIsForSale(String productId) {
        return this.mSharedPreferences.getBoolean(productId.concat("_is_for_sale"), true);
    }

    public boolean productCategoryIsEnabled(String productCategoryId) {
        return this.mSharedPreferences.getBoolean(productCategoryId.concat("_product_category_is_enabled"), true);
    }
    public boolean productMustOpenDialog(String productId) {
        return this.mSharedPreferences.getBoolean(productId.concat("_must_open_product_dialog"), false);
    }
    public boolean productShouldJumpToVariations(String productId) {
        return this.mSharedPreferences.getBoolean(productId.concat("_jump_to_variations"), false);
    }

    public boolean deviceShouldUpdateOrdersList() {
        return this.mSharedPreferences.getBoolean("device_should_update_orders_list", false);
    }

    public boolean isQuickPayEnabled(String productId) {
        return this.mSharedPreferences.getBoolean(productId.concat("_quick_pay"), false);
    }



    public boolean shouldHidePayButton() {
        return this.mSharedPreferences.getBoolean("hide_pay_button", false);
    }

    public boolean shouldHideQuantityWrapper() {
        return this.mSharedPreferences.getBoolean("hide_quantity_wrapper", false);
    }


    public boolean shouldMinimizeTotals() {
        return this.mSharedPreferences.getBoolean("should_minimize_order_totals", false);
    }

    public boolean shouldResetOrderAfterPaymentFailureDismiss() {
        return this.mSharedPreferences.getBoolean("reset_order_after_payment_dismiss", false);
    }

    public boolean shouldShowPriceComponents()  {
        return this.mSharedPreferences.getBoolean("order_price_components", true);
    }

    public boolean shouldSyncFromCloud() {
        return this.mSharedPreferences.getBoolean("should_sync_from_cloud", false);
    }


    /**
     * Returned as the stored string, "30000" by default.
     */
    public String getStaffLogoutTimeout() {
        return this.mSharedPreferences.getString("staff_logout_timeout", "30000");
    }

    /**
     * Both kiosk unlock values are null until set.
     */
    public String getKioskUnlockEmail() {
        return this.mSharedPreferences.getString("kiosk_unlock_email", null);
    }

    public String getKioskUnlockLicensePlate() {
        return this.mSharedPreferences.getString("kiosk_unlock_license_plate", null);
    }

    public String getVariationFontColor() {
        return this.mSharedPreferences.getString("variation_font_color", "#ffffff");
    }

    public void setMinimizeTotals(boolean customCondition) {
        this.mSharedPreferences.edit().putBoolean("should_minimize_order_totals", customCondition).apply();
    }

    public boolean shouldResetAfterInactivity()  {
        return this.mSharedPreferences.getBoolean("reset_after_inactivity", false);
    }

    public boolean shouldShowStaffAuthAfterInactivity() {
        return this.mSharedPreferences.getBoolean("show_staff_auth_after_inactivity", false);
    }

    public boolean shouldPrintClockout() {
        return this.mSharedPreferences.getBoolean("autoprint_clockout", false);
    }
    public boolean shouldAutomaticallyDismissPaymentSuccessDialog() {
        return this.mSharedPreferences.getBoolean("dismiss_payment_success_dialog_automatically", false);
    }

    /**
     * Payment and printer flags are keyed by the given id plus a suffix, for example
     * "k1_payment_require_signature".
     */
    public boolean paymentShouldRequireSignature(String kds) {
        return this.mSharedPreferences.getBoolean(kds.concat("_payment_require_signature"), false);
    }

    /**
     * A payment method counts as enabled until its key is explicitly set to false.
     */
    public boolean paymentMethodIsEnabled(String kds) {
        return this.mSharedPreferences.getBoolean(kds.concat("_payment_active"), true);
    }

    public boolean printerShouldRequireSignature(String kds) {
        return this.mSharedPreferences.getBoolean(kds.concat("_require_signature"), false);
    }

    public boolean shouldRecordSessions() {
        return this.mSharedPreferences.getBoolean("record_sessions", false);
    }


    public boolean printerShouldCloudPrint(String kds) {
        return this.mSharedPreferences.getBoolean(kds.concat("_cloud_prnt"), false);
    }

    /**
     * These four keys append their suffix without an underscore, so "k1" gives "k1print_receipt".
     * Of the four, only print_receipt_paylink defaults to true.
     */
    public boolean printerShouldPrintReceipt(String kds) {
        return this.mSharedPreferences.getBoolean(kds.concat("print_receipt"), false);
    }

    public boolean printerShouldPrintReceiptWithPayLink(String kds) {
        return this.mSharedPreferences.getBoolean(kds.concat("print_receipt_paylink"), true);
    }

    public boolean printerShouldPrintKitchenReceipt(String kds) {
        return this.mSharedPreferences.getBoolean(kds.concat("print_kitchen_receipt"), false);
    }

    public boolean printerShouldPrintOtherTextReceipt(String kds) {
        return this.mSharedPreferences.getBoolean(kds.concat("print_other_receipt"), false);
    }

    /**
     * Returns an empty set when nothing is stored for this printer or for the category exclusion
     * key below.
     */
    public Set<String> printerShouldExcludeProductCategories(String kds) {
        return this.mSharedPreferences.getStringSet(kds.concat("_exclude_product_categories"), new HashSet<String>());
    }

    public Set<String> shouldExcludeProductsByCategory() {
        return this.mSharedPreferences.getStringSet("exclude_products_by_category", new HashSet<String>());
    }

    /**
     * The value is stored as a string, "50" by default. Integer.valueOf throws
     * NumberFormatException for a non-numeric value, and nothing here catches it.
     */
    public int getOrdersListSize()  {
        return Integer.valueOf(this.mSharedPreferences.getString("orders_list_size", "50"));
    }

    public String getStartingActivity()  {
        return this.mSharedPreferences.getString("starting_activity", "main_activity");
    }

    public boolean shouldShowSolralioFastPay() {
        return this.mSharedPreferences.getBoolean("solralio_fast_pay", false);
    }

    public boolean shouldShowIngenicoFastPay() {
        return this.mSharedPreferences.getBoolean("ingenico_fast_pay", false);
    }

    /**
     * Returns the daily_cleanup flag only on the first call of a calendar day and false on every
     * later call that day, because each call stores today's date. Example: the first call today
     * with the flag unset returns true and saves the date; a second call finds the same date and
     * returns false. The date is written even when the flag is off.
     */
    public boolean shouldCleanupDaily() {
        boolean flag = this.mSharedPreferences.getBoolean("daily_cleanup", true);
        // The date uses the yyyy/MM/dd pattern in the device's default time zone, so the day rolls
        // over at local midnight.
        String currentDateString = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        if (this.mSharedPreferences.getString("daily_cleanup_date", "").equals(currentDateString)) {
            flag = false;
        }

        this.mSharedPreferences.edit().putString("daily_cleanup_date", currentDateString).apply();

    return flag;
    }


    /**
     * Hiding the order toolbar turns split orders off whatever split_order_window holds.
     */
    public boolean splitOrderEnabled() {
        if (hideOrderToolbar()) {
            return false;
        }
        return this.mSharedPreferences.getBoolean("split_order_window", true);
    }

    public boolean lineItemSplittingEnabled() {
        return this.mSharedPreferences.getBoolean("split_on_line_items", true);
    }

    public boolean deviceBarcodesScannable() {
        return this.mSharedPreferences.getBoolean("scannable_device_barcodes", false);
    }

    public boolean displayFractions() {
        return this.mSharedPreferences.getBoolean("display_order_quantity_as_fraction", true);
    }

    public boolean allowCommentingOnProducts() {
        return this.mSharedPreferences.getBoolean("allow_commenting_on_products", true);
    }

    public boolean disableHighlightLineItemsToPay() {
        return this.mSharedPreferences.getBoolean("disable_highlight_line_items_to_pay", false);
    }

    public boolean skipAmountToPayDialog() {
        return this.mSharedPreferences.getBoolean("skip_pay_amount_dialog", false);
    }

    public boolean sortVariationsByAlphabet() {
        return this.mSharedPreferences.getBoolean("sort_variations_by_alphabet", true);
    }

    public boolean skipProductDialog() {
        return this.mSharedPreferences.getBoolean("skip_product_dialog", false);
    }
    public boolean hideToolbar() {
        return this.mSharedPreferences.getBoolean("hide_toolbar", false);
    }


    public boolean hideTabs() {
        return this.mSharedPreferences.getBoolean("hide_tabs", false);
    }
    public boolean hideProductCategories() {
        return this.mSharedPreferences.getBoolean("hide_product_categories", false);
    }

    public String getLineItemContainerConstraintWidth() {
        return this.mSharedPreferences.getString("line_item_container_constraint_width", "1");
    }

    public String getDiscountPin() { return this.mSharedPreferences.getString("discount_pin", ""); }

    public boolean allowRearrangeingProducts() {
        return this.mSharedPreferences.getBoolean("allow_rearrangeing_products", false);
    }

    public boolean shouldAutomaticallySendSolralioBatch() {
        return this.mSharedPreferences.getBoolean("automatically_send_solralio_batch", false);
    }

    public boolean shouldMultiDeviceBroadcast() {
        return this.mSharedPreferences.getBoolean("multidevice_broadcast", false);
    }

    public boolean shouldAllowCustomVariationsOnProducts() {
        return this.mSharedPreferences.getBoolean("allow_custom_variations_on_products", false);
    }

    public boolean shouldAllowPullToRefreshToUpdateProducts() {
        return this.mSharedPreferences.getBoolean("allow_pull_to_refresh_products", false);
    }

    public boolean shouldAttachDefaultVariationsOnProducts() {
        return this.mSharedPreferences.getBoolean("attach_default_variations_on_products", true);
    }

    public boolean shouldPrintDefaultVariations() {
        return this.mSharedPreferences.getBoolean("print_default_variations", true);
    }

    public boolean shouldHighlightMissingDefaultVariationsOnKitchenReceipts() {
        return this.mSharedPreferences.getBoolean("highlight_missing_default_variations_on_kitchen_receipts", true);
    }

    public boolean shouldChargeMissingDefaultVariations() {
        return this.mSharedPreferences.getBoolean("charge_missing_default_variations", false);
    }

    public boolean shouldCalculateLineItemDiscountPercentEvenIfAppliedDiscounts() {
        return this.mSharedPreferences.getBoolean("should_calculate_line_item_discount_even_if_applied_discounts", true);
    }


    public boolean hideOrderEmptyText() {
        return this.mSharedPreferences.getBoolean("hide_order_empty_text", false);
    }

    /**
     * Grid and font settings are kept as strings, for example "5" product columns and "12" spacing
     * by default.
     */
    public String productColumnCount() {
        return this.mSharedPreferences.getString("product_column_count", "5");
    }

    public String productColumnSpacing() {
        return this.mSharedPreferences.getString("product_column_spacing", "12");
    }

    public String variationColumnCount() {
        return this.mSharedPreferences.getString("variation_column_count", "6");
    }

    public String variationFontSize() {
        return this.mSharedPreferences.getString("variation_font_size", "22");
    }

    public String variationTitleFontSize() {
        return this.mSharedPreferences.getString("variation_title_font_size", "14");
    }

    public String discountLimit() {
        return this.mSharedPreferences.getString("limit_discounts", "0");
    }

    public String productCategoriesColumnCount() {
        return this.mSharedPreferences.getString("product_categories_column_count", "5");
    }

    /**
     * On a tablet (mTablet) the stored size is returned; otherwise a fixed size is. For example,
     * with small_font_size "16" a tablet gets "16" while a phone always gets "10". The large, base
     * and button font getters below follow the same pattern.
     */
    public String getSmallFontSize() {
        String smallFontSize = this.mSharedPreferences.getString("small_font_size", "14");
        if (mTablet) {
            return smallFontSize;
        } else {
            return "10";
        }

    }
    public String getLargeFontSize() {
        String largeFontSize = this.mSharedPreferences.getString("large_font_size", "18");
        if (mTablet) {
            return largeFontSize;
        } else {
            return "14";
        }
    }

    public boolean shouldShowBigProductCategories() {
        return this.mSharedPreferences.getBoolean("big_product_categories", false);
    }

    public String getBaseFontSize() {
        String baseFontSize = this.mSharedPreferences.getString("base_font_size", "16");
        if (mTablet) {
            return baseFontSize;
        } else {
            return "12";
        }
    }

    public String getPrimaryButtonFontSize() {
        String primaryButtonFontSize = this.mSharedPreferences.getString("primary_button_font_size", "24");
        if (mTablet) {
            return primaryButtonFontSize;
        } else {
            return "18";
        }
    }

    public String getSecondaryButtonFontSize() {
        String secondaryButtonFontSize = this.mSharedPreferences.getString("secondary_button_font_size", "20");
        if (mTablet) {
            return secondaryButtonFontSize;
        } else {
            return "14";
        }
    }

    public boolean shouldDisplayBigCancelButton() {
        return this.mSharedPreferences.getBoolean("enable_big_cancel_button", false);
    }

    public boolean shouldOpenNewOrderWhenPaidInFull() {
        return this.mSharedPreferences.getBoolean("open_new_order_when_paid_in_full", true);
    }

    public boolean shouldOpenFloorsAfterOrderClose() {
        return this.mSharedPreferences.getBoolean("open_floors_tab_when_order_closes", false);
    }

    public boolean shouldShowOrderSequenceOnKitchenReceipts()  {
        return this.mSharedPreferences.getBoolean("show_order_sequence_on_kitchen_receipts", true);
    }

    public boolean hideOrderInfoBar() {
        return this.mSharedPreferences.getBoolean("hide_order_info_bar", false);
    }

    /**
     * splitOrderEnabled also reads this flag, so hiding the toolbar turns split orders off too.
     */
    public boolean hideOrderToolbar() {
        return this.mSharedPreferences.getBoolean("hide_order_toolbar", false);
    }

    public boolean hidePaidLineItems() {
        return this.mSharedPreferences.getBoolean("hide_paid_line_items", false);
    }
    public boolean mustPrintLineItems() {
        return this.mSharedPreferences.getBoolean("must_print_line_items", false);
    }
    public boolean mustPrintLineItemsEvenIfPaid() {
        return this.mSharedPreferences.getBoolean("must_print_line_items_even_if_paid", false);
    }
    /**
     * The key contains a space, so a writer must use exactly this string.
     */
    public boolean mustSetToTableOrPay() {
        return this.mSharedPreferences.getBoolean("must_pay_or_set_to_table_to_open_new order", false);
    }

    public boolean shouldPrintCardholderSlip() {
        return this.mSharedPreferences.getBoolean("cardholder_receipt_should_print_automatically", true);
    }


    public boolean shouldPrintMerchantSlip() {
        return this.mSharedPreferences.getBoolean("merchant_receipt_should_print_automatically", true);
    }

    public boolean shouldAutomaticallyPrintKitchenSlipOnPressingPay() {
        return this.mSharedPreferences.getBoolean("autoprint_kitchen_receipt_on_pressing_pay", false);
    }

    public boolean shouldAutomaticallyPrintKitchenReceiptOnPaidInFull() {
        return this.mSharedPreferences.getBoolean("autoprint_kitchen_receipt_on_paid_in_full", false);
    }

    public boolean shouldCondenseVariations() {
        return this.mSharedPreferences.getBoolean("condensed_variations", false);
    }

    public boolean shouldRequireStaffLogin() {
        return this.mSharedPreferences.getBoolean("require_staff_login", false);
    }

    public boolean shouldRequireStaffLoginAfterPrinting() {
        return this.mSharedPreferences.getBoolean("show_staff_auth_after_printing_is_done", false);
    }

    public boolean shouldRequireOrderReference() {
        return this.mSharedPreferences.getBoolean("require_order_reference", false);
    }

    public boolean shouldLockOrdersAfterPaidInFull() {
        return this.mSharedPreferences.getBoolean("lock_orders_after_paid_in_full", false);
    }

    public boolean shouldSortCategoriesByWeight() {
        return this.mSharedPreferences.getBoolean("sort_categories_by_weight", false);
    }

    public boolean shouldOpenNewOrderWhenSendingToKitchen() {
        return this.mSharedPreferences.getBoolean("open_new_order_when_sending_to_printer", false);
    }

    public boolean shouldScheduleOrdersListSync() {
        return this.mSharedPreferences.getBoolean("scheduled_orders_list_sync", false);
    }

    /**
     * The key is the payment type id plus a suffix; both flags are off for an unconfigured type.
     */
    public boolean shouldRequireRemoteID(String paymentTypeId) {
        return mSharedPreferences.getBoolean(paymentTypeId.concat("_require_remote_id"), false);
    }

    public boolean shouldAllowDirectAccess(String paymentTypeId) {
        return mSharedPreferences.getBoolean(paymentTypeId.concat("_direct_access"), false);
    }

    public boolean shouldAutologin() {
        return mSharedPreferences.getBoolean("autologin", false);
    }

    /**
     * Generic writers into the default preferences. The key is not checked against the getters'
     * keys, so a mistyped key is stored quietly and the matching getter keeps returning its
     * default.
     */
    public void setBooleanPreference(String preferenceKey, boolean customCondition) {
        this.mSharedPreferences.edit().putBoolean(preferenceKey, customCondition).apply();
    }

    public void setStringPreference(String preferenceKey, String customCondition) {
        this.mSharedPreferences.edit().putString(preferenceKey, customCondition).apply();
    }

    public boolean shouldAutoStart()  {
        return this.mSharedPreferences.getBoolean("autostart", false);
    }

    public boolean shouldHideCompletedLineItems() {
        return this.mSharedPreferences.getBoolean("hide_completed_line_items", false);
    }

    public boolean shouldPrintVariationCategory() {
        return this.mSharedPreferences.getBoolean("print_variation_category", true);
    }

    public boolean shouldForceHotspot() { return this.mSharedPreferences.getBoolean("force_hotspot", false); }

    /**
     * The Wi-Fi and Bluetooth getters return mode strings, not booleans, with defaults
     * "do_nothing" and "force_on".
     */
    public String shouldForceWifi()  {
        return this.mSharedPreferences.getString("force_wifi", "do_nothing");
    }

    public String shouldForceBluetooth()  { return this.mSharedPreferences.getString("force_bluetooth", "force_on"); }

    public Set<String> printOrderCategoryOptions() {
        return this.mSharedPreferences.getStringSet("category_print_options", new HashSet<String>());
    }

    public boolean showTotalVat() {
        return this.mSharedPreferences.getBoolean("show_total_vat_in_pos", false);
    }

    public boolean showAddressOnCustomerDialog() {
        return this.mSharedPreferences.getBoolean("show_address_on_customer_dialog", false);
    }


    public boolean requireVariationsPopup() {
        return this.mSharedPreferences.getBoolean("require_variations_popup", false);
    }

    public boolean shouldOnlyPrintOnce() {
        return this.mSharedPreferences.getBoolean("print_line_items_only_once", false);
    }

    public boolean shouldShowSendToKitchen() {
        return this.mSharedPreferences.getBoolean("send_to_kitchen_button", false);
    }

    public boolean shouldShowOpenNewOrder() {
        return this.mSharedPreferences.getBoolean("open_new_order_button", false);
    }

    public boolean shouldAllowChangingProductPrice() {
        return this.mSharedPreferences.getBoolean("allow_changing_product_price", true);
    }

    /**
     * While product categories are hidden, each call shows a toast through mContext and returns
     * false. Otherwise it returns all_products_category, which defaults to true. Because of the
     * toast, it must be called on the main thread.
     */
    public Boolean enableAllButtonProductCategories() {
        if (hideProductCategories()) {
            Toast.makeText(mContext, "Cannot make this change while product categories are hidden.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return this.mSharedPreferences.getBoolean("all_products_category", true);
    }

    /**
     * Returns the next kitchen slip number and stores it. On the first call of a new day the count
     * restarts from kitchen_slip_start_sequence; otherwise it continues from
     * kitchen_slip_current_sequence. Example: current "41" saved today gives "42", while current
     * "41" saved yesterday with start "100" gives "101".
     */
    public String getKitchenSlipStartSequence() {
        String currentDateString = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        String beginningKitchenSequence = this.mSharedPreferences.getString("kitchen_slip_start_sequence", "0");
        String currentKitchenSequence = this.mSharedPreferences.getString("kitchen_slip_current_sequence", "0");
        // With no stored date the default is today, so the very first call continues from the
        // current sequence ("0" by default) and returns "1".
        String lastRunDate = this.mSharedPreferences.getString("kitchen_slip_start_sequence_date", currentDateString);
        // Integer.valueOf throws NumberFormatException if either stored sequence is not a number.
        int sequence = Integer.valueOf(currentKitchenSequence);



        if (!lastRunDate.equals(currentDateString)) { // this is the first time it is run today so start from beginning sequence
            sequence = Integer.valueOf(beginningKitchenSequence);
            lastRunDate = currentDateString;
        }

        sequence++;

        // The two apply calls each update memory at once, so an immediate second call already sees
        // the new sequence and date.
        this.mSharedPreferences.edit().putString("kitchen_slip_current_sequence", String.valueOf(sequence)).apply();
        this.mSharedPreferences.edit().putString("kitchen_slip_start_sequence_date", lastRunDate).apply();

        return String.valueOf(sequence);
    }

    /**
     * Returns the stored rate for the currency, or 1 when none is stored. If the rate was saved on
     * an earlier day, a "refreshCurrencies" PosEvent is posted on the default EventBus, but the
     * old rate is still returned. An unknown currency has no date; its default is today, so it
     * triggers no refresh.
     */
    public float getConversionRate(String currency) {
        String currentDateString = new SimpleDateFormat("yyyy/MM/dd").format(new Date());

        float conversionRate = this.mSharedPreferences.getFloat("currency_conversion_rate_".concat(currency), 1);
        String fetchDate = this.mSharedPreferences.getString("currency_date_".concat(currency), currentDateString);

        if (!fetchDate.equals(currentDateString)) {
            EventBus.getDefault().post(new PosEvent("refreshCurrencies"));
        }

        return conversionRate;
    }

    /**
     * Stamps the rate with today's date, which stops getConversionRate from asking for a refresh
     * until the day changes.
     */
    public void setConversionRate(String currency, float rate){

        String currentDateString = new SimpleDateFormat("yyyy/MM/dd").format(new Date());

        this.mSharedPreferences.edit().putString("currency_date_".concat(currency), currentDateString).apply();
        this.mSharedPreferences.edit().putFloat("currency_conversion_rate_".concat(currency), rate).apply();
    }


    public boolean shouldMultideviceHistoricMessages() {
        return this.mSharedPreferences.getBoolean("should_multidevice_play_historic_messages", false);
    }

    public boolean shouldPrintAllViaQueue() {
        return this.mSharedPreferences.getBoolean("print_all_via_queue", false);
    }

    /**
     * Returns true unconditionally; no preference is read.
     */
    public boolean shouldMultideviceSync() {
        return true;
    }

    public Activity getCurrentActivity() {
        return this.mCurrentActivity;
    }

    /**
     * The back end's address, the setting "server_address" (for example "http://127.0.0.1:8765/"); the
     * REST clients use it in place of their built-in base URL, which stays the default.
     */
    public static String getServerAddress(String defaultAddress) {
        return getServerSetting("server_address", defaultAddress);
    }

    /**
     * A setting read where no context is at hand (a server's address, the ePOS), or the default when it is
     * unset; the graph web socket reads "graph_address" and "epos_uuid" this way.
     */
    static String getServerSetting(String key, String defaultValue) {
        // Returns defaultValue for a null or empty stored value, or when called before onCreate
        // has set sServerSettings. For example, server_address stored as "" returns the given
        // default.
        String value = sServerSettings == null ? null : sServerSettings.getString(key, null);
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }

    /**
     * Returns the stored serial, or creates, stores and returns a new one; a stored value of
     * "unknown" counts as unset. A new serial is RandomString(8).nextString() in upper case. It
     * stays the same across restarts because it is persisted.
     */
    public String getSerialNumber() {
        String serialNumber;
        serialNumber = this.mSharedPreferences.getString("serialNumber", "unknown");
        if (serialNumber !=null && !serialNumber.equals("unknown")) {
            return serialNumber;
        }

        serialNumber = new RandomString(8).nextString().toUpperCase();
        this.mSharedPreferences.edit().putString("serialNumber", serialNumber).apply();

        return serialNumber;
    }

    /**
     * Builds "name:channel:serial"; for example, key autologin on channel C1 with serial AB12CD34
     * gives "autologin:C1:AB12CD34". getAllPreferences uses this as each setting's id.
     */
    public String getSettingId(String settingName) {
        return settingName.concat(":").concat(getDefaultChannelUUID()).concat(":").concat(mSerialNumber);
    }

    public boolean shouldAllowCustomerAssigningAfterPayement() {
        return this.mSharedPreferences.getBoolean("should_assign_customer_after_complete_payment", false);
    }

    public void setSharedPreferencesNamespace(String settingsSystemName) {


    }


    /** Starts Pushy's listener, which delivers this device's push messages to PushyReceiver. */
    void listenToPushy() {
        Pushy.listen(getApplicationContext());
    }

    /** Subscribes the device to the topic named by its serial number, for commands sent to this device. */
    void subscribeDeviceToSerialNumberTopic() throws PushyException {
        // Uses the static mSerialNumber set in onCreate as the topic name and passes any
        // PushyException to the caller.
        Pushy.subscribe(mSerialNumber, getApplicationContext());
    }

    /**
     * Registers the device with Pushy on a background thread. Then, if a serial number is present
     * and the application object still exists, it starts the listener and subscribes to the
     * serial-number topic. Any exception is returned instead of thrown and is logged in
     * onPostExecute on the main thread.
     */
    private static class RegisterForPushNotificationsAsync extends AsyncTask<Void, Void, Exception> {
        /**
         * The weak reference lets the application object be collected while the task runs; get()
         * returns null once that has happened.
         */
        private final WeakReference<Globals> mWeakReference;

        public RegisterForPushNotificationsAsync(Globals context) {
            mWeakReference = new WeakReference<Globals>(context);
        }

        protected Exception doInBackground(Void... params) {
            try {
                // Register the device for notifications
                String deviceToken = Pushy.register(mWeakReference.get().getApplicationContext());

                // Subscribe to device specific commands only when a serial number is available
                // and the application object is still alive.
                if (mSerialNumber != null && !mSerialNumber.isEmpty() && mWeakReference.get() != null) {
                    mWeakReference.get().listenToPushy();
                    mWeakReference.get().subscribeDeviceToSerialNumberTopic();
                }

                // Print it to LogCat for testing
                Log.d(TAG, "Pushy device token: " + deviceToken);
            }
            catch (Exception exc) {
                // Returning the exception hands it to onPostExecute, which runs on the main thread
                // after the background work ends.
                return exc;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Exception exc) {
            if (exc != null) {
                Log.d(TAG, "Failed to register device: " + exc.getMessage() );
            }
        }
    }

    /**
     * Removes the device from the organization's Pushy topic in the background; failures are only
     * logged.
     */
    private static class UnRegisterForPushNotificationsOnOrganizationAsync extends AsyncTask<Void, Void, Exception> {
        private final String mOrganization;
        private final WeakReference<Globals> mWeakReference;

        public UnRegisterForPushNotificationsOnOrganizationAsync(Globals context, String organization) {
            mWeakReference = new WeakReference<Globals>(context);
            mOrganization = organization;
        }

        protected Exception doInBackground(Void... params) {
            try {
                // Unsubscribe device from push notifications for organization
                Pushy.unsubscribe(mOrganization, mWeakReference.get().getApplicationContext());
            }
            catch (Exception exc) {
                return exc;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Exception exc) {
            if (exc != null) {
                Log.d(TAG, "Failed to register device: " + exc.getMessage() );
            }
        }
    }


    /**
     * Subscribes the device to the Pushy topic named by the organization. Like the other tasks, it
     * returns any exception so onPostExecute can log it.
     */
    private static class RegisterForPushNotificationsOnOrganizationAsync extends AsyncTask<Void, Void, Exception> {
        private final String mOrganization;
        private final WeakReference<Globals> mWeakReference;

        public RegisterForPushNotificationsOnOrganizationAsync(Globals context, String organization) {
            mWeakReference = new WeakReference<Globals>(context);
            mOrganization = organization;
        }

        protected Exception doInBackground(Void... params) {
            try {
                // Subscribe device to topic (based on organization)
                Pushy.subscribe(mOrganization, mWeakReference.get().getApplicationContext());
            }
            catch (Exception exc) {
                return exc;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Exception exc) {
            if (exc != null) {
                Log.d(TAG, "Failed to register device: " + exc.getMessage() );
            }
        }
    }
}
