package is.renbevex.pos;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Shows the 50 newest stored notifications, read through the Realm passed to the second
 * constructor, or, after recreation through the no-arg constructor, through the POS screen's.
 */
public class NotificationsDialogFragment extends DialogFragment {

    private final String TAG = "NotificationsDialogFragment";
    private Realm mRealm;
    private NotificationsAdapter mNotificationsAdapter;
    private ListView mNotificationsList;
    private TextView mEmptyView;

    public NotificationsDialogFragment () {}

    public NotificationsDialogFragment (Realm realm) {
        this.mRealm = realm;
    }

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout to use as dialog or embedded fragment
        @SuppressLint("InflateParams") final View rootView = inflater.inflate(R.layout.fragment_notifications, container);

        mNotificationsList = rootView.findViewById(R.id.notificationsList);
        mEmptyView = rootView.findViewById(R.id.emptyNotifications);
        mNotificationsList.setEmptyView(mEmptyView);

        // Set up the list's adapter
        mNotificationsAdapter = new NotificationsAdapter(getContext());
        mNotificationsList.setAdapter(mNotificationsAdapter);

        // Fetch Notifications
        if (mRealm == null) {
            mRealm = ((MainActivity) getActivity()).mRealm;
        }
        RealmResults<Notification> notifications = mRealm
                .where(Notification.class)
                .sort("Timestamp", Sort.DESCENDING)
                .limit(50)
                .findAll();

        // Detached copies are handed to the adapter, so rows stay readable even if the Realm is
        // closed or changes while the dialog is open.
        mNotificationsAdapter.updateNotifications(mRealm.copyFromRealm(notifications));

        // Return rootView
        return rootView;

    }
}
