package is.renbevex.pos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.preference.PreferenceManager;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Kitchen tickets on the Star printer set up on the POS screen, as its settings say: without the categories it
 * excludes, in the number of copies it is set to, and a ticket of one category from the print options.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class KitchenTicketTest extends PaymentTestBase {
    /**
     * The printer listens on the EventBus, so it is unregistered after each test, or it would go
     * on collecting later tests' prints.
     */
    private final TestPrinter printer = new TestPrinter();

    @After
    public void removePrinter() {
        // Unregistered and removed after every test, pass or fail, because mDevices is static and
        // the printer would still be set up in the next test.
        EventBus.getDefault().unregister(printer);
        MainActivity.mDevices.remove("mPOP");
    }

    @Test
    public void theKitchenTicketLeavesOutTheExcludedCategoryAndPrintsItsCopies() {
        // the printer prints kitchen tickets twice, without food (Matur); Kaffi has a ticket of its own
        PreferenceManager.getDefaultSharedPreferences(pos).edit()
                .putBoolean("mPOPprint_kitchen_receipt", true)
                .putString("mPOP_kitchen_receipt_copies", "2")
                .putStringSet("mPOP_exclude_product_categories", Set.of("2"))
                .putStringSet("category_print_options", Set.of("1")).commit();
        // Set up after the settings are committed, so the printer starts with the kitchen ticket,
        // copies and exclusion options above.
        TestPrinter.setUp(app, pos, "BT:mPOP");
        EventBus.getDefault().register(printer);
        tap("Espresso");
        tap("Samloka");
        // Jobs already queued are counted first, so the kitchen tickets are the jobs at jobs and
        // jobs + 1.
        int jobs = TestPrinter.jobs().size();

        printOption("Print kitchen receipt");
        // Two jobs for the setting's "2" copies; both are printed before the markup is read.
        TestPrinter.nextJob(app, jobs);
        TestPrinter.nextJob(app, jobs + 1);
        String tickets = printer.markup.toString();
        assertTrue(tickets, tickets.contains("Espresso"));
        assertFalse(tickets.contains("Samloka"));

        // Cleared so the category ticket's check sees only the third job's text, not the copies
        // before it.
        printer.markup.setLength(0);
        printOption("Print Kaffi");
        TestPrinter.nextJob(app, jobs + 2);
        assertTrue(printer.markup.toString().contains("Espresso"));
    }
}
