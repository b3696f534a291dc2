/*
 * Dialog that shows an item's schedule page in a WebView, with the same "RenbeVex" bridge as the
 * app tab. The URL is built from the organization, default location, default channel and item
 * UUID, then loaded once. The bridge's onItemAddedToCurrentOrder callback dismisses the dialog.
 * Unlike the tab fragment, it starts no MicroService, subscribes to no bus events, disables
 * pull-to-refresh and never uses the cache.
 */
package is.renbevex.pos;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.liquidplayer.service.MicroService;

public class RenbeVexAppItemWebViewDialogFragment extends DialogFragment {
    private static final String TAG = "RenbeVexAppItemWebViewDialogFragment";
    private String mNamespace;
    private FragmentManager mFragmentManager;
    private SwipeRefreshLayout mPullToRefresh;
    private Globals mGlobals;
    private TextView mEmpty;
    private MicroService mMicroService;
    private WebView mWebView;
    private RenbeVexAppPosFragmentInterface mRenbeVexAppPosFragmentInterface;
    private InstalledRenbeVexApplication mInstalledRenbeVexApplication;

    /**
     * "itemNamespace" selects the installed app and "itemUUID" the item in the schedule URL.
     */
    public static RenbeVexAppItemWebViewDialogFragment newInstance(String entangleKey, String namespace, String itemUUID) {
        RenbeVexAppItemWebViewDialogFragment myFragment = new RenbeVexAppItemWebViewDialogFragment();

        Bundle args = new Bundle();

        args.putString("entangleKey",  entangleKey);
        args.putString("itemNamespace", namespace);
        args.putString("itemUUID", itemUUID);

        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_renbevex_app_pos_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFragmentManager = getFragmentManager();
        // The cast requires the application class to be Globals.
        mGlobals = (Globals) getContext().getApplicationContext();

        mPullToRefresh = view.findViewById(R.id.pullToRefreshOnlineOrdersList);

        // Disable the pull to refresher.
        mPullToRefresh.setEnabled(false);
        mWebView = view.findViewById(R.id.renbeVexAppPosFragmentUrl);

        mWebView.setHorizontalScrollBarEnabled(false);

        if (Build.VERSION.SDK_INT >= 19) {
            // chromium, enable hardware acceleration
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Only delegates, so alerts get the default WebView handling.
                return super.onJsAlert(view, url, message, result);
            }
        });

        WebSettings webSettings = mWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);

        try {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        } catch (Exception ignored) {
        }

        // LOAD_NO_CACHE fetches every resource from the network, so the schedule is never shown
        // stale.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);

        mNamespace = getArguments().getString("itemNamespace");
        // Requires InitActivity.mInitialGraphData to be loaded before the dialog is shown, because
        // nothing here checks it.
        mInstalledRenbeVexApplication = InitActivity.mInitialGraphData.getInstalledApplicationByPosFragment(getArguments().getString("itemNamespace"));

        // The listener closes the dialog as soon as the page adds an item to the current order.
        mRenbeVexAppPosFragmentInterface = new RenbeVexAppPosFragmentInterface(new RenbeVexAppPosListener() {
            @Override
            public void onItemAddedToCurrentOrder(CommerceLineItemResponse commerceLineItemResponse) {
                dismiss();
            }
        }, getContext(), mInstalledRenbeVexApplication, mNamespace);

        mWebView.addJavascriptInterface(mRenbeVexAppPosFragmentInterface, "RenbeVex");

        // Kept even though the gesture is disabled above; it only clears the spinner.
        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPullToRefresh.setRefreshing(false);
            }
        });

        String scheduleURL = Globals.getServerAddress("https://schedule.pos-vendor.example/") + "schedule";
        String organizationUUID = InitActivity.getOrganizationUUID();

        // Result has the form
        // <base>schedule?organization=<org>&l=<location>&channel=<channel>&item=<item>, with
        // values appended unencoded.
        scheduleURL = scheduleURL.concat("?organization=").concat(organizationUUID);
        scheduleURL = scheduleURL.concat("&l=").concat(mGlobals.getDefaultLocationUUID());
        scheduleURL = scheduleURL.concat("&channel=").concat(mGlobals.getDefaultChannelUUID());
        scheduleURL = scheduleURL.concat("&item=").concat(getArguments().getString("itemUUID"));

        mWebView.loadUrl(scheduleURL);
    }
}
