/*
 * Gathers the terminal's position from the Android network and GPS providers, and the serving and
 * neighbouring cell identities from telephony, then reports each result to one caller-supplied
 * callback. Results are also kept in static state guarded by lock: the latest position, and a cell
 * list where repeat cells only refresh their signal. Callers obtain the singleton with
 * getInstance, call setContext, then startLocate to register the platform listeners. stopLocate
 * unregisters them and drops the callback. Getters read the stored state at any time, and the cell
 * list is returned as a copy.
 */
package com.pax.gl.impl;

import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.pax.gl.AppLog;
import com.pax.gl.lbs.ILbs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * ILbs 接口实现类。
 */
class LbsLocator implements ILbs {
    /**
     * Log tag passed to every AppLog call in this class.
     */
    static final String TAG = "D";
    private static LbsLocator instance=null;
    private Context context;
    /**
     * Set by startLocate and cleared by stopLocate, so every caller checks it for null before
     * calling onLocated.
     */
    ILocationListener locationListener = null;
    /**
     * Obtained on the first successful startLocate and reused by later starts, stopLocate and the
     * update listener.
     */
    private LocationManager locationManager;
    /**
     * Assigned only in listenToCellLocation, so it stays null until cell listening starts;
     * stopLocate checks for that.
     */
    TelephonyManager telephonyManager;
    // guards locationInfoTerminal and locationInfoCells
    static Object lock = new Object();
    // this stores the current locationInfoTerminal
    private static LocationInfoTerminal locationInfoTerminal;
    // this stores all cells found in this area
    static List<LocationInfoCell> locationInfoCells;

    /**
     * The cell list is static but created here, so it is null until getInstance has run once.
     */
    private LbsLocator() {
        locationInfoCells = new ArrayList<LocationInfoCell>();
    }

    /**
     * Must precede startLocate, getLocationInfoOperator and isGpsEnabled. startLocate returns
     * early on a null context, but the other two dereference it directly.
     */
    public final void setContext(Context context) {
        this.context = context;
    }

    public static synchronized LbsLocator getInstance() {
        if (instance == null) {
            instance = new LbsLocator();
        }
        return instance;
    }

    /**
     * If the network provider exists, publishes its last known fix at once, then subscribes for
     * updates. The fix is stamped with the current time, not the time it was taken. Without the
     * provider nothing is reported or registered.
     */
    private void locateByNetwork() {
        LocationProvider provider = locationManager.getProvider("network");
        if (provider != null) {
            String name = provider.getName();
            Location location = locationManager.getLastKnownLocation(name);
            AppLog.gld(TAG, "network current location is " + location);
            if (location != null) {
                LocationInfoTerminal r = toLocationInfoTerminal(location);
                r.setTimeMillis(System.currentTimeMillis());
                saveLocationInfoTerminal(r);
                AppLog.gld(TAG, "network " + r);
                if (LbsLocator.this.locationListener != null) {
                    LbsLocator.this.locationListener.onLocated(r);
                }
            }

            // Requests updates at most every 1000 ms with no minimum distance. The GPS path passes
            // the same listener, so the single removeUpdates in stopLocate cancels both.
            locationManager.requestLocationUpdates(name, 1000, 0, locationUpdateListener);
        }
    }

    /**
     * Same steps as locateByNetwork for the gps provider, plus a status listener that only logs
     * GPS start and stop.
     */
    private void locateByGps() {
        LocationProvider provider = locationManager.getProvider("gps");
        if (provider != null) {
            String name = provider.getName();
            Location location = locationManager.getLastKnownLocation(name);
            AppLog.gld(TAG, "gps current location is " + location);
            if (location != null) {
                LocationInfoTerminal r = toLocationInfoTerminal(location);
                r.setTimeMillis(System.currentTimeMillis());
                saveLocationInfoTerminal(r);
                AppLog.gld(TAG, "gps " + r);
                if (LbsLocator.this.locationListener != null) {
                    LbsLocator.this.locationListener.onLocated(r);
                }
            }

            locationManager.requestLocationUpdates(name, 1000, 0, locationUpdateListener);
            locationManager.addGpsStatusListener(gpsStatusListener);
        }
    }

    /**
     * Behaves like startLocate(3, l): network and GPS providers, then cell listening.
     */
    @Override
    public void startLocate(ILocationListener l) {
        // Without a context no system service can be fetched, so nothing is registered and the
        // callback is not stored.
        if (context == null) {
            AppLog.gle(TAG, "context is null!");
            return;
        }
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        this.locationListener = l;

        AppLog.gld(TAG, "start locate...");

        locateByNetwork();

        locateByGps();

        listenToCellLocation();
    }

