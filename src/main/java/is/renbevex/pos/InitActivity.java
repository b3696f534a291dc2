/*
 * Runs the start-up step after login. If the stored account lacks organization and user UUIDs, it
 * first fetches the current connection in a background task; otherwise it goes straight to the
 * device data request. Every device data response, first or updated, goes through
 * processDeviceData, which fans out to per-section processors that filter, sort and suffix ids
 * with ":" plus the default channel UUID, then publishes the results into public static fields and
 * Globals preferences. The activity then routes to the configured first screen or a channel
 * picker, or back to login on failure.
 */
package is.renbevex.pos;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bugsnag.android.Bugsnag;

import es.dmoral.toasty.Toasty;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class InitActivity extends AppCompatActivity {

    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private Button mCancelInitButton;
    /**
     * Empty until onCreate stores the app's private files directory; both getDeviceData variants
     * pass it to the device data service, so it must be set before initTasks runs.
     */
    public static String mFilesDir = "";
    private Globals mGlobals;
    /**
     * Set only on the path where the account lacks UUIDs; it stays null on the other paths, so the
     * cancel button then does nothing.
     */
    getCurrentConnectionTask getCurrentConnectionTask = null;

    int mStep = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);
        mProgressBar = findViewById(R.id.initProgress);
        mProgressText = findViewById(R.id.initStatus);
        mCancelInitButton = findViewById(R.id.initCancel);
        mProgressText.setText(R.string.loading_data);
        mGlobals = (Globals) getApplication();

        // Stored before initTasks because the device data requests started from there read this
        // static path.
        mFilesDir = getFilesDir().getAbsolutePath();

        // Cancelling calls cancel(true), or onCancelled directly when the task can no longer be
        // cancelled, so the user is returned to login.
        mCancelInitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isCancelled check makes a second tap a no-op once cancel(true) has
                // succeeded, so the user is not sent to login twice.
                if (getCurrentConnectionTask != null && !getCurrentConnectionTask.isCancelled()) {
                    if (!getCurrentConnectionTask.cancel(true)) {
                        getCurrentConnectionTask.onCancelled();
                    }
                }
            }
        });

        // With readAgain false, the XML defaults are written only for keys never set before, so
        // values already stored by settings or device policies are kept. This runs before
        // initTasks, whose Globals getters read these preferences.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

        // Starts the load; every path through initTasks ends by leaving this activity, either for
        // a data screen, the channel picker, or login.
        initTasks();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the activity is started, so currency refresh events posted
        // while it is stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void initTasks() {
        mStep = 0;
        // Globals.mAccount is the only gate: with no account there is nothing to read UUIDs from,
        // so the user goes straight back to login.
        if (Globals.mAccount != null) {

            String organizationUUID = mGlobals.getAccountManager().getUserData(Globals.mAccount, "organizationUUID");
            String userUUID = mGlobals.getAccountManager().getUserData(Globals.mAccount, "userUUID");
            // Both UUIDs are written by the connection task after a successful connection fetch,
            // so on a later run this branch skips that round trip and requests device data
            // directly.
            if (organizationUUID != null && userUUID != null) {
                String channelUUID = mGlobals.getDefaultChannelUUID();
                String locationUUID = mGlobals.getDefaultLocationUUID();
                // A non-empty UUID passes through unchanged; an empty one becomes "a"; null is
                // kept as null. For example, "" becomes "a" and "ch1" stays "ch1".
                if (channelUUID != null && channelUUID.isEmpty()) {
                    channelUUID = "a";
                }

                if (locationUUID != null && locationUUID.isEmpty()) {
                    locationUUID = "a";
                }
                // Uses the variant that takes organization and user UUIDs from account data and
                // always routes to the starting activity, never to the channel picker.
                getDeviceData(organizationUUID, userUUID, channelUUID, locationUUID);
            } else {
                // executeOnExecutor with the thread pool lets this task run in parallel instead of
                // queueing behind other AsyncTasks on the default serial executor.
                getCurrentConnectionTask = new getCurrentConnectionTask(this);
                getCurrentConnectionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            // Shows the error toast and opens login, then finish removes this activity, so back
            // navigation does not return to the loading screen.
            Intent intent = new Intent(this, LoginActivity.class);
            Toasty.error(this, "Unable to authenticate account. Please check your internet connection and try again.").show();
            startActivity(intent);
            finish();
        }

    }

    /**
     * These lists are public static, so they outlive this activity after it finishes; each
     * processor below replaces the list reference rather than clearing it.
     */
    public static List<Channel> mChannels = new ArrayList<Channel>();
    public static List<Product> mProducts = new ArrayList<Product>();
    public static List<Variation> mUnits = new ArrayList<Variation>();
    public static List<Location> mLocations = new ArrayList<Location>();
    public static List<Category> mTaxonomyTerms = new ArrayList<Category>();
    public static List<PaymentMethod> mPaymentMethods = new ArrayList<PaymentMethod>();
    public static List<Staff> mStaff = new ArrayList<Staff>();
    public static List<Discount> mDiscounts = new ArrayList<Discount>();
    public static List<RenbeVexCurrency> mCurrencies = new ArrayList<>();
    public static List<Product> mNotForSaleProducts = new ArrayList<Product>();
    public static InitialGraphData mInitialGraphData = null;

    /**
     * These start as empty objects and are replaced by the connection task and by
     * processDeviceData; getOrganizationUUID reads whichever company was stored last.
     */
    public static RenbeVexConnection mConnection = new RenbeVexConnection();
    public static User mUser = new User();
    public static Company mCompany = new Company();

    /**
     * Builds a new product list and assigns it only when the response has items; on a null or
     * empty list mProducts keeps its previous value. Products in an excluded category are dropped.
     * The ids of each kept product and of its nested objects get ":" plus the default channel UUID
     * appended, in place on the response objects.
     */
    public void processDeviceDataItems(List<Product> items) {
        List<Product> itemList = new ArrayList<Product>();
        if (items != null && !items.isEmpty()) {

            // The exclusion set comes from settings; a product is dropped if hasTid matches any
            // one entry. An empty set skips the check entirely.
            Set<String> productCategoriesToExcludeFromSale = mGlobals.shouldExcludeProductsByCategory();

            for (Product item : items) {
                if (productCategoriesToExcludeFromSale.size() > 0) {
                    boolean shouldExclude = false;
                    for (String exclusionCategory : productCategoriesToExcludeFromSale) {
                        // Once one category matches, the rest of the set is skipped without
                        // further hasTid calls; the loop itself still runs to the end.
                        if (shouldExclude) {
                            continue;
                        }
                        if (item.hasTid(exclusionCategory)) {
                            shouldExclude = true;
                        }
                    }

                    if (shouldExclude) {
                        continue;
                    }
                }

                // Example: with default channel "ch1", a price id "p7" becomes "p7:ch1". The same
                // suffix is applied to the product, variation, VAT, description parent, category
                // and image ids below.
                if (item != null && item.getPrice() != null)
                    item.getPrice().realmSet$_id(item.getPrice().realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
                if (item != null && item.realmGet$_id() != null)
                    item.realmSet$_id(item.realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
                if (item != null && item.getVariationSets() != null && item.getVariationSets().size() > 0) {
                    for (Variation variation : item.getVariationSets()) {
                        if (variation != null && variation.getId() != null) {
                            variation.realmSet$_id(variation.realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
                            if (variation.getPrice() != null)
                                variation.getPrice().realmSet$_id(variation.getPrice().realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
                            if (variation.getAttributesCategory() != null)
                                variation.getAttributesCategory().realmSet$_id(variation.getAttributesCategory().realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
                        }
                    }
                }
                if (item != null && item.getDefaultVariations() != null && item.getDefaultVariations().size() > 0) {
                    for (Variation variation : item.getDefaultVariations()) {
                        if (variation != null && variation.getId() != null) {
                            variation.realmSet$_id(variation.realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
                            if (variation.getPrice() != null)
                                variation.getPrice().realmSet$_id(variation.getPrice().realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
                            if (variation.getAttributesCategory() != null)
                                variation.getAttributesCategory().realmSet$_id(variation.getAttributesCategory().realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
                        }
                    }
                }
                if (item != null && item.getVatDefinition() != null)
                    item.getVatDefinition().realmSet$_id(item.getVatDefinition().realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
                if (item != null && item.getDescription() != null)
                    item.getDescription().setParentId(item.getDescription().getParentId().concat(":").concat(mGlobals.getDefaultChannelUUID()));
                if (item != null && item.getProductCategories() != null && item.getProductCategories().size() > 0) {
                    for (ProductCategory category : item.getProductCategories()) {
                        if (category != null)
                            category.realmSet$_id(category.realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
                    }
                }
                if (item != null && item.getImages() != null && item.getImages().size() > 0) {
                    for (CommerceFile image : item.getImages()) {
                        if (image != null) {
                            image.realmSet$_id(image.realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
                            if (image.getFile() != null) {
                                image.getFile().realmSet$_id(image.getFile().realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
                                if (image.getFile().getSources() != null) {
                                    image.getFile().getSources().realmSet$_id(image.getFile().getSources().realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
                                }
                            }
                        }
                    }
                }


                // Both variation lists are cleared after their entries were suffixed above, so the
                // stored product keeps neither list.
                if (item.realmGet$default_variations() != null) {
                    item.realmSet$default_variations(null);
                }

                if (item.realmGet$variation_sets() != null) {
                    item.realmSet$variation_sets(null);
                }

                itemList.add(item);
            }
            // Uses the natural ordering of Product, so the order depends on its compareTo.
            Collections.sort(itemList);
            mProducts = itemList;
        }
    }

    /**
     * Publishes the channel list as received, null included. For the one channel whose UUID equals
     * the saved default, each boolean device setting is written to preferences under the setting's
     * _id.
     */
    public void processDeviceDataChannels(List<Channel> channels) {
        mChannels = channels;

        // With no default channel saved (null or empty), no channel settings are applied, though
        // the list is still published.
        String defaultChannelUUID = mGlobals.getDefaultChannelUUID();
        if (defaultChannelUUID != null && defaultChannelUUID.length() > 0) {
            if (channels != null && channels.size() > 0) {
                for (Channel channel : channels) {

                    if (channel.getUUID() != null && channel.getUUID().equals(defaultChannelUUID)) {
                        if (channel.getDeviceSettings() != null && channel.getDeviceSettings().getBooleanDeviceSettings() != null && channel.getDeviceSettings().getBooleanDeviceSettings().size() != 0) {
                            List<BooleanDeviceSetting> realmBooleanSettings = channel.getDeviceSettings().getBooleanDeviceSettings();
                            for (BooleanDeviceSetting booleanDeviceSetting : realmBooleanSettings) {
                                // A failure on one setting is reported to Bugsnag and the loop
                                // moves on, so the other settings are still written.
                                try {
                                    mGlobals.setBooleanPreference(booleanDeviceSetting.realmGet$_id(), booleanDeviceSetting.realmGet$value());

                                } catch (Exception e) {


                                    Bugsnag.notify(e);
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    public void processDeviceDataLocations(List<Location> locations) {
        mLocations = locations;
    }

    /**
     * Keeps staff with no address, and staff whose address has a name line. It drops only staff
     * whose address exists but has a null name line. It then sorts the kept members by name line,
     * ignoring case.
     */
    public void processDeviceDataStaff(List<Staff> staff) {

        List<Staff> realmStaff = new ArrayList<Staff>();
        if (staff != null && staff.size() > 0) {
            for (Staff member : staff) {
                if (member.address != null && member.address.getNameLine() == null) {
                } else {
                    realmStaff.add(member);
                }
            }
        }
        if (realmStaff.size() > 0) {
            try {

                // Any pair in which either side lacks an address or name line compares as equal.
                // Only named members get a real order, for example "anna" before "Bjorn".
                Collections.sort(realmStaff, new Comparator<Staff>() {
                    @Override
                    public int compare(Staff staff1, Staff staff2) {
                        if (staff1.address == null || staff1.address.getNameLine() == null || staff2.address == null || staff2.address.getNameLine() == null) {
                            return 0;
                        }
                        return staff1.address.getNameLine().compareToIgnoreCase(staff2.address.getNameLine());
                    }
                });
            } catch (Exception e) {
                // A sort exception is only reported; the list is still published below in whatever
                // order it then holds.
                Bugsnag.notify(e);
            }
        }
        // Always replaces mStaff; a null or empty input gives an empty list.
        mStaff = realmStaff;
    }

    public void processDeviceDataDiscounts(List<Discount> discounts) {
        mDiscounts = discounts;
    }

    /**
     * When categories is null, mTaxonomyTerms keeps its previous value. Otherwise it is rebuilt
     * with a synthetic "All" term first, followed by every received category.
     */
    public void processDeviceDataCategories(List<Category> categories) {
        if (categories != null) {
            mTaxonomyTerms = new ArrayList<Category>();

            // The "All" term has tid 0 and weight "0" and is not part of the received data.
            Category allTerm = new Category();
            allTerm.setName("All");
            allTerm.setTid(0);
            allTerm.setWeight("0");

            // The sort runs before "All" is added, so "All" stays at index 0 whatever the setting.
            if (mGlobals.shouldSortCategoriesByWeight())
                Collections.sort(categories);
            mTaxonomyTerms.add(allTerm);

            for (Category category : categories) {
                // Example: uuid "c3" with default channel "ch1" becomes "c3:ch1". The received
                // objects are changed in place and then added to the list.
                category.setUuid(category.getUuid().concat(":").concat(mGlobals.getDefaultChannelUUID()));
            }
            mTaxonomyTerms.addAll(categories);

        }
    }

    /**
     * Suffixes each unit's id and its attribute category, zone and price ids with ":" plus the
     * default channel UUID. It publishes the same list object, not a copy.
     */
    public void processDeviceDataUnits(List<Variation> units) {

        for (Variation unit : units) {
            unit.setId(unit.getId().concat(":").concat(mGlobals.getDefaultChannelUUID()));
            if (unit.getAttributesCategory() != null)
                unit.getAttributesCategory().realmSet$_id(unit.getAttributesCategory().realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
            if (unit.getZone() != null)
                unit.getZone().realmSet$_id(unit.getZone().realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
            if (unit.getPrice() != null)
                unit.getPrice().realmSet$_id(unit.getPrice().realmGet$_id().concat(":").concat(mGlobals.getDefaultChannelUUID()));
        }
        mUnits = units;
    }

    /**
     * Filters the received instances and wraps each one in the subclass that matches its method
     * id, copying the same eight fields. It also recomputes the pay-link flag in Globals.
     */
    public void processDeviceDataPaymentMethods(List<PaymentMethod> paymentMethods) {
        // Read once, so every wrapped method below gets the same channel value.
        final String channelUUID = mGlobals.getDefaultChannelUUID();

        mPaymentMethods = paymentMethods;

        mPaymentMethods = new ArrayList<PaymentMethod>();
        boolean payLinkCapable = false;

        for (PaymentMethod paymentMethod : paymentMethods) {
            // Methods with no method id, no status, or status "0" are dropped before anything
            // else. This also ensures the switch below never receives a null string.
            if (paymentMethod.getMethodId() == null || paymentMethod.getStatus() == null || paymentMethod.getStatus().equals("0")) {
                continue;
            }

            // An instance with a null id skips the enabled check and is kept; one whose id is
            // disabled in settings is dropped.
            if (paymentMethod.getId() != null && !mGlobals.paymentMethodIsEnabled(paymentMethod.getId())) {
                continue;
            }

            // These two method ids set the flag but are not switch cases, so they raise the flag
            // without being added to mPaymentMethods.
            if (paymentMethod.getMethodId() != null && paymentMethod.getMethodId().equals("commerce_valitor_kreditkort")) {
                payLinkCapable = true;
            }

            if (paymentMethod.getMethodId() != null && paymentMethod.getMethodId().equals("borgun_rpg")) {
                payLinkCapable = true;
            }

            // Each case copies title, description, terminal, method id, data, id and uuid, then
            // stamps the default channel. A method id with no case matches nothing and is left out
            // of the list.
            switch (paymentMethod.getMethodId()) {
                case "solralio":
                    // Only the two Solralio variants take a direct-access flag, looked up per
                    // method id.
                    boolean shouldUnlock = mGlobals.shouldAllowDirectAccess(paymentMethod.getId());

                    SolralioPaymentMethod vpm = new SolralioPaymentMethod(shouldUnlock);
                    vpm.setTitle(paymentMethod.getTitle());
                    vpm.setDescription(paymentMethod.getDescription());
                    vpm.setTerminal(paymentMethod.getTerminal());
                    vpm.setMethodId(paymentMethod.getMethodId());
                    vpm.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    vpm.setId(paymentMethod.getId());
                    vpm.setUuid(paymentMethod.getUuid());
                    vpm.setChannel(channelUUID);
                    mPaymentMethods.add(vpm);
                    break;
                case "solralio_p":
                    boolean shouldUnlockP = mGlobals.shouldAllowDirectAccess(paymentMethod.getId());
                    SolralioPPaymentMethod paymentSolralio = new SolralioPPaymentMethod(shouldUnlockP);
                    paymentSolralio.setTitle(paymentMethod.getTitle());
                    paymentSolralio.setDescription(paymentMethod.getDescription());
                    paymentSolralio.setTerminal(paymentMethod.getTerminal());
                    paymentSolralio.setMethodId(paymentMethod.getMethodId());
                    paymentSolralio.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    paymentSolralio.setId(paymentMethod.getId());
                    paymentSolralio.setUuid(paymentMethod.getUuid());
                    paymentSolralio.setChannel(channelUUID);
                    mPaymentMethods.add(paymentSolralio);
                    break;
                case "pax":
                    PaxPaymentMethod paxPaxPayment = new PaxPaymentMethod();
                    paxPaxPayment.setTitle(paymentMethod.getTitle());
                    paxPaxPayment.setDescription(paymentMethod.getDescription());
                    paxPaxPayment.setTerminal(paymentMethod.getTerminal());
                    paxPaxPayment.setMethodId(paymentMethod.getMethodId());
                    paxPaxPayment.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    paxPaxPayment.setId(paymentMethod.getId());
                    paxPaxPayment.setUuid(paymentMethod.getUuid());
                    paxPaxPayment.setChannel(channelUUID);
                    mPaymentMethods.add(paxPaxPayment);
                    break;
                case "pei":
                    PeiPaymentMethod paymentMethodPei = new PeiPaymentMethod();
                    paymentMethodPei.setTitle(paymentMethod.getTitle());
                    paymentMethodPei.setDescription(paymentMethod.getDescription());
                    paymentMethodPei.setTerminal(paymentMethod.getTerminal());
                    paymentMethodPei.setMethodId(paymentMethod.getMethodId());
                    paymentMethodPei.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    paymentMethodPei.setId(paymentMethod.getId());
                    paymentMethodPei.setUuid(paymentMethod.getUuid());
                    paymentMethodPei.setChannel(channelUUID);

                    mPaymentMethods.add(paymentMethodPei);
                    break;
                case "yay":
                    YayPaymentMethod paymentMethodYay = new YayPaymentMethod();
                    paymentMethodYay.setTitle(paymentMethod.getTitle());
                    paymentMethodYay.setDescription(paymentMethod.getDescription());
                    paymentMethodYay.setTerminal(paymentMethod.getTerminal());
                    paymentMethodYay.setMethodId(paymentMethod.getMethodId());
                    paymentMethodYay.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    paymentMethodYay.setId(paymentMethod.getId());
                    paymentMethodYay.setUuid(paymentMethod.getUuid());
                    paymentMethodYay.setChannel(channelUUID);
                    mPaymentMethods.add(paymentMethodYay);
                    break;
                case "cash":
                    CashPaymentMethod cashPaymentMethod = new CashPaymentMethod();
                    cashPaymentMethod.setTitle(paymentMethod.getTitle());
                    cashPaymentMethod.setDescription(paymentMethod.getDescription());
                    cashPaymentMethod.setTerminal(paymentMethod.getTerminal());
                    cashPaymentMethod.setMethodId(paymentMethod.getMethodId());
                    cashPaymentMethod.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    cashPaymentMethod.setId(paymentMethod.getId());
                    cashPaymentMethod.setUuid(paymentMethod.getUuid());
                    cashPaymentMethod.setChannel(channelUUID);
                    mPaymentMethods.add(cashPaymentMethod);
                    break;
                case "godo":
                    GoDoPaymentMethod godoPaymentMethod = new GoDoPaymentMethod();
                    godoPaymentMethod.setTitle(paymentMethod.getTitle());
                    godoPaymentMethod.setDescription(paymentMethod.getDescription());
                    godoPaymentMethod.setTerminal(paymentMethod.getTerminal());
                    godoPaymentMethod.setMethodId(paymentMethod.getMethodId());
                    godoPaymentMethod.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    godoPaymentMethod.setId(paymentMethod.getId());
                    godoPaymentMethod.setUuid(paymentMethod.getUuid());
                    godoPaymentMethod.setChannel(channelUUID);
                    mPaymentMethods.add(godoPaymentMethod);
                    break;
                case "handpoint":
                    // This is the only wrapper here that takes the application context.
                    HandpointPaymentMethod handpointPaymentMethod = new HandpointPaymentMethod(getApplicationContext());
                    handpointPaymentMethod.setTitle(paymentMethod.getTitle());
                    handpointPaymentMethod.setDescription(paymentMethod.getDescription());
                    handpointPaymentMethod.setTerminal(paymentMethod.getTerminal());
                    handpointPaymentMethod.setMethodId(paymentMethod.getMethodId());
                    handpointPaymentMethod.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    handpointPaymentMethod.setId(paymentMethod.getId());
                    handpointPaymentMethod.setUuid(paymentMethod.getUuid());
                    handpointPaymentMethod.setChannel(channelUUID);
                    mPaymentMethods.add(handpointPaymentMethod);
                    break;
                case "cover":
                    CoverPaymentMethod coverPaymentMethod = new CoverPaymentMethod();
                    coverPaymentMethod.setTitle(paymentMethod.getTitle());
                    coverPaymentMethod.setDescription(paymentMethod.getDescription());
                    coverPaymentMethod.setTerminal(paymentMethod.getTerminal());
                    coverPaymentMethod.setMethodId(paymentMethod.getMethodId());
                    coverPaymentMethod.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    coverPaymentMethod.setId(paymentMethod.getId());
                    coverPaymentMethod.setUuid(paymentMethod.getUuid());
                    coverPaymentMethod.setChannel(channelUUID);
                    mPaymentMethods.add(coverPaymentMethod);
                    break;
                case "invoice":
                    InvoicePaymentMethod invoicePaymentMethod = new InvoicePaymentMethod();
                    invoicePaymentMethod.setTitle(paymentMethod.getTitle());
                    invoicePaymentMethod.setDescription(paymentMethod.getDescription());
                    invoicePaymentMethod.setTerminal(paymentMethod.getTerminal());
                    invoicePaymentMethod.setMethodId(paymentMethod.getMethodId());
                    invoicePaymentMethod.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    invoicePaymentMethod.setId(paymentMethod.getId());
                    invoicePaymentMethod.setUuid(paymentMethod.getUuid());
                    invoicePaymentMethod.setChannel(channelUUID);
                    mPaymentMethods.add(invoicePaymentMethod);
                    break;
                case "solralio_ux":
                    SolralioUXPaymentMethod solralioUXPaymentMethod = new SolralioUXPaymentMethod();
                    solralioUXPaymentMethod.setTitle(paymentMethod.getTitle());
                    solralioUXPaymentMethod.setDescription(paymentMethod.getDescription());
                    solralioUXPaymentMethod.setTerminal(paymentMethod.getTerminal());
                    solralioUXPaymentMethod.setMethodId(paymentMethod.getMethodId());
                    solralioUXPaymentMethod.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    solralioUXPaymentMethod.setId(paymentMethod.getId());
                    solralioUXPaymentMethod.setUuid(paymentMethod.getUuid());
                    solralioUXPaymentMethod.setChannel(channelUUID);
                    mPaymentMethods.add(solralioUXPaymentMethod);
                    break;
                case "kringlan_giftcard":
                    KringlanGiftcardPaymentMethod kringlanGiftcardPaymentMethod = new KringlanGiftcardPaymentMethod();
                    kringlanGiftcardPaymentMethod.setTitle(paymentMethod.getTitle());
                    kringlanGiftcardPaymentMethod.setDescription(paymentMethod.getDescription());
                    kringlanGiftcardPaymentMethod.setTerminal(paymentMethod.getTerminal());
                    kringlanGiftcardPaymentMethod.setMethodId(paymentMethod.getMethodId());
                    kringlanGiftcardPaymentMethod.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    kringlanGiftcardPaymentMethod.setId(paymentMethod.getId());
                    kringlanGiftcardPaymentMethod.setUuid(paymentMethod.getUuid());
                    kringlanGiftcardPaymentMethod.setChannel(channelUUID);
                    mPaymentMethods.add(kringlanGiftcardPaymentMethod);
                    break;
                case "ingenico":
                    IngenicoPaymentMethod ingenicoPaymentMethod = new IngenicoPaymentMethod();
                    ingenicoPaymentMethod.setTitle(paymentMethod.getTitle());
                    ingenicoPaymentMethod.setDescription(paymentMethod.getDescription());
                    ingenicoPaymentMethod.setTerminal(paymentMethod.getTerminal());
                    ingenicoPaymentMethod.setMethodId(paymentMethod.getMethodId());
                    ingenicoPaymentMethod.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    ingenicoPaymentMethod.setId(paymentMethod.getId());
                    ingenicoPaymentMethod.setUuid(paymentMethod.getUuid());
                    ingenicoPaymentMethod.setChannel(channelUUID);
                    mPaymentMethods.add(ingenicoPaymentMethod);
                    break;

                case "pax_weblink":
                    // This variant is always built with false, unlike the Solralio ones.
                    PaxWeblinkPaymentMethod paxWeblinkPaymentMethod = new PaxWeblinkPaymentMethod(false);
                    paxWeblinkPaymentMethod.setTitle(paymentMethod.getTitle());
                    paxWeblinkPaymentMethod.setDescription(paymentMethod.getDescription());
                    paxWeblinkPaymentMethod.setTerminal(paymentMethod.getTerminal());
                    paxWeblinkPaymentMethod.setMethodId(paymentMethod.getMethodId());
                    paxWeblinkPaymentMethod.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    paxWeblinkPaymentMethod.setId(paymentMethod.getId());
                    paxWeblinkPaymentMethod.setUuid(paymentMethod.getUuid());
                    paxWeblinkPaymentMethod.setChannel(channelUUID);
                    mPaymentMethods.add(paxWeblinkPaymentMethod);
                    break;
                case "pointcard":
                    PointcardPaymentMethod pointcardPaymentMethod = new PointcardPaymentMethod();
                    pointcardPaymentMethod.setTitle(paymentMethod.getTitle());
                    pointcardPaymentMethod.setDescription(paymentMethod.getDescription());
                    pointcardPaymentMethod.setTerminal(paymentMethod.getTerminal());
                    pointcardPaymentMethod.setMethodId(paymentMethod.getMethodId());
                    pointcardPaymentMethod.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    pointcardPaymentMethod.setId(paymentMethod.getId());
                    pointcardPaymentMethod.setUuid(paymentMethod.getUuid());
                    pointcardPaymentMethod.setChannel(channelUUID);
                    mPaymentMethods.add(pointcardPaymentMethod);
                    break;
                case "giftcard":
                    GiftcardPaymentMethod gc = new GiftcardPaymentMethod();
                    gc.setTitle(paymentMethod.getTitle());
                    gc.setDescription(paymentMethod.getDescription());
                    gc.setTerminal(paymentMethod.getTerminal());
                    gc.setMethodId(paymentMethod.getMethodId());
                    gc.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    gc.setId(paymentMethod.getId());
                    gc.setUuid(paymentMethod.getUuid());
                    gc.setChannel(channelUUID);
                    mPaymentMethods.add(gc);
                    break;
                case "salt_pay":
                    SaltPaymentMethod npm = new SaltPaymentMethod();
                    npm.setTitle(paymentMethod.getTitle());
                    npm.setDescription(paymentMethod.getDescription());
                    npm.setTerminal(paymentMethod.getTerminal());
                    npm.setMethodId(paymentMethod.getMethodId());
                    npm.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    npm.setId(paymentMethod.getId());
                    npm.setUuid(paymentMethod.getUuid());
                    npm.setChannel(channelUUID);
                    mPaymentMethods.add(npm);
                    break;

                case "siminn_pay":
                    SiminnPayPaymentMethod spm = new SiminnPayPaymentMethod();
                    spm.setTitle(paymentMethod.getTitle());
                    spm.setDescription(paymentMethod.getDescription());
                    spm.setTerminal(paymentMethod.getTerminal());
                    spm.setMethodId(paymentMethod.getMethodId());
                    spm.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    spm.setId(paymentMethod.getId());
                    spm.setUuid(paymentMethod.getUuid());
                    spm.setChannel(channelUUID);
                    mPaymentMethods.add(spm);
                    break;
                case "netgiro":
                    NetgiroPaymentMethod ngm = new NetgiroPaymentMethod();
                    ngm.setTitle(paymentMethod.getTitle());
                    ngm.setDescription(paymentMethod.getDescription());
                    ngm.setTerminal(paymentMethod.getTerminal());
                    ngm.setMethodId(paymentMethod.getMethodId());
                    ngm.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    ngm.setId(paymentMethod.getId());
                    ngm.setUuid(paymentMethod.getUuid());
                    ngm.setChannel(channelUUID);
                    mPaymentMethods.add(ngm);
                    break;

                case "pax_positive":
                    PaxPositivePaymentMethod paxp = new PaxPositivePaymentMethod();
                    paxp.setTitle(paymentMethod.getTitle());
                    paxp.setDescription(paymentMethod.getDescription());
                    paxp.setTerminal(paymentMethod.getTerminal());
                    paxp.setMethodId(paymentMethod.getMethodId());
                    paxp.setPaymentMethodData(paymentMethod.getPaymentMethodData());
                    paxp.setId(paymentMethod.getId());
                    paxp.setUuid(paymentMethod.getUuid());
                    paxp.setChannel(channelUUID);
                    mPaymentMethods.add(paxp);
                    break;
            }
        }
        // Written on every load, so a reload with no flag-raising method resets it to false.
        if (payLinkCapable) {
            mGlobals.setPayLinkCapable(true);
        } else {
            mGlobals.setPayLinkCapable(false);
        }

    }

    /**
     * Replaces the previous graph data on every call, null list included.
     */
    public void processDeviceDataInstalledApps(List<InstalledRenbeVexApplication> installedRenbeVexApplications) {

        mInitialGraphData = new InitialGraphData(installedRenbeVexApplications);
    }

    /**
     * A null list keeps the previous currencies and rates. Otherwise each currency's rate is
     * stored in Globals under its code; a repeated code keeps the later rate.
     */
    public void processDeviceDataCurrencies(List<RenbeVexCurrency> currencies) {

        if (currencies != null) {
            mCurrencies = currencies;
            for (RenbeVexCurrency currency : currencies) {
                mGlobals.setConversionRate(currency.getCode(), currency.getConversionRate());
            }
        }
    }

    /**
     * Used after the connection task has found the company. It requests device data by company
     * UUID, and after the first response it can show the channel picker instead of routing
     * directly.
     */
    public void getDeviceData(Company company) {
        String channelUUID = mGlobals.getDefaultChannelUUID();
        String locationUUID = mGlobals.getDefaultLocationUUID();

        // Same empty-to-"a" rule as in initTasks, because this path reads the defaults itself.
        if (channelUUID != null && channelUUID.isEmpty()) {
            channelUUID = "a";
        }

        if (locationUUID != null && locationUUID.isEmpty()) {
            locationUUID = "a";
        }

        String finalChannelUUID = channelUUID;
        String finalLocationUUID = locationUUID;
        // The listener can be called for the first response, for later updates, or for a failure;
        // all three run processing or navigation on this activity.
        RenbeVexDeviceDataService.getDeviceData(company.getUuid(), finalChannelUUID, finalLocationUUID, mFilesDir, new RenbeVexDeviceDataService.RenbeVexDeviceDataServiceListener() {
            @Override
            public void onReceived(RenbeVexDeviceDataResponse response) {

                processDeviceData(response);

                Intent intent = null;
                // Routes directly only when the picker is not requested and a default channel is
                // saved. Otherwise the picker lists the channels from this response.
                if (!mGlobals.shouldShowChannelSwitcher() && !mGlobals.getDefaultChannelUUID().isEmpty()) {
                    // The starting activity key picks the first screen; any value other than
                    // "checkin_activity" opens MainActivity.
                    switch (mGlobals.getStartingActivity()) {
                        case "main_activity":
                            intent = new Intent(InitActivity.this, MainActivity.class);
                            break;
                        case "checkin_activity":
                            intent = new Intent(InitActivity.this, CheckinActivity.class);
                            break;
                        default:
                            intent = new Intent(InitActivity.this, MainActivity.class);
                            break;
                    }
                    mGlobals.setIsLoggedIn(true);
                    startActivity(intent);
                    finish();
                } else {
                    // Data has already been processed with the current default channel when the
                    // picker is shown.
                    getChannelSwitcherDialog(response.getChannels()).show();
                }

            }

            @Override
            public void onUpdate(RenbeVexDeviceDataResponse response) {

                // Later responses are processed the same way, and InitialDataUpdateEvent tells
                // EventBus subscribers that the static lists have changed.
                processDeviceData(response);
                EventBus.getDefault().post(new InitialDataUpdateEvent());
            }

            @Override
            public void onError() {
                // Any failure sends the user back to login, even after a first response already
                // routed elsewhere.
                Intent intent = new Intent(InitActivity.this, LoginActivity.class);
                Toasty.error(InitActivity.this, "Unable to get device data").show();
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Labels are built in list order, so the index the user taps maps straight back to
     * channels.get(which).
     */
    public AlertDialog getChannelSwitcherDialog(List<Channel> channels) {
        final CharSequence[] channelLabels = new CharSequence[channels.size()];
        int i = 0;
        for (Channel channel : channels) {
            channelLabels[i] = channel.getLabel();
            i++;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so back or an outside tap cannot dismiss it; the only exit is picking a
        // channel.
        builder.setCancelable(false);
        builder.setTitle(R.string.select_channel)
                .setItems(channelLabels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Saves the pick as the default channel and always opens MainActivity,
                        // whatever the starting activity setting says.
                        mGlobals.setDefaultChannel(channels.get(which).getUUID());
                        mGlobals.setIsLoggedIn(true);

                        Intent intent = new Intent(InitActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        return (builder.create());
    }

    /**
     * Writes each boolean and string device policy into preferences under its key. A null policy
     * object is ignored.
     */
    public void processDeviceDataDevicePolicies(DeviceSettings devicePolicies) {
        // Locks on the activity instance, so two threads calling this at the same time apply
        // policies one after the other.
        synchronized (this) {
            if (devicePolicies == null) return;
            if (devicePolicies.booleanDeviceSettings != null && devicePolicies.booleanDeviceSettings.size() > 0) {
                for (BooleanDeviceSetting setting : devicePolicies.booleanDeviceSettings) {
                    // Policies are applied after channel settings in processDeviceData, so if both
                    // write the same key, the policy value wins.
                    mGlobals.setBooleanPreference(setting.getKey(), setting.realmGet$value());
                }
            }

            if (devicePolicies.stringDeviceSettings != null && devicePolicies.stringDeviceSettings.size() > 0) {
                for (StringDeviceSetting stringSetting : devicePolicies.stringDeviceSettings) {
                    mGlobals.setStringPreference(stringSetting.getKey(), stringSetting.getValue());
                }
            }
        }
    }

    /**
     * Fans one response out to every section processor, then copies the fiscal unit fields into
     * Globals statics.
     */
    public void processDeviceData(RenbeVexDeviceDataResponse response) {
        // Replaces the company set by the connection task with the organization in the response.
        mCompany = response.getOrganization();

        // Items, units and categories all read the default channel UUID at this point, so their id
        // suffixes follow the default saved before this call.
        processDeviceDataItems(response.getItems());
        processDeviceDataChannels(response.getChannels());
        processDeviceDataLocations(response.getLocations());
        processDeviceDataStaff(response.getStaff());
        processDeviceDataUnits(response.getUnits());
        processDeviceDataDiscounts(response.getDiscounts());
        processDeviceDataCategories(response.getCategories());
        processDeviceDataPaymentMethods(response.getPaymentMethodInstances());
        processDeviceDataInstalledApps(response.getInstalledRenbeVexApplications());
        processDeviceDataCurrencies(response.getCurrencies());
        processDeviceDataDevicePolicies(response.getDevicePolicies());
        // These four values are copied on every response, including updates, and overwrite
        // whatever the previous response gave.
        Globals.fiscalControlUnitProductionNumber = response.getFiscalControlUnitProductionNumber();
        Globals.isFiscalControlUnitRegistered = response.isFiscalControlUnitRegistered();
        Globals.fiscalControlUnitSerial = response.getFiscalControlUnitSerial();
        Globals.fiscalApplicationNameAndVersion = response.getFiscalApplicationNameAndVersion();

    }

    /**
     * Used when the account already holds UUIDs. It passes the base context and user UUID to the
     * service and never shows the channel picker.
     */
    public void getDeviceData(String organizationUUID, String userUUID, String channelUUID, String locationUUID) {
        RenbeVexDeviceDataService.getDeviceData(getBaseContext(),organizationUUID, channelUUID, locationUUID, userUUID, mFilesDir, new RenbeVexDeviceDataService.RenbeVexDeviceDataServiceListener() {
            @Override
            public void onReceived(RenbeVexDeviceDataResponse response) {

                processDeviceData(response);

                Intent intent = null;
                // Same routing rule as the other variant: only "checkin_activity" picks
                // CheckinActivity; everything else opens MainActivity.
                switch (mGlobals.getStartingActivity()) {
                    case "main_activity":
                        intent = new Intent(InitActivity.this, MainActivity.class);
                        break;
                    case "checkin_activity":
                        intent = new Intent(InitActivity.this, CheckinActivity.class);
                        break;
                    default:
                        intent = new Intent(InitActivity.this, MainActivity.class);
                        break;
                }

                mGlobals.setIsLoggedIn(true);
                startActivity(intent);
                finish();

            }

            @Override
            public void onUpdate(RenbeVexDeviceDataResponse response) {

                processDeviceData(response);
                EventBus.getDefault().post(new InitialDataUpdateEvent());
            }

            @Override
            public void onError() {
                Intent intent = new Intent(InitActivity.this, LoginActivity.class);
                Toasty.error(InitActivity.this, "Unable to get device data").show();
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Static nested task that fetches the current connection on a pool thread, stores the user and
     * company UUIDs in account data, and on the main thread starts the device data request.
     */
    private static class getCurrentConnectionTask extends AsyncTask<Void, RenbeVexConnection, RenbeVexConnection> {
        /**
         * The activity is held only weakly, so get() returns null once the activity has been
         * collected.
         */
        WeakReference<InitActivity> mWeakReference;

        getCurrentConnectionTask(InitActivity context) {
            mWeakReference = new WeakReference<>(context);
        }

        @Override
        protected RenbeVexConnection doInBackground(Void... voids) {

            // execute below is Retrofit's blocking call, which is allowed here because
            // doInBackground runs off the main thread.
            Call<RenbeVexConnection> connectionCall = RenbeVexRestClient.getClient().getCurrentConnection(new EmptyBody());
            RenbeVexConnection renbeVexConnection = null;

            try {
                Response<RenbeVexConnection> response = connectionCall.execute();
                // An unsuccessful response with an error body ends the task with null, which
                // onPostExecute turns into a return to login.
                if (response != null && !response.isSuccessful() && response.errorBody() != null) {
                    Log.e("fuck", response.errorBody().toString());
                    return null;
                } else {
                    if (response != null && response.isSuccessful()) {
                        renbeVexConnection = response.body();
                    }
                }
            } catch (Exception e) {
                // Network or parsing exceptions are reported and leave the connection null.
                Bugsnag.notify(e);
            }
            // Account data is updated only when the full chain up to the company id is present;
            // otherwise the connection is returned without touching account data.
            if (renbeVexConnection != null && renbeVexConnection.getUser() != null && renbeVexConnection.getUser().getCurrentCompany() != null && renbeVexConnection.getUser().getCurrentCompany().getId() != null) {
                // Writing organizationUUID and userUUID here lets the next initTasks take the
                // direct device data path.
                mWeakReference.get().mGlobals.getAccountManager().setUserData(Globals.mAccount, "userUID", renbeVexConnection.getUser().getUserId());
                mWeakReference.get().mGlobals.getAccountManager().setUserData(Globals.mAccount, "userUUID", renbeVexConnection.getUser().getUuid());
                mWeakReference.get().mGlobals.getAccountManager().setUserData(Globals.mAccount, "organizationUUID", renbeVexConnection.getUser().getCurrentCompany().getUuid());
            } else {
                return renbeVexConnection;
            }
            return renbeVexConnection;
        }

        @Override
        protected void onPostExecute(RenbeVexConnection renbeVexConnection) {
            // Assigned before the cancel check, so the static connection is updated even when the
            // result is then ignored.
            mConnection = renbeVexConnection;

            // Ignores a result that arrives after cancellation, so onCancelled's navigation to
            // login is not followed by a second navigation.
            if (isCancelled()) {
                return;
            }

            // A null result from any failure above returns the user to login with a connection
            // error.
            if (renbeVexConnection == null) {
                Intent intent = new Intent(mWeakReference.get(), LoginActivity.class);
                Toasty.error(mWeakReference.get(), "Unable to get connection. Please check your internet connection.").show();
                mWeakReference.get().startActivity(intent);
                mWeakReference.get().finish();
                return;
            }
            // Device data is requested only when a user, a company and a company UUID are all
            // present. Otherwise the activity stays on the loading screen, though the event below
            // is still posted.
            if (mConnection != null) {
                mUser = mConnection.getUser();
                if (mUser != null) {
                    mCompany = mUser.getCurrentCompany();
                    if (mCompany != null && mCompany.getUuid() != null && mWeakReference.get() != null) {
                        mWeakReference.get().getDeviceData(mCompany);
                    }
                }
            }
            // Posted for every non-null connection, whether or not device data was requested.
            EventBus.getDefault().post(new PosEvent("onRenbeVexConnectionLoaded"));
        }

        @Override
        protected void onCancelled() {
            // Runs on the main thread, whether it comes from AsyncTask cancellation or from the
            // cancel button calling it directly, and sends the user back to login.
            Intent intent = new Intent(mWeakReference.get(), LoginActivity.class);
            Toasty.error(mWeakReference.get(), "Login cancelled").show();
            mWeakReference.get().startActivity(intent);
            mWeakReference.get().finish();
        }
    }

    /**
     * Delivered on the main thread while the activity is registered between onStart and onStop. It
     * refreshes the per-code rates in Globals and then replaces the static currency list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrenciesRefreshEvent(CurrenciesRefreshEvent currenciesRefreshEvent) {
        List<RenbeVexCurrency> currencies = currenciesRefreshEvent.getCurrencyList();
        for (RenbeVexCurrency currency : currencies) {
            mGlobals.setConversionRate(currency.getCode(), currency.getConversionRate());
        }
        mCurrencies = currenciesRefreshEvent.getCurrencyList();
    }

    /**
     * Reads the most recently stored company: from the connection task, or from the organization
     * in the latest device data response.
     */
    public static String getOrganizationUUID() {
        return mCompany.getUuid();
    }
}
