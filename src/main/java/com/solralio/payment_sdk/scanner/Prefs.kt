/*
 * Stores and reads the barcode scanner's settings in one private SharedPreferences file, with
 * typed getters and setters over string and boolean keys. Barcode formats are split into three
 * key-to-format maps. The get…Formats methods read one flag per key, and enableFormat writes flags
 * back through a reverse map built from all three. Numeric settings are kept as strings and parsed
 * on each read, so setters turn numbers into text first.
 */
package com.solralio.payment_sdk.scanner

import android.content.Context
import android.content.SharedPreferences
import com.solralio.payment_sdk.R
import com.solralio.payment_sdk.ScannerBarcodeFormatEnum

/**
 * Utility class for application settings.
 */
class Prefs(val context: Context) {
    /**
     * Opened in private mode under PREFS_FILENAME; every getter and setter in this class reads and
     * writes this one instance.
     */
    private val preferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
    /**
     * These values are loaded from string resources when the object is built. Inside this class,
     * only the continuous focus mode and the 16:9 ratio are used, and both serve as defaults.
     */
    val PREFS_SCANNER_ZXING: String = context.resources.getString(R.string.scanner_zxing)
    val PREFS_SCANNER_HONEYWELL: String = context.resources.getString(R.string.scanner_honeywell)
    val PREFS_ASPECT_RATIO_16_9: String = context.resources.getString(R.string.ratio_widescreen)
    val PREFS_ASPECT_RATIO_4_3: String = context.resources.getString(R.string.ratio_standard)
    val PREFS_FOCUS_MODE_CONTINUOUS: String = context.resources.getString(R.string.focus_mode_continuous)
    val PREFS_FOCUS_MODE_TRIGGERED: String = context.resources.getString(R.string.focus_mode_triggered)
    val PREFS_FOCUS_MODE_MANUAL: String = context.resources.getString(R.string.focus_mode_manual)

    /**
     * Collects the product formats whose flag is set, and treats a missing flag as enabled.
     * PRODUCT_MAP is a HashMap, so the list follows hash order, not the order the entries are
     * written in.
     */
    fun getProductFormats(): List<ScannerBarcodeFormatEnum> {
        val productFormats: MutableList<ScannerBarcodeFormatEnum> = mutableListOf()
        for ((key, value) in PRODUCT_MAP) {
            if (preferences.getBoolean(key, true)) {
                productFormats.add(value)
            }
        }
        return productFormats
    }

    /**
     * Works like getProductFormats over INDUSTRIAL_MAP, and a missing flag again counts as
     * enabled.
     */
    fun getIndustrialFormats(): List<ScannerBarcodeFormatEnum> {
        val productFormats: MutableList<ScannerBarcodeFormatEnum> = mutableListOf()
        for ((key, value) in INDUSTRIAL_MAP) {
            if (preferences.getBoolean(key, true)) {
                productFormats.add(value)
            }
        }
        return productFormats
    }

    /**
     * Unlike the other two groups, a missing flag here counts as disabled, so these formats stay
     * off until something stores true for them.
     */
    fun getAlternateFormats(): List<ScannerBarcodeFormatEnum> {
        val productFormats: MutableList<ScannerBarcodeFormatEnum> = mutableListOf()
        for ((key, value) in ALTERNATE_MAP) {
            if (preferences.getBoolean(key, false)) {
                productFormats.add(value)
            }
        }
        return productFormats
    }

    fun getFocusMode() : String? {
        // Falls back to the resource string for continuous focus when nothing is stored.
        return preferences.getString(PREFS_FOCUS_MODE, PREFS_FOCUS_MODE_CONTINUOUS)
    }

    fun setFocusMode(prefValue: String?) {
        (preferences.edit().putString(PREFS_FOCUS_MODE, prefValue)).apply()
    }

    fun getDiopterPosition() :  String? {
        // Returned as text with the string default "8"; any parsing is left to the caller.
        return (preferences.getString(PREFS_DIOPTER_POS, DIOPTER_DEFAULT_POS))
    }

    fun setDiopterPosition(prefValue: String?) {
        (preferences.edit().putString(PREFS_DIOPTER_POS, prefValue)).apply()
    }

    fun getFocusScalePosition() : String? {
        return preferences.getString(PREFS_FOCUS_SCALE_POS, FOCUS_SCALE_DEFAULT_POS)
    }

    fun setFocusScalePosition(prefValue: String?) {
        (preferences.edit().putString(PREFS_FOCUS_SCALE_POS, prefValue)).apply()
    }

    fun getKpiMode() : Boolean {
        // No setter exists in this class, so the result stays false unless other code writes this
        // key.
        return preferences.getBoolean(PREFS_KPI_MODE, false)
    }