    @Override
    public void startLocate(int mode, ILocationListener l) {
        if (context == null) {
            AppLog.gle(TAG, "context is null!");
            return;
        }
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        this.locationListener = l;

        AppLog.gld(TAG, "start locate...");
        // bit 0: network and gps providers
        if ((mode & 1) != 0) {
            locateByNetwork();

            locateByGps();
        }

        // bit 1: cell location
        if ((mode & 2) != 0) {
            listenToCellLocation();
        }
    }

    @Override
    public void stopLocate() {
        AppLog.gld(TAG, "stop locate");
        if (locationManager != null && locationUpdateListener != null) {
            locationManager.removeUpdates(locationUpdateListener);
        }
        if (locationManager != null && gpsStatusListener != null) {
            locationManager.removeGpsStatusListener(gpsStatusListener);
        }
        if (telephonyManager != null && phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // Platform callbacks still in flight may keep updating the stored state, but they no
        // longer report to anyone.
        locationListener = null;
    }

    @Override
    public LocationInfoTerminal getLocationInfoTerminal() {
        LocationInfoTerminal r;
        synchronized (lock) {
            r = locationInfoTerminal;
        }
        return r;
    }

    @Override
    public List<LocationInfoCell> getLocationInfoCellList() {
        List<LocationInfoCell> r;
        synchronized (lock) {
            r = new ArrayList<LocationInfoCell>(locationInfoCells);
        }
        return r;
    }

    @Override
    public void clearLocationInfoCellList() {
        synchronized (lock) {
            locationInfoCells.clear();
        }
    }

    @Override
    public LocationInfoOperator getLocationInfoOperator() {
        LocationInfoOperator r = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        r = new LocationInfoOperator();
        r.setImsi(telephonyManager.getSubscriberId());
        r.setTimeMillis(System.currentTimeMillis());
        AppLog.gld(TAG, "IMSI:" + r.getImsi());
        if (r.getImsi() == null) return null;
        return r;
    }

    @Override
    public boolean isGpsEnabled() {
        LocationManager alm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AppLog.gld(TAG, "gps enabled");
            return true;
        } else {
            AppLog.gld(TAG, "gps disabled");
            return false;
        }
    }

    /**
     * 把Location实例转换成{@link LocationInfoTerminal}实例。
     */
    private static LocationInfoTerminal toLocationInfoTerminal(Location location) {
        LocationInfoTerminal r = new LocationInfoTerminal();
        r.setLongitude(String.format(Locale.US, "%06f", location.getLongitude()));
        r.setLatitude(String.format(Locale.US, "%06f", location.getLatitude()));
        return r;
    }

