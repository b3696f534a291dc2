// Stand-in for the PAX payment app on a PAX terminal, which the POS starts with a pax://payment?… view
// intent (callerPackage, paymentType, amount, callerTrxId, uri, …) and which answers by opening the caller's
// return uri with callerTrxId, result, message and amount. This plain peer takes the card at once: it approves
// the amount it is asked for and declines an amount ending in 13 (e.g. 113 ISK), and a request that is not a
// payment or refund with a numeric amount and a return uri is refused.
package com.pax.paymentapp;

import android.content.Intent;
import android.net.Uri;

public final class PaxPaymentApp {

    private PaxPaymentApp() {
    }

    /**
     * Handles one pax://payment request and returns the view intent that opens the caller's return uri with
     * the result.
     */
    public static Intent handle(Intent request) {
        Uri uri = request.getData();
        if (uri == null || !"pax".equals(uri.getScheme()) || !"payment".equals(uri.getHost())) {
            throw new IllegalArgumentException("Not a PAX payment request: " + uri);
        }
        String amount = uri.getQueryParameter("amount");
        String type = uri.getQueryParameter("paymentType");
        String returnUri = uri.getQueryParameter("uri");
        String result;
        String message;
        if (returnUri == null || amount == null || !amount.matches("\\d+")
                || !("PAYMENT".equals(type) || "REFUND".equals(type))) {
            result = "FAILED";
            message = "Invalid request";
        } else if (amount.endsWith("13")) {
            result = "DECLINED";
            message = "Declined by the card issuer";
        } else {
            result = "APPROVED";
            message = "Approved";
        }
        Uri answer = Uri.parse(returnUri != null ? returnUri : "").buildUpon()
                .appendQueryParameter("callerTrxId", uri.getQueryParameter("callerTrxId"))
                .appendQueryParameter("result", result)
                .appendQueryParameter("message", message)
                .appendQueryParameter("amount", amount)
                .build();
        return new Intent(Intent.ACTION_VIEW, answer).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
