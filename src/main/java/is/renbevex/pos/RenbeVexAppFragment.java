/*
 * Hosts one installed app's point-of-sale tab as a web page whose URL the app's own logic
 * computes. On view creation it configures the WebView, exposes a JavaScript bridge as "RenbeVex",
 * writes the app logic plus a LiquidCore wrapper to a file, and starts a MicroService from an
 * appLogic URL. When the service emits "ready", the fragment sends a context payload as
 * "renderPOSFragment". The reply "posFragmentRendered" carries the URL to load, after which the
 * service is stopped. While started, EventBus order and payment events are forwarded to the page
 * as DOM CustomEvents, each gated by a flag on the bridge, and every finished page load re-sends
 * the app settings and access token.
 */
package is.renbevex.pos;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bugsnag.android.Bugsnag;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.liquidplayer.service.MicroService;

public class RenbeVexAppFragment extends Fragment {
    private static final String TAG = "OnlineOrdersFragment";
    /**
     * Identifies this tab; refresh and rendered events carrying another namespace are ignored.
     */
    String mNamespace;
    private FragmentManager mFragmentManager;
    private SwipeRefreshLayout mPullToRefresh;
    private Globals mGlobals;
    private OrderFragment mOrderFragment;
    private ConstraintLayout mOrderFragmentHolder;
    private TextView mEmpty;
    /**
     * Set to null by stopMicroService once its process has exited, so a second stop call does
     * nothing.
     */
    private MicroService mMicroService;
    private WebView mWebView;
    /**
     * Its isListening and isOverriding flags decide which bus events below reach the page.
     */
    private RenbeVexAppPosFragmentInterface mRenbeVexAppPosFragmentInterface;
    private InstalledRenbeVexApplication mInstalledRenbeVexApplication;
    private String mAppLogicUrl;

    /**
     * Only "namespace" is read back in onViewCreated, where it selects the installed app.
     */
    public static RenbeVexAppFragment newInstance(int someInt, String someTitle, String namespace) {
        RenbeVexAppFragment myFragment = new RenbeVexAppFragment();

        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        args.putString("someTitle", someTitle);
        args.putString("namespace", namespace);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_renbevex_app_pos_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without the initial graph data, arguments or a context, the view stays unconfigured and
        // the fields stay null; the null checks in sendAppSettings, onRenbeVexRefreshTabEvent and
        // the order handlers cover that state.
        if(InitActivity.mInitialGraphData == null || getArguments() == null || getContext() == null) {
            return;
        }

        mFragmentManager = getChildFragmentManager();
        // The cast requires the application class to be Globals, otherwise it throws
        // ClassCastException.
        mGlobals = (Globals) getContext().getApplicationContext();

        mPullToRefresh = view.findViewById(R.id.pullToRefreshOnlineOrdersList);
        mWebView = view.findViewById(R.id.renbeVexAppPosFragmentUrl);

        mWebView.setHorizontalScrollBarEnabled(false);

        // API 19 and newer render the page in a hardware layer; older versions use a software
        // layer.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, new Paint());
        }