    /**
     * Builds a new listener on each call and subscribes it to signal and cell-location events. It
     * then feeds the current cell straight in, so a result arrives without waiting for the cell to
     * change.
     */
    private void listenToCellLocation() {
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCellLocationChanged(CellLocation location) {
                if (location instanceof GsmCellLocation) {
                    String operator;

                    LocationInfoCell r = new LocationInfoCell(ENetType.NET_GSM);

                    GsmCellLocation loc = (GsmCellLocation) location;
                    r.setLac(loc.getLac());
                    r.setCid(loc.getCid());
                    // -1 marks an unknown LAC or CID. Such a cell is dropped together with its
                    // neighbours, and nothing is reported.
                    if (r.getLac() == -1 || r.getCid() == -1) return;

                    operator = telephonyManager.getNetworkOperator();
                    // The operator string holds MCC then MNC. For example, "12345" gives MCC "123"
                    // and MNC "45". A six-character string still yields a two-character MNC, and
                    // shorter strings leave both unset.
                    if (operator != null && operator.length() >= 5) {
                        r.setMcc(operator.substring(0, 3));
                        r.setMnc(operator.substring(3, 5));
                    }

                    // Latest dBm value from onSignalStrengthsChanged; it is 0 if no signal event
                    // has arrived yet.
                    r.setSignal(signalStrength);
                    r.setTimeMillis(System.currentTimeMillis());
                    AppLog.gld(TAG, "gsm cell " + r);
                    // The callback is told about the cell even when the save only refreshed an
                    // existing entry's signal.
                    LbsLocator.saveLocationInfoCell(r);
                    if (LbsLocator.this.locationListener != null) {
                        LbsLocator.this.locationListener.onLocated(r);
                    }

                    // A null neighbour list is treated as empty.
                    List<NeighboringCellInfo> list = telephonyManager.getNeighboringCellInfo();
                    if (list == null) {
                        list = new ArrayList<NeighboringCellInfo>();
                    }
                    for (NeighboringCellInfo nci : list) {
                        // Neighbour entries get the MNC but no MCC. They therefore never match a
                        // serving-cell entry that carries an MCC.
                        r = new LocationInfoCell(ENetType.NET_GSM);
                        if (operator != null && operator.length() >= 5) {
                            r.setMnc(operator.substring(3, 5));
                        }
                        r.setLac(nci.getLac());
                        r.setCid(nci.getCid());
                        // Converts neighbour RSSI to dBm as 2 * rssi - 133. For example, rssi 10
                        // gives -113.
                        r.setSignal(nci.getRssi() * 2 - 133);
                        r.setTimeMillis(System.currentTimeMillis());
                        AppLog.gld(TAG, "gsm neighbor " + r);
                        LbsLocator.saveLocationInfoCell(r);
                        if (LbsLocator.this.locationListener != null) {
                            LbsLocator.this.locationListener.onLocated(r);
                        }
                    }
                } else {
                    // Any non-GSM location lands here. If the CDMA class cannot be loaded, the
                    // stack trace is printed and the event is skipped.
                    try {
                        Class.forName("android.telephony.cdma.CdmaCellLocation");
                        CdmaCellLocation loc = (CdmaCellLocation) location;

                        LocationInfoCell r = new LocationInfoCell(ENetType.NET_CDMA);

                        r.setBid(loc.getBaseStationId());
                        r.setNid(loc.getNetworkId());
                        // note here getSystemId() maps to sid
                        r.setSid(loc.getSystemId());
                        // The cell is dropped only when base station, network and system ids are
                        // all -1; one known id is enough to keep it.
                        if (r.getBid() == -1 && r.getNid() == -1 && r.getSid() == -1) return;

                        String operator = telephonyManager.getNetworkOperator();
                        if (operator != null && operator.length() >= 5) {
                            r.setMcc(operator.substring(0, 3));
                            r.setMnc(operator.substring(3, 5));
                        }

                        r.setSignal(signalStrength);
                        r.setTimeMillis(System.currentTimeMillis());
                        AppLog.gld(TAG, "cdma cell" + r);
                        LbsLocator.saveLocationInfoCell(r);
                        if (LbsLocator.this.locationListener != null) {
                            LbsLocator.this.locationListener.onLocated(r);
                        }

                        // getSid is read back from the saved cell, so neighbours share its system
                        // id.
                        int sid = r.getSid();

                        List<NeighboringCellInfo> list = telephonyManager.getNeighboringCellInfo();
                        if (list == null) {
                            list = new ArrayList<NeighboringCellInfo>();
                        }
                        // CDMA neighbours carry the shared system id plus LAC, CID and signal, but
                        // no BID, NID, MCC or MNC.
                        for (NeighboringCellInfo nci : list) {
                            r = new LocationInfoCell(ENetType.NET_CDMA);
                            r.setSid(sid);
                            r.setLac(nci.getLac());
                            r.setCid(nci.getCid());
                            r.setSignal(nci.getRssi() * 2 - 133);
                            r.setTimeMillis(System.currentTimeMillis());
                            AppLog.gld(TAG, "cdma neighbor" + r);
                            LbsLocator.saveLocationInfoCell(r);
                            if (LbsLocator.this.locationListener != null) {
                                LbsLocator.this.locationListener.onLocated(r);
                            }
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                super.onCellLocationChanged(location);
            }

            @Override
            public void onServiceStateChanged(ServiceState serviceState) {
                super.onServiceStateChanged(serviceState);
            }

            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                // getGsmSignalStrength gives ASU, stored as dBm with 2 * asu - 113. For example,
                // asu 20 gives -73. The value is used by the next GSM or CDMA cell event.
                int asu = signalStrength.getGsmSignalStrength();
                LbsLocator.this.signalStrength = asu * 2 - 113;
                super.onSignalStrengthsChanged(signalStrength);
            }
        };
        telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        // each listen() call replaces the event mask, so both events are requested at once
        telephonyManager.listen(phoneStateListener,
                PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CELL_LOCATION);
        // Pushes the current cell through the same handler so callers get an immediate result.
        if (telephonyManager.getCellLocation() != null) {
            phoneStateListener.onCellLocationChanged(telephonyManager.getCellLocation());
        }
    }

    /**
     * One instance serves both providers, so a single removeUpdates detaches it from both.
     */
    private LocationListener locationUpdateListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            AppLog.gld(TAG, "provider " + provider + " enabled!");
        }

        @Override
        public void onProviderDisabled(String provider) {
            AppLog.gld(TAG, "provider " + provider + " disabled!");
        }