    fun getScanner(): String {
        // Accepts the stored scanner only if it appears in the scanners string array. A missing
        // value, or one not listed there, yields the default_scanner resource instead.
        val scanners = context.resources.getStringArray(R.array.scanners)
        var defaultVal = (context.resources.getString(R.string.default_scanner))
        val res = (preferences.getString(PREFS_SCANNER, defaultVal))
        defaultVal = if (scanners.contains(res)) res!! else defaultVal
        return defaultVal
    }

    fun setScanner(prefValue: String) {
        (preferences.edit().putString(PREFS_SCANNER, prefValue)).apply()
    }

    fun getConfidenceCount() : Int {
        // Stored as a string with default "2" and parsed on every call; text that is not an
        // integer makes parseInt throw NumberFormatException.
        val cc = (preferences.getString(PREFS_CONFIDENCE_COUNT, PREFS_CONFIDENCE_COUNT_DEFAULT))!!
        return Integer.parseInt(cc)
    }

    fun getAspectRatio(): String? {
        return preferences.getString(PREFS_ASPECT_RATIO, PREFS_ASPECT_RATIO_16_9)
    }

    fun setAspectRatio(aspectRatio: String?){
        (preferences.edit().putString(PREFS_ASPECT_RATIO, aspectRatio)).apply()
    }

    fun getDebounceDuration(): Long {
        // The default "1000" parses to 1000L. setDebounceDuration writes Long.toString, so this
        // parse can read its own output back.
        val du = preferences.getString(PREFS_DEBOUNCE_DURATION, DEBOUNCE_DURATION_DEFAULT)!!
        return du.toLong()
    }

    fun setDebounceDuration(debounceDuration: Long){
        (preferences.edit().putString(PREFS_DEBOUNCE_DURATION, debounceDuration.toString())).apply()
    }

    fun getScanningOrientations(): Int {
        // Uses the same string-to-number pattern, with a default of 90.
        val scanningOrientations = preferences.getString(PREFS_SCANNING_ORIENTATIONS, SCANNING_ORIENTATIONS_DEFAULT)!!
        return scanningOrientations.toInt()
    }

    fun setScanningOrientations(scanningOrientations: Int){
        (preferences.edit().putString(PREFS_SCANNING_ORIENTATIONS, scanningOrientations.toString())).apply()
    }

    /**
     * Writes an explicit true or false for each enum value except NONE, looking up its key in
     * BARCODE_REV_MAP. Once this has run, the missing-flag defaults in the get…Formats methods no
     * longer apply; for example, passing [QRCODE] stores UPCA as false and QRCODE as true.
     */
    fun enableFormat(formats: ArrayList<ScannerBarcodeFormatEnum>){
        val editor = (preferences.edit())
        for (sbfe in ScannerBarcodeFormatEnum.values()) {
            if(sbfe == ScannerBarcodeFormatEnum.NONE){
                continue
            }
            editor.putBoolean(BARCODE_REV_MAP[sbfe], formats.contains(sbfe))
        }
        // A single apply after the loop commits all the flags together.
        editor.apply()
    }

