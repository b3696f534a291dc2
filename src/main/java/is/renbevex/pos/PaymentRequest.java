/*
 * Builds the charge payload for a sale and sends it either right away or deferred. The constructor
 * captures the order values and converts commerce line items into PaymentRequestItem entries,
 * first deciding whether this is a partial payment. executePaymentRequest posts the request
 * through the REST client on a background thread, then reports approved, declined or error to the
 * listener. On approval the paid items leave the shared OrderFragment.mOrder, and the order and a
 * new CommerceOrderResponse are saved to Realm. executeDeferredPaymentRequest writes the request
 * as JSON to a file, queues a PaymentRequestSyncWorker to charge it later, and answers at once
 * with a locally built response.
 */
package is.renbevex.pos;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bugsnag.android.Bugsnag;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.realm.ImportFlag;
import io.realm.Realm;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.annotation.ParametersAreNonnullByDefault;

import retrofit2.Call;
import retrofit2.Response;

/**
 * In the deferred path Gson serializes these fields under their own names, and
 * PaymentRequestSyncWorker reads that JSON back into this class, so renaming a field changes both
 * the stored file and what the worker can restore.
 */
public class PaymentRequest {

    final Float amount;
    final String namespace;
    final String currency_code;
    final JsonObject details;
    final List<PaymentRequestItem> items;
    final PaymentRequestBillingInfo billingInfo;
    final String unit;
    public String entangleKey;
    final String comment;
    final String orderSequence;
    /**
     * Filled by PaymentRequestProcessTask's constructor from the location UUID; the deferred path
     * does not set it.
     */
    public String location;
    final boolean isPartialPayment;

    public PaymentRequest(PaymentRequestBillingInfo billingInfo, String namespace, Float amount, String currency_code, JsonObject details, List<CommerceLineItemResponse> commerceLineItems, String unit, String comment, String orderSequence) {

        // Computed before items, because getItemsByLineItems reads this flag from the object under
        // construction. For example, an outstanding amount of 100 and a charge of 40 give true,
        // while a charge of 100 gives false. When mAmountToPay is null, the request counts as a
        // full payment.
        this.isPartialPayment = OrderFragment.mAmountToPay != null && OrderFragment.mAmountToPay.getAmount() > amount;
        this.billingInfo = billingInfo;
        this.namespace = namespace;
        this.amount = amount;
        this.currency_code = currency_code;
        this.details = details;
        // Passes this partly built object; the item builder only reads isPartialPayment, which is
        // already set above.
        this.items = PaymentRequestItem.getItemsByLineItems(this, commerceLineItems);
        this.comment = comment;
        this.unit = unit;
        this.orderSequence = orderSequence;
    }

    public boolean isPartialPayment() {
        return isPartialPayment;
    }

    public void setEntangleKey(String entangleKey) {
        this.entangleKey = entangleKey;
    }

    public List<PaymentRequestItem> getItems() {
        return items;
    }

    public String getUnit() {
        return unit;
    }

