/*
 * Converts barcode formats in both directions between ZXing and the SDK's scanner enum, using two
 * lookup maps held by BarcodeFormats.
 */
package com.solralio.payment_sdk.scanner.barcode.zxing

import com.solralio.payment_sdk.ScannerBarcodeFormatEnum

fun getBarcodeFormatFromZxingFormat(
    barcodeFormat: com.google.zxing.BarcodeFormat,
): ScannerBarcodeFormatEnum {
    // A ZXing format missing from the map yields NONE, never null.
    return BarcodeFormats.barcodeToScannerBarcodeMap[barcodeFormat] ?: ScannerBarcodeFormatEnum.NONE
}

// Formats without a ZXing counterpart are skipped.
fun transposeBarcodeToZxingBarcode(
    formats: List<ScannerBarcodeFormatEnum>,
): List<com.google.zxing.BarcodeFormat> {
    val barcodeToZxingList = mutableListOf<com.google.zxing.BarcodeFormat>()

    // Output keeps input order, and repeated inputs give repeated outputs.
    formats.forEach { barcodeFormat ->
        BarcodeFormats.scannerBarcodeToBarcodeMap[barcodeFormat]?.let { barcodeToZxingList.add(it) }
    }
    return barcodeToZxingList
}
