package com.solralio.peripherals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Main wrapper for interacting with peripherals
 * from the peripheral service. Register and unregister for status changes from peripherals.
 */
public class PeripheralManager {

    /**
     * Debugging tag
     */
    private static final String TAG = PeripheralManager.class.getSimpleName();

    /**
     * Action String for broadcastintent
     * When a peripheral status is changed.
     * The application receiving this broadcastintent will receive the
     * type of peripheral, id (number) of the peripheral and its new Status.
     */
    public static final String ACTION_PERIPHERAL_STATUS_CHANGED = "com.solralio.peripherals.intent.action.PERIPHERAL_STATUS_CHANGED";
    /**
     * Category filter for broadcastintent
     */
    public static final String CATEGORY_PERIPHERAL_EVENT = "com.solralio.peripherals.intent.category.EVENT";
    /**
     * Extra data. Type of peripheral
     */
    public static final String EXTRA_PERIPHERAL_TYPE = "com.solralio.peripherals.intent.extra.PERIPHERAL_TYPE";
    /**
     * Extra data. ID (number) of the Peripheral
     */
    public static final String EXTRA_PERIPHERAL_ID = "com.solralio.peripherals.intent.extra.PERIPHERAL_ID";
    /**
     * Extra data. Status of the peripheral.
     */
    public static final String EXTRA_PERIPHERAL_STATUS = "com.solralio.peripherals.intent.extra.PERIPHERAL_STATUS";

    // Singleton instance
    private static PeripheralManager sInstance;
    // Application context used to bind the peripheral service
    private final Context mContext;
    // Registered listeners for peripherals
    private final HashMap<String, ArrayList<PeripheralStatusListener>> mListeners;
    // Registered peripherals
    private final HashMap<String, ArrayList<Peripheral>> mPeripherals;

    /**
     * Convenience method for obtaining a reference to the singleton PeripheralManager
     *
     * @param context          main context
     * @param serviceConnector Callback for service connection events
     * @return PeripheralManager object
     */
    public static PeripheralManager getManager(Context context, ServiceConnection serviceConnector) {
        Log.i(TAG, "SDK VFITS getManager " + context.getApplicationContext());
        Log.i(TAG, "SDK VFITS getManager " + context.getPackageName());     
        // The callback is replaced on every call even when the instance already exists, so only
        // the most recent caller receives connection events.
        sServiceConnectionCallback = serviceConnector;
        // The context is only used the first time; later calls return the existing instance and
        // ignore the new context. If getLocalManager ran first, the instance has no context and
        // never binds.
        if (sInstance == null) {
            sInstance = new PeripheralManager(context);
        }
        return sInstance;
    }

    //Reference to the service connection
    private static ServiceConnection sServiceConnectionCallback;

    /**
     * Interface class to peripherals
     */
    IPeripheralService mService;

    /**
     * Flag indicating whether the service is connected.
     **/
    boolean mServiceBound = false;

    /**
     * Service connection
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.i(TAG, "SDK VFITS onServiceConnected for Component Name " + className);
            mService = IPeripheralService.Stub.asInterface(service);
            mServiceBound = true;
            // The caller's callback runs before initializeCashDrawer, so at that moment mService
            // is usable but the cash drawer has not yet been initialized.
            if (sServiceConnectionCallback != null) {
                sServiceConnectionCallback.onServiceConnected(className, service);
            }
            try {
                // A RemoteException here is only logged; mServiceBound stays true and the caller
                // has already been told the service is connected.
                mService.initializeCashDrawer();
            } catch (RemoteException rex) {
                Log.w(TAG, "Exception in initializeCashDrawer", rex);
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            Log.i(TAG, "SDK VFITS onServiceDisconnected for Component Name " + className);
            mService = null;
            mServiceBound = false;
            if (sServiceConnectionCallback != null) {
                sServiceConnectionCallback.onServiceDisconnected(className);
            }
            // The connection is rebound right after a disconnect, so listeners receive
            // onServiceDisconnected and may later receive onServiceConnected again without calling
            // getManager.
            startService();
        }
    };


    /**
     * Use the singleton getManager to instantiate
     *
     * @param context main context
     */
    private PeripheralManager(Context context) {
        this(context, true);
    }

