package is.renbevex.pos;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FloorsTabbedFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FloorsTabbedFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FloorsTabbedFragment extends Fragment {

    FloorTabPagerAdapter mAdapter;
    ViewPager mViewPager;

    private Globals mGlobals;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Location mDefaultLocation;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    private ArrayList<Category> mTags = new ArrayList<>();
    private List<Variation> mLocationUnits = new ArrayList<>();

    List<Category> mZones = new ArrayList<>();

    public FloorsTabbedFragment() {
        // Required empty public constructor
    }

    public static FloorsTabbedFragment newInstance(int someInt, String someTitle, String namespace) {
        FloorsTabbedFragment pageFragment = new FloorsTabbedFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("someInt", someInt);
        arguments.putString("someTitle", someTitle);
        arguments.putString("namespace", namespace);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_orders_tabbed, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGlobals = ((Globals) getActivity().getApplicationContext());

        mLocationUnits = new ArrayList<>();
        // The default location only narrows the unit list; with no default UUID every location
        // unit is kept.
        String defaultLocationUUID = mGlobals.getDefaultLocationUUID();
        if(defaultLocationUUID != null && !defaultLocationUUID.isEmpty()) {
            // No break, so if several locations share the UUID the last match wins.
            for (Location location : InitActivity.mLocations) {
                if(location != null && location.getUUID() != null) {
                    if(location.getUUID().equals(defaultLocationUUID)){
                        mDefaultLocation = location;
                    }
                }
            }
        }
        if (InitActivity.mUnits.size() > 0) {
            for (Variation variation : InitActivity.mUnits) {
                if (variation != null && variation.getEntityType() != null && variation.getEntityType().equals("location")) {
                    // Units are kept when there is no default location or the unit has no entity
                    // id, so unassigned units show on every location.
                    if (mDefaultLocation == null || variation.getEntityId() == null || variation.getEntityId().equals(mDefaultLocation.getLocationId()))
                        mLocationUnits.add(variation);
                }
            }
        }
        // Sorts by label ignoring case; units with a null label sort after all labelled units.
        Collections.sort(mLocationUnits, new Comparator<Variation>() {
            @Override
            public int compare(Variation variation, Variation t1) {
                if (variation.getLabel() == null || t1.getLabel() == null)
                    return variation.getLabel() == null ? (t1.getLabel() == null ? 0 : 1) : -1;

                return variation.getLabel().compareToIgnoreCase(t1.getLabel());
            }
        });

        //filter tags,
        mZones = new ArrayList<>();
        // Only terms with vocabulary id "5" that contain at least one kept unit become zones, so
        // empty zones get no tab.
        for (Category category : InitActivity.mTaxonomyTerms) {
            if(category.getVid() != null) {
                if (category.getVid().getVid().equals("5") && category.hasUnits(mLocationUnits))
                    mZones.add(category);
            }
        }

        //Build fragment for floors tabbedpager
        List<FloorFragmentReference> mFloorFragments = new ArrayList<>();
        for (Category category : mZones) {
            // One tab per zone, in the order of the taxonomy terms list.
            mFloorFragments.add(new FloorFragmentReference(2, category.getName(), category.getUuid()));
        }

        mAdapter = new FloorTabPagerAdapter(getChildFragmentManager(), mFloorFragments);
        mViewPager = view.findViewById(R.id.pager);
        mViewPager.setAdapter(mAdapter);
        // Keeps one page on each side alive; pages further off are destroyed by the state adapter
        // and rebuilt from saved state.
        mViewPager.setOffscreenPageLimit(1); //discards offscreen view

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, otherwise attaching fails at once rather than
        // failing later in a click.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
