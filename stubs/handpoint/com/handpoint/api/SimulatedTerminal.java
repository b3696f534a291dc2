// Part of the stand-in for the Handpoint SDK: a plain peer in place of the payment terminal and Handpoint's
// gateway. It connects to any device, and takes a sale or refund through the steps a card payment reports
// (waiting for the card, PIN, authorising), then approves the amount it was asked for (declining one whose
// whole units end in 13, e.g. 113 ISK) and hands back receipts. Without a shared secret every request is declined, as the gateway declines unauthenticated
// requests; stopCurrentTransaction cancels while the terminal still allows it.
package com.handpoint.api;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

class SimulatedTerminal implements Hapi {

    /** How long each step of a transaction takes, so a cancel can come in between. */
    private static final long STEP_MILLIS = 100;

    private final Events.Required events;
    private String sharedSecret;
    private Device device;
    private Thread transaction;
    private volatile boolean cancelRequested;
    private volatile boolean cancelAllowed;

    SimulatedTerminal(Events.Required events) {
        this.events = events;
    }

    @Override
    public Hapi defaultSharedSecret(String sharedSecret) {
        this.sharedSecret = sharedSecret;
        return this;
    }

    @Override
    public synchronized boolean connect(Device device) {
        if (device == null) {
            return false;
        }
        this.device = device;
        connectionStatus(ConnectionStatus.Connecting);
        connectionStatus(ConnectionStatus.Connected);
        return true;
    }

    @Override
    public boolean sale(BigInteger amount, Currency currency) {
        return start("Sale", amount, currency);
    }

    @Override
    public boolean refund(BigInteger amount, Currency currency) {
        return start("Refund", amount, currency);
    }

    @Override
    public boolean stopCurrentTransaction() {
        if (transaction == null || !cancelAllowed) {
            return false;
        }
        cancelRequested = true;
        return true;
    }

    private synchronized boolean start(final String type, final BigInteger amount, final Currency currency) {
        if (device == null || amount == null || amount.signum() <= 0 || currency == null
                || (transaction != null && transaction.isAlive())) {
            return false;
        }
        cancelRequested = false;
        final Device on = device;
        transaction = new Thread(new Runnable() {
            @Override
            public void run() {
                process(type, amount, currency, on);
            }
        }, "handpoint-terminal");
        transaction.start();
        return true;
    }

    private void process(String type, BigInteger amount, Currency currency, Device on) {
        String due = format(amount, currency);
        if (sharedSecret == null || sharedSecret.isEmpty()) {
            end(type, FinancialStatus.DECLINED, amount, currency, "Declined: not authenticated", on);
            return;
        }
        if (!step(true, StatusInfo.Status.WaitingCard, "Present card " + due, on)
                || !step(true, StatusInfo.Status.CardInserted, "Card inserted", on)
                || !step(true, StatusInfo.Status.PinInput, "Enter PIN", on)) {
            end(type, FinancialStatus.CANCELLED, amount, currency, "Cancelled", on);
            return;
        }
        step(false, StatusInfo.Status.WaitingHostConnect, "Connecting", on);
        step(false, StatusInfo.Status.AuthorisingTransaction, "Authorising " + due, on);
        if (new BigDecimal(amount, currency == Currency.ISK ? 0 : 2).toBigInteger().mod(BigInteger.valueOf(100)).intValue() == 13) {
            step(false, StatusInfo.Status.TransactionCompleted, "Declined", on);
            end(type, FinancialStatus.DECLINED, amount, currency, "Declined by the card issuer", on);
            return;
        }
        step(false, StatusInfo.Status.TransactionCompleted, "Approved", on);
        end(type, FinancialStatus.AUTHORISED, amount, currency, "Approved", on);
    }

    /**
     * Reports a step and waits for it; false when the merchant cancelled before or during it.
     */
    private boolean step(boolean cancellable, StatusInfo.Status status, String message, Device on) {
        cancelAllowed = cancellable;
        if (cancellable && cancelRequested) {
            return false;
        }
        if (events instanceof Events.Status) {
            ((Events.Status) events).currentTransactionStatus(new StatusInfo(cancellable, status, message), on);
        }
        try {
            Thread.sleep(STEP_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return !(cancellable && cancelRequested);
    }

    private void end(String type, FinancialStatus status, BigInteger amount, Currency currency, String message, Device on) {
        cancelAllowed = false;
        String id = UUID.randomUUID().toString();
        String authorisationCode = status == FinancialStatus.AUTHORISED
                ? String.format(Locale.US, "%06d", Math.abs(id.hashCode()) % 1000000) : "";
        BigInteger total = status == FinancialStatus.AUTHORISED ? amount : BigInteger.ZERO;
        TransactionResult result = new TransactionResult(status, type, amount, total, currency, message, id,
                authorisationCode, receipt("Customer copy", type, amount, currency, message, id, authorisationCode, on),
                receipt("Merchant copy", type, amount, currency, message, id, authorisationCode, on));
        events.endOfTransaction(result, on);
    }

    private static String receipt(String copy, String type, BigInteger amount, Currency currency, String message,
                                  String id, String authorisationCode, Device on) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        return "<html><body>"
                + "<p>" + copy + "</p>"
                + "<p>Terminal " + on.getAddress() + "</p>"
                + "<p>" + time + "</p>"
                + "<p>" + type + " " + format(amount, currency) + "</p>"
                + "<p>" + message + (authorisationCode.isEmpty() ? "" : " (" + authorisationCode + ")") + "</p>"
                + "<p>Transaction " + id + "</p>"
                + "</body></html>";
    }

    private static String format(BigInteger amount, Currency currency) {
        // ISK has no minor unit in use; the others have two decimals.
        int decimals = currency == Currency.ISK ? 0 : 2;
        return new BigDecimal(amount, decimals).toPlainString() + " " + currency.name();
    }

    private void connectionStatus(ConnectionStatus status) {
        if (events instanceof Events.Status) {
            ((Events.Status) events).connectionStatusChanged(status, device);
        }
    }
}
