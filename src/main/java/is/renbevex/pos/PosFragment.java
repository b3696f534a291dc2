/*
 * Hosts the point-of-sale screen. It inflates a layout with four weighted ConstraintLayout regions
 * (left, right, top and bottom) and sizes them from settings read through Globals. It then places
 * the category, product, order and summary child fragments into the regions those settings name.
 * When the orientation setting is "landscape" an OrderFragment sits in a region; otherwise an
 * OrderBottomSheetDialogFragment is added over posLayout. While started, the fragment is
 * registered on the default EventBus, and onPosEvent reshapes regions, swaps a variations grid
 * into the left region and counts load events. The public methods forward order, search and fetch
 * calls to whichever child fragment exists, and rely on fields that onViewCreated sets.
 */
package is.renbevex.pos;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bugsnag.android.Bugsnag;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PosFragment extends Fragment implements ISelectedData,
        CommonAlertDialogFragment.Callback {
    /**
     * Tag that onDialogResult matches to show the device-connection error toast.
     */
    private static final String OPEN_FAILURE_DIALOG = "OpenFailureDialog";
    private VariationsGridFragment mVariationsGridFragment;
    private FragmentManager mFragmentManager;
    public static String mOrderId;
    /**
     * Static, so the channel chosen by getDefaultChannel is shared by every instance and outlives
     * this fragment.
     */
    public static Channel mChannel;
    Context mContext;
    Globals mGlobals;
    TaxonomyGridFragment mTaxonomyGridFragment;
    ProductGridFragment mProductGridFragment;
    OrderFragment mOrderFragment;
    OrderBottomSheetDialogFragment mBottomSheet;
    OrderSummaryFragment mOrderSummaryFragment;
    ConstraintLayout mPosLeft;
    ConstraintLayout mPosRight;
    ConstraintLayout mPosTop;
    ConstraintLayout mPosBottom;
    /**
     * True only when the orientation setting equals "landscape"; it decides between an in-layout
     * OrderFragment and a bottom sheet.
     */
    boolean mIsTablet;
    ProgressDialog mProgressDialog;
    /**
     * The four load events in onPosEvent each add one to mPullToRefreshStep, which returns to 0
     * once it reaches this total.
     */
    int mPullToRefreshSteps = 4;
    int mPullToRefreshStep = 0;

    public static PosFragment newInstance(int ix, String param2, String ns) {
        PosFragment f = new PosFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", ix);
        args.putString("someTitle", param2);
        args.putString("namespace", ns);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with unregister in onStop, so onPosEvent only receives events
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted before onStop unregisters this fragment, so its own onPosEvent can also take the
        // variations grid down when the screen is left.
        EventBus.getDefault().post(new PosEvent("removeVariations"));
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    public void onDialogResult(String tag, Intent result) {
        // Only OPEN_FAILURE_DIALOG is handled; results for any other tag are ignored.
        switch(tag)  {
            case OPEN_FAILURE_DIALOG:
                Toasty.error(mContext, "Check the device. (Power and Bluetooth pairing)\n" +
                        "Then touch up the Refresh button.").show();
                break;
        }
    }

    /**
     * Prefers the in-layout order fragment and falls back to the bottom sheet; if neither exists,
     * the event is dropped.
     */
    public void updateOrderAndUI(CommerceOrderEvent eventData) {
        if (mOrderFragment != null) {
            mOrderFragment.updateOrderAndUI(eventData);
        } else if ( mBottomSheet != null ) {
            mBottomSheet.updateOrderAndUI(eventData);
        }
    }

    /**
     * Only the in-layout order fragment is reset; with a bottom sheet, this call does nothing.
     */
    public void resetAmountToPay() {
        if (mOrderFragment != null) {
            mOrderFragment.resetAmountToPay();
        }
    }
    
    @Override
    public void onAccountClick(Account account) { }
    
    @Override
    public void onAccountLongClick(Account account) { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_pos, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Returns before any field is set when there is no context, leaving every view and child
        // fragment field null.
        if (this.getContext() == null) { return; }
        mContext = this.getContext();
        // The cast requires the application object to be a Globals.
        mGlobals = (Globals) mContext.getApplicationContext();
        mIsTablet = mGlobals.getPosLayoutOrientation().equals("landscape");


        mPosLeft = (ConstraintLayout) v.findViewById(R.id.content_pos_left);
        mPosRight = (ConstraintLayout) v.findViewById(R.id.content_pos_right);
        mPosTop = (ConstraintLayout) v.findViewById(R.id.content_pos_top);
        mPosBottom = (ConstraintLayout) v.findViewById(R.id.content_pos_bottom);

        // Region weights come from settings strings; for example "3" gives weight 3. If parsing
        // fails, left falls back to 2 and right to 1, and the exception is reported to Bugsnag.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mPosLeft.getLayoutParams();
        try { params.horizontalWeight = Float.parseFloat(mGlobals.getLayoutLeftWeight());
        } catch(Exception e) {
            params.horizontalWeight = 2f;
            Bugsnag.notify(e);
        }

        params = (ConstraintLayout.LayoutParams) mPosRight.getLayoutParams();
        try { params.horizontalWeight = Float.parseFloat(mGlobals.getLayoutRightWeight());
        } catch(Exception e) {
            params.horizontalWeight = 1f;
            Bugsnag.notify(e);
        }
        // A top weight that fails to parse gives 0.
        params = (ConstraintLayout.LayoutParams) mPosTop.getLayoutParams();
        float weight = 0f;
        try { params.verticalWeight = Float.parseFloat(mGlobals.getLayoutTopWeight());
        } catch(Exception e) {
            params.verticalWeight = 0f;
            Bugsnag.notify(e);
        }
        // Unlike the other regions, the bottom weight is not applied as a weight here; any
        // positive value instead fixes the bottom region's height at 130 pixels.
        params = (ConstraintLayout.LayoutParams) mPosBottom.getLayoutParams();
        weight = 0f;
        try { weight = Float.parseFloat(mGlobals.getLayoutBottomWeight());
        } catch(Exception e) {
            Bugsnag.notify(e);
        }
        if ( weight > 0 ) {
            params.height = 130;
        }

        // Non-cancelable spinner dialog; it is created here but not shown by this code.
        mProgressDialog = new ProgressDialog(this.getContext());
        mProgressDialog.setMessage("Communicating...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);

        // Lookups by tag recover child fragments the manager restored after recreation, and a new
        // instance is made only when none is found.
        mFragmentManager = getChildFragmentManager();
        mTaxonomyGridFragment = (TaxonomyGridFragment)mFragmentManager.findFragmentByTag("taxonomyGridFragment");
        if (mTaxonomyGridFragment == null) 
            mTaxonomyGridFragment = new TaxonomyGridFragment();
        
        mProductGridFragment = (ProductGridFragment) mFragmentManager.findFragmentByTag("productGridFragment");
        if (mProductGridFragment == null) 
            mProductGridFragment = new ProductGridFragment();

        mOrderFragment = (OrderFragment) mFragmentManager.findFragmentByTag("orderFragment");
        // An OrderFragment is only created on landscape layouts; on phones it stays null unless
        // one was restored.
        if (mOrderFragment == null && mIsTablet) {
            mOrderFragment = new OrderFragment();
        }

        mVariationsGridFragment = (VariationsGridFragment) mFragmentManager.findFragmentByTag("variationFragment");
        if (mVariationsGridFragment == null) 
            mVariationsGridFragment = new VariationsGridFragment();

        mOrderSummaryFragment = (OrderSummaryFragment)mFragmentManager.findFragmentByTag("orderSummaryFragment");
        if ( mOrderSummaryFragment == null ) { 
            mOrderSummaryFragment = OrderSummaryFragment.newInstance(mFragmentManager);
        }

        // A single transaction collects every add and hide, and is committed once at the end.
        final FragmentTransaction ft = mFragmentManager.beginTransaction();
        
        /********************************************************************/
        // Add Taxonomy Fragment to the proper layout
        if (mTaxonomyGridFragment.isAdded()) {
            // A restored fragment that is already added is removed in its own transaction and
            // replaced by a fresh instance, because adding an already-added fragment to ft would
            // throw.
            mFragmentManager.beginTransaction().remove(mTaxonomyGridFragment).commit();
            mTaxonomyGridFragment = new TaxonomyGridFragment();
        }
        
        // Any value other than the four region names falls to the default and goes to the left
        // region; "none" leaves the fragment unplaced.
        switch (mGlobals.getCategoriesGridFragmentContainer()) {
            case "left": default:
                ft.add(R.id.content_pos_left, mTaxonomyGridFragment, "taxonomyGridFragment");
                break;
            case "right":
                ft.add(R.id.content_pos_right, mTaxonomyGridFragment, "taxonomyGridFragment");
                break;
            case "top":
                ft.add(R.id.content_pos_top, mTaxonomyGridFragment, "taxonomyGridFragment");
                break;
            case "bottom":
                ft.add(R.id.content_pos_bottom, mTaxonomyGridFragment, "taxonomyGridFragment");
                break;
            case "none":
                break;
        }
        
        if ( mGlobals.hideProductCategories() ) {
            ft.hide(mTaxonomyGridFragment);
        }

        /********************************************************************/
        // Add Product Fragment to the proper layout
        if (mProductGridFragment.isAdded()) {
            mFragmentManager.beginTransaction().remove(mProductGridFragment).commit();
            mProductGridFragment = new ProductGridFragment();
        }

        // Same placement rule as the categories grid: unknown values go to the left region.
        switch (mGlobals.getProductGridFragmentContainer()) {
            case "left":
            default:
                ft.add(R.id.content_pos_left, mProductGridFragment, "productGridFragment");
                break;
            case "right":
                ft.add(R.id.content_pos_right, mProductGridFragment, "productGridFragment");
                break;
            case "top":
                ft.add(R.id.content_pos_top, mProductGridFragment, "productGridFragment");
                break;
            case "bottom":
                ft.add(R.id.content_pos_bottom, mProductGridFragment, "productGridFragment");
                break;
            case "none":
                break;
        }
        
        /********************************************************************/
        // Add Order Fragment to the proper layout
        if (mOrderFragment != null) {
            if (mOrderFragment.isAdded()) {
                mFragmentManager.beginTransaction().remove(mOrderFragment).commit();
                mOrderFragment = mIsTablet ? new OrderFragment() : null;
            }
        }
        if ( mIsTablet ) {
            // Unlike the grids, the order panel defaults to the right region.
            switch (mGlobals.getOrderFragmentContainer()) {
                case "left":
                    ft.add(R.id.content_pos_left, mOrderFragment, "orderFragment");
                    break;
                case "right": default:
                    ft.add(R.id.content_pos_right, mOrderFragment, "orderFragment");
                    break;
                case "top":
                    ft.add(R.id.content_pos_top, mOrderFragment, "orderFragment");
                    break;
                case "bottom":
                    ft.add(R.id.content_pos_bottom, mOrderFragment, "orderFragment");
                    break;
                case "none":
                    break;
            }
        } else {
            // On phones a new bottom sheet is always created and added over the whole layout,
            // after any restored one found by tag is removed.
            Fragment oldSheet = mFragmentManager.findFragmentByTag("orderBottomSheetFragment");
            if (oldSheet != null) {
                mFragmentManager.beginTransaction().remove(oldSheet).commit();
            }
            mBottomSheet = new OrderBottomSheetDialogFragment(mFragmentManager);
            ft.add(R.id.posLayout, mBottomSheet, "orderBottomSheetFragment");
        }

        // The summary is recreated through newInstance with the child manager, mirroring how it
        // was first built.
        if (mOrderSummaryFragment.isAdded()) {
            mFragmentManager.beginTransaction().remove(mOrderSummaryFragment).commit();
            mOrderSummaryFragment = OrderSummaryFragment.newInstance(mFragmentManager);
        }
        // Defaults to the right region, like the order panel.
        switch (mGlobals.getOrderSummaryFragmentContainer()) {
            case "left":
                ft.add(R.id.content_pos_left, mOrderSummaryFragment, "orderSummaryFragment");
                break;
            case "right": default:
                ft.add(R.id.content_pos_right, mOrderSummaryFragment, "orderSummaryFragment");
                break;
            case "top":
                ft.add(R.id.content_pos_top, mOrderSummaryFragment, "orderSummaryFragment");
                break;
            case "bottom":
                ft.add(R.id.content_pos_bottom, mOrderSummaryFragment, "orderSummaryFragment");
                break;
            case "none":
                break;
        }

        // The commit is skipped when nothing was queued, for example on a landscape layout with
        // every container set to "none" and categories not hidden.
        if ( ! ft.isEmpty() ) {
            ft.commit();
        }

        // Runs after the fragments are queued and only sets the shared mChannel.
        getDefaultChannel();
    }

    public void doSearch(String keywords) {
        // Forwarded only when a product grid exists; otherwise the search is dropped.
        if ( mProductGridFragment != null ) {
            mProductGridFragment.doSearch(keywords);
        }
    }

    public void fetchOrderFromCloud(String id) {
        // Only the in-layout order fragment can fetch, so on phones this call does nothing.
        if (mOrderFragment != null) {
            mOrderFragment.fetchOrderFromCloud(id);
        }
    }

    /**
     * Scans InitActivity.mChannels for the configured UUID. An empty UUID or no match leaves
     * mChannel as it was, and because the loop does not break, the last matching channel wins.
     */
    private void getDefaultChannel() {
        String defaultChannelUUID = mGlobals.getDefaultChannelUUID();
        if ( ! defaultChannelUUID.isEmpty() ) {
            for ( Channel channel: InitActivity.mChannels ) {
                if ( channel.getUUID().equals(defaultChannelUUID) ) {
                    mChannel = channel;
                }
            }

        }
    }

    /**
     * Runs on the main thread because every case edits views or fragment transactions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPosEvent(PosEvent event){
        switch(event.type) {
            case "showOrder":
                // The order takes the full width: left weight becomes 0, right becomes 1 and the
                // bottom region's weight is set to 0.
                hideLeftLayout();
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mPosRight.getLayoutParams();
                params.horizontalWeight = 1;
                mPosRight.setLayoutParams(params);
                hideBottomLayout();
                break;
            case "hideOrder":
                // Restores every region weight from settings, undoing showOrder.
                resetLayout();
                break;
            case "onUnitsLoaded":
                // Each load event adds one; for example, units, payment methods, categories and
                // products arriving in any order bring the count to 4.
                mPullToRefreshStep++;
                break;
            case "onPaymentMethodsLoaded":
                mPullToRefreshStep++;
                break;
            case "onCategoriesLoaded":
                mPullToRefreshStep++;
                break;
            case "onProductsLoaded":
                mPullToRefreshStep++;
                break;
            case "openPosOrderInBottomSheet":
                // Opens the phone bottom sheet; it relies on mBottomSheet having been created in
                // onViewCreated.
                mBottomSheet.expand();
                break;
            case "attachVariations":
                try {
                    // Any existing variations grid is removed in its own transaction before the
                    // single instance is added again to the left region, with the category and
                    // product grids hidden beneath it. Failures are reported to Bugsnag, not
                    // thrown.
                    Fragment fv = mFragmentManager.findFragmentByTag("variationFragment");
                    if (fv != null) {
                        mFragmentManager.beginTransaction().remove(fv).commit();
                    }
                    FragmentTransaction ft = mFragmentManager.beginTransaction();
                    ft.hide(mTaxonomyGridFragment);
                    ft.hide(mProductGridFragment);
                    ft.add(R.id.content_pos_left, mVariationsGridFragment, "variationFragment");
                    ft.commit();
                } catch (Exception e) {
                    Bugsnag.notify(e);
                }
                break;
            case "removeVariations":
                if (mVariationsGridFragment != null) {
                    try {
                        FragmentTransaction ft = mFragmentManager.beginTransaction();
                        ft.remove(mVariationsGridFragment);
                        // Categories stay hidden when the setting hides them; the product grid is
                        // always shown again.
                        if (!mGlobals.hideProductCategories())
                            ft.show(mTaxonomyGridFragment);
                        ft.show(mProductGridFragment);
                        ft.commit();
                    } catch (Exception e) {
                        Bugsnag.notify(e);
                    }
                }
                break;
        }
        // Checked after every event, so the counter wraps to 0 as soon as the fourth load event
        // arrives.
        if ( mPullToRefreshStep == mPullToRefreshSteps ) {
            mPullToRefreshStep = 0;
        }
    }

    /**
     * Reapplies the settings weights, with the same fallbacks of 2 and 1 for left and right.
     * Unlike onViewCreated, the bottom region gets its value as a vertical weight rather than a
     * fixed height, and a failed top or bottom parse gives 0.
     */
    public void resetLayout() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mPosLeft.getLayoutParams();
        try { params.horizontalWeight = Float.parseFloat(mGlobals.getLayoutLeftWeight());
        } catch(Exception e) {
            params.horizontalWeight = 2f;
            Bugsnag.notify(e);
        }
        // setLayoutParams makes the view lay out again with the changed weight.
        mPosLeft.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) mPosRight.getLayoutParams();
        try { params.horizontalWeight = Float.parseFloat(mGlobals.getLayoutRightWeight());
        } catch(Exception e) {
            params.horizontalWeight = 1f;
            Bugsnag.notify(e);
        }
        mPosRight.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) mPosTop.getLayoutParams();
        float weight = 0f;
        try { weight = Float.parseFloat(mGlobals.getLayoutTopWeight());
        } catch(Exception e) {
            Bugsnag.notify(e);
        }
        params.verticalWeight = weight;
        mPosTop.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) mPosBottom.getLayoutParams();
        weight = 0f;
        try { weight = Float.parseFloat(mGlobals.getLayoutBottomWeight());
        } catch(Exception e) {
            Bugsnag.notify(e);
        }
        params.verticalWeight = weight;
        mPosBottom.setLayoutParams(params);

    }

    /**
     * A weight of 0 gives the left region no share of the weighted width.
     */
    public void hideLeftLayout() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mPosLeft.getLayoutParams();
        params.horizontalWeight = 0;
        mPosLeft.setLayoutParams(params);
    }

    public void hideRightLayout() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mPosRight.getLayoutParams();
        params.horizontalWeight = 0;
        mPosRight.setLayoutParams(params);
    }

    /**
     * Only the bottom weight is restored from settings; an unparsable value gives 0.
     */
    public void resetBottomLayout() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mPosBottom.getLayoutParams();
        float weight = 0f;
        try { weight = Float.parseFloat(mGlobals.getLayoutBottomWeight());
        } catch(Exception e) {
            Bugsnag.notify(e);
        }
        params.verticalWeight = weight;
        mPosBottom.setLayoutParams(params);
    }

    public void hideBottomLayout() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mPosBottom.getLayoutParams();
        params.verticalWeight = 0;
        mPosBottom.setLayoutParams(params);
    }

    /**
     * Passes the order to the in-layout OrderFragment, otherwise to the order fragment inside the
     * bottom sheet.
     */
    public void setOrder(CommerceOrderResponse o) {
        if (mOrderFragment != null) {
            mOrderFragment.setOrder(o);
        } else if (mBottomSheet != null) {
            // On phones the order panel sits in the bottom sheet, as in updateOrderAndUI.
            mBottomSheet.mOrderFragment.setOrder(o);
        }
    }
}
