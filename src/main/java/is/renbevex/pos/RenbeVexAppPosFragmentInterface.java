/*
 * Bridges script in a WebView page to the point-of-sale, since only the methods marked
 * @JavascriptInterface can be called from page script. Each bridge method either works on shared
 * static state, or posts an EventBus event for other components to handle. The shared state is
 * OrderFragment's current order, InitActivity's product list, MainActivity's devices and its
 * pay-button flag. A line item starts from a catalogue product's response for the current order's
 * entangle key, takes each value the caller supplied, is committed, and is then passed to the
 * optional listener. Subscription flags that script toggles are read by Java through the
 * un-annotated isX getters, which script cannot reach.
 */
package is.renbevex.pos;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.bugsnag.android.Bugsnag;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RenbeVexAppPosFragmentInterface {
    Context mContext;
    /**
     * All subscription flags start false, so nothing counts as subscribed until script calls the
     * matching start method.
     */
    private boolean mListenToPayments = false;
    private boolean mListenToOrderStarted = false;
    private boolean mListenToOrderCompleted = false;
    private boolean mListenToOrderCanceled = false;
    private boolean mListenToRemoveLineItem = false;
    /**
     * Per-instance copy of the pay-button override; MainActivity.mOverridePayButton is the static
     * one that every instance shares.
     */
    private boolean mOverridePayButton = false;
    private RenbeVexAppPosListener mListener;
    /**
     * Shared parser used by printMultipleHtml and addLineItemToCurrentOrder; applyDeviceSettings
     * builds its own.
     */
    private Gson mGson;
    private GsonBuilder mGsonBuilder;
    private InstalledRenbeVexApplication mInstalledRenbeVexApplication;
    private String mNamespace;
    /**
     * Leaves mListener null, so both add methods commit items without any callback.
     */
    RenbeVexAppPosFragmentInterface(Context context, InstalledRenbeVexApplication installedRenbeVexApplication, String namespace){
        mContext = context;
        mInstalledRenbeVexApplication = installedRenbeVexApplication;
        mNamespace = namespace;
        mGsonBuilder = new GsonBuilder();
        mGson = mGsonBuilder.create();
    }
    /**
     * Same setup as the other constructor, plus the listener that is told about each committed
     * line item.
     */
    RenbeVexAppPosFragmentInterface(RenbeVexAppPosListener listener, Context context, InstalledRenbeVexApplication installedRenbeVexApplication, String namespace) {
        mContext = context;
        mInstalledRenbeVexApplication = installedRenbeVexApplication;
        mNamespace = namespace;
        mGsonBuilder = new GsonBuilder();
        mGson = mGsonBuilder.create();
        mListener = listener;
    }

    @JavascriptInterface
    public void dismissOrderFragment() {


    }

    @JavascriptInterface
    public void cancelCurrentOrder(){
        OrderFragment.cancelOrder();
    }

    @JavascriptInterface
    public boolean startNewOrder(){
        return OrderFragment.startNewOrder(false);
    }

    /**
     * Each argument is a JSON array of setting objects. A null argument leaves its list null in
     * the event rather than empty, and the event is posted even when both are null.
     */
    @JavascriptInterface
    public void applyDeviceSettings(String booleanSettingsJson, String stringSettingsJson) {
        mGsonBuilder = new GsonBuilder();
        Gson gson = mGsonBuilder.create();
        List<BooleanDeviceSetting> booleanDeviceSettings = null;
        List<StringDeviceSetting> stringDeviceSettings = null;
        if (booleanSettingsJson != null) {
            // The TypeToken keeps the generic element type past erasure, so Gson builds
            // BooleanDeviceSetting objects instead of generic maps.
            Type setType = new TypeToken<List<BooleanDeviceSetting>>() {
            }.getType();
            booleanDeviceSettings = gson.fromJson(booleanSettingsJson, setType);
        }
        if (stringSettingsJson != null) {
            Type setType = new TypeToken<List<StringDeviceSetting>>() {
            }.getType();
            stringDeviceSettings = gson.fromJson(stringSettingsJson, setType);
        }
        EventBus.getDefault().post(new RenbeVexApplySettingsEvent(booleanDeviceSettings, stringDeviceSettings));
    }

    @JavascriptInterface
    public void requestOrderFragment() {

        EventBus.getDefault().post(new RenbeVexAppRequestOrderFragmentEvent());

    }
    /**
     * Needs OrderFragment.mOrder to be set; nothing here checks it.
     */
    @JavascriptInterface
    public String getCurrentOrderUUID() {
        return OrderFragment.mOrder.getUUID();
    }

    @JavascriptInterface
    public void printHtml(String html, boolean kitchenPrinter) {
        // Wraps the markup as one "html" document and hands it, with the whole device map, to
        // PrintDocument.
        PrintDocument printDocument = new PrintDocument("html", html);
        printDocument.print(MainActivity.mDevices);
    }
    /**
     * Expects html to be a JSON array of strings. For example, ["<p>A</p>","<p>B</p>"] becomes a
     * list of two documents.
     */
    @JavascriptInterface
    public void printMultipleHtml(String html, boolean kitchenPrinter) {
        JsonArray jsonArray = mGson.fromJson(html, JsonArray.class);
        List<String> htmlDocuments = new ArrayList<>();
        for (JsonElement jsonElement : jsonArray){
            htmlDocuments.add(jsonElement.getAsString());
        }
        // Only devices reporting isPrinter get an event, and each event carries the full list, so
        // two printers both receive both documents.
        for (CommonDevice device : MainActivity.mDevices.values()) {
            if (device.isPrinter()) {
                EventBus.getDefault().post(new PrintEvent("onPrintDocument", device.getId(), htmlDocuments));
            }
        }

    }
    /**
     * These tab events carry only mNamespace, the one piece of per-instance data they send.
     */
    @JavascriptInterface
    public void focus(){
        EventBus.getDefault().post(new RenbeVexFocusTabEvent(mNamespace));
    }
    @JavascriptInterface
    public void lock(){
        EventBus.getDefault().post(new RenbeVexLockTabEvent(mNamespace));
    }
    @JavascriptInterface
    public void unlock(){
        EventBus.getDefault().post(new RenbeVexUnlockTabEvent(mNamespace));
    }
    @JavascriptInterface
    public void unlockRefresh(){
        EventBus.getDefault().post(new RenbeVexUnlockRefreshTabEvent(mNamespace));
    }
    @JavascriptInterface
    public void lockRefresh(){
        EventBus.getDefault().post(new RenbeVexLockRefreshTabEvent(mNamespace));
    }
    @JavascriptInterface
    public void refresh() {
        EventBus.getDefault().post(new RenbeVexRefreshTabEvent(mNamespace));
    }

    /**
     * Each start/stop pair only flips a flag; the flag is read back through the matching
     * isListeningTo getter.
     */
    @JavascriptInterface
    public void startListeningToPayments() {
        mListenToPayments = true;
    }
    @JavascriptInterface
    public void stopListeningToPayments() {
        mListenToPayments = false;
    }
    @JavascriptInterface
    public void startListeningToOrderStarted() {
        mListenToOrderStarted = true;
    }
    @JavascriptInterface
    public void stopListeningToOrderStarted() {
        mListenToOrderStarted = false;
    }
    @JavascriptInterface
    public void startListeningToOrderCompleted() {
        mListenToOrderCompleted = true;
    }
    @JavascriptInterface
    public void stopListeningToOrderCompleted() {
        mListenToOrderCompleted = false;
    }
    @JavascriptInterface
    public void startListeningToOrderCanceled() {
        mListenToOrderCanceled = true;
    }
    @JavascriptInterface
    public void stopListeningToOrderCanceled() {
        mListenToOrderCanceled = false;
    }
    @JavascriptInterface
    public void startListeningToRemoveLineItem() {
        mListenToRemoveLineItem = true;
    }
    @JavascriptInterface
    public void stopListeningToRemoveLineItem() {
        mListenToRemoveLineItem = false;
    }
    @JavascriptInterface
    public void startOverridingPayButton() {
        // The static flag is shared by every instance, so a stop call from any instance clears it
        // for all of them, while each instance keeps its own mOverridePayButton.
        MainActivity.mOverridePayButton = true;
        mOverridePayButton = true;
    }
    @JavascriptInterface
    public void stopOverridingPayButton() {
        MainActivity.mOverridePayButton = false;
        mOverridePayButton = false;
    }
    /**
     * Arguments that are null keep the product's own value, so script can override single fields.
     * For example, passing only uuid and quantity "3" changes just the quantity.
     */
    @JavascriptInterface
    public boolean addNewLineItem(String uuid, String quantity, String amount, String currencyCode, String title, String comment, String licensePlate, String arrivalTime, String departureTime, boolean checkbox) {
        boolean res = false;
        // With a null uuid or no loaded products, the method returns false without touching the
        // order.
        if (uuid != null && InitActivity.mProducts != null && InitActivity.mProducts.size() > 0) {
            for (Product product : InitActivity.mProducts){
                // The loop does not stop at the first match, so each product sharing the uuid adds
                // its own line item.
                if (product != null && product.getUUID() != null && product.getUUID().equals(uuid)) {
                    try {
                        // Needs OrderFragment.mOrder; if it is null, the exception is caught below
                        // and reported.
                        CommerceLineItemResponse commerceLineItemResponse = product.getLineItemResponse(OrderFragment.mOrder.getEntangle_key());
                        if (quantity != null) {
                            commerceLineItemResponse.setQuantity(quantity);
                        }
                        if (title != null) {
                            commerceLineItemResponse.setTitle(title);
                        }
                        // Amount is parsed as a float, so "12.50" becomes 12.5. Text such as "abc"
                        // throws, and that product is skipped before commit. currencyCode is set
                        // alongside the amount even when it is null.
                        if (amount != null) {
                            CommercePrice price = commerceLineItemResponse.getCommerceUnitPrice();
                            price.setAmount( Float.parseFloat(amount));
                            price.setCurrencyCode(currencyCode);
                            commerceLineItemResponse.setCommerceUnitPrice(price);
                        }
                        if (comment != null) {
                            commerceLineItemResponse.setComment(comment);
                        }
                        if (licensePlate != null) {
                            commerceLineItemResponse.setLicensePlate(licensePlate);
                        }
                        if (arrivalTime != null) {
                            commerceLineItemResponse.setArrivalTime(arrivalTime);
                        }
                        if (departureTime != null) {
                            commerceLineItemResponse.setDepartureTime(departureTime);
                        }
                        // False does not clear a checkbox value that the product's response
                        // already carries.
                        if (checkbox) {
                            commerceLineItemResponse.setCheckbox("1");
                        }

                        commerceLineItemResponse.commit(false);
                        res = true;
                        if (mListener != null) {
                            mListener.onItemAddedToCurrentOrder(commerceLineItemResponse);
                        }
                    } catch (Exception ex) {
                        Bugsnag.notify(ex);
                    }
                }
            }
        }
        // True when at least one matching product was committed.
        return res;
    }

    /**
     * lineItemJson is an object such as
     * {"itemUUID":"u1","quantity":"2","label":"Tea","amount":"3.5","currencyCode":"EUR","checkbox":true,"data":{"k":"v"}}.
     * Any of these keys may be left out.
     */
    @JavascriptInterface
    public boolean addLineItemToCurrentOrder(String orderUUID, String lineItemJson) {
        boolean res = false;
        // Outside any try block, so a null current order makes this call throw straight back to
        // the caller.
        String currentOrderUUID =  OrderFragment.mOrder.getUUID();
        String uuid = null;
        String quantity = null;
        String title = null;
        String amount = null;
        String currencyCode = null;
        String comment = null;
        String licensePlate = null;
        String arrivalTime = null;
        String departureTime = null;
        String metadata = null;
        Boolean checkbox = false;
        // The comparison result is not used: the line item is added to the current order either way
        currentOrderUUID.equals(orderUUID);
        JsonObject lineItemJsonObject = mGson.fromJson(lineItemJson, JsonObject.class);
        // Each key is read in its own try. A missing key makes get return null and the following
        // call throw, which loses only that field and reports it to Bugsnag.
        try {
            uuid = lineItemJsonObject.get("itemUUID").getAsString();
        } catch (Exception ex) {
            Bugsnag.notify(ex);
        }
        try {
            quantity = lineItemJsonObject.get("quantity").getAsString();
        } catch (Exception ex) {
            Bugsnag.notify(ex);
        }
        try {
            title = lineItemJsonObject.get("label").getAsString();
        } catch (Exception ex) {
            Bugsnag.notify(ex);
        }
        try {
            amount = lineItemJsonObject.get("amount").getAsString();
        } catch (Exception ex) {
            Bugsnag.notify(ex);
        }
        try {
            currencyCode = lineItemJsonObject.get("currencyCode").getAsString();
        } catch (Exception ex) {
            Bugsnag.notify(ex);
        }
        try {
            comment = lineItemJsonObject.get("comment").getAsString();
        } catch (Exception ex) {
            Bugsnag.notify(ex);
        }
        try {
            licensePlate = lineItemJsonObject.get("licensePlate").getAsString();
        } catch (Exception ex) {
            Bugsnag.notify(ex);
        }
        try {
            arrivalTime = lineItemJsonObject.get("arrivalTime").getAsString();
        } catch (Exception ex) {
            Bugsnag.notify(ex);
        }
        try {
            departureTime = lineItemJsonObject.get("departureTime").getAsString();
        } catch (Exception ex) {
            Bugsnag.notify(ex);
        }
        try {
            // Stays false when the key is absent or not a boolean, so the checkbox is then left
            // untouched.
            checkbox = lineItemJsonObject.get("checkbox").getAsBoolean();
        } catch (Exception ex) {
            Bugsnag.notify(ex);
        }
        try {
            // "data" must be a JSON object; it is stored re-serialized, so {"k":"v"} becomes the
            // string {"k":"v"}.
            metadata = lineItemJsonObject.get("data").getAsJsonObject().toString();
        } catch (Exception ex) {
            Bugsnag.notify(ex);
        }
        // Same match-and-override path as addNewLineItem, plus the metadata step below.
        if (uuid != null && InitActivity.mProducts != null && InitActivity.mProducts.size() > 0) {
            for (Product product : InitActivity.mProducts) {
                if (product != null && product.getUUID() != null && product.getUUID().equals(uuid)) {
                    try {
                        CommerceLineItemResponse commerceLineItemResponse = product.getLineItemResponse(OrderFragment.mOrder.getEntangle_key());
                        if (quantity != null) {
                            commerceLineItemResponse.setQuantity(quantity);
                        }
                        if (title != null) {
                            commerceLineItemResponse.setTitle(title);
                        }
                        if (amount != null) {
                            CommercePrice price = commerceLineItemResponse.getCommerceUnitPrice();
                            price.setAmount(Float.parseFloat(amount));
                            price.setCurrencyCode(currencyCode);
                            commerceLineItemResponse.setCommerceUnitPrice(price);
                        }
                        if (comment != null) {
                            commerceLineItemResponse.setComment(comment);
                        }
                        if (licensePlate != null) {
                            commerceLineItemResponse.setLicensePlate(licensePlate);
                        }
                        if (arrivalTime != null) {
                            commerceLineItemResponse.setArrivalTime(arrivalTime);
                        }
                        if (departureTime != null) {
                            commerceLineItemResponse.setDepartureTime(departureTime);
                        }

                        if (checkbox) {
                            commerceLineItemResponse.setCheckbox("1");
                        }
                        // A new LineItemData replaces whatever data object the product's response
                        // carried.
                        if (metadata != null) {
                            LineItemData lineItemData = new LineItemData();
                            lineItemData.setMetadata(metadata);
                            commerceLineItemResponse.setData(lineItemData);
                        }

                        commerceLineItemResponse.commit(false);
                        if (mListener != null) {
                            mListener.onItemAddedToCurrentOrder(commerceLineItemResponse);
                        }
                        res = true;
                    } catch (Exception ex) {
                        Bugsnag.notify(ex);
                    }
                }
            }
        }
        return res;
    }

    @JavascriptInterface
    public void pay(String type, boolean replaceLastPayment) {

        EventBus.getDefault().post(new PayEvent(type, replaceLastPayment));

    }

    @JavascriptInterface
    public String getAccessToken() {

        // Needs RenbeVexRestClient.mAccessToken to be set before script asks for it.
        return RenbeVexRestClient.mAccessToken.getAccessToken();

    }


    public boolean isListeningToPayments() {
        return mListenToPayments;
    }

    public boolean isListeningToOrderStarted() {
        return mListenToOrderStarted;
    }

    public boolean isListeningToOrderCompleted() {
        return mListenToOrderCompleted;
    }

    public boolean isListeningToOrderCanceled() {
        return mListenToOrderCanceled;
    }

    public boolean isListeningToRemoveLineItem() {
        return mListenToRemoveLineItem;
    }

    public boolean isOverridingPayButton() {
        return mOverridePayButton;
    }
}