    public Float getAmount() {
        return amount;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public PaymentRequestBillingInfo getBillingInfo() {
        return billingInfo;
    }

    /**
     * Returns immediately; the listener is called later on the main thread, from onPostExecute.
     */
    static void executePaymentRequest(PaymentRequestResponseListener listener, String organizationUUID, String channelUUID, String locationUUID, String paymentMethodInstanceUUID, PaymentRequest paymentRequest) {
        new PaymentRequestProcessTask(listener, organizationUUID, channelUUID, locationUUID, paymentMethodInstanceUUID, paymentRequest).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * In the shown tasks onError always receives null, and onDeclined receives a response that is
     * not successful or, in the deferred path, whose transaction status is not "success".
     */
    public interface PaymentRequestResponseListener {
        void onApproved(final PaymentRequestResponse paymentResponse, final CommerceOrderResponse commerceOrderResponse);

        void onDeclined(final PaymentRequestResponse paymentRequestResponse);

        void onError(final PaymentRequestResponse paymentRequestResponse);
    }

    /**
     * Immediate path: a blocking charge call in doInBackground, then order bookkeeping and
     * listener dispatch in onPostExecute.
     */
    private static class PaymentRequestProcessTask extends AsyncTask<Void, Void, PaymentRequestResponse> {
        public PaymentRequestResponseListener mListener = null;
        private final String mOrganizationUUID, mChannelUUID, mLocationUUID, mPaymentMethodInstanceUUID;
        private final PaymentRequest mPaymentRequest;

        PaymentRequestProcessTask(PaymentRequestResponseListener listener, String organizationUUID, String channelUUID, String locationUUID, String paymentMethodInstanceUUID, PaymentRequest paymentRequest) {
            this.mListener = listener;
            this.mPaymentRequest = paymentRequest;
            this.mOrganizationUUID = organizationUUID;
            this.mChannelUUID = channelUUID;
            this.mLocationUUID = locationUUID;
            this.mPaymentMethodInstanceUUID = paymentMethodInstanceUUID;
            // The location is written into the request here, before the charge call sends it; the
            // stored location UUID has no other use in this task.
            this.mPaymentRequest.setLocation(this.mLocationUUID);
        }

        @Override
        protected PaymentRequestResponse doInBackground(Void... params) {

            // Runs synchronously with execute() below, which is allowed because doInBackground is
            // off the main thread.
            Call<PaymentRequestResponse> paymentRequestResponseCall = RenbeVexPaymentRequestRestClient.getClient().chargeTransaction(mOrganizationUUID, this.mChannelUUID, this.mPaymentMethodInstanceUUID, this.mPaymentRequest);
            try {
                Response<PaymentRequestResponse> paymentRequestResponse = paymentRequestResponseCall.execute();

                // A non-2xx response is logged and falls through to return null, so the listener
                // sees the same onError as for a thrown exception.
                if (paymentRequestResponse != null && !paymentRequestResponse.isSuccessful() && paymentRequestResponse.errorBody() != null) {
                    Log.e("fuck", paymentRequestResponse.errorBody().toString());
                } else if (paymentRequestResponse != null && paymentRequestResponse.isSuccessful()) {
                    return paymentRequestResponse.body();
                }

            } catch (Exception e) {
                // Any network or parsing failure is reported to Bugsnag and also ends in null.
                Bugsnag.notify(e);
            }

            return null;
        }

        @Override
        public void onPostExecute(PaymentRequestResponse paymentRequestResponse) {
            // A null here means the call failed or returned a non-2xx status.
            if (paymentRequestResponse == null) {
                this.mListener.onError(paymentRequestResponse);
            } else if (paymentRequestResponse.isSuccess()) {
                // The paid items are removed from the shared order first, so the order written to
                // Realm below no longer carries them.
                OrderFragment.mOrder.removePaymentRequestItems(this.mPaymentRequest);
                CommerceOrderResponse commerceOrderResponse = PaymentRequest.generateOrderFromPaymentRequestAndResponse(this.mPaymentRequest, paymentRequestResponse);
                // Only the immediate path locks the generated order; the deferred path leaves it
                // unlocked.
                commerceOrderResponse.setIsLocked(true);

                final Realm realm = Realm.getDefaultInstance();
                try {
                    // Both objects are upserted by primary key in a background transaction, and
                    // CHECK_SAME_VALUES_BEFORE_SET skips fields whose stored values are unchanged.
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @ParametersAreNonnullByDefault
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(OrderFragment.mOrder, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
                            realm.copyToRealmOrUpdate(commerceOrderResponse, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
                        }
                    });
                } catch (Exception e) {
                    Bugsnag.notify(e);
                } finally {
                    realm.close();
                }


                // The UI is refreshed before the listener runs, so listener code already sees the
                // reduced order.
                OrderFragment.refreshUI();

                this.mListener.onApproved(paymentRequestResponse, commerceOrderResponse);
            } else {
                this.mListener.onDeclined(paymentRequestResponse);
            }
        }
    }

    public static CommerceOrderResponse generateOrderFromPaymentRequestAndResponse(PaymentRequest paymentRequest, PaymentRequestResponse paymentRequestResponse) {
        return new CommerceOrderResponse(paymentRequest, paymentRequestResponse);
    }

    /**
     * Deferred path: it persists the request to a file and schedules a worker to send it, then
     * reports a synthesized response without waiting for the server.
     */
    private static class PaymentRequestDeferredProcessTask extends AsyncTask<Void, Void, PaymentRequestResponse> {
        public PaymentRequestResponseListener mListener = null;
        private final String mOrganizationUUID, mChannelUUID, mLocationUUID, mPaymentMethodInstanceUUID;
        private final PaymentRequest mPaymentRequest;
        private final File mFilesDir;
        private final String mUUID;
        private final String mFileName;
        /**
         * Held weakly and used only to supply the context for WorkManager.
         */
        private final WeakReference<Activity> mWeakReference;
        private final PaymentTransaction mPaymentTransaction;

        PaymentRequestDeferredProcessTask(Activity activity, File fileDir, String fileName, String UUID, PaymentRequestResponseListener listener, String organizationUUID, String channelUUID, String locationUUID, String paymentMethodInstanceUUID, PaymentRequest paymentRequest, PaymentTransaction paymentTransaction) {
            this.mWeakReference = new WeakReference<>(activity);
            this.mListener = listener;
            this.mPaymentRequest = paymentRequest;
            this.mOrganizationUUID = organizationUUID;
            this.mChannelUUID = channelUUID;
            this.mLocationUUID = locationUUID;
            this.mPaymentMethodInstanceUUID = paymentMethodInstanceUUID;
            this.mFilesDir = fileDir;
            this.mFileName = fileName;
            this.mPaymentTransaction = paymentTransaction;
            this.mUUID = UUID;

            // For example, uuid "u1" and a transaction created at 42 give the key "u1:42". The
            // transaction and the request get the same key.
            final String deferredPaymentEntangleKey = mUUID.concat(":").concat(this.mPaymentTransaction.getCreated().toString());

            // Update the keys
            this.mPaymentTransaction.setEntangleKey(deferredPaymentEntangleKey);
            this.mPaymentRequest.setEntangleKey(deferredPaymentEntangleKey);
        }

        @Override
        protected PaymentRequestResponse doInBackground(Void... params) {

            // The queued work runs only while a network connection is available.
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            // The file is named "PaymentRequest-<uuid>" inside the app's files directory, and the
            // same uuid seeds the entangle keys.
            File activityFile = new File(mFilesDir, mFileName);

            Gson gson = new GsonBuilder().create();

            // Serialized after the constructor set the entangle key and after printed flags were
            // set, so the file holds both.
            String serializedJsonString = gson.toJson(this.mPaymentRequest);
            Data inputData = null;
            try {
                // If writing fails, no work is enqueued and null is returned, which onPostExecute
                // reports as an error.
                activityFile.createNewFile();
                FileWriter fstream = new FileWriter(activityFile.getAbsoluteFile());
                BufferedWriter out = new BufferedWriter(fstream);
                out.write(serializedJsonString);
                out.close();

                // These keys must match the ones PaymentRequestSyncWorker.doWork reads from its
                // input data.
                inputData = new Data.Builder()
                        .putString("organizationUUID", mOrganizationUUID)
                        .putString("channelUUID", mChannelUUID)
                        .putString("paymentMethodInstanceUUID", mPaymentMethodInstanceUUID)
                        .putString("filePath", activityFile.getAbsolutePath())
                        .build();
            } catch (Exception e) {
                Bugsnag.notify(e);
                return null;
            }

            // A retry waits a linearly growing delay starting at 10 seconds. The tag lets this
            // work be found by PaymentRequestSyncWorker.TAG.
            OneTimeWorkRequest newActivity = new OneTimeWorkRequest.Builder(PaymentRequestSyncWorker.class)
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                    .setInputData(inputData)
                    .addTag(PaymentRequestSyncWorker.TAG)
                    .build();

            // Enqueue the new work.
            WorkManager.getInstance(this.mWeakReference.get()).enqueue(newActivity);

            Long currentTime = System.currentTimeMillis();

            // The response is built locally with success always true; its message and transaction
            // come from the local PaymentTransaction.
            PaymentRequestResponse paymentRequestResponse = new PaymentRequestResponse();

            paymentRequestResponse.setSuccess(true);
            paymentRequestResponse.setMessage(mPaymentTransaction.getFriendlyMessage());
            paymentRequestResponse.setCreated(currentTime);
            paymentRequestResponse.setChanged(currentTime);
            paymentRequestResponse.setInstance(this.mPaymentMethodInstanceUUID);
            paymentRequestResponse.setPaymentTransaction(new PaymentRequestPaymentTransaction(this.mPaymentTransaction));
            // This key uses the current time rather than the transaction's created time, so with
            // uuid "u1" it can read "u1:57" while the request holds "u1:42".
            paymentRequestResponse.setEntangleKey(mUUID.concat(":").concat(currentTime.toString()));

            return paymentRequestResponse;
        }

        @Override
        public void onPostExecute(PaymentRequestResponse paymentRequestResponse) {
            // Null is returned only when writing the file or building the input data failed.
            if (paymentRequestResponse == null) {
                this.mListener.onError(paymentRequestResponse);
            } else if (paymentRequestResponse.isSuccess()) {
                OrderFragment.mOrder.removePaymentRequestItems(this.mPaymentRequest);
                // Unlike the immediate path, this order is not marked locked.
                CommerceOrderResponse commerceOrderResponse = PaymentRequest.generateOrderFromPaymentRequestAndResponse(this.mPaymentRequest, paymentRequestResponse);

                final Realm realm = Realm.getDefaultInstance();
                try {
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @ParametersAreNonnullByDefault
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(OrderFragment.mOrder, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
                            realm.copyToRealmOrUpdate(commerceOrderResponse, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
                        }
                    });
                } catch (Exception e) {
                    Bugsnag.notify(e);
                } finally {
                    realm.close();
                }

                OrderFragment.refreshUI();
                // Because the synthesized response is always successful, approval here depends on
                // the local transaction's status. Only the exact string "success" approves.
                if (mPaymentTransaction.getStatus().equals("success")) {
                    this.mListener.onApproved(paymentRequestResponse, commerceOrderResponse);
                } else {
                    this.mListener.onDeclined(paymentRequestResponse);
                }
            } else {
                this.mListener.onDeclined(paymentRequestResponse);
            }
        }
    }

