/*
 * Shows a PIN entry dialog that compares the whole entered text with a preset PIN after every
 * change. setCorrectPin, setPinContext, setListener and setPinMessage belong before the view is
 * created: the message is applied only in onCreateView, and a match calls the listener at once. On
 * an exact match the fragment reports the context string with authorized true and dismisses
 * itself, while the dismiss button closes it without calling the listener.
 */
package is.renbevex.pos;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class PinDialogFragment extends DialogFragment {

    private String mCorrectPin;
    private Context mContext;
    private String mPinContext;
    /**
     * Only ever changes to true, and only just before the listener is told and the dialog closes.
     */
    private boolean mAuthorized = false;
    private EditText mPinEntry;
    private TextView mPinMessage;
    private String mPinStringMessage;
    private Globals mGlobals;
    private OnPinCompleteListener mListener;
    Button mDismiss;
    ProgressDialog mProgressDialog;

    public PinDialogFragment() {}

    public void setPinMessage(String message) {
        mPinStringMessage = message;
    }

    public void setCorrectPin(String correctPin) {
        mCorrectPin = correctPin;
    }

    public void setPinContext (String pinContext) {
        mPinContext = pinContext;
    }

    public void dismissProgressDialog() {
        if(mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pin, container);
        mContext = getActivity();
        mGlobals = (Globals) mContext.getApplicationContext();
        mDismiss = (Button)v.findViewById(R.id.dismiss);
        mPinMessage = (TextView) v.findViewById(R.id.PinMessage);
        mPinEntry = (EditText) v.findViewById(R.id.PinEntry);
        mPinEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // no-op
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matches only when the entire text equals the PIN, so with PIN "1234" nothing
                // happens at "123" and success fires on the fourth digit; a null PIN never
                // matches, and mListener has to be set by then.
                if(mCorrectPin != null && mCorrectPin.equals(s.toString())) {
                    mAuthorized = true;
                    mListener.onPinCompleteListener(mPinContext, mAuthorized);
                    getDialog().dismiss();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // no-op
            }
        });
        mPinEntry.requestFocus();
        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        // Sizes the dialog window from the popup_width and popup_height dimensions, and only when
        // the dialog has a window.
        if (getDialog().getWindow() != null) {
            int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
            int height = getResources().getDimensionPixelSize(R.dimen.popup_height);

            getDialog().getWindow().setLayout(width, height);
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Only a message set before the view was created is shown; otherwise the layout's own text
        // stays.
        if (mPinStringMessage != null) {
            mPinMessage.setText(mPinStringMessage);
        }
        return v;
    }

    public void setListener(OnPinCompleteListener listener) {
        mListener = listener;
    }

    public interface OnPinCompleteListener {
        void onPinCompleteListener(String pinContext, Boolean authorized);
    }

    public interface OnPinDismissListener {
        void onDismissPin(boolean dismissed);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener keeps the detached fragment from holding on to its former host.
        mListener = null;
    }
}
