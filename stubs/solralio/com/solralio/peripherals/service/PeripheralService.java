// Stand-in for the device's peripheral service (action com.solralio.peripherals.service.IPeripheralService), which
// PeripheralManager binds to: it knows the built-in camera scanner and its status, and drives the cash drawer. Opening
// the drawer sends it the open pulse, which is recorded (drawerPulses(), and a line in target/printed/printed.log);
// the drawer answers STATUS_OPEN through the caller's callback, or STATUS_ERROR before initializeCashDrawer.
package com.solralio.peripherals.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.solralio.peripherals.CashDrawer;
import com.solralio.peripherals.IAsyncCallback;
import com.solralio.peripherals.IPeripheralService;
import com.solralio.peripherals.Peripheral;
import com.solralio.peripherals.Scanner;
import com.solralio.peripherals.ScannerBarcodeFormat;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PeripheralService extends Service {
    private volatile String mScannerStatus = "com.solralio.peripherals.STATUS_READY";
    private volatile boolean mDrawerInitialized;
    private int mDrawerPulses;

    private final IPeripheralService.Stub mBinder = new IPeripheralService.Stub() {
        @Override
        public String getScannerStatus() {
            return mScannerStatus;
        }

        @Override
        public void setScannerStatus(String status) {
            mScannerStatus = status;
        }

        @Override
        public List<Peripheral> getListOfPeripheralsByType(String peripheralType) {
            List<Peripheral> peripherals = new ArrayList<>();
            if (Scanner.PERIPHERAL_TYPE.equals(peripheralType)) {
                peripherals.add(new Scanner(1, new int[]{ScannerBarcodeFormat.EAN8, ScannerBarcodeFormat.EAN13,
                        ScannerBarcodeFormat.UPCA, ScannerBarcodeFormat.CODE128, ScannerBarcodeFormat.QRCODE}));
            }
            return peripherals;
        }

        @Override
        public void initializeCashDrawer() {
            mDrawerInitialized = true;
        }

        @Override
        public void openCashDrawer(IAsyncCallback callback) throws RemoteException {
            if (!mDrawerInitialized) {
                callback.handleResponse("com.solralio.peripherals.STATUS_ERROR");
                return;
            }
            synchronized (PeripheralService.this) {
                mDrawerPulses++;
            }
            File directory = new File("target/printed");
            directory.mkdirs();
            try (FileWriter log = new FileWriter(new File(directory, "printed.log"), true)) {
                log.write("solralio-cash-drawer pulse\n");
            } catch (IOException e) {
                throw new RemoteException(e.getMessage());
            }
            callback.handleResponse(CashDrawer.STATUS_OPEN);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * How many open pulses the drawer was sent.
     */
    public synchronized int drawerPulses() {
        return mDrawerPulses;
    }
}
