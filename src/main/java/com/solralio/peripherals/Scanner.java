package com.solralio.peripherals;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.solralio.utilities.BaseParcel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class handles the communication with the scanner.
 * Listeners registered with the PeripheralManager for the "SCANNER" peripheral type receive the scan events.
 *
 * <code>
 * PeripheralStatusListener psl = new PeripheralStatusListener() {
 *    public void onStatusChanged(Peripheral peripheral, String status, @Nullable HashMap<String, Object> attributes) {
 *      //handle scan events. A status of "com.solralio.peripherals.STATUS_BARCODE_DETECTED" will include the
 *      // barcode and format in the attributes HashMap
 *    }
 * };
 * Activity myActivity;
 * // create an attributes HashMap to indicate scanner properties
 * HashMap attributes = new HashMap();
 *
 *  // Attributes must include an Activity OR Fragment. The other attributes are optional.
 *
 * attributes.put(Scanner.ATTRIBUTE_DISPLAY_FEED_PARENT, myActivity);
 * attributes.put(Scanner.ATTRIBUTE_SCAN_AREA_LIMIT, myRect);
 * attributes.put(Scanner.ATTRIBUTE_VIEW_GRAVITY, Gravity.CENTER);
 * attributes.put(Scanner.ATTRIBUTE_SET_DIRECTION, Scanner.REAR_CAMERA);
 * attributes.put(Scanner.ATTRIBUTE_ACTIVATE_LIGHT, true);
 * attributes.put(Scanner.ATTRIBUTE_CONTINUOUS_SCAN, true);
 * attributes.put(Scanner.ATTRIBUTE_PLAY_SOUND, true);
 *
 * scanner.initiateScan(attributes);
 * </code>
 */
public class Scanner extends Peripheral {
    private final static String TAG = Scanner.class.getSimpleName();
    private int mId;
    private PeripheralManager mManager;
    private int[] mSupportedBarcodeFormats = new int[1];
    private HashMap<String ,Object> mAttributes = null;
    private String mStatus = "com.solralio.peripherals.STATUS_DISCONNECTED";
    private static final String SCANNER_NAME = "Scanner";
    public static final String PERIPHERAL_TYPE = "SCANNER";

    /**
     * Default constructor
     *
     * @param id            id
     */
    Scanner(int id) { mId = id; }

    /*
     * Creates a scanner with the given id and supported barcode formats.
     *
     * @param id                the id of the scanner
     * @param barcodeFormats    The list of scanner formats. defined in the ScannerBarcodeFormat class
     */
    public Scanner(int id, int[] barcodeFormats) {
        mId = id;
        // The array is cloned, so later changes to the caller's array do not change this scanner.
        // A null array throws here.
        mSupportedBarcodeFormats = barcodeFormats.clone();
    }

    Scanner(Parcel in) {
        readFromParcel(in);
    }

    public Scanner(Parcel in, int parcelVersion) {
        super(in, parcelVersion);
        // Version 16 and later also carry mId and the format array; for older parcels mId stays 0
        // and mSupportedBarcodeFormats keeps its one-element default.
        if (in != null && getParcelVersion() >= 16) {  //only read own fields from parcel version 16 on
            mId = in.readInt();
            mSupportedBarcodeFormats = in.createIntArray();
        }
    }

