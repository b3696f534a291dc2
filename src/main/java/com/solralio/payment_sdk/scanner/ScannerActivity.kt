/*
 * Hosts the scanner screen. On creation it sets up the shared settings objects, stores the barcode
 * formats requested by the launching intent, and shows a new Zxing scanner fragment. Pressing back
 * on the settings fragment returns to a fresh scanner fragment, and pressing back anywhere else
 * closes the activity.
 */
package com.solralio.payment_sdk.scanner

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solralio.payment_sdk.PsdkBaseActivity
import com.solralio.payment_sdk.R
import com.solralio.payment_sdk.ScannerBarcodeFormatEnum
import com.solralio.payment_sdk.scanner.barcode.zxing.ZxingScannerFragment

/**
 * Scanner launch activity.
 */
class ScannerActivity : PsdkBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These go into companion fields, so they are shared through the class and replaced each
        // time an activity is created.
        preferences = Prefs(applicationContext)
        modelConfigParser = ModelConfigParser(applicationContext)

        setContentView(R.layout.scanner_activity_root)
        // Runs before the fragment is added, so the format flags are written before scanning
        // starts.
        setupScanFormats()

        val fragment = this.fragment

        // On recreation the fragment manager restores the existing fragment, so a second one is
        // not added.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(ROOT)
                .commit()
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentById(R.id.container) is SettingsFragment) {
            // Pops up to and including the ROOT entry, then puts a new scanner fragment in its
            // place.
            supportFragmentManager.popBackStack(ROOT, FragmentManager.POP_BACK_STACK_INCLUSIVE)

            val fragment = this.fragment

            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(ROOT)
                .commit()
        } else {
            finish()
        }
    }

    private val fragment: Fragment
        get() = ZxingScannerFragment.newInstance()

    private fun setupScanFormats(){
        val scanFormats = ArrayList<ScannerBarcodeFormatEnum>()
        val intentScanFormats = intent.getStringArrayExtra("com.solralio.peripherals.ATTRIBUTE_SCANNING_FORMATS")
        // A missing or empty extra falls back to the seven default formats. Otherwise each string
        // must match an enum constant name exactly, or valueOf throws IllegalArgumentException.
        if(intentScanFormats == null || intentScanFormats.isEmpty()){
            scanFormats.addAll(DEFAULT_SCAN_FORMATS)
        } else {
            for (sf in intentScanFormats){
                scanFormats.add(ScannerBarcodeFormatEnum.valueOf(sf))
            }
        }
        prefs.enableFormat(scanFormats)
    }

    companion object {
        const val ROOT = "root"
        val DEFAULT_SCAN_FORMATS = arrayListOf(ScannerBarcodeFormatEnum.UPCA, ScannerBarcodeFormatEnum.UPCE, ScannerBarcodeFormatEnum.EAN13, ScannerBarcodeFormatEnum.EAN8,
            ScannerBarcodeFormatEnum.CODE128, ScannerBarcodeFormatEnum.GS1_128, ScannerBarcodeFormatEnum.QRCODE)

        var preferences: Prefs? = null
        var modelConfigParser: ModelConfigParser? = null
    }
}
