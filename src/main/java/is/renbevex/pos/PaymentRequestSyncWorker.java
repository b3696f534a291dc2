/*
 * Background WorkManager job that sends a payment request the deferred path stored on disk. doWork
 * reads the file path and ids from its input data, rebuilds the PaymentRequest from the file's
 * JSON, and posts it through the REST client. The work counts as done only when the reply is 2xx
 * with a body carrying a payment transaction; then the file is deleted. Every other outcome of the
 * call asks WorkManager to retry. A missing path or unreadable file ends the work with success, so
 * it is not retried.
 */
package is.renbevex.pos;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bugsnag.android.Bugsnag;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentRequestSyncWorker extends Worker {
    public static final String TAG = "PaymentRequestWorker";

    public PaymentRequestSyncWorker(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @androidx.annotation.NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Log.d(TAG, "Starting work");
        String path = getInputData().getString("filePath");
        String organizationUuid = getInputData().getString("organizationUUID");
        String channelUuid = getInputData().getString("channelUUID");
        String paymentMethodUuid = getInputData().getString("paymentMethodInstanceUUID");

        String serializedPaymentRequestData = null;

        if (path != null) {
            try {
                FileReader fileReader = new FileReader(path);
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                // Lines are joined without separators, which works for the single-line JSON that
                // Gson's toJson writes.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                bufferedReader.close();

                serializedPaymentRequestData = stringBuilder.toString();
            } catch (Exception e) {
                Bugsnag.notify(e);
            }
        }

        // With nothing to send, success stops further runs; a retry could not change the result.
        if (serializedPaymentRequestData == null) {
            return ListenableWorker.Result.success();
        } else {
            RenbeVexPaymentRequestInterface renbeVexPaymentRequestInterface = RenbeVexPaymentRequestRestClient.getClient();
            Gson gson = new GsonBuilder().create();
            // This depends on the JSON field names matching PaymentRequest's fields, as written by
            // the deferred task.
            PaymentRequest paymentRequest = gson.fromJson(serializedPaymentRequestData, PaymentRequest.class);

            boolean wasSuccessful = false;

            Call<PaymentRequestResponse> paymentRequestResponseCall = renbeVexPaymentRequestInterface.chargeTransaction(organizationUuid, channelUuid, paymentMethodUuid, paymentRequest);
            try {
                Response<PaymentRequestResponse> paymentRequestResponse = paymentRequestResponseCall.execute();

                if (paymentRequestResponse == null || !paymentRequestResponse.isSuccessful() || paymentRequestResponse.body() == null) {
                    Exception exception = new Exception(paymentRequestResponse.message());
                    Bugsnag.notify(exception);
                } else {
                    // Success is judged by whether a payment transaction is present, not by the
                    // body's success flag.
                    wasSuccessful = paymentRequestResponse.body().getPaymentTransaction() != null;
                }
            } catch (Exception e) {
                Bugsnag.notify(e);
            }

            Log.d(TAG, "Ending work");

            if (wasSuccessful) {
                if (path != null) {
                    File file = new File(path);
                    // The file is deleted only after a confirmed charge, so each retry rereads the
                    // same file.
                    file.delete();
                }

                return ListenableWorker.Result.success();
            } else {
                // WorkManager reruns the job with the linear backoff and network constraint set at
                // enqueue time.
                return ListenableWorker.Result.retry();
            }
        }
    }
}
