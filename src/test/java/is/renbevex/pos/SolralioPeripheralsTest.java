package is.renbevex.pos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Looper;

import com.solralio.commerce.entities.Employee.Roles;
import com.solralio.peripherals.CashDrawer;
import com.solralio.peripherals.DirectPrintManager;
import com.solralio.peripherals.PeripheralManager;
import com.solralio.peripherals.PeripheralStatusListener;
import com.solralio.peripherals.Scanner;
import com.solralio.peripherals.ScannerBarcodeFormat;
import com.solralio.peripherals.service.DirectPrintService;
import com.solralio.peripherals.service.PeripheralService;
import com.solralio.peripherals.service.ScanActivity;
import com.solralio.user.auth.UserAuthManager;
import com.solralio.user.auth.UserAuthResult;
import com.solralio.user.auth.service.UserAuthService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Solralio library's peripherals and user auth as a program using it calls them, against stand-ins of the
 * device's services (stubs/solralio: com.solralio.peripherals.service, com.solralio.user.auth.service), installed
 * here as the Solralio platform installs them on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SolralioPeripheralsTest {
    private Activity activity;

    /**
     * Run both before and after, so a manager left by another test class is gone first, and none
     * of these outlives them.
     */
    @Before
    @After
    public void forgetManager() {
        // PeripheralManager is a process-wide singleton; each test is a new process
        ReflectionHelpers.setStaticField(PeripheralManager.class, "sInstance", null);
    }

    @Before
    public void start() {
        // A plain activity gives the context to bind to, to start the scan activity from and to
        // feed the scanner's display.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void cashDrawerAndScannerReachThePeripheralService() throws Exception {
        // Installed before getManager so its bind finds the service.
        PeripheralService service = install(PeripheralService.class, "com.solralio.peripherals.service",
                "com.solralio.peripherals.service.IPeripheralService");
        ComponentName scanApp = new ComponentName("com.solralio.swordfish.zbar", ScanActivity.class.getName());
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(scanApp);
        // startActivity adds CATEGORY_DEFAULT to an implicit intent, so the scan activity resolves
        // only if its filter has that category.
        packages.addIntentFilterForActivity(scanApp, filter("com.solralio.swordfish.zbar.scan"));
        List<String> connected = new ArrayList<>();
        PeripheralManager manager = PeripheralManager.getManager(activity, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                connected.add(name.getClassName());
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
        List<String> heard = new ArrayList<>();
        // The attributes are null for statuses without a barcode, so only a detected code adds its
        // value and format.
        PeripheralStatusListener listener = (peripheral, status, attributes) -> heard.add(peripheral.getName() + " "
                + status + (attributes == null ? "" : " " + attributes.get(Scanner.ATTRIBUTE_BARCODE) + " "
                + attributes.get(Scanner.ATTRIBUTE_BARCODE_FORMAT)));
        manager.addListener(listener, CashDrawer.PERIPHERAL_TYPE);
        manager.addListener(listener, Scanner.PERIPHERAL_TYPE);
        // The bind completes only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(PeripheralService.class.getName()), connected);

        // the drawer gets its open pulse and reports itself open
        ((CashDrawer) manager.getListOfPeripheralsByType(CashDrawer.PERIPHERAL_TYPE).get(0)).open();
        // Checked without an idle, so open() pulses the drawer and reports its status before
        // returning.
        assertEquals(1, service.drawerPulses());
        assertEquals(List.of("CashDrawer " + CashDrawer.STATUS_OPEN), heard);

        // the service's scanner reads the EAN-13 code it was asked for, not the QR code beside it
        heard.clear();
        Scanner scanner = (Scanner) manager.getListOfPeripheralsByType(Scanner.PERIPHERAL_TYPE).get(0);
        // The QR code is offered first, yet only the EAN-13 code asked for is reported.
        ScanActivity.holdUp("https://renbevex.is", ScannerBarcodeFormat.QRCODE);
        ScanActivity.holdUp("5690527000019", ScannerBarcodeFormat.EAN13);
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put(Scanner.ATTRIBUTE_DISPLAY_FEED_PARENT, activity);
        attributes.put(Scanner.ATTRIBUTE_SCANNING_FORMATS, new int[]{ScannerBarcodeFormat.EAN13});
        assertEquals("com.solralio.peripherals.STATUS_READY", scanner.initiateScan(attributes));
        // The scan is handed to the scan app's activity; Robolectric records the start but does
        // not run it, so the test builds it from that intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.solralio.swordfish.zbar", started.getPackage());
        Robolectric.buildActivity(ScanActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The statuses come in this order: scanning, the detected code, then ready.
        assertEquals(List.of("Scanner " + Scanner.STATUS_SCANNING,
                "Scanner " + Scanner.STATUS_BARCODE_DETECTED + " 5690527000019 EAN13",
                "Scanner com.solralio.peripherals.STATUS_READY"), heard);
    }

    @Test
    public void withoutThePeripheralServiceNoScannerIsListedAndTheDrawerStaysShut() {
        // No service is installed, and the connection may be null.
        PeripheralManager manager = PeripheralManager.getManager(activity, null);
        List<String> heard = new ArrayList<>();
        manager.addListener((peripheral, status, attributes) -> heard.add(status), CashDrawer.PERIPHERAL_TYPE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.getListOfPeripheralsByType(Scanner.PERIPHERAL_TYPE).isEmpty());
        ((CashDrawer) manager.getListOfPeripheralsByType(CashDrawer.PERIPHERAL_TYPE).get(0)).open();
        // A drawer is still listed without the service, but opening it reports no status.
        assertTrue(heard.isEmpty());
    }

    @Test
    public void printJobsReachTheDirectPrintServiceAndReportBack() throws Exception {
        // With a null action the service is bound by its component alone.
        install(DirectPrintService.class, DirectPrintManager.PERIPHERALS_SERVICE_PACKAGE, null);
        List<String> heard = new ArrayList<>();
        DirectPrintManager manager = DirectPrintManager.getInstance(activity, false,
                new DirectPrintManager.DirectPrintServiceListener() {
                    @Override
                    public void onPrintServiceReady() {
                        heard.add("ready");
                    }

                    @Override
                    public void onPrintServiceDied() {
                    }

                    @Override
                    public void onPrintServiceDisconnected() {
                    }
                });
        DirectPrintManager.DirectPrintListener job = new DirectPrintManager.DirectPrintListener() {
            @Override
            public void started(String id) {
                heard.add("started " + id);
            }

            @Override
            public void block(String id, String reason) {
            }

            @Override
            public void cancel(String id) {
            }

            @Override
            public void failed(String id, String reason, int code) {
                heard.add("failed " + id);
            }

            @Override
            public void complete(String id) {
                heard.add("complete " + id);
            }
        };
        // nothing prints before the service is connected
        assertThrows(RuntimeException.class, () -> manager.printString(job, "Kvittun", "r-0", 0));
        // This idle connects the service and brings "ready".
        shadowOf(Looper.getMainLooper()).idle();

        manager.printString(job, "Kvittun\nSamtals 2.500 kr\n", "r-1", 0);
        manager.printBitmap(job, Bitmap.createBitmap(384, 80, Bitmap.Config.ARGB_8888), "r-2", 0);
        // The jobs are all reported before the calls return, since no idle runs between them.
        assertEquals(List.of("ready", "started r-1", "complete r-1", "started r-2", "complete r-2"), heard);
        // Each job's output is written under target/printed as solralio-<job id>, text as .txt and
        // bitmaps as .png.
        assertEquals("Kvittun\nSamtals 2.500 kr\n",
                Files.readString(new File("target/printed/solralio-r-1.txt").toPath()));
        assertTrue(new File("target/printed/solralio-r-2.png").length() > 0);
        // an asynchronous manager needs a listener to hear when the service is ready
        assertNull(DirectPrintManager.getInstance(activity, false, null));
    }

    @Test
    public void rolesAreAuthorizedByTheUserAuthService() throws Exception {
        UserAuthService service = install(UserAuthService.class, "com.solralio.user.auth",
                "com.solralio.user.auth.intent.action.SERVICE");
        UserAuthManager manager = new UserAuthManager(activity);
        List<UserAuthResult> results = new ArrayList<>();
        assertTrue(manager.isSupported());
        // The status arrives only once the main looper runs.
        manager.getStatus(results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserAuthResult.STATUS_SUCCESS, results.get(0).getStatusType());

        // a cashier's passcode does not authorize a manager's role; the manager's does
        Roles[] managerRole = {Roles.MERCHANT_MANAGER};
        // Each authorization waits for the next passcode: 2222 fails for the manager's role, and
        // 1111 passes.
        manager.authorizeRoles(managerRole, results::add, "merchant-1");
        service.enterPasscode("2222");
        manager.authorizeRoles(managerRole, results::add, "merchant-1");
        service.enterPasscode("1111");
        assertEquals(UserAuthResult.STATUS_AUNTENTICATION_FAILED, results.get(1).getStatusType());
        assertEquals(UserAuthResult.STATUS_SUCCESS, results.get(2).getStatusType());
        // The manager's passcode grants the cashier's role as well.
        assertArrayEquals(new Roles[]{Roles.MERCHANT_MANAGER, Roles.MERCHANT_CASHIER}, results.get(2).getRoles());

        // closing cancels an authorization still waiting for a passcode
        manager.authorizeRoles(managerRole, results::add, "merchant-1");
        manager.close();
        assertEquals(UserAuthResult.STATUS_USER_CANCEL, results.get(3).getStatusType());
        // no roles asked for is refused without asking the service
        manager.authorizeRoles(new Roles[0], results::add, "merchant-1");
        // Refused before the service is asked, with no passcode needed.
        assertEquals(UserAuthResult.STATUS_ERROR, results.get(4).getStatusType());
    }

    @Test
    public void withoutTheUserAuthServiceUserAuthIsNotSupported() {
        UserAuthManager manager = new UserAuthManager(activity);
        List<UserAuthResult> results = new ArrayList<>();
        // Without the service installed, support is false and getStatus answers at once, with no
        // idle.
        assertFalse(manager.isSupported());
        manager.getStatus(results::add);
        assertEquals(UserAuthResult.STATUS_NOT_SUPPORTED, results.get(0).getStatusType());
    }

    /**
     * Installs a stand-in device service as the platform has it on a device: the package manager resolves its action
     * and binding to it reaches its binder.
     */
    private <T extends Service> T install(Class<T> type, String packageName, String action) throws Exception {
        // The service is created once, and its binder is what binding through the bind intent
        // reaches; the action is optional.
        ComponentName component = new ComponentName(packageName, type.getName());
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addServiceIfNotPresent(component);
        Intent bind = new Intent().setComponent(component);
        if (action != null) {
            packages.addIntentFilterForService(component, new IntentFilter(action));
            bind.setAction(action);
        }
        T service = Robolectric.buildService(type).create().get();
        // bindService reaches this binder only for an intent that matches bind, both the component
        // and any action.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, component,
                service.onBind(bind));
        return service;
    }

    private static IntentFilter filter(String action) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }
}
