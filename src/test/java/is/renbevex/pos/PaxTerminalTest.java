package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivaro.positivesvc.TransactionRequestReceiver;
import com.pax.paymentapp.PaxPaymentApp;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowBuild;

import paxweblink.WeblinkTerminal;

/**
 * The PAX terminals from the pay button, each against its stand-in: the PAX payment app's
 * pax://payment intent, the PAX Positive payment app's broadcast and the PAX Weblink terminal's
 * REST interface (at the method's address, 127.0.0.1:10443). The stand-ins decline an amount
 * ending in 13.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PaxTerminalTest extends PaymentTestBase {
    private static final String PAIRING_CODE = "482913";

    @BeforeClass
    public static void startWeblinkTerminal() throws Exception {
        // the JDK's TLS talks to the terminal: Conscrypt, which other test classes install JVM-wide, is taken out
        for (java.security.Provider provider : java.security.Security.getProviders()) {
            if (provider.getClass().getName().startsWith("org.conscrypt")) java.security.Security.removeProvider(provider.getName());
        }
        // OkHttp picked its platform when another test class first used it; it picks again without Conscrypt
        okhttp3.internal.platform.Platform.Companion.class.getMethod("resetForTests$default", okhttp3.internal.platform.Platform.Companion.class,
                okhttp3.internal.platform.Platform.class, int.class, Object.class).invoke(null, okhttp3.internal.platform.Platform.Companion, null, 1, null);
        WeblinkTerminal.start(10443, "PAXW0001", PAIRING_CODE, new File("target/paxweblink"));
    }

    @Test
    public void paxWeblinkPairsWithTheTerminalsCodeThenDeclinesAndApproves() {
        // the terminal made the default device asks to be paired; a wrong code is refused
        PaxWeblinkDevice terminal = new PaxWeblinkDevice(pos);
        terminal.setId("PAXW0001");
        terminal.setAddress("127.0.0.1:10443");
        terminal.makeDefault();
        app.idle();
        View pair = dialog(PaxWeblinkPairDialog.TAG);
        type(pair, R.id.code, "111111");
        click(pair.findViewById(R.id.pair));
        app.waitUntil(() -> pair.findViewById(R.id.pair).isEnabled(), 10_000);
        Globals globals = (Globals) pos.getApplication();
        assertEquals("", globals.getPaxWeblinkToken("PAXW0001"));
        type(pair, R.id.code, PAIRING_CODE);
        click(pair.findViewById(R.id.pair));
        app.waitUntil(() -> pos.getSupportFragmentManager().findFragmentByTag("pairingSuccess") != null, 10_000);
        ((androidx.fragment.app.DialogFragment) pos.getSupportFragmentManager().findFragmentByTag("pairingSuccess")).dismiss();

        declineThenPayInFull("PAX Weblink", "pax_weblink", () -> { });
    }

    @Test
    public void aPairingDialogClosedBeforeTheTerminalAnswersStillKeepsTheToken() {
        PaxWeblinkDevice terminal = new PaxWeblinkDevice(pos);
        terminal.setId("PAXW0001");
        terminal.setAddress("127.0.0.1:10443");
        terminal.makeDefault();
        app.idle();
        type(dialog(PaxWeblinkPairDialog.TAG), R.id.code, PAIRING_CODE);
        dialog(PaxWeblinkPairDialog.TAG).findViewById(R.id.pair).performClick();
        ((androidx.fragment.app.DialogFragment) pos.getSupportFragmentManager().findFragmentByTag(PaxWeblinkPairDialog.TAG)).dismiss();
        pos.getSupportFragmentManager().executePendingTransactions();
        Globals globals = (Globals) pos.getApplication();
        app.waitUntil(() -> !globals.getPaxWeblinkToken("PAXW0001").isEmpty(), 10_000);
        assertNull(pos.getSupportFragmentManager().findFragmentByTag("pairingSuccess"));
    }

    @Test
    public void paxDeclinesThenApprovesThroughThePaymentApp() {
        ShadowBuild.setManufacturer("PAX");
        declineThenPayInFull("PAX", "pax", this::answerFromPaxApp);
    }

    /** The PAX payment app takes the request the dialog started and its answer brings the POS screen back. */
    private void answerFromPaxApp() {
        Intent request = shadowOf(pos.getApplication()).getNextStartedActivity();
        ActivityController<?> screen = app.controllers.stream().filter(c -> c.get() == pos).findFirst().get();
        screen.pause();
        screen.newIntent(PaxPaymentApp.handle(request));
        screen.resume();
        app.idle();
    }

    @Test
    public void aPaxPositivePaymentRunningWhenTheScreenIsRecreatedStillPaysTheOrder() {
        ShadowBuild.setManufacturer("PAX");
        TransactionRequestReceiver.register(pos.getApplicationContext());
        View pax = payWith("PAX Positive", "Espresso", "Samloka");
        String uuid = OrderFragment.mOrder.getUUID();
        pax.findViewById(R.id.payment_process).performClick();
        // the payment app's answer comes while the screen is built again
        pos = (MainActivity) app.controllers.get(app.controllers.size() - 1).recreate().get();
        assertEquals("The order has been paid in full.", approvedMessage());
        serverOrder(uuid, CommerceOrderResponse::isPaidInFull);
    }

    @Test
    public void paxPositiveDeclinesThenApprovesOverTheBroadcast() {
        ShadowBuild.setManufacturer("PAX");
        TransactionRequestReceiver.register(pos.getApplicationContext());
        declineThenPayInFull("PAX Positive", "pax_positive", () -> { });
    }
}