    /**
     * Printing and the printed flags happen before the task is created, so the serialized request
     * already records the items as printed.
     */
    static void executeDeferredPaymentRequest(Activity activity, PaymentRequestResponseListener listener, String organizationUUID, String channelUUID, String locationUUID, String paymentMethodInstanceUUID, PaymentRequest paymentRequest, PaymentTransaction paymentTransaction) {
        File filesDir = activity.getFilesDir();
        String uuid = UUID.randomUUID().toString();
        String fileName = "PaymentRequest-".concat(uuid);

        // The application context must be a Globals instance for this cast to succeed.
        if (((Globals) activity.getApplicationContext()).getAutoPrintKitchenReceipt()) {
            OrderDocument kitchenReceipt = new OrderDocument("kitchen", OrderFragment.mOrder, MainActivity.mStaff);
            kitchenReceipt.print(MainActivity.mDevices);

            List<PaymentRequestItem> paymentRequestItems = paymentRequest.getItems();

            for (PaymentRequestItem item : paymentRequestItems) {
                item.setPrinted(true);
            }
        }

        new PaymentRequestDeferredProcessTask(activity, filesDir, fileName, uuid, listener, organizationUUID, channelUUID, locationUUID, paymentMethodInstanceUUID, paymentRequest, paymentTransaction).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