    private PeripheralManager(Context context, boolean doBind) {
        mListeners = new HashMap<>(4);
        mPeripherals = new HashMap<>(4);
        if (context != null) {
            // The application context is kept instead of the caller's context, so a short-lived
            // Activity is not held by the singleton.
            mContext = context.getApplicationContext();
            if (doBind) startService();
        } else {
            mContext = null;
        }
    }

    /**
     * Start service implicitly
     */
    private void startService() {
        // The intent starts out implicit and is made explicit below, because bindService rejects
        // implicit service intents on newer Android versions.
        Intent serviceIntent = new Intent();
        serviceIntent.setAction("com.solralio.peripherals.service.IPeripheralService");
        Intent eintent = createExplicitFromImplicitIntent(mContext, serviceIntent);
        if (eintent != null) {
            // Binding may fail with a SecurityException or IllegalStateException;
            // log it instead of throwing so that binding can be retried later.
            try {
                // BIND_AUTO_CREATE starts the service if it is not running. mServiceBound becomes
                // true only once onServiceConnected arrives.
                mContext.bindService(eintent, mServiceConnection, Context.BIND_AUTO_CREATE);
            } catch (SecurityException | IllegalStateException ex) {
                Log.w(TAG, "Unable to bind to peripheral service.", ex);
            }
        }
    }

    /**
     * PeripheralManager created without a context to just provide
     * local support for internal classes (Scanner, CashDrawer)
     *
     * @return PeripheralManager object
     */
    static PeripheralManager getLocalManager() {
        if (sInstance == null) {
            // A manager built here has a null mContext and never binds, so mServiceBound stays
            // false and scanner lookups through the service return an empty list.
            sInstance = new PeripheralManager(null, false);
        }
        return sInstance;
    }

    /**
     * Create explicit intent from an implicit intent invocation
     *
     * @param context Application context needed to query Package Manager
     * @param implicit Implicit intent needing explicit intent
     * @return explicit Intent initialized based on implicit Intent
     */
    private static Intent createExplicitFromImplicitIntent(Context context, Intent implicit) {
        // Retrieve package manager from application context
        PackageManager pm = context.getPackageManager();

        // Query PackageManager for available components matching implicit intent
        List<ResolveInfo> resInfo = pm.queryIntentServices(implicit, 0);
        // Binding only proceeds when exactly one service matches the action; zero or several
        // matches return null, so startService binds nothing and only a warning is logged.
        if (resInfo != null && resInfo.size() == 1) {
            ResolveInfo serviceInfo = resInfo.get(0);

            // Get component info and create ComponentName
            String packageName = serviceInfo.serviceInfo.packageName;
            String className = serviceInfo.serviceInfo.name;
            ComponentName component = new ComponentName(packageName, className);

            // Create a new intent. Use the old one for extras and such reuse
            Intent explicit = new Intent(implicit);

            // Set component intent explicit using component name
            explicit.setComponent(component);

            return explicit;
        } else {
            Log.w(TAG, "createExplicitFromImplicitIntent Query intent service failed.");
            return null;
        }
    }

    /**
     * Add a listener for a peripheral type.
     *
     * @param listener       object that will be used as callback for a peripheral status change
     * @param peripheralType String with the type of peripheral. See {@link PeripheralIds}
     * @return true on success, false on any failure
     */
    public boolean addListener(PeripheralStatusListener listener, String peripheralType) {
        Log.i(TAG, "SDK VFITS addListener for "+ peripheralType + ".");                
        // ArrayList allows duplicates, so adding the same listener twice registers it twice and it
        // takes two removes to drop it.
        return getListeners(peripheralType).add(listener);
    }

    /**
     * Remove a listener added previously
     *
     * @param listener       object that will be used as callback for a peripheral status change. Previously added
     * @param peripheralType String with the type of peripheral. See {@link PeripheralIds}
     * @return true on success, false if peripheral listener was not found
     */
    public boolean removeListener(PeripheralStatusListener listener, String peripheralType) {
        Log.i(TAG, "SDK VFITS removeListener for "+ peripheralType + ".");            
        return getListeners(peripheralType).remove(listener);
    }