        // Runs after every load, including reloads from onRenbeVexRefreshTabEvent, so the page
        // always receives settings and the token again.
        mWebView.setWebViewClient(new RenbeVexAppWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                sendAppSettings();
            }
        });

        WebSettings webSettings = mWebView.getSettings();

        // JavaScript is needed for both the bridge and every evaluateJavascript call below.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);


        // Any exception from this render-priority call is ignored so the rest of the setup still
        // runs.
        try {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        } catch (Exception ignored) {
        }

        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(false);

        // Together these lay the page out at its own viewport width and zoom out until it fits the
        // view.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        mNamespace = getArguments().getString("namespace");

        mInstalledRenbeVexApplication = InitActivity.mInitialGraphData.getInstalledApplicationByPosFragment(getArguments().getString("namespace"));

        mRenbeVexAppPosFragmentInterface = new RenbeVexAppPosFragmentInterface(getContext(), mInstalledRenbeVexApplication, mNamespace);

        // Page scripts reach the bridge as window.RenbeVex.
        mWebView.addJavascriptInterface(mRenbeVexAppPosFragmentInterface, "RenbeVex");

        // The gesture only clears the spinner; the page itself reloads only through
        // RenbeVexRefreshTabEvent.
        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPullToRefresh.setRefreshing(false);
            }
        });

        // Builds the context passed to the app logic once the service reports "ready". Any
        // failure, for example a null company or app, is reported to Bugsnag and shown to the user
        // as an info toast.
        MicroService.EventListener readyListener = new MicroService.EventListener() {
            @Override
            public void onEvent(MicroService service, String event, JSONObject payload) {
                try {
                    Gson gson = new GsonBuilder().create();

                    JSONObject payload2 = new JSONObject();

                    // Gson turns the company into JSON text, so "organization" arrives as a string
                    // that the receiver must parse, while "organization_uuid" is a plain value.
                    payload2.put("organization", gson.toJson(InitActivity.mCompany));
                    payload2.put("serialNumber", Globals.mSerialNumber);
                    payload2.put("organization_uuid", InitActivity.mCompany.getUuid());
                    payload2.put("channel_uuid", mGlobals.getDefaultChannelUUID());
                    payload2.put("location_uuid", mGlobals.getDefaultLocationUUID());
                    payload2.put("onlineChannelUUID", mGlobals.getOnlineChannelUUID());
                    payload2.put("namespace", mNamespace);

                    payload2.put("settings", mInstalledRenbeVexApplication.getApp().getSettings());

                    // In the wrapper written by writeFileToDisk, this event picks the posFragment
                    // whose namespace matches (the last match if several do) and emits nothing
                    // when none matches.
                    service.emit("renderPOSFragment", payload2);
                }
                catch(Exception e) {
                    Bugsnag.notify(e);
                    EventBus.getDefault().post(new ToastyMessageEvent("info", e.getMessage()));
                }
            }
        };

        // Overwrites the app's logic file in the activity's files directory with the logic plus
        // wrapper code.
        writeFileToDisk(mInstalledRenbeVexApplication);

        // Built as base + "appLogic?appUUID=<uuid>&version=dev"; for example, app UUID "abc" gives
        // "<base>appLogic?appUUID=abc&version=dev".
        mAppLogicUrl = Globals.getServerAddress("https://functions.pos-vendor.example/") + "appLogic?";

        mAppLogicUrl = mAppLogicUrl.concat("appUUID=").concat(mInstalledRenbeVexApplication.getApp().getUuid());
        mAppLogicUrl = mAppLogicUrl.concat("&version=").concat("dev");

        File file = new File(getActivity().getFilesDir(),  mInstalledRenbeVexApplication.getApplicationFileName());

        try {
            // new URI throws for characters that are illegal in a URI; the catch below then
            // reports the error and no service is started.
            mMicroService = new MicroService(getContext(), new URI(mAppLogicUrl), new MicroService.ServiceStartListener() {
                @Override
                public void onStart(MicroService service) {
                    service.addEventListener("ready", readyListener);
                    service.addEventListener("posFragmentRendered", new MicroService.EventListener() {
                        @Override
                        public void onEvent(MicroService service, String event, JSONObject payload) {
                            // getActivity() returns null once the fragment is detached, and the
                            // resulting exception is caught and reported.
                            try {
                                // Make it run on the main thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        // Called directly rather than posted to EventBus, so only
                                        // this fragment instance handles its own render result.
                                        onPosFragmentRendered(new PosFragmentRenderedEvent(mNamespace, payload));
                                    }
                                });
                            }
                            catch(Exception e) {
                                Bugsnag.notify(e);
                            }
                        }
                    });
                }
            });

            // Starts it, waits for the above listeners.
            mMicroService.start();
        } catch (Exception e) {
            Bugsnag.notify(e);
        }
    }

    /**
     * Does nothing unless the WebView, app and settings all exist. The settings string is inserted
     * as raw JavaScript, so it must be a valid literal; settings {"a":1} yields detail: {
     * settings: {"a":1}}. The token event is sent only when an access token is held, with the
     * token placed inside single quotes.
     */
    private void sendAppSettings() {

        if(mWebView != null && mInstalledRenbeVexApplication != null && mInstalledRenbeVexApplication.getApp() != null && mInstalledRenbeVexApplication.getApp().getSettings() != null) {
            String settings = mInstalledRenbeVexApplication.getApp().getSettings();

            String customEvent = "document.dispatchEvent(new CustomEvent('RenbeVexAppSettingsEvent', {detail: { settings: " + settings + "}}));";

            mWebView.evaluateJavascript(
                customEvent,
                null
            );

            if(RenbeVexRestClient.mAccessToken != null) {
                String token= RenbeVexRestClient.mAccessToken.getAccessToken();

                mWebView.evaluateJavascript(
                    "document.dispatchEvent(new CustomEvent('RenbeVexAppAccessTokenEvent', {detail: { token: '" + token + "'}}));",
                    null
                );
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so bus events posted while the tab is
        // stopped never reach the page.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The lock and unlock events carry no namespace check and toggle the pull gesture on every
     * started tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRenbeVexUnlockRefreshTabEvent(RenbeVexUnlockRefreshTabEvent event) {
        mPullToRefresh.setEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRenbeVexLockRefreshTabEvent(RenbeVexLockRefreshTabEvent event) {
        mPullToRefresh.setEnabled(false);
    }

    /**
     * The app asked for its tab to be refreshed: the page loads again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRenbeVexRefreshTabEvent(RenbeVexRefreshTabEvent event) {
        // Only the tab whose namespace the event names reloads, and the reload triggers
        // sendAppSettings again through onPageFinished.
        if (mWebView != null && mNamespace != null && mNamespace.equals(event.getNamespace())) {
            mWebView.reload();
        }
    }

    /**
     * The transaction is serialized by Gson and embedded as an object literal, not as a quoted
     * string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentTransactionEvent(PaymentTransactionEvent event) {
        if(mRenbeVexAppPosFragmentInterface != null && mRenbeVexAppPosFragmentInterface.isListeningToPayments()) {
            Gson gson = new GsonBuilder().create();

            String payment = gson.toJson(event.paymentTransaction);

            String customEvent = "document.dispatchEvent(new CustomEvent('RenbeVexPaymentTransactionEvent', {detail: { payment: " + payment + "}}));";

            mWebView.evaluateJavascript(
                customEvent,
                null
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaidInFullEvent(OrderPaidInFullEvent event) {
        if(mRenbeVexAppPosFragmentInterface == null) {
            return;
        }

        if(mRenbeVexAppPosFragmentInterface.isListeningToOrderCompleted()) {
            Gson gson = new GsonBuilder().create();

            String order = gson.toJson(event.getOrder());

            String customEvent = "document.dispatchEvent(new CustomEvent('RenbeVexOrderCompletedEvent', {detail: { order: " + order + "}}));";

            mWebView.evaluateJavascript(
                customEvent,
                null
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRenbeVexAppPayButtonEvent(RenbeVexAppPayButtonEvent event) {
        if(mRenbeVexAppPosFragmentInterface == null) {
            return;
        }

        // The order is read from the static OrderFragment.mOrder because this event carries no
        // data of its own.
        if(mRenbeVexAppPosFragmentInterface.isOverridingPayButton()) {
            Gson gson = new GsonBuilder().create();

            String order = gson.toJson(OrderFragment.mOrder);

            String customEvent = "document.dispatchEvent(new CustomEvent('RenbeVexPayButtonEvent', {detail: { order: " + order + "}}));";

            mWebView.evaluateJavascript(
                customEvent,
                null
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCanceledEvent(OrderCanceledEvent event) {
        if(mRenbeVexAppPosFragmentInterface == null) {
            return;
        }

        if(mRenbeVexAppPosFragmentInterface.isListeningToOrderCanceled()) {
            Gson gson = new GsonBuilder().create();

            String order = gson.toJson(event.getOrder());

            String customEvent = "document.dispatchEvent(new CustomEvent('RenbeVexOrderCanceledEvent', {detail: { order: " + order + "}}));";

            mWebView.evaluateJavascript(
                customEvent,
                null
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLineItemRemovedEvent(LineItemRemovedEvent event) {
        if(mRenbeVexAppPosFragmentInterface == null) {
            return;
        }

        if(mRenbeVexAppPosFragmentInterface.isListeningToRemoveLineItem()) {
            Gson gson = new GsonBuilder().create();

            String lineItem = gson.toJson(event.getLineItem());

            String customEvent = "document.dispatchEvent(new CustomEvent('RenbeVexLineItemRemovedEvent', {detail: { lineItem: " + lineItem + "}}));";

            mWebView.evaluateJavascript(
                    customEvent,
                    null
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommerceOrderEvent(CommerceOrderEvent event) {
        if(mRenbeVexAppPosFragmentInterface == null) {
            return;
        }

        if(mRenbeVexAppPosFragmentInterface.isListeningToOrderStarted()) {
            // Only the status "switch" counts as an order start; a null or any other status sends
            // nothing.
            if(event.status != null && event.status.equals("switch")) {
                Gson gson = new GsonBuilder().create();

                String commerceOrder = gson.toJson(event.order);

                String customEvent = "document.dispatchEvent(new CustomEvent('RenbeVexOrderStartedEvent', {detail: { order: " + commerceOrder + "}}));";

                mWebView.evaluateJavascript(
                        customEvent,
                        null
                );

            }
        }
    }

    /**
     * Loads the "url" field of the payload; a missing field throws JSONException, which is
     * reported. The service is stopped whether or not the namespace matches, so the first rendered
     * event from any namespace ends it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPosFragmentRendered(PosFragmentRenderedEvent event) {
        if(event.getNamespace().equals(mNamespace)) {
            try {
                String url = event.getPayload().getString("url");
                mWebView.loadUrl(url);
            }
            catch(Exception e) {
                Bugsnag.notify(e);
            }
        }

        stopMicroService();
    }

    /**
     * Returns without writing when the app is null or its logic is null or empty. The wrapper's
     * empty setInterval keeps the LiquidCore process alive, renderDocument always uses the first
     * document type, and "ready" is emitted only after both handlers are registered, so the host's
     * ready listener can emit right away.
     */
    public void writeFileToDisk(InstalledRenbeVexApplication installedRenbeVexApplication) {
        if(installedRenbeVexApplication == null) {
            return;
        }

        if(installedRenbeVexApplication.getLogic() != null && !installedRenbeVexApplication.getLogic().isEmpty()) {
            File file = new File(getActivity().getFilesDir(),  installedRenbeVexApplication.getApplicationFileName());
            try {
                String liquidCoreCode = "\n" +
                        "if(LiquidCore !== undefined) {\n" +
                        "    setInterval(function() {}, 1000)\n" +
                        "\n" +
                        "LiquidCore.on('renderDocument', function(document) {\n" +
                        " const renderedDocument = module.exports.documentTypes[0].callbacks.renderDocument(JSON.parse(document.order))\n" +
                        " LiquidCore.emit('documentRendered', {html: renderedDocument})\n" +
                        "})\n" +
                        "\n" +
                        "    LiquidCore.on('renderPOSFragment', function(context) {\n" +
                        "        let posFragment = null\n" +
                        "\n" +
                        "        if(context.namespace && module.exports.posFragments) {\n" +
                        "            for(let i in module.exports.posFragments) {\n" +
                        "                if(module.exports.posFragments[i].namespace === context.namespace) {\n" +
                        "                    posFragment = module.exports.posFragments[i]\n" +
                        "                }\n" +
                        "            }\n" +
                        "        }\n" +
                        "\n" +
                        "        if(!posFragment) {\n" +
                        "            return\n" +
                        "        }\n" +
                        "\n" +
                        "        const renderedURL = posFragment.callbacks.webviewURL(context)\n" +
                        "        LiquidCore.emit('posFragmentRendered', {type: 'url', url: renderedURL})\n" +
                        "    })\n" +
                        "\n" +
                        "    LiquidCore.emit( 'ready' )\n" +
                        "}";

                // FileOutputStream truncates an existing file, so each call replaces earlier
                // contents.
                FileOutputStream outputStream = new FileOutputStream(file);
                // getBytes uses the platform default charset.
                outputStream.write((installedRenbeVexApplication.getLogic().concat(liquidCoreCode).getBytes()));
                outputStream.close();
            } catch (Exception e) {
                Bugsnag.notify(e);
            }
        }
    }

    /**
     * If exit throws, the exception is ignored and the field keeps its reference.
     */
    public void stopMicroService() {
        if(mMicroService != null && mMicroService.getProcess() != null) {
            try {
                mMicroService.getProcess().exit(0);
                mMicroService = null;
            } catch (Exception e) {
                // Do nothing.
            }
        }
    }

    @Override
    public void onDestroy() {
        // Teardown errors are ignored so stopMicroService and super.onDestroy still run;
        // clearCache(true) also deletes disk cache files.
        if(mWebView != null) {
            try {
                mWebView.clearHistory();
                mWebView.clearCache(true);
                mWebView.removeAllViews();
                mWebView.destroy();
            } catch (Exception e) {
                // Do nothing.
            }
        }

        stopMicroService();

        super.onDestroy();
    }
}
