package com.solralio.payment_sdk.scanner.barcode

/**
 * A barcode the scanner accepted: its text, its format (ScannerBarcodeFormatEnum ordinal and name) and the
 * time from the first matching frame to the last.
 */
data class BarcodeResult(
    val text: String,
    val barcodeFormatId: Int,
    val barcodeFormatStr: String,
    val barcodeProcessingTime: Long
)
