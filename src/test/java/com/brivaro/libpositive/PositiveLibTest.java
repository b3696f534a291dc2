package com.brivaro.libpositive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.brivaro.libpositive.PosIntegrate.CONFIG_TYPE;
import com.brivaro.libpositive.PosIntegrate.TRANSACTION_TYPE;
import com.brivaro.libpositive.events.PositiveScheduledEvent;
import com.brivaro.libpositive.messages.IMessages;
import com.brivaro.libpositive.messages.Messages;
import com.brivaro.libpositive.wrappers.PositiveError;
import com.brivaro.libpositive.wrappers.PositiveReportResult;
import com.brivaro.libpositive.wrappers.PositiveTransResult;
import com.brivaro.positivesvc.TransactionRequestReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Positive library as a program on a PAX terminal calls it, beyond the app's own sale: transactions, reversals and
 * queries (PositiveLib), reports (PosIntegrate.executeReport, Messages.sendReportRequest) and scheduled events
 * (Messages), answered by the Positive payment app's stand-in over the library's broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PositiveLibTest {

    private Context context;
    private final List<Intent> received = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TransactionRequestReceiver.register(context);
        listen(IMessages.TRANSACTION_RESULT_EVENT);
    }

    @Test
    public void transactionsAreApprovedReversedOnceAndQueriedByUti() {
        PositiveTransResult sale = PositiveLib.unpackResult(context, answer(() ->
                PositiveLib.runTrans(context, 2500, PositiveLib.TRANSACTION_TYPE_SALE)));
        assertTrue(sale.isTransApproved());
        assertEquals(2500, sale.getAmountTrans());
        // the request went to the Positive app alone
        assertEquals("com.brivaro.positivesvc",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getPackage());
        assertFalse(PositiveLib.unpackResult(context, answer(() ->
                PositiveLib.runTrans(context, 11300, PositiveLib.TRANSACTION_TYPE_SALE))).isTransApproved());
        // a reversal type, or a negative amount, is refused before anything is sent
        assertFalse(PositiveLib.runTrans(context, 2500, PositiveLib.TRANSACTION_TYPE_REVERSAL));
        assertFalse(PositiveLib.runTrans(context, -1, PositiveLib.TRANSACTION_TYPE_REFUND));

        // the sale is reversed by its receipt number, once
        assertTrue(PositiveLib.unpackResult(context, answer(() ->
                PositiveLib.runReversal(context, 2500, sale.getReceiptNumber()))).isTransApproved());
        assertFalse(PositiveLib.unpackResult(context, answer(() ->
                PositiveLib.runReversal(context, 2500, sale.getReceiptNumber()))).isTransApproved());

        // a refund is found again by its UTI, and reversed silently by it
        PositiveTransResult refund = PosIntegrate.unpackResult(context, answer(() ->
                PositiveLib.runTrans(context, 400, PositiveLib.TRANSACTION_TYPE_REFUND)));
        PositiveTransResult queried = PosIntegrate.unpackResult(context, answer(() ->
                PositiveLib.queryTrans(context, refund.getUTI())));
        assertEquals(refund.getUTI(), queried.getUTI());
        assertEquals(400, queried.getAmountTrans());
        assertEquals(PositiveLib.TRANSACTION_TYPE_REFUND, queried.getTransType());
        assertTrue(PositiveLib.unpackResult(context, answer(() ->
                PositiveLib.runReversal(context, 400, refund.getUTI(), true, true))).isTransApproved());
    }

    @Test
    public void reportsTotalTheBatchAndAZReportClosesIt() {
        answer(() -> PositiveLib.runTrans(context, 2500, PositiveLib.TRANSACTION_TYPE_SALE));
        int second = PositiveLib.unpackResult(context, answer(() ->
                PositiveLib.runTrans(context, 1000, PositiveLib.TRANSACTION_TYPE_SALE))).getReceiptNumber();
        answer(() -> PositiveLib.runReversal(context, 1000, second));
        answer(() -> PositiveLib.runTrans(context, 400, PositiveLib.TRANSACTION_TYPE_REFUND));

        PositiveReportResult x = report(CONFIG_TYPE.CT_XREPORT);
        assertEquals("XReport", x.getReportType());
        assertTotals(x, 1, 2500, 1, 400);
        PositiveReportResult z = report(CONFIG_TYPE.CT_ZREPORT);
        assertEquals("ZReport", z.getReportType());
        assertTotals(z, 1, 2500, 1, 400);

        // after the Z report the batch is empty; the history still holds the day
        assertTotals(PosIntegrate.unpackReport(context, answer(() ->
                Messages.getInstance().sendReportRequest(context, IMessages.ReportType.XReport))), 0, 0, 0, 0);
        assertTotals(report(CONFIG_TYPE.CT_HISTORYREPORT), 1, 2500, 1, 400);

        // a report of no kind is refused without asking the Positive app
        int before = received.size();
        assertEquals(PositiveError.INVALID_ARG, PosIntegrate.executeReport(context,
                TRANSACTION_TYPE.TRANSACTION_TYPE_SALE, new HashMap<>()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, received.size());
    }

    @Test
    public void aScheduledEventIsTriggeredAtItsTime() {
        listen(IMessages.BATCH_UPLOAD_EVENT);
        Messages.getInstance().sendScheduleEventRequest(context, new PositiveScheduledEvent(
                PositiveScheduledEvent.Type.BATCH_UPLOAD, IMessages.BATCH_UPLOAD_EVENT, System.currentTimeMillis() + 60_000));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, received.size());
        assertEquals(IMessages.BATCH_UPLOAD_EVENT, received.get(0).getAction());
    }

    private void listen(String action) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action), Context.RECEIVER_EXPORTED);
    }

    /**
     * Makes the request and returns the Positive app's answer broadcast.
     */
    private Intent answer(Runnable request) {
        int before = received.size();
        request.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, received.size());
        return received.get(before);
    }

    private PositiveReportResult report(CONFIG_TYPE kind) {
        HashMap<CONFIG_TYPE, String> config = new HashMap<>();
        config.put(kind, "true");
        Intent answer = answer(() -> assertEquals(PositiveError.NO_ERROR,
                PosIntegrate.executeReport(context, TRANSACTION_TYPE.TRANSACTION_TYPE_SALE, config)));
        return PosIntegrate.unpackReport(context, answer);
    }

    private static void assertTotals(PositiveReportResult report, long sales, long saleAmount, long refunds,
            long refundAmount) {
        assertTrue(report.isReportResponse());
        assertEquals(sales, report.getSaleCount());
        assertEquals(saleAmount, report.getSaleAmount());
        assertEquals(refunds, report.getRefundCount());
        assertEquals(refundAmount, report.getRefundAmount());
    }
}
