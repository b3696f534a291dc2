/*
 * Shows a dialog listing the payment methods held in InitActivity.mPaymentMethods and reports the
 * user's choice over the default EventBus. Tapping an available method posts a PaymentMethodEvent
 * that carries the entangleKey from the fragment arguments; tapping an unavailable one shows its
 * reason in an error toast. A pay-link row posts a PayByPayLinkEvent when Globals reports pay-link
 * capability, and is dimmed and disabled otherwise. setSplitPayment must be called before the view
 * is created, because onCreateView reads the count once to draw that many payment boxes. Once the
 * activity exists, the dialog window's callback is wrapped in a UserInteractionAwareCallback.
 */
package is.renbevex.pos;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

public class PaymentMethodsDialogFragment extends DialogFragment {
    final Context context = getActivity();
    PaymentMethodsAdapter mPaymentMethodsAdapter;
    TextView mEmptyPaymentMethods;
    ExpandedListView mPaymentMethodsList;
    SwipeRefreshLayout mPullToRefresh;
    LinearLayout mSplitPaymentWrapper;
    LinearLayout mPayLinkWrapper;
    /**
     * Number of payment boxes drawn in the split-payment row. It is read only in onCreateView, and
     * zero or a negative value draws none.
     */
    int mSplitPayment;

    /**
     * Stores the key in the arguments Bundle, which the framework keeps across fragment
     * recreation. The click handler reads it back on every tap.
     */
    static PaymentMethodsDialogFragment newInstance(String entangleKey) {
        PaymentMethodsDialogFragment f = new PaymentMethodsDialogFragment();

        Bundle args = new Bundle();
        args.putString("entangleKey", entangleKey);
        f.setArguments(args);

        return f;
    }

    public void setSplitPayment(int amount) {
        mSplitPayment = amount;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_payment_methods, container);

        mEmptyPaymentMethods = rootView.findViewById(R.id.emptyPaymentMethods);
        mPaymentMethodsList = rootView.findViewById(R.id.listPaymentMethods);
        mSplitPaymentWrapper = rootView.findViewById(R.id.order_payment_split_wrapper);
        mPayLinkWrapper = rootView.findViewById(R.id.payLinkWrapper);

        // The cast requires the application object to be a Globals instance.
        Globals globals = (Globals) getActivity().getApplicationContext();
        boolean isPayLinkCapable = globals.isPayLinkCapable();

        if (isPayLinkCapable) {
            mPayLinkWrapper.setVisibility(View.VISIBLE);
            mPayLinkWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new PayByPayLinkEvent());
                }
            });
        } else {
            mPayLinkWrapper.setAlpha(0.5f);
            mPayLinkWrapper.setEnabled(false);
            mPayLinkWrapper.setClickable(false);
        }

        // The adapter is built over the shared static list as it stands when the view is created.
        mPaymentMethodsAdapter = new PaymentMethodsAdapter(getContext(), InitActivity.mPaymentMethods);
        mPaymentMethodsList.setAdapter(mPaymentMethodsAdapter);
        mPaymentMethodsList.setEmptyView(mEmptyPaymentMethods);
        mPaymentMethodsList
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                            int position, long arg3) {

                        // The position indexes the adapter's own list, so it matches the row the
                        // user tapped.
                        PaymentMethodAvailableReason isAvaialableReason = mPaymentMethodsAdapter.getPaymentMethods().get(position).isAvailable();
                        // Stays null when the fragment has no arguments, for example when it was
                        // not built through newInstance. In that case the event is posted with a
                        // null key.
                        String entangleKey = null;

                        if (getArguments() != null) {
                            entangleKey = getArguments().getString("entangleKey");
                        }

                        if (isAvaialableReason.isAvailable) {
                            EventBus.getDefault().post(new PaymentMethodEvent("onClick", mPaymentMethodsAdapter.getPaymentMethods().get(position), true, entangleKey));
                        } else {
                            Toasty.error(getContext(), isAvaialableReason.reason, Toast.LENGTH_LONG).show();
                        }
                    }
                });

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            // Width and height come from dimension resources, converted to pixels for
            // Window.setLayout.
            int displayWidth = getResources().getDimensionPixelSize(R.dimen.popup_width);
            int displayHeight = getResources().getDimensionPixelSize(R.dimen.popup_height);

            getDialog().getWindow().setLayout(displayWidth, displayHeight);

            //set title
            getDialog().getWindow().setTitle(getActivity().getString(R.string.payment_methods));
        }

        // Example: a split count of 3 appends three red "Payment" labels, each with a 16-pixel
        // right margin. Padding and margins here are raw pixels, not dp.
        if (mSplitPayment > 0) {
            mSplitPaymentWrapper.setPadding(16, 16, 16, 16);

            for (int i = 0; i < mSplitPayment; i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 16, 0);

                TextView paymentBox = new TextView(getContext());
                paymentBox.setText("Payment");
                paymentBox.setBackgroundColor(getResources().getColor(R.color.red));
                paymentBox.setTextColor(getResources().getColor(R.color.white));
                paymentBox.setPadding(16, 16, 16, 16);
                paymentBox.setLayoutParams(layoutParams);

                mSplitPaymentWrapper.addView(paymentBox);
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if(window != null) {
            // The window's existing callback is handed to the wrapper together with the activity
            // instead of being discarded.
            window.setCallback(new UserInteractionAwareCallback(window.getCallback(), getActivity()));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
