/*
 * Shows one location as a pager of zone tabs. newInstance stores the location uuid in the
 * arguments, and onCreate reads it back. onViewCreated finds the matching Location, builds one
 * ZoneFragment per zone and hands them to a ZoneTabPagerAdapter on the child fragment manager.
 * When no location matches, the pager is left without an adapter.
 */
package is.renbevex.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class LocationFragment extends Fragment {
    private final String TAG = "LocationFragment";
    private String mLocationUUID;
    private Globals mGlobals;
    private Location mLocation;

    private MutableLiveData<List<CommerceOrderResponse>> mUnpaidOrders = new MutableLiveData<>();
    private Realm mRealm;

    ZoneTabPagerAdapter mAdapter;

    ViewPager mViewPager;
    private List<ZoneFragment> mZoneFragments = new ArrayList<>();

    /**
     * Arguments survive fragment re-creation; of the four, this class reads back only
     * "locationUUID", in onCreate.
     */
    public static LocationFragment newInstance(int page, String title, String namespace, String locationUUID) {
        LocationFragment locationFragment = new LocationFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        args.putString("namespace", namespace);
        args.putString("locationUUID", locationUUID);
        locationFragment.setArguments(args);
        return locationFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mLocationUUID = getArguments().getString("locationUUID");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_location, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGlobals = ((Globals) getContext().getApplicationContext());

        if (mLocationUUID != null && mLocationUUID.length() > 0) {
            // The loop does not stop at a match, so if uuids repeat, the last matching location
            // wins.
            for (Location location : InitActivity.mLocations) {
                if (location != null && location.getUUID() != null && location.getUUID().equals(mLocationUUID)) {
                    mLocation = location;
                }
            }
        }
        if (mLocation == null) {
            return;
        }

        mZoneFragments = new ArrayList<>();
        int pos = 0;
        List<TaxonomyTerm> terms = mLocation.getZones();

        // Zone positions count from 0 in the order getZones returns them, and each fragment
        // receives both the location uuid and its zone uuid.
        for (TaxonomyTerm term: terms) {
            ZoneFragment newFragment = ZoneFragment.newInstance(pos++, term.getName(), "zone", mLocationUUID, term.getUuid());
            mZoneFragments.add(newFragment);
        }
        // The child fragment manager ties the zone pages to this fragment's lifecycle rather than
        // the activity's.
        mAdapter = new ZoneTabPagerAdapter(getChildFragmentManager(), mZoneFragments);

        mViewPager = view.findViewById(R.id.pager);
        mViewPager.setAdapter(mAdapter);

        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
    }
}
