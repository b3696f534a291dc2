/*
 * Dialog that shows a title, a description and a list of ContextOption rows taken from the
 * three-argument constructor. It shows an empty-state view when the list has no rows and has a
 * button that dismisses the dialog. The options go straight to an OptionsAdapter, and the
 * lifecycle overrides only log.
 */
package is.renbevex.pos;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class OptionsDialogFragment extends DialogFragment {

    private final String TAG = "OptionsDialogFragment";

    private String mTitle;
    private String mDescription;
    /**
     * Defaults to an empty list, so a dialog built with the no-arg constructor, as the framework
     * does on recreation, shows the empty view.
     */
    private List<ContextOption> mListOfOptions = new ArrayList<>();;
    private Button mDismiss;
    private TextView mOptionsMessageTitle;
    private TextView mOptionsMessageDescription;
    private ExpandedListView mOptionsList;
    private TextView mNoOptions;
    private OptionsAdapter mOptionsAdapter;

    /**
     * Title and description stay null here, which setText renders as empty text.
     */
    public OptionsDialogFragment () {}

    public OptionsDialogFragment (String title, String message, List<ContextOption> optionList) {
        this.mTitle = title;
        this.mDescription = message;
        this.mListOfOptions = optionList;
    }

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout to use as dialog or embedded fragment
        @SuppressLint("InflateParams") final View rootView = inflater.inflate(R.layout.fragment_dialog_options, container);

        // User options dialog
        mOptionsMessageTitle = rootView.findViewById(R.id.options_message_title);
        mOptionsMessageTitle.setText(mTitle);

        mOptionsMessageDescription = rootView.findViewById(R.id.options_message_description);
        mOptionsMessageDescription.setText(mDescription);

        mNoOptions = rootView.findViewById(R.id.no_options);
        mOptionsList = rootView.findViewById(R.id.list_of_options);
        // The no_options view appears whenever the adapter reports zero rows.
        mOptionsList.setEmptyView(mNoOptions);

        // Fill options list
        mOptionsAdapter = new OptionsAdapter(getContext());
        // The adapter keeps the same list reference that was passed to the constructor.
        mOptionsAdapter.updateOrderOptions(mListOfOptions);
        mOptionsList.setAdapter(mOptionsAdapter);

        mDismiss = rootView.findViewById(R.id.dismiss);

        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                // getDialog() is non-null only when the fragment is shown as a dialog, as
                // OnlineOrdersFragment does with show().
                getDialog().dismiss();
            }
        });

        // Return rootView
        return rootView;

    }

    @Override
    public void onStart () {
        super.onStart();
        // These lifecycle logs under the class tag trace when the dialog starts, resumes, pauses
        // and stops.
        Log.d(TAG, "onStart");
    }

    @Override
    public void onResume () {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    @Override
    public void onPause () {
        super.onPause();
        Log.d(TAG, "onPause");
    }

    @Override
    public void onStop () {
        super.onStop();
        Log.d(TAG, "onStop");
    }
}
