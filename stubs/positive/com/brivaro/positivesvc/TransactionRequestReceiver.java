// Stand-in for the PAX Positive payment app, the terminal's card payment service that the Positive library
// reaches by broadcast. This plain peer listens for the library's transaction requests
// (IMessages.TRANSACTION_REQUEST_EVENT), approves every sale, refund and reversal for the amount it is asked
// for (declining, with response code 05, an amount whose whole units end in 13, e.g. 113.00), and answers with the result broadcast (IMessages.TRANSACTION_RESULT_EVENT) carrying the extras
// PosIntegrate.unpackResult reads. A query for a UTI answers with the stored result of that transaction. A
// cancel with nothing in progress is ignored, since every transaction completes at once.
package com.brivaro.positivesvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.brivaro.libpositive.events.PositiveEvent;
import com.brivaro.libpositive.events.PositiveTransEvent;
import com.brivaro.libpositive.messages.IMessages;
import com.brivaro.libpositive.messages.Messages;
import com.brivaro.libpositive.wrappers.PositiveError;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class TransactionRequestReceiver extends BroadcastReceiver {

    private static final String TERMINAL_ID = "22160001";
    private static final String MERCHANT_ID = "000000012345678";
    private static final String VERSION = "stand-in";

    private final Map<String, Intent> resultsByUti = new HashMap<>();
    private int receiptNumber;
    private int stan;

    /**
     * Starts the peer: registers it for the library's transaction requests on the given context.
     */
    public static TransactionRequestReceiver register(Context context) {
        TransactionRequestReceiver receiver = new TransactionRequestReceiver();
        IntentFilter filter = new IntentFilter(IMessages.TRANSACTION_REQUEST_EVENT);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!IMessages.TRANSACTION_REQUEST_EVENT.equals(intent.getAction()) || intent.getExtras() == null) {
            return;
        }
        PositiveTransEvent request = intent.getExtras().getParcelable(IMessages.SERVICE_EVENT);
        if (request == null) {
            return;
        }

        PositiveEvent.EventType type = request.getType();
        if (type == PositiveEvent.EventType.QUERY_TRANS) {
            Intent stored;
            synchronized (this) {
                stored = resultsByUti.get(request.getUti());
            }
            Intent result = stored != null ? new Intent(stored) : notFound(request);
            result.putExtra(IMessages.SERVICE_EVENT, request);
            Messages.getInstance().sendTransactionResults(context, result, false);
        } else if (type == PositiveEvent.EventType.RUN_TRANS || type == PositiveEvent.EventType.RUN_TRANS_SILENT
                || (type == PositiveEvent.EventType.CANCEL_TRANS && request.getAmount() > 0)) {
            // A cancel carrying an amount is a sale with a cancel timeout; it is approved before the
            // timeout runs out.
            Intent result = approve(request);
            Messages.getInstance().sendTransactionResults(context, result, false);
        }
    }

    private synchronized Intent approve(PositiveTransEvent request) {
        receiptNumber++;
        stan++;
        String uti = request.getUti() != null && !request.getUti().isEmpty()
                ? request.getUti() : UUID.randomUUID().toString().toUpperCase(Locale.ROOT);

        boolean approved = request.getAmount() / 100 % 100 != 13;

        Intent result = new Intent();
        result.putExtra(IMessages.SERVICE_EVENT, request);
        result.putExtra("TransType", request.getTransType());
        result.putExtra("TransResponse", true);
        result.putExtra("TransactionDetails", true);
        result.putExtra("Approved", approved);
        result.putExtra("Cancelled", false);
        result.putExtra("UTI", uti);
        result.putExtra("Amount", request.getAmount());
        result.putExtra("Tip", 0L);
        result.putExtra("Cashback", 0L);
        result.putExtra("SigRequired", false);
        result.putExtra("PINVerified", true);
        result.putExtra("Currency", request.getCurrencyCode());
        result.putExtra("Tid", nonEmpty(request.getVirtualTid(), TERMINAL_ID));
        result.putExtra("Mid", nonEmpty(request.getVirtualMid(), MERCHANT_ID));
        result.putExtra("Version", VERSION);
        result.putExtra("ReceiptNumber", receiptNumber);
        result.putExtra("RRN", nonEmpty(request.getRrn(), String.format(Locale.US, "%012d", stan)));
        result.putExtra("ResponseCode", approved ? "00" : "05");
        result.putExtra("Stan", stan);
        result.putExtra("AuthCode", String.format(Locale.US, "%06d", (stan * 7919) % 1000000));
        result.putExtra("Error", PositiveError.NO_ERROR.ordinal());
        result.putExtra("ErrorText", approved ? "" : "Declined by the card issuer");

        resultsByUti.put(uti, new Intent(result));
        return result;
    }

    private static Intent notFound(PositiveTransEvent request) {
        Intent result = new Intent();
        result.putExtra("TransType", request.getTransType());
        result.putExtra("TransResponse", false);
        result.putExtra("Error", PositiveError.INVALID_ARG.ordinal());
        result.putExtra("ErrorText", "Unknown UTI " + request.getUti());
        return result;
    }

    private static String nonEmpty(String value, String otherwise) {
        return value != null && !value.isEmpty() ? value : otherwise;
    }
}