    /** 
     * Obtain the List of peripherals
     * @param peripheralType String with the type of peripheral. See {@link PeripheralIds}
     * @return List of Peripheral. The list will be correctly filled if the service has being bound successfully and it has not returned an error.
     */ 
    public List<Peripheral> getListOfPeripheralsByType(String peripheralType) {
        Log.i(TAG, "SDK VFITS getListOfPeripheralsByType for "+ peripheralType + ".");  
        ArrayList<Peripheral> peripherals = getPeripherals().get(peripheralType);
        if (peripherals == null) {
            peripherals = new ArrayList<Peripheral>();
            getPeripherals().put(peripheralType, peripherals);
        }
        // A null peripheralType reaches the map lookup first and then throws NullPointerException
        // in the switch on the string.
        switch (peripheralType) {
            case "SCANNER":
                // The service is queried only while the cached list is empty. After a list has
                // been filled once, it is returned as is, even if scanners come or go later.
                if (peripherals.size() == 0) {
                    try {
                        if (mServiceBound) {
                            List<Peripheral> scannersList = new ArrayList<Peripheral>();
                            scannersList = mService.getListOfPeripheralsByType(peripheralType);
                            // If the service returns null, size() throws NullPointerException,
                            // which the RemoteException handler does not catch.
                            int size = scannersList.size();                            
                            for(int i=0; i< size; i++) {                            
                                // Every element the service returns is cast to Scanner, so a
                                // non-Scanner element would throw ClassCastException, which the
                                // RemoteException handler does not catch.
                                Scanner s = (Scanner)scannersList.get(i);                                
                                s.setPeripheralManager(this, mContext);
                                peripherals.add(s);                          
                            }
                        } else {
                            Log.w(TAG, "Service is not bound. Peripherals cannot be listed");
                        }
                    } catch (RemoteException rex) {
                        Log.e(TAG, "Unrecoverable RemoteException when getting peripherals list", rex);
                    }
                }  
                break;
            case "CASH_DRAWER": 
                if (peripherals.size() == 0) {
                    // The cash drawer is created locally with id 1 and is not queried from the
                    // service, so exactly one entry is always listed.
                    CashDrawer c = new CashDrawer(1);
                    c.setPeripheralManager(this);
                    peripherals.add(c);
                }     
                break;   
            // Unknown types still get an empty list cached under their key, and that same list is
            // returned on every call.
            default:
                Log.w(TAG, "Unexpected peripheralType in getListOfPeripheralsByType");
        } 
        return peripherals;
    }

    /**
     * Obtain reference to peripheral if exists
     * @param peripheralType String with the type of peripheral. See {@link PeripheralIds}
     * @return Peripheral. There is always one Scanner whether it is connected or not.
     * See  ACTION_PERIPHERAL_STATUS_CHANGED intentbroadcast
     */
    @Deprecated
    public List<Peripheral> getPeripheralsByType(String peripheralType) {
        Log.i(TAG, "SDK VFITS getPeripheralsByType for "+ peripheralType + ".");  
        ArrayList<Peripheral> peripherals = getPeripherals().get(peripheralType);
        if (peripherals == null) {
            peripherals = new ArrayList<Peripheral>();
            getPeripherals().put(peripheralType, peripherals);
        }
        switch (peripheralType) {
            case "SCANNER":
                // Only one scanner is listed; its actual presence is reported through the status broadcast
                if (peripherals.size() == 0) {
                    // This path never contacts the service; it always yields a single scanner with
                    // id 1, whether or not the service is bound.
                    Scanner s = new Scanner(1);   
                    s.setPeripheralManager(this, mContext);
                    peripherals.add(s);
                }
                break;
            case "CASH_DRAWER": 
                if (peripherals.size() == 0) {                    
                    CashDrawer c = new CashDrawer(1);
                    c.setPeripheralManager(this);
                    peripherals.add(c);
                }     
                break;   
        } 
        return peripherals;
    }

    /**
     * The per-type list is created on first access, so removeListener for an unknown type leaves
     * an empty entry behind and returns false.
     */
    List<PeripheralStatusListener> getListeners(String peripheralType) {
        ArrayList<PeripheralStatusListener> typeListeners = mListeners.get(peripheralType);
        if (typeListeners == null) {
            typeListeners = new ArrayList<>();
            mListeners.put(peripheralType, typeListeners);
        }
        return typeListeners;
    }

    private HashMap<String, ArrayList<PeripheralStatusListener>> getListeners() {
        return mListeners;
    }

    private HashMap<String, ArrayList<Peripheral>> getPeripherals() {
        return mPeripherals;
    }
}
