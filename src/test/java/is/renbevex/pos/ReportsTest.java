package is.renbevex.pos;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The day's reports from the POS screen's menu, built by the server from its orders and payments: the X and Z
 * reports printed, and the end-of-day report of a period shown and printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReportsTest extends PaymentTestBase {
    private final TestPrinter printer = new TestPrinter();

    /**
     * The printer and the mPOP device live in shared places (the default EventBus and a static
     * map), so they are removed after each test.
     */
    @After
    public void removePrinter() {
        EventBus.getDefault().unregister(printer);
        MainActivity.mDevices.remove("mPOP");
    }

    @Test
    public void theXAndZReportsPrintAndTheEndOfDayReportIsShownAndPrinted() {
        // the mPOP printer prints every document
        TestPrinter.setUp(app, pos, "BT:mPOP");
        EventBus.getDefault().register(printer);
        View cash = payWith("Reiðufé", "Samloka");
        type(cash, R.id.amount, "1290");
        click(cash.findViewById(R.id.payment_process));
        String uuid = OrderFragment.mOrder.getUUID();
        approvedMessage();
        // The server builds the reports from its orders, so the paid order must reach it before
        // any report is asked for.
        serverOrder(uuid, order -> order.isPaidInFull());
        // Jobs are counted from here, so each report is expected as exactly the next job: X at
        // jobs, Z at jobs + 1, end of day at jobs + 2.
        int jobs = TestPrinter.jobs().size();

        menu(R.id.main_menu_x_report);
        TestPrinter.nextJob(app, jobs);
        assertTrue(printer.markup.toString(), printer.markup.toString().contains("Samloka") && printer.markup.toString().contains("Reiðufé"));
        menu(R.id.main_menu_z_report);
        TestPrinter.nextJob(app, jobs + 1);

        // Cleared so the last check sees only the end-of-day report's markup, not what the X and Z
        // reports left.
        printer.markup.setLength(0);
        menu(R.id.main_menu_end_of_day);
        ListView periods = ((DialogFragment) pos.getSupportFragmentManager().findFragmentByTag("end_of_day_options")).getDialog().findViewById(R.id.list_of_options);
        // The first period offered must be the one since 1 a.m. today, which covers the payment
        // just made.
        View today = periods.getAdapter().getView(0, null, periods);
        assertTrue("Since 1 a.m. today".equals(((TextView) today.findViewById(R.id.contextOptionTitle)).getText().toString()));
        click(today);
        View report = dialog("end_of_day_report");
        // The print button shows only after a wait, so clicking at once could miss it.
        app.waitUntil(() -> report.findViewById(R.id.print_receipt).getVisibility() == View.VISIBLE, 10_000);
        click(report.findViewById(R.id.print_receipt));
        TestPrinter.nextJob(app, jobs + 2);
        assertTrue(printer.markup.toString(), printer.markup.toString().contains("DAGSUPPGJÖR") && printer.markup.toString().contains("Samloka"));
    }

    /**
     * Runs a toolbar menu item as if chosen, then idles so its work is done before the caller goes
     * on.
     */
    private void menu(int item) {
        ((Toolbar) pos.findViewById(androidx.appcompat.R.id.action_bar)).getMenu().performIdentifierAction(item, 0);
        app.idle();
    }
}
