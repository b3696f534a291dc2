// Stand-in for the device's barcode scanner app (action com.solralio.swordfish.zbar.scan), which Scanner.initiateScan
// starts. It reads the codes held in front of the camera (holdUp) in the formats the caller enabled (scanningFormats,
// all when empty), one code for a single scan, and hands each back as the com.swordfish.scandata broadcast (barcode,
// format, time) between com.swordfish.scanstatus broadcasts (scanning, then ready), as the scanner app does.
package com.solralio.peripherals.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solralio.peripherals.Scanner;

import java.util.ArrayList;
import java.util.List;

public class ScanActivity extends Activity {
    private static final List<Integer> sFormats = new ArrayList<>();
    private static final List<String> sCodes = new ArrayList<>();

    /**
     * Puts a code of the given ScannerBarcodeFormat in front of the camera, for the next scan to read.
     */
    public static synchronized void holdUp(String code, int format) {
        sCodes.add(code);
        sFormats.add(format);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        boolean single = request.getBooleanExtra(Scanner.SINGLESCAN_EXTRA, false);
        int[] enabled = request.getIntArrayExtra(Scanner.SCANNING_FORMATS_EXTRA);
        status(Scanner.STATUS_SCANNING);
        synchronized (ScanActivity.class) {
            for (int i = 0; i < sCodes.size(); i++) {
                int format = sFormats.get(i);
                if (enabled != null && enabled.length > 0 && !contains(enabled, format)) {
                    continue;
                }
                sendBroadcast(new Intent(Scanner.INTENT_SCANDATA).putExtra(Scanner.BARCODE_EXTRA, sCodes.get(i))
                        .putExtra(Scanner.FORMAT_EXTRA, format).putExtra(Scanner.TIME_EXTRA, 1));
                if (single) {
                    break;
                }
            }
            sCodes.clear();
            sFormats.clear();
        }
        status("com.solralio.peripherals.STATUS_READY");
        finish();
    }

    private void status(String status) {
        sendBroadcast(new Intent(Scanner.INTENT_SCANSTATUS).putExtra(Scanner.BROADCAST_SCANNER_STATUS, status));
    }

    private static boolean contains(int[] formats, int format) {
        for (int f : formats) {
            if (f == format) {
                return true;
            }
        }
        return false;
    }
}