        @Override
        public void onLocationChanged(Location location) {
            String provider = location.getProvider();
            AppLog.gld(TAG, "onLocationChanged, provider is:" + provider);

            String networkProviderName = null;
            String gpsProviderName = null;

            gpsProviderName = locationManager.getProvider("gps") != null ? locationManager
                    .getProvider("gps").getName() : null;
            networkProviderName = locationManager.getProvider("network") != null ?
                    locationManager.getProvider("network").getName() : null;

            if ((gpsProviderName != null && provider.equals(gpsProviderName))
                    || (networkProviderName != null
                    && provider.equals(networkProviderName))) {
                LocationInfoTerminal r = toLocationInfoTerminal(location);
                r.setTimeMillis(System.currentTimeMillis());
                AppLog.gld(TAG, "LocationListener info " + r);
                if (LbsLocator.this.locationListener != null) {
                    LbsLocator.this.locationListener.onLocated(r);
                }
                LbsLocator.saveLocationInfoTerminal(r);
            }
        }
    };

    /**
     * Logs GPS start and stop; any other status event is ignored.
     */
    private GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            switch (event) {
                case GpsStatus.GPS_EVENT_STARTED:
                    AppLog.gld(TAG, "GPS started!");
                    break;
                case GpsStatus.GPS_EVENT_STOPPED:
                    AppLog.gld(TAG, "GPS stopped!");
                    break;
            }
        }
    };
    /**
     * Holds the listener from the latest listenToCellLocation; stopLocate unregisters this one.
     */
    private PhoneStateListener phoneStateListener;
    /**
     * Serving-cell signal in dBm, written by the phone-state listener.
     */
    int signalStrength;

    /**
     * Overwrites the previous position unconditionally; there is no check on age or accuracy.
     */
    private static void saveLocationInfoTerminal(LocationInfoTerminal locationInfoTerminal) {
        synchronized (lock) {
            LbsLocator.locationInfoTerminal = locationInfoTerminal;
        }
    }

    /**
     * Adds a cell, or, if one with the same net type and identity is already stored, updates only
     * its signal. GSM identity is MCC, MNC, LAC and CID; any other type uses MCC, MNC, SID, NID,
     * BID, LAC and CID. Two null MCCs or MNCs count as equal.
     */
    static void saveLocationInfoCell(LocationInfoCell locationInfoCell) {
        // Linear scan of the whole list while holding the lock. On a match the stored object keeps
        // its original timestamp, and the new object is discarded.
        synchronized (lock) {
            for (LocationInfoCell cell : locationInfoCells) {
                if (cell.getNetType() == locationInfoCell.getNetType()) {
                    if (cell.getNetType() == ENetType.NET_GSM) {
                        if (((cell.getMcc() == null && locationInfoCell.getMcc() == null) ||
                                (cell.getMcc() != null && locationInfoCell.getMcc() != null
                                        && cell.getMcc().equals(locationInfoCell.getMcc())))
                                && ((cell.getMnc() == null && locationInfoCell.getMnc() == null)
                                || (cell.getMnc() != null && locationInfoCell.getMnc() != null
                                && cell.getMnc().equals(locationInfoCell.getMnc())))
                                && cell.getLac() == locationInfoCell.getLac()
                                && cell.getCid() == locationInfoCell.getCid()) {
                            AppLog.gld(TAG, "dup gsm, update signal");
                            cell.setSignal(locationInfoCell.getSignal());
                            return;
                        }
                    } else {
                        if (((cell.getMcc() == null && locationInfoCell.getMcc() == null) ||
                                (cell.getMcc() != null && locationInfoCell.getMcc() != null
                                        && cell.getMcc().equals(locationInfoCell.getMcc())))
                                && ((cell.getMnc() == null && locationInfoCell.getMnc() == null)
                                || (cell.getMnc() != null && locationInfoCell.getMnc() != null
                                && cell.getMnc().equals(locationInfoCell.getMnc())))
                                && cell.getSid() == locationInfoCell.getSid()
                                && cell.getNid() == locationInfoCell.getNid()
                                && cell.getBid() == locationInfoCell.getBid()
                                && cell.getLac() == locationInfoCell.getLac()
                                && cell.getCid() == locationInfoCell.getCid()) {
                            AppLog.gld(TAG, "dup cdma, update signal");
                            cell.setSignal(locationInfoCell.getSignal());
                            return;
                        }
                    }
                }
            }
            AppLog.gld(TAG, "newly added " + locationInfoCell);
            // Reached only when no stored cell matched, so the list grows by at most one per call.
            locationInfoCells.add(locationInfoCell);
        }
    }
}
