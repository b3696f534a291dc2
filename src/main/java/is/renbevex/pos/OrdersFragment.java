/*
 * Shows one list of locally stored orders, chosen by the namespace argument. generateQueryFilters
 * turns the namespace and tag into Realm filters, and getOrders applies them, sorts, caps the
 * result at the current page size and returns asynchronously loaded results, which OrdersAdapter
 * binds and redraws when they arrive. onViewCreated must set mGlobals, mNamespace and mTag before
 * the filters are built and the first query runs. Scrolling to the end raises the page size and
 * requeries. Pull to refresh either requeries or, when mGlobals.deviceShouldUpdateOrdersList() is
 * true and the user confirms, downloads a page of orders in a background task that writes them
 * into Realm; while started, the fragment takes table-filter events from EventBus.
 */
package is.renbevex.pos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bugsnag.android.Bugsnag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class OrdersFragment extends Fragment {

    FloatingActionButton mAddOrderButton;
    ListView mListOrdersView;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mPullToRefresh;

    private OrdersAdapter mOrdersAdapter = null;

    private Globals mGlobals;

    private List<QueryFilter> mQueryFilters = new ArrayList<>();

    private boolean mLoadingMore;
    /**
     * Row limit for getOrders; onViewCreated replaces this 50 with mGlobals.getOrdersListSize(),
     * and each page load then adds 50.
     */
    private int mPagesize = 50;
    private String mNamespace;
    private String mTag;
    /**
     * Taken from MainActivity; getOrders falls back to the default instance when that is null.
     */
    private Realm mRealm;
    /**
     * Scroll position saved before a page load swaps the collection and restored after it.
     */
    private Parcelable recyclerViewState;
    private final String TAG = "OrdersFragment";

    public OrdersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Arguments go in a Bundle, so they survive the system recreating the fragment; namespace and
     * tag are read back in onViewCreated.
     */
    public static OrdersFragment newInstance(int someInt, String title, String namespace, String tag) {
        OrdersFragment ordersFragment = new OrdersFragment();
        Bundle args = new Bundle();

        args.putInt("someInt", someInt);
        args.putString("someTitle", title);
        args.putString("namespace", namespace);
        args.putString("tag", tag);

        ordersFragment.setArguments(args);
        return ordersFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_orders, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLoadingMore = false;
        // The application object must be Globals, or this cast throws ClassCastException.
        mGlobals = (Globals) getContext().getApplicationContext();
        mPagesize = mGlobals.getOrdersListSize();

        // namespace must be non-null: generateQueryFilters switches on it and getOrders calls
        // equals on it, and both throw NullPointerException on null.
        mNamespace = getArguments().getString("namespace");
        mTag = getArguments().getString("tag");

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mAddOrderButton = (FloatingActionButton) view.findViewById(R.id.addOrder);
        mPullToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefreshOrdersList);

        // Needs mNamespace, mTag and mGlobals from the lines above, and must run before the first
        // getOrders below so that the filters are in place.
        generateQueryFilters();

        mAddOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderFragment.startNewOrder(true);
            }
        });

        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A cloud sync asks for confirmation first. Otherwise the list is just requeried
                // from Realm with the current filters and page size, and updateData keeps any
                // search.
                if (mGlobals.deviceShouldUpdateOrdersList()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Are you sure?");
                    alertDialog.setMessage("Syncing from the Cloud might take a few minutes.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Proceed",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Always fetches the first page (page 0) with the current page
                                    // size. The task stops the refresh spinner when it finishes.
                                    indexOrdersFromCloudTask = new IndexOrdersFromCloudTask(OrdersFragment.this, 0, mPagesize);
                                    indexOrdersFromCloudTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            });

                    // Dismissing the dialog without choosing starts no task, so the spinner is
                    // stopped here.
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            mPullToRefresh.setRefreshing(false);
                        }
                    });
                    alertDialog.show();
                }

                else {
                    mOrdersAdapter.updateData(getOrders());
                    mPullToRefresh.setRefreshing(false);
                }
            }
        });

        // Set before the adapter is built, so the first getOrders uses the activity's Realm.
        mRealm = ((MainActivity) getActivity()).mRealm;

        mOrdersAdapter = new OrdersAdapter(getActivity(), getOrders());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setAdapter(mOrdersAdapter);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // A tap posts an OpenOrderEvent with that order's id. Positions index the adapter's bound
        // collection, so a tap on a searched list opens the order shown at that row.
        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getContext(), mRecyclerView ,new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        CommerceOrderResponse order = mOrdersAdapter.getOrder(position);
                        EventBus bus = EventBus.getDefault();
                        bus.post(new OpenOrderEvent(order.getUUID()));
                    }

                    @Override public void onLongItemClick(View view, int position) {
                    }
                })
        );

        // A one-element array, because the anonymous scroll listener can only capture effectively
        // final locals yet needs to flip this flag.
        final Boolean[] loading = {true};

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only downward scrolls (dy > 0) can trigger a page load.
            if (dy > 0) //check for scroll down
            {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

                if (loading[0])
                {
                    // True when the last item is visible: 6 visible rows starting at position 44
                    // of 50 give 50 >= 50.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                        // Grows only when the current page came back full. With page size 50 and
                        // 50 rows it loads more; with 37 rows every match is already shown, so
                        // nothing happens.
                        if (mPagesize <= totalItemCount) {
                            loading[0] = false;
                            Log.v("...", "Last Item Wow !");

                            mPullToRefresh.setRefreshing(true);

                            //Do pagination.. i.e. fetch new data
                            mPagesize += 50;

                            // The layout manager state is saved before updateData swaps in the
                            // larger query and restored after it, so the list keeps its scroll
                            // position.
                            recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();

                            // getOrders returns results that are still loading, so the new rows
                            // arrive later through the adapter's auto-update; the spinner is on
                            // only for the duration of this call.
                            mOrdersAdapter.updateData(getOrders());

                            mPullToRefresh.setRefreshing(false);

                            recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);

                            loading[0] = true;
                        }
                    }
                }
            }
        }
    });
    }

    /**
     * Builds the query afresh on every call from mQueryFilters, the namespace's sort and
     * mPagesize.
     */
    public RealmResults<CommerceOrderResponse> getOrders()
    {
        // If mRealm is still unset, the activity's instance is tried, then Realm's default
        // instance.
        if (mRealm == null)
        {
            mRealm = ((MainActivity) getActivity()).mRealm;
        }

        if (mRealm == null)
        {
            mRealm = Realm.getDefaultInstance();
        }

        RealmQuery<CommerceOrderResponse> realmQuery = mRealm.where(CommerceOrderResponse.class);

        if (mQueryFilters != null) {
            // Each filter adds its condition to the same query, in list order.
            for (QueryFilter queryFilter : mQueryFilters) {
                queryFilter.applyQueryFilterToRealm(realmQuery);
            }
        }

        // Closed orders are listed by last change, all others by creation, newest first.
        if (mNamespace.equals("closed"))
        {
            realmQuery.sort("changed", Sort.DESCENDING);
        }
        else

        {
            realmQuery.sort("created", Sort.DESCENDING);
        }

        // Caps the sorted result at mPagesize rows; this is the number the scroll listener grows.
        realmQuery.limit(mPagesize);

        // findAllAsync returns at once with empty results that Realm fills in the background; the
        // adapter's auto-update redraws when they load, and this needs a thread with a Looper,
        // such as the main thread.
        return realmQuery.findAllAsync();
    }

    public void doSearch(String query)
    {
        // Null queries are ignored, as are searches that arrive before the adapter exists.
        if (query != null && mOrdersAdapter != null)
        {
            mOrdersAdapter.doSearch(query);
        }
    }

    /**
     * Holds the last task started from the refresh dialog.
     */
    IndexOrdersFromCloudTask indexOrdersFromCloudTask = null;

    /**
     * Static, so it holds no hidden reference to the fragment; the weak reference lets the
     * fragment be collected while a slow request runs.
     */
    private static class IndexOrdersFromCloudTask extends AsyncTask<Void, List<CommerceOrderResponse>, List<CommerceOrderResponse>> {

        private final int page;
        private final int pagesize;
        private final WeakReference<OrdersFragment> mWeakReference;

        IndexOrdersFromCloudTask(OrdersFragment fragment, int page, int pagesize) {
            this.page = page;
            this.pagesize = pagesize;
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        protected List<CommerceOrderResponse> doInBackground(Void... params) {

            // orders stays an empty list when the request fails or throws, and becomes null when a
            // successful response has no body; both cases end in returning null below.
            List<CommerceOrderResponse> orders = new ArrayList<>();
            // Requests one page sorted by created descending, with the task's pagesize and page
            // and "pending" as the final argument.
            Call<List<CommerceOrderResponse>> callIndexOrdersRequest = RenbeVexRestClient
                    .getClient()
                    .indexOrders("created", "DESC", pagesize, page, "pending");

            try {
                // execute() blocks until the response arrives, which works here because
                // doInBackground runs off the main thread.
                Response<List<CommerceOrderResponse>> response = callIndexOrdersRequest.execute();

                if (response != null && !response.isSuccessful() && response.errorBody() != null)
                {
                    Log.e("fuck", response.errorBody().toString());
                }
                else if (response != null && response.isSuccessful())
                {
                    orders = response.body();
                }
            }
            catch (Exception e)
            {
                // Network and parsing failures are reported to Bugsnag and not rethrown, so the
                // task still finishes and stops the spinner.
                Bugsnag.notify(e);
            }

            if (orders != null && orders.size() > 0) {
                final List<CommerceOrderResponse> finalOrders = orders;
                Realm realm = null;
                try {
                    // A separate Realm instance is opened because Realm instances are confined to
                    // the thread that opened them; finally closes it even if the transaction
                    // throws.
                    realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Inserts new orders and overwrites existing ones with the same
                            // primary key; the fragment's live results then pick up the change
                            // without a new query.
                            realm.copyToRealmOrUpdate(finalOrders);
                        }
                    });
                }
                catch (Exception e)
                {
                    Bugsnag.notify(e);
                }
                finally {
                    if (realm != null) {
                        realm.close();
                    }
                }

                return finalOrders;
            }

            else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<CommerceOrderResponse> orders) {
            // Runs on the main thread; the fragment or its view may be gone by now, hence the
            // checks before stopping the spinner.
            OrdersFragment fragment = mWeakReference.get();
            if (fragment != null && fragment.mPullToRefresh != null) {
                fragment.mPullToRefresh.setRefreshing(false);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // Events are delivered only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterOrdersListEvent(FilterOrdersListEvent event) {

        // Event types other than filterByTable are ignored.
        switch (event.type) {
            case "filterByTable":
                for (Variation table: InitActivity.mUnits)
                {

                    // filterByTable runs once for each unit whose id, as text, contains the query,
                    // always with the query itself. "3" with units 3 and 13 runs it twice with the
                    // same result, and no matching unit leaves the list unchanged.
                    if (String.valueOf(table.getId()).contains(event.query)) {
                        mOrdersAdapter.filterByTable(event.query);
                    }
                }
                break;

            default:
                break;
        }
    }

    public void generateQueryFilters() {
        // Starts from an empty list, so calling this again replaces the filters rather than adding
        // to them.
        mQueryFilters = new ArrayList<>();

        switch (mNamespace) {
            case "open":
                // Per QueryFilter's reading of "<" (value < property), this keeps orders whose
                // balance is above zero.
                mQueryFilters.add(new QueryFilter("balance.amount", 0F, "<"));
                mQueryFilters.add(new QueryFilter("status", "canceled", "!="));
                break;
            case "closed":
                mQueryFilters.add(new QueryFilter("balance.amount", 0F, ">="));
                mQueryFilters.add(new QueryFilter("status", "canceled", "!="));
                break;
            case "canceled":
                mQueryFilters.add(new QueryFilter("status", "canceled", "="));
                break;
            case "recent":
                mQueryFilters.add(new QueryFilter("commerce_order_total.amount", 0F, "!="));
                break;
            case "tag":
                if (mTag != null) {
                    // Matches a tag _id built from the tag and the default channel UUID joined by
                    // a colon, so tag bar matches "bar:" followed by that UUID. A null tag adds no
                    // filter, leaving the list unfiltered apart from the time limit.
                    mQueryFilters.add(new QueryFilter("tags._id", mTag.concat(":").concat(mGlobals.getDefaultChannelUUID()), "="));
                    mQueryFilters.add(new QueryFilter("status", "canceled", "!="));
                }
                break;
            // Unknown namespaces add no filter.
            default:
                break;
        }

        // When that setting is on, every namespace except open is limited to the last day.
        if (mGlobals.shouldConstrainOrdersTo24Hours() && !mNamespace.equals("open")) {
            Long unixTimestamp = System.currentTimeMillis() / 1000l;

            // 86400 is 24 × 60 × 60 seconds, so a clock of 100000 s gives a cutoff of 13600.
            int filterDate = unixTimestamp.intValue() - 86400; //24 hours ago

            // QueryFilter reads "<" as value < property, so this keeps orders created after the
            // cutoff.
            mQueryFilters.add(new QueryFilter("created", filterDate, "<"));
        }
    }
}
