/*
 * Exposes a filtered, paged list of orders from the default Realm as LiveData, newest created
 * first. The Realm opens asynchronously in the constructor, so loads do nothing until onRealmReady
 * stores it, runs the first query and attaches one Realm-wide listener. Each query applies every
 * QueryFilter and limits results to mPageSize. getOrdersAgain and loadMoreOrders change that size
 * and reload, and the Realm listener reads it again on each change. onCleared detaches the
 * listener and closes the Realm.
 */
package is.renbevex.pos;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import javax.annotation.ParametersAreNonnullByDefault;

public class OrdersViewModel extends ViewModel {

    private final String TAG = "OrdersViewModel";
    private final java.util.List<QueryFilter> mQueryFilters;
    private int mPageSize;
    private Realm mRealm;
    private RealmChangeListener<Realm> mRealmChangeListener;
    private RealmResults<CommerceOrderResponse> mOrderResults;
    private boolean mCleared;
    private MutableLiveData<java.util.List<CommerceOrderResponse>> mOrders;

    public OrdersViewModel(java.util.List<QueryFilter> queryFilter, int pageSize) {

        mQueryFilters = queryFilter;
        mPageSize = pageSize;

        mOrders = new MutableLiveData<>();

        Realm.getInstanceAsync(Realm.getDefaultConfiguration(), new Realm.Callback() {
            @Override
            @ParametersAreNonnullByDefault
            public void onSuccess(Realm realm) {
                // The view model may be cleared while the Realm is still opening; without this
                // close, nothing would ever close this instance.
                if (mCleared) {
                    realm.close();
                    return;
                }
                onRealmReady(realm);
            }
        });
    }

    public void onRealmReady(Realm realm) {

        this.mRealm = realm;
        loadOrders();
        registerRealmChangeListener();
    }

    public LiveData<java.util.List<CommerceOrderResponse>> getOrders() {

        // Before the Realm is ready this only returns the LiveData; onRealmReady posts the first
        // value later.
        if(mRealm != null) {
            loadOrders();
        }

        return mOrders;
    }

    public void getOrdersAgain() {
        // Resets to a first page of 50 orders, whatever size was loaded before.
        mPageSize = 50;
        loadOrders();
    }

    public void loadMoreOrders() {
        // Grows the window by 50, e.g. 50 becomes 100; the whole larger window is queried again,
        // not just the new rows.
        mPageSize = mPageSize + 50;
        loadOrders();
    }

    private void loadOrders() {

        if(mRealm == null) {
            return;
        }

        RealmQuery<CommerceOrderResponse> query = mRealm.where(CommerceOrderResponse.class);

        if(mQueryFilters != null) {
            for(QueryFilter queryFilter : mQueryFilters) {
                queryFilter.applyQueryFilterToRealm(query);
            }
        }

        // Sorting newest first means the limit keeps the most recent mPageSize orders.
        query.sort("created", Sort.DESCENDING);

        query.limit(mPageSize);

        (mOrderResults = query.findAllAsync()).addChangeListener(new RealmChangeListener<RealmResults<CommerceOrderResponse>>() {
            @Override
            public void onChange(RealmResults<CommerceOrderResponse> commerceOrderResponses) {
                // Removing itself on the first call makes this a one-shot load; later data changes
                // reach mOrders only through the Realm-wide listener.
                commerceOrderResponses.removeChangeListener(this);
                // postValue hands the list to the main thread; if several posts arrive before it
                // runs, only the last is delivered.
                mOrders.postValue(commerceOrderResponses);
            }
        });
    }

    public void registerRealmChangeListener() {

        Log.d(TAG, "registerRealmChangeListener triggered");

        // The null check keeps at most one listener on the Realm; unregisterRealmChangeListener
        // clears the field so it can be added again.
        if (mRealm != null && mRealmChangeListener == null) {
            Log.d(TAG, "Registering change listener realm");
            mRealmChangeListener = new RealmChangeListener<Realm>() {
                @Override
                @ParametersAreNonnullByDefault
                public void onChange(Realm object) {

                    // Runs on every change to the Realm, not only order changes, and queries
                    // synchronously with findAll.
                    RealmQuery<CommerceOrderResponse> query = object.where(CommerceOrderResponse.class);

                    if(mQueryFilters != null) {
                        for(QueryFilter queryFilter : mQueryFilters) {
                            queryFilter.applyQueryFilterToRealm(query);
                        }
                    }

                    // mPageSize is read at change time, so a window grown by loadMoreOrders is
                    // kept; zero or less queries with no limit.
                    int limit = mPageSize;
                    query.sort("created", Sort.DESCENDING);

                    if(limit > 0) {
                        query.limit(limit);
                    }

                    RealmResults<CommerceOrderResponse> orders = query.findAll();

                    if(orders != null) {
                        mOrders.postValue(orders);
                    }
                }
            };
            mRealm.addChangeListener(mRealmChangeListener);
        } else {
            Log.d(TAG, "Skipped registering realm change listener");
        }
    }

    public void unregisterRealmChangeListener() {

        if(mRealm != null && mRealmChangeListener != null) {
            mRealm.removeChangeListener(mRealmChangeListener);
            mRealmChangeListener = null;
        }
    }

    @Override
    protected void onCleared() {
        // The flag is set first so that an asynchronous open still pending closes its own Realm;
        // the listener is removed before the Realm is closed.
        mCleared = true;
        unregisterRealmChangeListener();
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
        super.onCleared();
    }
}
