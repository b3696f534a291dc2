/*
 * Dialog fragment that shows a list of orders in a `RecyclerView`, as a single-column list or as a
 * grid whose width comes from `newInstance`. The caller supplies the orders through
 * `setOrderSelectionList` before the view is created. Item interactions go to the host context,
 * which `onAttach` requires to implement the nested listener interface; the link is dropped again
 * in `onDetach`.
 */
package is.renbevex.pos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class OrderSelectionFragment extends DialogFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Stays 1 when the fragment was created without arguments, which gives a linear list.
     */
    private int mColumnCount = 1;
    private OnOrderSelectionListFragmentInteractionListener mListener;
    private java.util.List<CommerceOrderResponse> orderSelectionList = new ArrayList<CommerceOrderResponse>();

    public OrderSelectionFragment() {
    }

    public static OrderSelectionFragment newInstance(int columnCount) {
        OrderSelectionFragment fragment = new OrderSelectionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    /**
     * The list is handed to the adapter by reference in `onCreateView`, so setting a new list
     * after the view exists does not reach the adapter already built.
     */
    public void setOrderSelectionList(java.util.List<CommerceOrderResponse> orderSelectionList) {
        this.orderSelectionList = orderSelectionList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The adapter is attached only when the layout root is itself a `RecyclerView`; any other
        // root is returned with no adapter.
        View view = inflater.inflate(R.layout.fragment_order_selection2, container, false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            // A column count of 1 or less, including 0 or a negative value, gives a vertical list;
            // 3, for example, gives a three-column grid.
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }
            // `onAttach` runs before `onCreateView`, so the adapter receives the listener set
            // there rather than null.
            recyclerView.setAdapter(new MyOrderSelectionRecyclerViewAdapter(orderSelectionList, mListener));
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails fast at attach time with a
        // `RuntimeException`.
        if (context instanceof OnOrderSelectionListFragmentInteractionListener) {
            mListener = (OnOrderSelectionListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnOrderSelectionListFragmentInteractionListener {
        void onOrderSelectionListFragmentInteractionListenerFragmentInteraction(CommerceOrderResponse item);
    }
}
