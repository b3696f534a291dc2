/*
 * Shows the default channel's online print jobs in a pull-to-refresh list and keeps them current.
 * Fetches start on view creation, on each swipe, and from a timer that runs only between onResume
 * and onPause. Each fetch runs a static AsyncTask that calls lookupPrintJobs off the main thread
 * and hands the list back through a weak reference. Row clicks travel over the EventBus back to
 * this fragment, which opens an options dialog in its child fragment manager, and a
 * FetchOrderFromCloudEvent removes that dialog. Events are received only between onStart and
 * onStop.
 */
package is.renbevex.pos;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bugsnag.android.Bugsnag;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This fragment lists the online print jobs of the default channel.
 */
public class OnlineOrdersFragment extends Fragment {

    private static final String TAG = "OnlineOrdersFragment";

    private Globals mGlobals;
    private ListView mOnlineOrdersList;
    private SwipeRefreshLayout mPullToRefresh;
    private TextView mEmpty;

    private OnlinePrintJobsAdapter mPrintJobsAdapter;
    private Timer mTimer;
    private FragmentManager mFragmentManager;



    /**
     * Stores the three values in the argument Bundle, which the framework restores when it
     * recreates the fragment.
     */
    public static OnlineOrdersFragment newInstance(int someInt, String someTitle, String namespace) {

        OnlineOrdersFragment onlineOrdersFragment = new OnlineOrdersFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        args.putString("someTitle", someTitle);
        args.putString("namespace", namespace);
        onlineOrdersFragment.setArguments(args);

        return onlineOrdersFragment;
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_online_orders, container, false);
    }

    @Override public void onViewCreated(View rootView, Bundle savedInstanceState) {

        super.onViewCreated(rootView, savedInstanceState);

        // Setup child fragment manager
        mFragmentManager = getChildFragmentManager();

        mOnlineOrdersList = rootView.findViewById(R.id.onlineOrdersList);
        mGlobals = (Globals) getContext().getApplicationContext();

        mPrintJobsAdapter = new OnlinePrintJobsAdapter(getContext());
        mPullToRefresh = rootView.findViewById(R.id.pullToRefreshOnlineOrdersList);

        mEmpty = rootView.findViewById(R.id.emptyOnlineOrders);
        mOnlineOrdersList.setEmptyView(mEmpty);

        // Set up the list's adapter
        mOnlineOrdersList.setAdapter(mPrintJobsAdapter);
        mOnlineOrdersList.setOnItemClickListener (new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick (AdapterView<?> adapter, View v, int i, long l) {

                OnlinePrintJob printJob = mPrintJobsAdapter.getItem(i);
                // Posted on the default EventBus instead of handled here; onPrintJobClickEvent
                // receives it while the fragment is registered between onStart and onStop.
                EventBus.getDefault().post(new PrintJobClickEvent(printJob));

            }
        });

        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener () {
            @Override
            public void onRefresh () {
                fetchOnlineOrders();
            }
        });

        // The timer set up in onResume also fetches at once, so the first display usually sends
        // two requests.
        fetchOnlineOrders();


    }


    public void fetchOnlineOrders () {

        mPullToRefresh.setRefreshing(true);

        // Each call starts a new task on the shared thread pool, so overlapping fetches run in
        // parallel and the last one to finish sets the list.
        FetchOnlineOrdersAsync fetchOnlineOrdersAsync = new FetchOnlineOrdersAsync(mGlobals.getDefaultChannelUUID(), this);
        fetchOnlineOrdersAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    @Override public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override public void onResume() {

        super.onResume();

        // A fresh Timer is made on each resume, because onPause cancels the old one and a
        // cancelled Timer cannot schedule again.
        mTimer = new Timer();

        // The period is 1000 * 60 * 10 = 600,000 ms, with no initial delay. TimerTask runs on the
        // Timer's own thread, so the fetch is moved to the UI thread, where views may be touched.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run () {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run () {
                            fetchOnlineOrders();
                        }
                    });
                } catch (Exception e) {
                    // Catches failures such as getActivity() returning null after detach, which
                    // would otherwise end the Timer's thread.
                    Bugsnag.notify(e);
                }
            }
        }, 0L, 1000L * 60 * 10);  // 10 minutes

    }

    @Override public void onPause() {

        super.onPause();

        // purge drops the cancelled task, and the null field leaves the Timer created by the next
        // onResume as the only one.
        mTimer.cancel();
        mTimer.purge();
        mTimer = null;

    }

    @Override public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Static, so it holds no implicit fragment reference; the weak reference lets the fragment be
     * collected during a slow request.
     */
    private static class FetchOnlineOrdersAsync extends AsyncTask<Void, Void, List<OnlinePrintJob>> {

        private final String mChannel;
        private final WeakReference<OnlineOrdersFragment> mWeakReference;

        public FetchOnlineOrdersAsync (String channel, OnlineOrdersFragment classReference) {
            this.mChannel = channel;
            this.mWeakReference = new WeakReference<>(classReference);
        }

        protected List<OnlinePrintJob> doInBackground (Void... nothings) {

            // Uses the blocking execute, which is allowed because doInBackground runs on a worker
            // thread.
            Call<List<OnlinePrintJob>> call = GoogleCloudFunctionsRestClient.getClient().lookupPrintJobs(this.mChannel, InitActivity.mCompany.getUuid());

            try {

                Response<List<OnlinePrintJob>> response = call.execute();

                if (response.isSuccessful() && response.body() != null) {

                    return response.body();

                }

            } catch (Exception e) {
                Bugsnag.notify(e);
            }

            // Null covers a non-2xx response, a null body and any exception; in each case
            // onPostExecute keeps the old list.
            return null;

        }

        protected void onPostExecute (List<OnlinePrintJob> result) {

            // Null results leave the current list untouched; an empty result clears the list.
            if (result != null && this.mWeakReference.get() != null) {
                this.mWeakReference.get().mPrintJobsAdapter.updatePrintJobs(result);
            }

            if (this.mWeakReference.get() != null) {
                // Checked apart from the result, so the spinner stops even on a null result.
                this.mWeakReference.get().mPullToRefresh.setRefreshing(false);
            }

        }
    }


    /**
     * This method is called when any area in a print job is clicked. It opens the online order options menu.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPrintJobClickEvent (PrintJobClickEvent printJobEvent) {

        // POSTING delivers on the poster's thread, which is the main thread for the item click, so
        // show() may be called directly.
        final OptionsDialogFragment optionsDialogFragment = new OptionsDialogFragment("Online Order Options", "Please select from one of the options below", printJobEvent.getPrintJob().getPrintJobOptions());
        optionsDialogFragment.show(mFragmentManager, "print_job_options");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFetchOrderFromCloudEvent (FetchOrderFromCloudEvent event) {

        // Looks up the dialog by the tag used in onPrintJobClickEvent and removes it once an order
        // fetch is requested.
        Fragment optionsDialogFragment = mFragmentManager.findFragmentByTag("print_job_options");

        if (optionsDialogFragment != null) {
            mFragmentManager.beginTransaction().remove(optionsDialogFragment).commit();
        }


    }


}
