package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Setting up a Star printer from the POS screen's menu: its port name and settings, kept in Realm for the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PrinterSetupTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        MainActivity.mDevices.remove("mPOP");
        app.stop();
    }

    @Test
    public void aPrinterSetUpIsStoredAndComesBackAtTheNextStart() {
        MainActivity pos = app.login("demo@shop.example", "demo1234");
        setUpPrinter(pos, "BT:mPOP", "");

        try (Realm realm = Realm.getDefaultInstance()) {
            PrinterDevice stored = realm.where(PrinterDevice.class).equalTo("_id", "mPOP").findFirst();
            assertEquals("BT:mPOP", stored.realmGet$port());
            assertTrue(stored.realmGet$isPrinter());
        }
        assertTrue(MainActivity.mDevices.get("mPOP") instanceof StarDevice);
        assertEquals("Printer connected", pos.mCashDrawerView.getTitle().toString());

        // the app's process ends; at the next start the POS screen loads the stored printer
        MainActivity.mDevices.clear();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertTrue(MainActivity.mDevices.get("mPOP") instanceof StarDevice);
        assertEquals("BT:mPOP", MainActivity.mDevices.get("mPOP").getPort());
    }

    /** Set up printer in the POS screen's menu, then the port name and the port settings, as typed. */
    static void setUpPrinter(MainActivity pos, String portName, String portSettings) {
        ((Toolbar) pos.findViewById(androidx.appcompat.R.id.action_bar)).getMenu().performIdentifierAction(R.id.main_menu_printer_setup, 0);
        type(pos, "port_name_dialog", portName);
        type(pos, "port_settings_dialog", portSettings);
    }

    private static void type(MainActivity pos, String tag, String text) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ((DialogFragment) pos.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        findEdit(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static EditText findEdit(android.view.View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
