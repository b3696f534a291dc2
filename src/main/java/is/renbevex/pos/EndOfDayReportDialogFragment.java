/*
 * Fetches the end-of-day report and shows it in a fixed-size dialog. onCreateView wires the print
 * and dismiss buttons, starts EndOfDayReportTask and sizes the window. The task runs the REST call
 * synchronously on a worker thread and returns either the response body or an empty report. On the
 * main thread, onPostExecute then stores the HTML and printer texts, reveals the print button and
 * loads the HTML into the WebView. Printing sends the printer text to MainActivity.mDevices.
 */
package is.renbevex.pos;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.bugsnag.android.Bugsnag;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class EndOfDayReportDialogFragment extends DialogFragment {

    /**
     * Points to the running fetch and is reset to null once it finishes or is cancelled.
     */
    private EndOfDayReportTask mEndOfDayReportTask = null;
    final Context context = getContext();

    View mPaymentFormView;
    View mProgressView;
    Button mDismiss;
    String mEndOfDayReport;
    /**
     * Stays null until a non-empty report arrives, which is also when the print button is made
     * visible.
     */
    private String mEndOfDayReportPos;
    private Button mPrint;
    private WebView mWebView;

   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_end_of_day_report, container);

        mProgressView = v.findViewById(R.id.login_progress);
        mPaymentFormView = v.findViewById(R.id.payment_success_wrapper);
        mPrint = v.findViewById(R.id.print_receipt);
        mWebView = v.findViewById(R.id.endOfDayReport);
        mDismiss = v.findViewById(R.id.dismiss);


        mPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tells EventBus subscribers to show a "Processing" state before the print starts.
                EventBus.getDefault().post(new ProgressEvent("Processing", true));

                // print here
                ArrayList<PrintDocument> print = new ArrayList<>();
                print.add(new PrintDocument("text", mEndOfDayReportPos));

                // Prints the printer-specific text, not the HTML shown in the WebView.
                PrintDocument document = new PrintDocument("text", mEndOfDayReportPos);
                document.print(MainActivity.mDevices);
            }
        });

        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close the dialog
                getDialog().dismiss();
            }
        });

        // A new fetch starts every time the view is created.
        mEndOfDayReportTask = new EndOfDayReportTask();
        mEndOfDayReportTask.execute((Void) null);

        Window window = getDialog().getWindow();

        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        int width =  getResources().getDimensionPixelSize(R.dimen.popup_width_large);
        int height =  getResources().getDimensionPixelSize(R.dimen.popup_height_large);

        getDialog().getWindow().setLayout(width,height);

        return v;
    }


    private class EndOfDayReportTask extends AsyncTask<Void, Void, EndOfDayReport> {

        EndOfDayReportTask() {
        }

        @Override
        protected EndOfDayReport doInBackground(Void... params) {
            Call<EndOfDayReport> call = RenbeVexRestClient.getClient().getEndOfDayReport();

            try {

                // Blocks until the server answers, which is allowed because this runs off the main
                // thread, and throws IOException on network failure.
                Response<EndOfDayReport> endOfDayReport =  call.execute();


                // An unsuccessful response with an error body is only logged, then falls through
                // to the empty report below.
                if (endOfDayReport != null && ! endOfDayReport.isSuccessful() && endOfDayReport.errorBody() != null) {
                    Log.e("fuck", endOfDayReport.errorBody().toString());
                } else if (endOfDayReport != null) {
                    if (endOfDayReport.isSuccessful()) {

                        return endOfDayReport.body();
                    }
                }
            } catch (IOException e) {
                Bugsnag.notify(e);
            }
            // A null response, a failed response or an IOException all end here, so onPostExecute
            // receives a report whose getReport() is null.
            return new EndOfDayReport();
        }

        @Override
        protected void onPostExecute(final EndOfDayReport endOfDayReport) {
            mEndOfDayReportTask = null;
            String mEndOfDay = endOfDayReport.getReport();

            // A null or empty report leaves the dialog as it was, with the print button not shown.
            if (mEndOfDay != null && mEndOfDay.length() > 0) {
                mEndOfDayReport = endOfDayReport.getReport();
                mEndOfDayReportPos = endOfDayReport.getReportPos();

                // display here
                mPrint.setVisibility(View.VISIBLE);

                // The report is HTML, passed as a UTF-8 string.
                mWebView.loadData(mEndOfDayReport, "text/html; charset=utf-8", "utf-8");

            }
        }

        @Override
        protected void onCancelled() {
            // AsyncTask calls this instead of onPostExecute after cancel, so the views are never
            // updated.
            mEndOfDayReportTask = null;
        }
    }
}
