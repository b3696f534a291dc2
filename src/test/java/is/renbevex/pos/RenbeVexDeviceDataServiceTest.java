package is.renbevex.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The device data: a kept answer shows at once and the server's answer follows as an update; nothing at all is an error. */
@RunWith(RobolectricTestRunner.class)
public class RenbeVexDeviceDataServiceTest {
    private static final String COMPANY = "6f1c2a9e-0b7d-4c55-9d7e-2f3a1b0c4d01";
    private AppDriver app;
    private final List<String> calls = new ArrayList<>();
    /**
     * The service keeps its answer in this directory, and the test looks there too, so the second
     * load finds the file the first one wrote.
     */
    private final File dir = RuntimeEnvironment.getApplication().getFilesDir();

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Each load clears the calls, so a check sees only the callbacks of the latest load, each
     * written as kind:number of items.
     */
    private void load(String organization) {
        calls.clear();
        RenbeVexDeviceDataService.getDeviceData(organization, "a", "a", dir.getAbsolutePath(),
                new RenbeVexDeviceDataService.RenbeVexDeviceDataServiceListener() {
                    public void onReceived(RenbeVexDeviceDataResponse response) {
                        calls.add("received:" + response.getItems().size());
                    }

                    public void onUpdate(RenbeVexDeviceDataResponse response) {
                        calls.add("update:" + response.getItems().size());
                    }

                    public void onError() {
                        calls.add("error");
                    }
                });
    }

    @Test
    public void keptAnswerComesFirstThenTheServersAsUpdate() {
        load(COMPANY);
        // Nothing is kept yet, so the server's 18 items arrive through onReceived and must leave a
        // non-empty file per organization and "a".
        app.waitUntil(() -> calls.size() == 1, 10_000);
        assertEquals("received:18", calls.get(0));
        assertFalse(new File(dir, "device_data_" + COMPANY + "_a.json").length() == 0);

        // The same organization again: the kept file answers at once through onReceived, then the
        // server's answer follows through onUpdate.
        load(COMPANY);
        app.waitUntil(() -> calls.size() == 2, 10_000);
        assertEquals(List.of("received:18", "update:18"), calls);
    }

    @Test
    public void noAnswerAndNothingKeptIsAnError() {
        // With no file kept and no answer from the server, onError is the only callback.
        load("unknown-organization");
        app.waitUntil(() -> calls.size() == 1, 10_000);
        assertEquals(List.of("error"), calls);
    }
}