    companion object {
        private const val TAG = "Prefs"
        const val PREFS_FILENAME = "com.solralio.payment_sdk.scanner_preferences"
        private const val PREFS_UPC_A = "prefs_upc_a"
        private const val PREFS_UPC_E = "prefs_upc_e"
        private const val PREFS_EAN_8 = "prefs_ean_8"
        private const val PREFS_EAN_13 = "prefs_ean_13"
        private const val PREFS_RSS_14 = "prefs_rss_14"
        private const val PREFS_RSS_EXPANDED = "prefs_rss_expanded"
        private const val PREFS_CODE_39 = "prefs_code_39"
        private const val PREFS_CODE_93 = "prefs_code_93"
        private const val PREFS_CODE_128 = "prefs_code_128"
        private const val PREFS_ITF = "prefs_itf"
        private const val PREFS_CODABAR = "prefs_codabar"
        private const val PREFS_GS1_128 = "prefs_gs1_128"
        private const val PREFS_QR_CODE = "prefs_qr_code"
        private const val PREFS_CODE_11 = "prefs_code_11"
        private const val PREFS_CODE_32 = "prefs_code_32"
        private const val PREFS_DATAMATRIX = "prefs_datamatrix"
        private const val PREFS_MAXI_CODE = "prefs_maxi_code"
        private const val PREFS_AZTEC = "prefs_aztec"
        private const val PREFS_PDF417 = "prefs_pdf417"
        private const val PREFS_UQR_CODE = "prefs_uqr_code"
        private const val PREFS_MSI = "prefs_msi"
        private const val PREFS_CHINESE_POST = "prefs_chinese_post"
        private const val PREFS_KOREAN_POST = "prefs_korean_post"
        private const val PREFS_SCANNER = "prefs_scanner"
        private const val PREFS_CONFIDENCE_COUNT = "prefs_confidence_count"
        private const val PREFS_CONFIDENCE_COUNT_DEFAULT = "2"
        private const val PREFS_FOCUS_MODE = "prefs_focus_mode"
        private const val PREFS_DIOPTER_POS = "prefs_diopter_pos"
        private const val DIOPTER_DEFAULT_POS = "8"
        private const val PREFS_FOCUS_SCALE_POS = "prefs_focus_scale_pos"
        private const val FOCUS_SCALE_DEFAULT_POS = ".6"
        private const val PREFS_KPI_MODE = "prefs_kpi_mode"
        private const val PREFS_ASPECT_RATIO = "prefs_aspect_ratio"
        private const val PREFS_DEBOUNCE_DURATION = "prefs_debounce_duration"
        private const val DEBOUNCE_DURATION_DEFAULT = "1000"
        private const val PREFS_SCANNING_ORIENTATIONS = "prefs_scanning_orientations"
        private const val SCANNING_ORIENTATIONS_DEFAULT = "90"

        /**
         * Each map ties a preference key to one format. A key's group decides which getter reports
         * it and whether a missing flag means on or off.
         */
        private val PRODUCT_MAP = hashMapOf<String, ScannerBarcodeFormatEnum>(
            PREFS_UPC_A to ScannerBarcodeFormatEnum.UPCA,
            PREFS_UPC_E to ScannerBarcodeFormatEnum.UPCE,
            PREFS_EAN_13 to ScannerBarcodeFormatEnum.EAN13,
            PREFS_EAN_8 to ScannerBarcodeFormatEnum.EAN8,
            PREFS_RSS_14 to ScannerBarcodeFormatEnum.DATABAR,
            PREFS_RSS_EXPANDED to ScannerBarcodeFormatEnum.DATABAR_EXP
        )

        private val INDUSTRIAL_MAP = hashMapOf<String, ScannerBarcodeFormatEnum>(
            PREFS_CODE_39 to ScannerBarcodeFormatEnum.CODE39,
            PREFS_CODE_93 to ScannerBarcodeFormatEnum.CODE93,
            PREFS_CODE_128 to ScannerBarcodeFormatEnum.CODE128,
            PREFS_ITF to ScannerBarcodeFormatEnum.I25,
            PREFS_CODABAR to ScannerBarcodeFormatEnum.CODABAR,
            PREFS_GS1_128 to ScannerBarcodeFormatEnum.GS1_128,
            PREFS_CODE_11 to ScannerBarcodeFormatEnum.CODE11,
            PREFS_CODE_32 to ScannerBarcodeFormatEnum.CODE32
        )

        private val ALTERNATE_MAP = hashMapOf<String, ScannerBarcodeFormatEnum>(
            PREFS_QR_CODE to ScannerBarcodeFormatEnum.QRCODE,
            PREFS_DATAMATRIX to ScannerBarcodeFormatEnum.DATA_MATRIX,
            PREFS_MAXI_CODE to ScannerBarcodeFormatEnum.MAXICODE,
            PREFS_AZTEC to ScannerBarcodeFormatEnum.AZTEC,
            PREFS_PDF417 to ScannerBarcodeFormatEnum.PDF417,
            PREFS_UQR_CODE to ScannerBarcodeFormatEnum.UQRCODE,
            PREFS_MSI to ScannerBarcodeFormatEnum.MSI,
            PREFS_CHINESE_POST to ScannerBarcodeFormatEnum.CHINESE_POST,
            PREFS_KOREAN_POST to ScannerBarcodeFormatEnum.KOREAN_POST

        )

        private val BARCODE_REV_MAP: Map<ScannerBarcodeFormatEnum, String>
        /**
         * Companion initializers run in textual order, so the three maps above already exist when
         * this block inverts them into format-to-key pairs. If a format appeared in more than one
         * map, the later loop would win; toMap leaves a read-only copy.
         */
        init {
            val rMap = mutableMapOf<ScannerBarcodeFormatEnum, String>()
            for((k, v) in PRODUCT_MAP){
                rMap[v] = k
            }
            for((k, v) in INDUSTRIAL_MAP){
                rMap[v] = k
            }
            for((k, v) in ALTERNATE_MAP){
                rMap[v] = k
            }
            BARCODE_REV_MAP = rMap.toMap()
        }
    }
}