    /**
     * Reads an int and then an int array, the same order writeToParcel writes them after the base
     * fields.
     */
    public void readFromParcel(Parcel in) {
        mId = in.readInt();
        mSupportedBarcodeFormats = in.createIntArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mId);
        dest.writeIntArray(mSupportedBarcodeFormats);
    }

    public static final BaseParcel.ParcelCreator<Scanner> CREATOR
            = new BaseParcel.ParcelCreator<Scanner>() {
        @Override
        public Scanner[] newArray(int size) {
            return new Scanner[size];
        }

        /**
         * Uses the instance built by the base creator when it is already a Scanner,
         * otherwise reads a new Scanner with the recommended parcel version.
         *
         * @param in The Parcel in which the object should read its data
         * @return A new instance of the Scanner class.
         */
        @Override
        public Scanner createFromParcel(Parcel in) {
            // The base creator may already have built a Scanner; only when it did not is a new one
            // read at the recommended parcel version.
            BaseParcel aPeripheral = super.createFromParcel(in);
            if (aPeripheral != null && Scanner.class.isInstance(aPeripheral)) {
                return (Scanner) aPeripheral;
            } else {
                return new Scanner(in, getRecommendedParcelVersion());
            }
        }
    };

    /**
     * The same key names both the entry in the caller's attributes and the extra sent to the
     * scanner activity.
     */
    private static final String POS_KPI_TAG = "KPI_NAME";

    /**
     * This method to be called to launch the service Activity for the specified scanner
     *
     * @param attributes The HashMap<String ,Object> may contain any of the following objects as specified by Scanner.ATTRIBUTE_xxxx
     *
     *        references to Fragment or Activity to be used for displaying the scan feed (required)
     *        references to a Rect to be used as the defined area to limit scan detection.
     *                    The rect coordinates should be relative to the display feed.
     *        references to X,Y gravity position where you want to display the view; defined by Gravity.xxxx
     *        references to define the direction of the camera. (optional)
     *        references to an int array of formats that the scanner should recognize
     *        references to indicate if barcode scanner light should be activate (default is true)
     *        references to define if a continuous scan should be done (true) or a single scan occur (false) before
     *                    exiting the scanner. (Default is true)
     *        references to enable play sound
     */
    public String initiateScan(HashMap<String ,Object> attributes ) {
        Rect r = null;
        int gravity = Gravity.NO_GRAVITY;
        int cameraId = 2;  //default direction is 2
        boolean bSwitchCamera = false;
        int facing = 1;
        boolean bActivateLight = true;  // default is to activate the light
        boolean bContinuous = true; // default is to enable continuous scanning
        boolean bSound = false; // default is to disable sound
        int[] scanFormats = {};
        String[] kpiNames = {};
        // The status is refreshed from the service first. Any status other than READY is sent to
        // listeners and returned, and no scan activity is started.
        getUpdatedStatus();
        if(!mStatus.equals("com.solralio.peripherals.STATUS_READY")){
            broadcastStatusChange(mStatus, null);
            return mStatus;
        }
        // Requires setPeripheralManager to have run, because mManager is dereferenced here and in
        // getUpdatedStatus.
        Log.d(TAG, " initiateScan:"+mManager.mServiceBound);

            //Make sure we have a reference to the activity
            mAttributes = attributes;  //save values in local variable
            Object silkScreenFeedParent = attributes.get(Scanner.ATTRIBUTE_DISPLAY_FEED_PARENT);
            Activity activity = null;
            if (silkScreenFeedParent instanceof Activity) {
                activity = (Activity) silkScreenFeedParent;
            } else if (silkScreenFeedParent instanceof Fragment) {
                activity = ((Fragment) silkScreenFeedParent).getActivity();
            }

            // Also reached for a Fragment that is not attached, since getActivity is then null.
            // The empty string is returned without notifying listeners and without changing
            // mStatus.
            if (activity == null) {
                return ""; // we need something to attach window to
            }
            else {
                //ATTRIBUTE_SCAN_AREA_LIMIT optional: Rect or null = top-left quarter of the display
                if (attributes.containsKey(Scanner.ATTRIBUTE_SCAN_AREA_LIMIT)) {
                    r = (Rect) attributes.get(Scanner.ATTRIBUTE_SCAN_AREA_LIMIT);
                }

                if (r == null) {
                    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                    // The default is the top-left quarter of the display, e.g. 1080x1920 pixels
                    // gives Rect(0, 0, 540, 960).
                    r = new Rect(0, 0, metrics.widthPixels / 2, metrics.heightPixels / 2);
                }

                if (attributes.containsKey(Scanner.ATTRIBUTE_VIEW_GRAVITY)) {
                    // The value is unboxed from Integer, so a present key mapped to null or to a
                    // non-Integer throws. The same holds for the boolean, int[] and String[] casts
                    // below.
                    gravity = (int) attributes.get(Scanner.ATTRIBUTE_VIEW_GRAVITY);
                }

                //ATTRIBUTE_SET_DIRECTION optional default is 2
                if (attributes.containsKey(Scanner.ATTRIBUTE_SET_DIRECTION)) {
                    cameraId = (int) attributes.get(Scanner.ATTRIBUTE_SET_DIRECTION);
                }

                // directions 1 and 2 are sent as facing 0, all others as facing 1
                if (cameraId == FRONT_CAMERA || cameraId == 2) {
                    facing = 0;
                }
                if (cameraId == 2 || cameraId == 4) {
                    bSwitchCamera = true;
                }

                //ATTRIBUTE_ACTIVATE_LIGHT optional default is true
                if (attributes.containsKey(Scanner.ATTRIBUTE_ACTIVATE_LIGHT)) {
                    bActivateLight = (boolean) attributes.get(Scanner.ATTRIBUTE_ACTIVATE_LIGHT);
                }

                //ATTRIBUTE_CONTINUOUS_SCAN optional default is true
                if (attributes.containsKey(Scanner.ATTRIBUTE_CONTINUOUS_SCAN)) {
                    bContinuous = (boolean) attributes.get(Scanner.ATTRIBUTE_CONTINUOUS_SCAN);
                }

                //ATTRIBUTE_PLAY_SOUND optional default is false
                if (attributes.containsKey(Scanner.ATTRIBUTE_PLAY_SOUND)) {
                    bSound = (boolean) attributes.get(Scanner.ATTRIBUTE_PLAY_SOUND);
                }

                //ATTRIBUTE_SCANNING_FORMATS optional default is empty i.e all formats allowed
                if (attributes.containsKey(Scanner.ATTRIBUTE_SCANNING_FORMATS)) {
                    scanFormats = (int[]) attributes.get(Scanner.ATTRIBUTE_SCANNING_FORMATS);
                }

                //KPI_NAME scanner string names
                if (attributes.containsKey(POS_KPI_TAG)) {
                    kpiNames = (String[]) attributes.get(POS_KPI_TAG);
                }


                Log.d(TAG, "direction: " + cameraId + "  activateLight:" + bActivateLight + " playSound:" + bSound + " continuousScan:" + bContinuous);
                Intent searchIntent = new Intent(INTENT_SECONDARY_SCANNER_ACTION);
                // The secondary scan action is preferred. The default action is queried only when
                // no activity handles the secondary one.
                List<ResolveInfo> searchCandidates = activity.getPackageManager().queryIntentActivities(searchIntent, 0);
                if (searchCandidates.isEmpty()) {
                    Log.d(TAG, "Secondary Scanner Unavailable");
                    searchIntent = new Intent(INTENT_DEFAULT_SCANNER_ACTION);
                    searchCandidates = activity.getPackageManager().queryIntentActivities(searchIntent, 0);
                }

                if (!searchCandidates.isEmpty()) {
                    // this only takes the first one returned if more than one applied
                    searchIntent.setPackage(searchCandidates.get(0).activityInfo.packageName);
                    searchIntent.putExtra(SINGLESCAN_EXTRA, !bContinuous);
                    searchIntent.putExtra(XPOS_EXTRA, r.left);  // rectangle defining the area to detect  where
                    searchIntent.putExtra(YPOS_EXTRA, r.top);   //    Width and Height defined by rectangle
                    // Size is only sent when both sides are positive, e.g. Rect(100, 200, 500,
                    // 600) sends 400x400. An empty or inverted rect sends only the x/y origin.
                    int width = r.right - r.left;
                    int height = r.bottom - r.top;
                    if (width > 0 && height > 0) {
                        searchIntent.putExtra(WIDTH_EXTRA, width);
                        searchIntent.putExtra(HEIGHT_EXTRA,height);
                    }
                    // When gravity is NO_GRAVITY the extra is left out, so the receiving activity
                    // uses its own placement.
                    if (gravity != Gravity.NO_GRAVITY) {
                        searchIntent.putExtra(GRAVITY_EXTRA, gravity);
                    }
                    searchIntent.putExtra(FACING_EXTRA, facing);
                    searchIntent.putExtra(LEDSTATE_EXTRA, bActivateLight);

                    searchIntent.putExtra(SWITCH_CAMERA_EXTRA, bSwitchCamera);
                    searchIntent.putExtra(BEEP_EXTRA, bSound);
                    searchIntent.putExtra(SCANNING_FORMATS_EXTRA, scanFormats);
                    searchIntent.putExtra(POS_KPI_TAG, kpiNames);
                    // Starting the activity leaves mStatus unchanged, so READY is returned. Scan
                    // progress and results arrive later through mBroadcastReceiver.
                    activity.startActivity(searchIntent);

                } else {
                    Log.e(TAG, "Missing Scanning Intent to read barcodes");
                    // This status is only stored and returned; listeners and the service are not
                    // told here.
                    mStatus = "com.solralio.peripherals.STATUS_ERROR";
                }
                /*
                * NOTE: Results are sent via the INTENT_SCANDATA intent.
                * The Scanner class registers to receive these events from the BroadcastReceiver mBroadcastReceiver
                * which will broadcast them as events listened to by PeripheralStatusListeners as handled by the PeripheralManager.
                */
        }
        return mStatus;
    }

    public List<String> getSupportedBarcodeFormats() {
        List<String> list = new ArrayList<String>();
        // A scanner built with the id-only constructor has the one-element default array, so this
        // returns one label, for format 0.
        for (int i : mSupportedBarcodeFormats) {
            list.add(ScannerBarcodeFormat.barcodeToString(i));
        }
        return list;
    }

    @Override
    public String getId() {
        return String.valueOf(mId);
    }

    @Override
    public String getStatus() {
        return mStatus;
    }


    @Override
    public boolean startSession() {
        boolean bOK = false;
        getUpdatedStatus();
        Log.d(TAG, "startSession...." + mStatus);

        // True only when the freshly fetched status is READY.
        if (mStatus.equals("com.solralio.peripherals.STATUS_READY")) {
            bOK = true;
        }
        return bOK;
    }

    @Override
    public boolean endSession() {
        boolean bOk = false;
        getUpdatedStatus();
        Log.d(TAG, "Scanner status:" + mStatus);

        // While scanning, listeners get BUSY and the session stays open. In every other status,
        // including ERROR or DISCONNECTED, listeners get READY and true is returned. mStatus
        // itself is not changed.
        if (mStatus.equals(STATUS_SCANNING)) {
            broadcastStatusChange("com.solralio.peripherals.STATUS_BUSY", null);
        } else {
            broadcastStatusChange("com.solralio.peripherals.STATUS_READY", null);
            bOk = true;
        }
        return bOk;
    }

    @Override
    public String getName() {
        return SCANNER_NAME;
    }

    @Override
    public String getPeripheralType() {
        return PERIPHERAL_TYPE;
    }

    @Override
    public boolean isCapable(String capability) {
        // The answer is a fixed set and does not depend on the device. A null capability throws.
        return  (capability.equals(CAPABILITY_CONTINUOUS_SCANNING) ||
                capability.equals(CAPABILITY_DISPLAY_SCAN_FEED) ||
                capability.equals(CAPABILITY_LIMIT_SCAN_AREA) ||
                capability.equals(CAPABILITY_PLAY_SCAN_SOUND) ||
                capability.equals(CAPABILITY_SET_SCAN_DIRECTION)||
                capability.equals(CAPABILITY_ACTIVATE_LIGHT));
    }

    @Override
    public HashMap<String ,Object> getAttributes(){
        return mAttributes;
    }
    /***
     * Package level (isolated) method for receiving reference to Library.
     */
    void setPeripheralManager(PeripheralManager manager, Context context){
        mManager = manager;
        // One receiver is registered under two filters so it gets both scan data and status
        // broadcasts.
        context.registerReceiver(mBroadcastReceiver, new IntentFilter(INTENT_SCANDATA));
        context.registerReceiver(mBroadcastReceiver, new IntentFilter(INTENT_SCANSTATUS));
    }

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            /*
              * This broadcast receiver listens for 2 types of events
              * 1. Scan data and the format of the scanned code
              * 2. Scanner status updates
              */
            if (INTENT_SCANDATA.equals(intent.getAction())) {
                scanData(intent);
            }
             else if(INTENT_SCANSTATUS.equals(intent.getAction())){
                Log.d(TAG, "Update status");
                // The broadcast value replaces mStatus until the next getUpdatedStatus call
                // overwrites it with the service's value. It becomes null if the extra is missing.
                mStatus = intent.getStringExtra(BROADCAST_SCANNER_STATUS);
                broadcastStatusChange(mStatus, null);
            }
        }
    };

    private void getUpdatedStatus() {
        // get the status from the service
        Log.d(TAG, " getUpdatedStatus...");
        // When the service is not bound the last known status is kept, initially DISCONNECTED, so
        // initiateScan and startSession refuse to proceed.
        if (mManager.mServiceBound) {
            try {
                mStatus = mManager.mService.getScannerStatus();
                Log.d(TAG, " getUpdatedStatus..mStatus:." + mStatus);

            } catch (RemoteException e) {
                // On a remote failure the previous mStatus is kept.
                Log.w(TAG, "Exception in getScannerStatus", e);
            }
        }
    }
    private void updateStatus() {
        // tell the service we were here.
        if (mManager.mServiceBound) {
            try {
                mManager.mService.setScannerStatus(mStatus);
            } catch (RemoteException e) {
                Log.w(TAG, "Exception in setScannerStatus", e);
            }
        }
    }
    /**
     * Translate the scan data to a barcode value and format
     * @param intent
     */
    private void scanData(Intent intent) {
        String barcode = intent.getStringExtra(BARCODE_EXTRA);
        // A missing format extra is passed on as -1 to barcodeToString. The time extra is only
        // logged.
        int barcodeFormat = intent.getIntExtra(FORMAT_EXTRA, -1);
        String label = ScannerBarcodeFormat.barcodeToString(barcodeFormat);
        int iNumSeconds = intent.getIntExtra(TIME_EXTRA, -1);
        Log.d(TAG, "scandata barcode:"+barcode+" format:"+barcodeFormat);
        Log.d(TAG+" PERFORMANCE", "scan time:"+iNumSeconds+" secs");
        HashMap<String ,Object> attribs = new HashMap<>();
        // Listeners get the format as the label string from ScannerBarcodeFormat, not the int
        // code.
        attribs.put(ATTRIBUTE_BARCODE, barcode);
        attribs.put(ATTRIBUTE_BARCODE_FORMAT, label);
        // A detected barcode is reported as a status event but does not change mStatus.
        broadcastStatusChange(STATUS_BARCODE_DETECTED, attribs);
    }

    private void broadcastStatusChange(String newStatus, HashMap<String ,Object> attribs){
        // Listeners are called synchronously on the calling thread; for broadcasts that is the
        // thread the receiver runs on. Status-only events pass null attributes.
        List<PeripheralStatusListener> list = mManager.getListeners(PERIPHERAL_TYPE);
        Log.d(TAG,"broadcastStatusChange listeners:  "+list.size());
        for (PeripheralStatusListener psl : list ){
            psl.onStatusChanged(this, newStatus, attribs);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getModel() {
        return null;
    }

    @Override
    public String getConnectionType() {
        return "com.solralio.peripherals.BUILTIN_CONNECTION_TYPE";
    }

    public boolean isBuiltinCamera() {
        return true;    // Scanners always use the builtin camera
    }

    @Override
    public String getHardwareId() {
        return null;
    }

    /**
     * Keys of the attributes map passed to listeners with STATUS_BARCODE_DETECTED.
     */
    public static final String ATTRIBUTE_BARCODE          = "com.solralio.peripherals.ATTRIBUTE_BARCODE";                   // value extracted from the barcode read
    public static final String ATTRIBUTE_BARCODE_FORMAT   = "com.solralio.peripherals.ATTRIBUTE_BARCODE_FORMAT";            // format of the barcode defined by ScannerBarcodeFormat class
    public static final String ATTRIBUTE_SCANNING_FORMATS = "com.solralio.peripherals.ATTRIBUTE_SCANNING_FORMATS";          // int array of supported format types (defined by ScannerBarcodeFormat, if empty array all supported (defaults to all)
    public static final String ATTRIBUTE_DISPLAY_FEED_PARENT = "com.solralio.peripherals.ATTRIBUTE_DISPLAY_FEED_PARENT";     // Activity OR Fragment
    public static final String ATTRIBUTE_SCAN_AREA_LIMIT  = "com.solralio.peripherals.ATTRIBUTE_SCAN_AREA_LIMIT";             // rectangle defining portion of preview as the scan area. (defaults to the top-left quarter of the display)
    public static final String ATTRIBUTE_SET_DIRECTION     = "com.solralio.peripherals.ATTRIBUTE_SET_DIRECTION";             // int camera direction, e.g. REAR_CAMERA or FRONT_CAMERA
    public static final String ATTRIBUTE_ACTIVATE_LIGHT   = "com.solralio.peripherals.ATTRIBUTE_ACTIVATE_LIGHT";              // Boolean as to whether light should be displayed during scan
    public static final String ATTRIBUTE_PLAY_SOUND       = "com.solralio.peripherals.ATTRIBUTE_PLAY_SOUND";          // Boolean as to whether sound should be played once scan is done
    public static final String ATTRIBUTE_VIEW_GRAVITY      = "com.solralio.peripherals.ATTRIBUTE_VIEW_GRAVITY";
    public static final String ATTRIBUTE_CONTINUOUS_SCAN  = "com.solralio.peripherals.ATTRIBUTE_CONTINUOUS_SCAN";

    public static final int REAR_CAMERA = 0;
    public static final int FRONT_CAMERA = 1;
    /**
     * Passed as a direction it gets no special case and is sent as facing 1 with no camera switch.
     */
    public static final int CAMERA_NOT_SET = -1;

    private static final String INTENT_DEFAULT_SCANNER_ACTION = "com.solralio.swordfish.zbar.scan";
    private static final String INTENT_SECONDARY_SCANNER_ACTION = "com.solralio.intent.action.scan";
    /**
     * Broadcast actions handled by mBroadcastReceiver once setPeripheralManager has registered it.
     */
    public static final String INTENT_SCANDATA = "com.swordfish.scandata";
    public static final String INTENT_SCANSTATUS = "com.swordfish.scanstatus";
    public static final String BROADCAST_SCANNER_STATUS = "ScannerStatus";
    /**
     * Sent as the inverse of the continuous-scan setting: continuous scanning sends false.
     */
    public static final String SINGLESCAN_EXTRA = "SingleScan";
    public static final String XPOS_EXTRA = "xpos";
    public static final String YPOS_EXTRA = "ypos";
    public static final String WIDTH_EXTRA = "width";
    public static final String HEIGHT_EXTRA = "height";
    public static final String GRAVITY_EXTRA = "gravity";
    public static final String FACING_EXTRA = "facing";
    public static final String LEDSTATE_EXTRA = "ledState";
    public static final String SWITCH_CAMERA_EXTRA = "switchcamera";
    public static final String BEEP_EXTRA = "beep";
    public static final String BARCODE_EXTRA = "barcode";
    public static final String FORMAT_EXTRA = "format";
    public static final String TIME_EXTRA = "time";
    public static final String SCANNING_FORMATS_EXTRA = "scanningFormats";

    public static final String STATUS_SCANNING = "com.solralio.peripherals.STATUS_SCANNING";
    public static final String STATUS_BARCODE_DETECTED = "com.solralio.peripherals.STATUS_BARCODE_DETECTED";
    public static final String STATUS_SUSPENDED = "com.solralio.peripherals.STATUS_SUSPENDED";
    public static final String CAPABILITY_LIMIT_SCAN_AREA = "com.solralio.peripherals.CAPABILITY_LIMIT_SCAN_AREA"; // user can limit area of scanning
    public static final String CAPABILITY_DISPLAY_SCAN_FEED = "com.solralio.peripherals.CAPABILITY_DISPLAY_SCAN_FEED"; // devices that can display a preview view
    public static final String CAPABILITY_PLAY_SCAN_SOUND = "com.solralio.peripherals.CAPABILITY_PLAY_SCAN_SOUND"; // devices that can emit a barcode detection noise
    public static final String CAPABILITY_SET_SCAN_DIRECTION = "com.solralio.peripherals.CAPABILITY_SET_SCAN_DIRECTION"; // devices that have many front, back, side cameras
    public static final String CAPABILITY_CONTINUOUS_SCANNING = "com.solralio.peripherals.CAPABILITY_CONTINUOUS_SCANNING"; // devices that can scan continuously until stopped
    public static final String CAPABILITY_ACTIVATE_LIGHT = "com.solralio.peripherals.CAPABILITY_LIGHT";
}
