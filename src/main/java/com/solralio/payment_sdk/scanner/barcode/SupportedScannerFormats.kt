/*
 * Holds two fixed lists of ScannerBarcodeFormatEnum values and returns one of them according to
 * the scanner choice stored in Prefs. Both lists hold the same twenty formats in the same order,
 * so the choice decides which array instance comes back, not its contents.
 */
package com.solralio.payment_sdk.scanner.barcode

import com.solralio.payment_sdk.ScannerBarcodeFormatEnum
import com.solralio.payment_sdk.scanner.Prefs

/**
 * Barcode formats supported by the Honeywell and ZXing scanners.
 */
class SupportedScannerFormats {
    companion object {

        /**
         * getSupportedFormats returns this array directly, so callers receive the shared instance,
         * not a copy; writing an element changes it for every later caller.
         */
        val SUPPORTED_HONEYWELL_SCAN_FORMATS =
            arrayOf(
                ScannerBarcodeFormatEnum.EAN8,
                ScannerBarcodeFormatEnum.UPCE,
                ScannerBarcodeFormatEnum.UPCA,
                ScannerBarcodeFormatEnum.EAN13,
                ScannerBarcodeFormatEnum.I25,
                ScannerBarcodeFormatEnum.DATABAR,
                ScannerBarcodeFormatEnum.DATABAR_EXP,
                ScannerBarcodeFormatEnum.CODABAR,
                ScannerBarcodeFormatEnum.CODE39,
                ScannerBarcodeFormatEnum.PDF417,
                ScannerBarcodeFormatEnum.QRCODE,
                ScannerBarcodeFormatEnum.CODE93,
                ScannerBarcodeFormatEnum.CODE128,
                ScannerBarcodeFormatEnum.AZTEC,
                ScannerBarcodeFormatEnum.DATA_MATRIX,
                ScannerBarcodeFormatEnum.MAXICODE,
                ScannerBarcodeFormatEnum.GS1_128,
                ScannerBarcodeFormatEnum.CODE11,
                ScannerBarcodeFormatEnum.MSI,
                ScannerBarcodeFormatEnum.CHINESE_POST,
            )


        val SUPPORTED_ZXING_SCAN_FORMATS =
            arrayOf(
                ScannerBarcodeFormatEnum.EAN8,
                ScannerBarcodeFormatEnum.UPCE,
                ScannerBarcodeFormatEnum.UPCA,
                ScannerBarcodeFormatEnum.EAN13,
                ScannerBarcodeFormatEnum.I25,
                ScannerBarcodeFormatEnum.DATABAR,
                ScannerBarcodeFormatEnum.DATABAR_EXP,
                ScannerBarcodeFormatEnum.CODABAR,
                ScannerBarcodeFormatEnum.CODE39,
                ScannerBarcodeFormatEnum.PDF417,
                ScannerBarcodeFormatEnum.QRCODE,
                ScannerBarcodeFormatEnum.CODE93, ScannerBarcodeFormatEnum.CODE128,
                ScannerBarcodeFormatEnum.AZTEC, ScannerBarcodeFormatEnum.DATA_MATRIX,
                ScannerBarcodeFormatEnum.MAXICODE, ScannerBarcodeFormatEnum.GS1_128,
                ScannerBarcodeFormatEnum.CODE11, ScannerBarcodeFormatEnum.MSI,
                ScannerBarcodeFormatEnum.CHINESE_POST
            )


        /**
         * Only a prefs.scanner equal to the constant compared here selects the first list. Any
         * other value, including an unrecognized one, falls back to the ZXing list.
         */
        fun getSupportedFormats(prefs: Prefs): Array<ScannerBarcodeFormatEnum> {
            return if (prefs.scanner == prefs.PREFS_SCANNER_HONEYWELL) SUPPORTED_HONEYWELL_SCAN_FORMATS else SUPPORTED_ZXING_SCAN_FORMATS
        }
    }
}
