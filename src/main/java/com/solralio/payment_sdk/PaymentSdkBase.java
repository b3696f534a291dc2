package com.solralio.payment_sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.solralio.payment_sdk.scanner.ScannerActivity;
import com.solralio.payment_sdk.scanner.ScannerUtilConstants;
import com.solralio.payment_sdk.ui.PsdkConfigurationActivity;
import com.solralio.payment_sdk.ui.displayconfiguration.PsdkDisplayConfigurationFragment;
import com.solralio.payment_sdk.ui.navigator.NavigatorActivity;
import com.solralio.utilities.LocalizedStringMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * This class represents the Nexo Payment SDK. The main method to initialize the Payment SDK from Activity,
 * {@link PaymentSdk#initialize(PsdkStatusListener)} or Fragment, {@link PaymentSdk#displayConfiguration(PsdkStatusListener)}.
 */
public abstract class PaymentSdkBase {

    /**
     * This maps legacy integer barcode codes to SDK formats. It is read both ways: codes to
     * formats for incoming scans, and formats to codes for scanner requests.
     */
    private static final Map<Integer, ScannerBarcodeFormatEnum> LEGACY_TO_PSDK_SCANNER_FORMAT_MAP;
    private static final String TAG = "PaymentSdk";
    private static final String PREFS_NAME = "com.solralio.payment_sdk.psdk_shared_prefs";
    private static final String PERIPHERAL_SERVICE_SCANNER_ACTION = "com.solralio.swordfish.zbar.scan";
    private static final String SECONDARY_SCANNER_ACTION = "com.solralio.intent.action.scan";
    protected PaymentSdkInterface mPsdk;
    private PlatformContext mPlatformContext;
    private ScannerListener mScannerListener;
    private boolean mUsePeripheralServiceScanner;
    private DeviceScannerInterface mDeviceScanner;
    private AccessibilityManager mAccessibilityManager;
    private CommerceListener2 mCommerceListener;
    protected static WeakReference<Context> sContext;

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ScannerUtilConstants.Companion.getINTENT_SCANDATA().equals(intent.getAction())) {
                scanData(intent);
            }
        }
    };


    static {
        final Map<Integer, ScannerBarcodeFormatEnum> map = new HashMap<Integer, ScannerBarcodeFormatEnum>();
        map.put(0, ScannerBarcodeFormatEnum.NONE);
        map.put(1, ScannerBarcodeFormatEnum.PARTIAL);
        map.put(8, ScannerBarcodeFormatEnum.EAN8);
        map.put(9, ScannerBarcodeFormatEnum.UPCE);
        map.put(10, ScannerBarcodeFormatEnum.ISBN10);
        map.put(12, ScannerBarcodeFormatEnum.UPCA);
        map.put(13, ScannerBarcodeFormatEnum.EAN13);
        map.put(14, ScannerBarcodeFormatEnum.ISBN13);
        map.put(25, ScannerBarcodeFormatEnum.I25);
        map.put(34, ScannerBarcodeFormatEnum.DATABAR);
        map.put(35, ScannerBarcodeFormatEnum.DATABAR_EXP);
        map.put(38, ScannerBarcodeFormatEnum.CODABAR);
        map.put(39, ScannerBarcodeFormatEnum.CODE39);
        map.put(57, ScannerBarcodeFormatEnum.PDF417);
        map.put(64, ScannerBarcodeFormatEnum.QRCODE);
        map.put(93, ScannerBarcodeFormatEnum.CODE93);
        map.put(128, ScannerBarcodeFormatEnum.CODE128);
        map.put(200, ScannerBarcodeFormatEnum.AZTEC);
        map.put(201, ScannerBarcodeFormatEnum.DATA_MATRIX);
        map.put(202, ScannerBarcodeFormatEnum.MAXICODE);
        map.put(203, ScannerBarcodeFormatEnum.GS1_128);
        map.put(204, ScannerBarcodeFormatEnum.CODE11);
        map.put(205, ScannerBarcodeFormatEnum.CODE32);
        map.put(206, ScannerBarcodeFormatEnum.MSI);
        map.put(207, ScannerBarcodeFormatEnum.CHINESE_POST);
        map.put(208, ScannerBarcodeFormatEnum.KOREAN_POST);
        map.put(209, ScannerBarcodeFormatEnum.UQRCODE);
        LEGACY_TO_PSDK_SCANNER_FORMAT_MAP = Collections.unmodifiableMap(map);

        // The native library loads once, when the class is initialized. If loading fails, the
        // class cannot be initialized and every later use of it fails.
        System.loadLibrary("PaymentSdk");
    }

    /**
     * The POS information is stored through the platform context before the SDK interface is
     * created from it. The device scanner needs that interface, so these steps must stay in this
     * order.
     */
    protected PaymentSdkBase(Context context) {
        Context appContext = context.getApplicationContext();
        mPlatformContext = new PlatformContext(appContext);
        storePosInformation(mPlatformContext, appContext);
        mPsdk = PaymentSdkInterface.create(mPlatformContext);
        mDeviceScanner = DeviceScannerInterface.Create(mPsdk);

    }


    private void scanData(Intent intent) {
        String barcodeh = intent.getStringExtra(ScannerUtilConstants.Companion.getBARCODE_EXTRA());
        // A missing format extra becomes -1. The map has no -1 key and the range check rejects it,
        // so such scans are dropped in both modes.
        int formatInt = intent.getIntExtra(ScannerUtilConstants.Companion.getFORMAT_EXTRA(), -1);
        // The scan time is only logged. It is -1 when the extra is missing.
        int scanTime = intent.getIntExtra(ScannerUtilConstants.Companion.getTIME_EXTRA(), -1);

        Log.d(TAG, "scandata barcode:" + barcodeh + " format:" + formatInt);
        Log.d(TAG + " PERFORMANCE", "scan time:" + scanTime + " secs");

        HashMap<String, Object> mStatusMapEntries = new HashMap<>();

        mStatusMapEntries.put("com.solralio.peripherals.ATTRIBUTE_BARCODE", barcodeh);

        if (mUsePeripheralServiceScanner) {
            // The peripheral service scanner reports legacy integer codes, decoded through the map
            // (13 gives EAN13). The built-in scanner reports the enum ordinal instead. A scan in
            // an unknown format is logged and dropped without reaching the listener.
            ScannerBarcodeFormatEnum format = LEGACY_TO_PSDK_SCANNER_FORMAT_MAP.get(formatInt);
            if (format == null) {
                Log.w(TAG, "Ignoring scan data with unknown format:" + formatInt);
                return;
            }
            mStatusMapEntries.put("com.solralio.peripherals.ATTRIBUTE_BARCODE_FORMAT", format.toString());
        } else {
            ScannerBarcodeFormatEnum[] formats = ScannerBarcodeFormatEnum.values();
            if (formatInt < 0 || formatInt >= formats.length) {
                Log.w(TAG, "Ignoring scan data with unknown format:" + formatInt);
                return;
            }
            mStatusMapEntries.put("com.solralio.peripherals.ATTRIBUTE_BARCODE_FORMAT", formats[formatInt].toString());
        }
        broadcastStatusChange("com.solralio.peripherals.STATUS_BARCODE_DETECTED", mStatusMapEntries);
    }

    private void broadcastStatusChange(String barcodeStatus, HashMap<String, Object> mStatusMapEntries) {

        // scanData always adds the barcode entry, even when its value is null, so the map is never
        // empty on that path.
        if (!mStatusMapEntries.isEmpty()) {
            mScannerListener.onBarcodeResult(barcodeStatus, mStatusMapEntries);
        }
    }

    /**
     * Initialize the Payment SDK.
     *
     * @param statusListener Callback to listen to any CommerceListener status changes.
     * @deprecated Use {@link #initialize(CommerceListener2)} instead.
     */
    @Deprecated()
    public void initialize(PsdkStatusListener statusListener) {
        // Wrapping the listener keeps it retrievable through getStatusListener.
        initializeFromValues(new ListenerWrapper(statusListener), null);
    }

    /**
     * Initialize the Payment SDK using a config file.
     *
     * @param statusListener Callback to listen to any CommerceListener status changes.
     * @param initializationFileName The path of the file to load.
     * @deprecated Use {@link #initializeFromFile(CommerceListener2, String)} instead.
     */
    @Deprecated()
    public void initializeFromFile(final PsdkStatusListener statusListener, final String initializationFileName) {
        // The wrapper is passed to the CommerceListener2 overload, so getStatusListener can return
        // the legacy listener later.
        initializeFromFile(new ListenerWrapper(statusListener), initializationFileName);
    }

    /**
     * Initialize the Payment SDK using a values.
     *
     * @param statusListener Callback to listen to any CommerceListener status changes.
     * @param initializationValues A HashMap of string values.
     * @deprecated Use {@link #initializeFromValues(CommerceListener2, HashMap)} instead.
     */
    @Deprecated()
    public void initializeFromValues(final PsdkStatusListener statusListener, HashMap<String, String> initializationValues) {
        initializeFromValues(new ListenerWrapper(statusListener), initializationValues);
    }

    /**
     * Initialize the Payment SDK
     *
     * @param statusListener Callback to listen to any CommerceListener status changes.
     * @return Fragment Fragment for the configuration page.
     */
    public Fragment displayConfiguration(PsdkStatusListener statusListener) {
        PsdkBaseActivity.setPaymentSdk(this);

        // Unlike the CommerceListener2 variant, this does not store the listener in
        // mCommerceListener.
        return PsdkDisplayConfigurationFragment.newInstance(false, this, new ListenerWrapper(statusListener));
    }

    /**
     * Initialize the Payment SDK with the default initialization values.
     *
     * @param commerceListener Callback to listen to any Nexo Messages.
     */
    public void initialize(CommerceListener2 commerceListener) {
        initializeWithConnection(commerceListener, null, null);
    }


    /**
     * Initialize the Payment SDK using a config file.
     *
     * @param commerceListener Callback to listen to any Nexo Messages.
     * @param initializationFileUri The path of the file to load.
     */
    public void initializeFromFile(final CommerceListener2 commerceListener, final String initializationFileUri) {
        // File-based initialization skips the device defaults and the null-entry removal that
        // initializeWithConnection applies.
        this.mCommerceListener = commerceListener;
        mPsdk.initializeFromFile(commerceListener, initializationFileUri);
    }

    /**
     * Initialize the Payment SDK using values.
     *
     * @param commerceListener Callback to listen to any Nexo Messages.
     * @param initializationValues A HashMap of string values.
     */
    public void initializeFromValues(CommerceListener2 commerceListener, HashMap<String, String> initializationValues) {
        initializeWithConnection(commerceListener, initializationValues, null);
    }

    /**
     * Initialize the Payment SDK using values and connection.
     *
     * @param commerceListener Callback to listen to any Nexo Messages.
     * @param initializationValues A HashMap of string values.
     * @param connectionInterface Connection object.
     */
    public void initializeWithConnection(CommerceListener2 commerceListener,
            HashMap<String, String> initializationValues, ConnectionInterface connectionInterface) {

        mCommerceListener = commerceListener;

        // A caller's map is changed in place: defaults are added and null keys and values are
        // removed. A null map is replaced so the device defaults can still apply.
        if (initializationValues == null) {
            initializationValues = new HashMap<String, String>();
        }
        // Defaults are added before null values are stripped. A key that is present with a null
        // value still counts as present here, so {DEVICE_ADDRESS_KEY=null} gets no defaults and
        // then loses that entry, leaving neither address nor connection type.
        updateInitializationValues(initializationValues);
        // HashMap allows one null key, and that key is removed here.
        initializationValues.remove(null);

        Iterator<HashMap.Entry<String, String>> iterator =
                initializationValues.entrySet().iterator();
        // Removing through the iterator avoids a ConcurrentModificationException during the loop.
        while (iterator.hasNext()) {
            HashMap.Entry<String, String> entry = iterator.next();
            if (entry.getValue() == null) {
                iterator.remove();
            }
        }
        if (connectionInterface != null) {
            mPsdk.initializeWithConnection(commerceListener, initializationValues, connectionInterface);
        } else {
            mPsdk.initializeFromValues(commerceListener, initializationValues);
        }
    }

    /**
     * Initialize the Payment SDK using the configuration page.
     *
     * @param commerceListener Callback to listen to any Nexo Messages.
     * @return Fragment Fragment for the configuration page.
     */
    public Fragment displayConfiguration(CommerceListener2 commerceListener) {
        PsdkBaseActivity.setPaymentSdk(this);
        mCommerceListener = commerceListener;
        return PsdkDisplayConfigurationFragment.newInstance(false, this, commerceListener);
    }

    /**
     * Display the PSDK configuration activity.
     */
    public void displayConfiguration(CommerceListener2 commerceListener, Activity activity) {
        PsdkBaseActivity.setPaymentSdk(this);
        mCommerceListener = commerceListener;
        activity.startActivity(new Intent(activity, PsdkConfigurationActivity.class));
    }

    /**
     * Adds custom Listener for communication from SDK.
     * @param commerceListener the listener to add
     */
    public void addListener(CommerceListener2 commerceListener) {
        mPsdk.addListener(commerceListener);
    }

    /**
     * Removes Listener for communication from SDK.
     * @param commerceListener the listener to remove
     */
    public void removeListener(CommerceListener2 commerceListener) {
        mPsdk.removeListener(commerceListener);
    }

    /**
     * Get Device information
     *
     * @return information about the current device
     */
    public PsdkDeviceInformation getDeviceInformation() {
        return mPsdk.getDeviceInformation();
    }



    /**
     * The context argument is ignored.
     */
    @Deprecated()
    public PsdkDeviceInformation getDeviceInformation(Context context) {
        return mPsdk.getDeviceInformation();
    }

    /**
     * Stop SDK
     */
    public void tearDown() {
        mPsdk.tearDown();
    }

    /**
     * Provides the {@link AccessibilityManager} of the Payment SDK.
     *
     * @return the Payment SDK's {@link AccessibilityManager}
     */
    public AccessibilityManager getAccessibilityManager() {
       return  mPsdk.getAccessibilityManager();
    }

    /**
     * Bind as if this device connection is being used, optionally block until it is inuse.
     *
     * @param address          Information about the device to use
     * @param blockUntilInUSe  If true, block until the bind request is serviced.
     *
     */
    public void UseDevice(final PsdkDeviceInformation address, final boolean blockUntilInUSe) {
        mPsdk.UseDevice(address, blockUntilInUSe);
    }

    /**
     * Configure Logging to a file.
     *
     * @param filePath path to the log file
     * @param numBytes size of the log file in bytes
     * @return true if the file configuration succeeded
     */
    public boolean configureLogFile(final String filePath, final long numBytes) {
        return PaymentSdkInterface.configureLogFile(filePath, numBytes);
    }

    /**
     * Configure levels to log
     *
     * @param psdkLogLevel log level
     */
    public void configureLogLevel(PsdkLogLevel psdkLogLevel) {
        PaymentSdkInterface.configureLogLevel(psdkLogLevel);
    }

    /**
     * Initialize Scanner service and set a listener to receive Barcode Scanned from Secondary Scanner.
     *
     * @param scannerListener Callback to listen to ScannerListener status changes.
     */
    public void initScanListener(final ScannerListener scannerListener) {
        Log.d(TAG, "initScanListener");
        mScannerListener = scannerListener;
        // Scan intents reach scanData only after this registration. The listener is stored first
        // because broadcastStatusChange calls it without a null check. getContext() must return a
        // non-null context at this point.
        getContext().registerReceiver(mBroadcastReceiver, new IntentFilter(ScannerUtilConstants.Companion.getINTENT_SCANDATA()));

    }

    /**
     * Opens accessibility control panel
     *
     * @param activity activity that calls for this control panel
     */
    public void openAccessibilityControlPanel(Activity activity) {

        Intent intent = new Intent(activity, NavigatorActivity.class);
        NavigatorActivity.setPaymentSdk(this);
        activity.startActivity(intent);

    }

    /***
     * Provides access to the Device Scanner Interface
     * @return the Devicescanner interface instance
     */
    public DeviceScannerInterface getDeviceScanner(){
        return mDeviceScanner;
    }

    /***
     * This method allows access to the PsdkStatusListener callback that has been set in initialize().
     * @return the PsdkStatusListener object. Null if not set or
     * if the status listener wasn't set using the initialize method.
     */
    public PsdkStatusListener getStatusListener() {
        // This is non-null only when the current listener came from one of the deprecated
        // PsdkStatusListener entry points.
        return (mCommerceListener instanceof ListenerWrapper?
                ((ListenerWrapper)mCommerceListener).getLegacyStatusListener(): null);
    }

    /***
     * This method allows access to the CommerceListener object that has been set in initialize().
     * @return the CommerceListener2 object. Null if not set.
     */
    public CommerceListener2 getCommerceListener() {
        return mCommerceListener;
    }

    /**
     * Starts a barcode scanner: the secondary scanner or the peripheral service scanner if one
     * is installed, otherwise the built-in scanner activity.
     * @param barcodeScanSetting map for details of API's supported
     */
    public void startBarcodeScanner(HashMap<String, Object> barcodeScanSetting) {
        Context context = getContext();
        if (context != null) {
            // The parent must be an Activity or a Fragment attached to one. A detached Fragment
            // yields a null Activity and the IllegalArgumentException below.
            Object parentObj = barcodeScanSetting.get("com.solralio.peripherals.ATTRIBUTE_DISPLAY_FEED_PARENT");

            //If parentObj is not instance of either Activity or Fragment, throw IllegalArgumentException

            Activity parentActivity = (parentObj instanceof Activity ?
                    (Activity) parentObj : (parentObj instanceof Fragment ?
                    ((Fragment) parentObj).getActivity() :
                    (Activity) null));

            if (parentActivity == null) {
                throw new IllegalArgumentException("Activity can not be null!");
            }

            // A value of another type throws ClassCastException here.
            Rect scanArea = ((Rect) barcodeScanSetting.get("com.solralio.peripherals.ATTRIBUTE_SCAN_AREA_LIMIT"));

            //If scanArea is null, assign default value. For this default to get assigned, one needs parentActivity
            //which can't be null at this point.

            if (scanArea == null) {
                DisplayMetrics metrics = parentActivity.getResources().getDisplayMetrics();
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;
                // The default scan area is the top-left quarter of the screen. A 1080x1920 display
                // gives Rect(0, 0, 540, 960).
                scanArea = new Rect(0, 0, width / 2, height / 2);
            }

            // getValueOrDefault casts without checking, so a value of the wrong type throws
            // ClassCastException when it is unboxed on this line.
            int gravity = getValueOrDefault(barcodeScanSetting.get("com.solralio.peripherals.ATTRIBUTE_VIEW_GRAVITY"), 0);
            int direction = getValueOrDefault(barcodeScanSetting.get("com.solralio.peripherals.ATTRIBUTE_SET_DIRECTION"), 2);
            boolean ledState = getValueOrDefault(barcodeScanSetting.get("com.solralio.peripherals.ATTRIBUTE_ACTIVATE_LIGHT"), true);
            boolean continuousScan = getValueOrDefault(barcodeScanSetting.get("com.solralio.peripherals.ATTRIBUTE_CONTINUOUS_SCAN"), true);
            boolean scanningBeep = getValueOrDefault(barcodeScanSetting.get("com.solralio.peripherals.ATTRIBUTE_PLAY_SOUND"), false);

            // A key that is present with a null value leaves scanningFormats null. Both scanner
            // branches check for that.
            ScannerBarcodeFormatEnum scanningFormats[] = new ScannerBarcodeFormatEnum[0];
            if (barcodeScanSetting.containsKey("com.solralio.peripherals.ATTRIBUTE_SCANNING_FORMATS")) {
                scanningFormats = (ScannerBarcodeFormatEnum[]) barcodeScanSetting.get("com.solralio.peripherals.ATTRIBUTE_SCANNING_FORMATS");
            }

            String[] argTags = new String[0];
            if (barcodeScanSetting.containsKey(ScannerUtilConstants.Companion.getPOS_KPI_TAG())) {
                argTags = (String[]) barcodeScanSetting.get(ScannerUtilConstants.Companion.getPOS_KPI_TAG());
            }

            Intent barcodeScannerIntent;

            Log.d(TAG, "direction: " + direction + "  activateLight:" + ledState + " playSound:" + scanningBeep + " continuousScan:" + continuousScan + " scan area:" + scanArea);


            // Order of preference: an app handling the secondary scanner action, then one handling
            // the peripheral service action, then the built-in ScannerActivity. The intent is
            // pinned to the first resolved app's package.
            barcodeScannerIntent = new Intent(SECONDARY_SCANNER_ACTION);
            List<ResolveInfo> appList = parentActivity.getPackageManager().queryIntentActivities(barcodeScannerIntent, 0);
            if (appList.isEmpty()) {
                Log.d(TAG, "Secondary Scanner Unavailable");
                barcodeScannerIntent = new Intent(PERIPHERAL_SERVICE_SCANNER_ACTION);
                appList = parentActivity.getPackageManager().queryIntentActivities(barcodeScannerIntent, 0);
            }
            if (!appList.isEmpty()) {
                // This flag is assigned only here. It makes scanData decode formats as legacy
                // codes instead of ordinals.
                mUsePeripheralServiceScanner = true;
                barcodeScannerIntent.setPackage(appList.get(0).activityInfo.packageName);

                List<Integer> appFmt = new ArrayList<Integer>();
                int scanSize = 0;
                if (scanningFormats != null) {
                    for (ScannerBarcodeFormatEnum fmtFinder : scanningFormats) {
                        // This is a reverse lookup in the legacy map. Each enum value in the map
                        // has exactly one code, so {EAN13, QRCODE} becomes [13, 64]. Values not in
                        // the map are left out. An empty format array sends an empty int array,
                        // and a null one sends no extra.
                        for (Map.Entry<Integer, ScannerBarcodeFormatEnum> entry : LEGACY_TO_PSDK_SCANNER_FORMAT_MAP.entrySet()) {
                            if (fmtFinder.equals(entry.getValue())) {
                                appFmt.add(entry.getKey());
                            }
                        }
                    }

                    scanSize = appFmt.size();
                    int scanFormats[] = new int[scanSize];

                    for (int i = 0; i < scanSize; i++) {
                        scanFormats[i] = appFmt.get(i);
                    }
                    barcodeScannerIntent.putExtra(ScannerUtilConstants.Companion.getSCANNING_FORMATS_EXTRA(), scanFormats);
                }

                // The single-scan extra is the negation of continuousScan, so the default of true
                // sends false.
                barcodeScannerIntent.putExtra(ScannerUtilConstants.Companion.getSINGLESCAN_EXTRA(), !continuousScan);
                // Gravity.NO_GRAVITY is 0, which is also the default. Gravity is therefore sent
                // only when the caller supplies a nonzero value.
                if (gravity != Gravity.NO_GRAVITY) {

                    barcodeScannerIntent.putExtra(ScannerUtilConstants.Companion.getGRAVITY_EXTRA(), gravity);
                }
                int facing = 1;

                // The direction maps to the extras as follows: 1 gives facing 0 without switching,
                // 2 gives facing 0 with switching, 3 gives facing 1 without switching, and 4 gives
                // facing 1 with switching. Any other value gives facing 1 without switching. The
                // default direction 2 allows switching.
                if ((direction == 1 || direction == 2)) {
                    facing = 0;
                } else {
                    facing = 1;
                }
                barcodeScannerIntent.putExtra(ScannerUtilConstants.Companion.getFACING_EXTRA(), facing);

                boolean switchCamera = false;
                if (direction == 2 || direction == 4) {
                    switchCamera = true;
                }
                barcodeScannerIntent.putExtra(ScannerUtilConstants.Companion.getSWITCH_CAMERA_EXTRA(), switchCamera);

                barcodeScannerIntent.putExtra(ScannerUtilConstants.Companion.getLEDSTATE_EXTRA(), ledState);
                barcodeScannerIntent.putExtra(ScannerUtilConstants.Companion.getBEEP_EXTRA(), scanningBeep);

            } else {
                barcodeScannerIntent = new Intent(context, ScannerActivity.class);
                if (scanningFormats != null) {

                    String[] appFmt = new String[scanningFormats.length];
                    for (int i = 0; i < scanningFormats.length; i++) {
                        appFmt[i] = scanningFormats[i].toString();
                    }
                    barcodeScannerIntent.putExtra("com.solralio.peripherals.ATTRIBUTE_SCANNING_FORMATS", appFmt);
                }
                // The built-in activity receives the same negated value under the continuous-scan
                // key. It also gets format names as strings and the raw direction instead of
                // facing and switch extras.
                barcodeScannerIntent.putExtra("com.solralio.peripherals.ATTRIBUTE_CONTINUOUS_SCAN", !continuousScan);
                if (gravity != Gravity.NO_GRAVITY) {
                    barcodeScannerIntent.putExtra("com.solralio.peripherals.ATTRIBUTE_VIEW_GRAVITY", gravity);
                }
                barcodeScannerIntent.putExtra("com.solralio.peripherals.ATTRIBUTE_SET_DIRECTION", direction);
                barcodeScannerIntent.putExtra("com.solralio.peripherals.ATTRIBUTE_ACTIVATE_LIGHT", ledState);
                barcodeScannerIntent.putExtra("com.solralio.peripherals.ATTRIBUTE_PLAY_SOUND", scanningBeep);
            }
            Log.d(TAG, "Starting scanner with action " + barcodeScannerIntent.getAction());
            barcodeScannerIntent.putExtra(ScannerUtilConstants.Companion.getXPOS_EXTRA(), scanArea.left);
            barcodeScannerIntent.putExtra(ScannerUtilConstants.Companion.getYPOS_EXTRA(), scanArea.top);

            int width = scanArea.right - scanArea.left;
            int height = scanArea.bottom - scanArea.top;

            // Position is always sent, but size only when both sides are positive. Rect(100, 200,
            // 100, 500) has width 0, so no size extras are sent.
            if (width > 0 && height > 0) {
                barcodeScannerIntent.putExtra(ScannerUtilConstants.Companion.getWIDTH_EXTRA(), width);
                barcodeScannerIntent.putExtra(ScannerUtilConstants.Companion.getHEIGHT_EXTRA(), height);
            }

            // KPI tags are always sent, as an empty array by default.
            barcodeScannerIntent.putExtra(ScannerUtilConstants.Companion.getPOS_KPI_TAG(), argTags);

            // The SDK is registered before the scanner activity starts.
            PsdkBaseActivity.setPaymentSdk(this);

            parentActivity.startActivity(barcodeScannerIntent);

        }
    }

    /**
     * This requires sContext to be assigned before the call. It returns null once the referenced
     * context has been collected.
     */
    public static Context getContext() {
        return sContext.get();
    }

    /**
     * If the package manager or application info is null, the method returns early and stores no
     * POS information.
     */
    static void storePosInformation(PlatformContextInterface platformContextInterface, Context context) {
        context = context.getApplicationContext();
        if (context.getPackageManager() == null ||
            context.getApplicationInfo() == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        final PosInformation posInformation = PosInformation.create();

        // get the application name
        final int stringId = context.getApplicationInfo().labelRes;

        // set the application name if its label resource can be resolved
        try {
            // labelRes is 0 when the label is not a resource. getString(0) then throws
            // NotFoundException, which is caught, and the name stays unset.
            posInformation.setApplicationName(context.getString(stringId));
        } catch (Resources.NotFoundException e) {
            Log.w(TAG, "Unable to determine the application name");
        }

        // get the package version
        try {
            // set the pos information
            posInformation.setApplicationVersion(pm.getPackageInfo(context.getPackageName(), 0).versionName);

            // get the certification code if it's provided
            final ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                // getString returns null when the metadata key is absent.
                posInformation.setApplicationCertificationCode(applicationInfo.metaData.getString("MANUFACTURER_KEY"));
            }

        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "Unable to retrieve package information. " + e.getMessage());
        }

        // device name
        posInformation.setDeviceManufacturer(Build.MANUFACTURER);

        // device model
        posInformation.setDeviceModel(Build.MODEL);

        // device operating system
        posInformation.setDeviceOsName("Android");

        // device operating system version
        posInformation.setDeviceOsVersion("" + Build.VERSION.SDK_INT);

        // device serial number
        posInformation.setDeviceSerialNumber(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID));

        ActivityManager.MemoryInfo memoryInformation = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInformation);

        // free memory level
        if (memoryInformation.availMem > 0) {
            // Dividing by 0x100000 converts bytes to whole MiB, truncating. For example,
            // 3221225472 bytes becomes "3072mb". A value of zero or less leaves the field unset.
            posInformation.setFreeMemory((memoryInformation.availMem / 0x100000L) + "mb");
        }

        // total memory level
        if (memoryInformation.totalMem > 0) {
            posInformation.setTotalMemory((memoryInformation.totalMem / 0x100000L) + "mb");
        }

        // screen height
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
        // These are the pixel dimensions of the default display, stored as strings.
        posInformation.setScreenHeight("" + displaymetrics.heightPixels);

        // screen width
        posInformation.setScreenWidth("" + displaymetrics.widthPixels);

        // bluetooth support
        posInformation.setBluetoothSupported(pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH));

        // store the POS information
        posInformation.store(platformContextInterface);
    }

    /**
     * Defaults apply only when neither the address nor the connection type key is given. If either
     * one is present, nothing is added. The brand branch overwrites any given logical ID, but it
     * keeps a given protocol. The Carbon branch sets no protocol.
     */
    static void updateInitializationValues(HashMap<String, String> initializationValues) {
        // if the initialization hashmap does not contain the device address and connection type,
        // lookup the model of the device and supply those values
        if (!initializationValues.containsKey("DEVICE_ADDRESS_KEY") &&
            !initializationValues.containsKey("DEVICE_CONNECTION_TYPE_KEY")) {

            // on Carbon 8 and Carbon 10 products, set the default IP address of the payment device
            if ("Carbon_10".equalsIgnoreCase(Build.PRODUCT) || "Carbon_8".equalsIgnoreCase(Build.PRODUCT)) {
                initializationValues.put("DEVICE_ADDRESS_KEY", "192.168.50.2");
                initializationValues.put("DEVICE_CONNECTION_TYPE_KEY", "tcpip");
                initializationValues.put("DEVICE_LOGICAL_ID_KEY", "*");
            } else if (Build.BRAND != null && Build.BRAND.toLowerCase().contains("solralio")) {
                // default the loopback address for other devices of the matching brand
                initializationValues.put("DEVICE_ADDRESS_KEY", "127.0.0.1");
                initializationValues.put("DEVICE_CONNECTION_TYPE_KEY", "tcpip");
                initializationValues.put("DEVICE_LOGICAL_ID_KEY", "*");

                // default to the NEXO protocol unless one is given
                if (!initializationValues.containsKey("DEVICE_PROTOCOL_KEY")) {
                    initializationValues.put("DEVICE_PROTOCOL_KEY", "NEXO");
                }
            }
        }
    }

    /**
     * The cast is unchecked, so a type mismatch surfaces at the caller's assignment rather than
     * here.
     */
    private <T, V> T getValueOrDefault(V value, T defaultValue) {
        if (value != null) {
            return (T) value;
        }
        return defaultValue;
    }

    private static class PlatformContext extends PlatformContextInterface {

        private final SharedPreferences mSharedPreferences;
        /**
         * A single editor is reused for every write. apply() updates the in-memory preferences
         * immediately and writes to disk asynchronously.
         */
        private final SharedPreferences.Editor mEditor;
        private final Resources mResources;

        PlatformContext(Context appContext) {
            mSharedPreferences = appContext.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            mEditor = mSharedPreferences.edit();
            mResources = appContext.getResources();
        }

        @Override
        public void StoreValue(final String key, final String value) {
            mEditor.putString(key, value);
            mEditor.apply();
        }

        @Override
        public boolean HasStoredValue(final String key) {
            return mSharedPreferences.contains(key);
        }

        @Override
        public String GetStoredValue(final String key) {
            return mSharedPreferences.getString(key, null);
        }

        @Override
        public void RemoveStoredValue(final String key) {
            mEditor.remove(key);
            mEditor.apply();
        }

        @Override
        public String GetLocalizedString(LocalizedStringEnum stringIndex) {
            Integer id = LocalizedStringMap.localizedStringEnumMap.get(stringIndex);
            if (id != null) {
                return mResources.getString(id);
            } else {
                // A missing mapping returns readable text instead of null or an exception.
                return "Failed to load " + stringIndex.name();
            }
        }
    }

    private static class ListenerWrapper extends CommerceListenerAdapter {

        private final PsdkStatusListener mLegacyListener;

        ListenerWrapper(final PsdkStatusListener legacyListener) {
            this.mLegacyListener = legacyListener;
        }

        @Override
        public void handleStatus(Status status) {
            // The wrapped legacy listener must be non-null, or every status update throws.
            mLegacyListener.handleEvent(status);
        }

        public PsdkStatusListener getLegacyStatusListener() {
            return mLegacyListener;
        }
    }

}
