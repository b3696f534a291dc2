/*
 * Feeds PaymentOption entries into a list view, one row per option with an icon, a title and a
 * description. The list starts empty and is replaced whole through updatePaymentOptions, which
 * also refreshes the view. Tapping a row calls that option's onTrigger.
 */
package is.renbevex.pos;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class PaymentOptionsAdapter extends BaseAdapter {
    final Context mContext;
    private List<PaymentOption> mPaymentOptions = new ArrayList<>();

    private final CommerceOrderResponse mOrder;
    private final PaymentTransaction mPaymentTransaction;
    private final LayoutInflater mInflater;
    private final ProgressDialog mProgressDialog;


    PaymentOptionsAdapter(Context context, ProgressDialog progressDialog, CommerceOrderResponse order, PaymentTransaction paymentTransaction) {
        mContext = context;
        mProgressDialog = progressDialog;
        mOrder = order;
        mPaymentTransaction = paymentTransaction;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up on
     * the next redraw.
     */
    void updatePaymentOptions(List<PaymentOption> paymentOptions) {
        mPaymentOptions = paymentOptions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPaymentOptions.size();
    }

    @Override
    public PaymentOption getItem(int position) {
        return mPaymentOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell options apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final PaymentOption paymentOption = getItem(position);

        // Child views are looked up once per inflated row and cached as tags keyed by their own
        // ids, so recycled rows skip findViewById.
        if (view == null) {
            final View result = mInflater.inflate(R.layout.list_item_context_option, parent, false);

            result.setTag(R.id.contextOptionIcon, result.findViewById(R.id.contextOptionIcon));
            result.setTag(R.id.contextOptionTitle, result.findViewById(R.id.contextOptionTitle));
            result.setTag(R.id.contextOptionDescription, result.findViewById(R.id.contextOptionDescription));

            view = result;
            view.setClickable(false);
        }
        SquareImageView icon = (SquareImageView) view.getTag(R.id.contextOptionIcon);
        TextView name = (TextView) view.getTag(R.id.contextOptionTitle);
        TextView description = (TextView) view.getTag(R.id.contextOptionDescription);

        // The icon is picked by display name. Only an option named exactly "Assign customer" gets
        // the person icon; every other option, email included, gets the print icon.
        switch (paymentOption.getName()) {
            case "Assign customer":
                icon.setImageResource(R.drawable.ic_person_add_black_48px);
                break;
            default:
                icon.setImageResource(R.drawable.baseline_print_black_48);
                break;
        }

        name.setText(paymentOption.getName());
        description.setText(paymentOption.getDescription());

        // A new listener is attached on each bind, so a recycled row triggers the option currently
        // shown in it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentOption.onTrigger();
            }
        });

        return view;
    }
}
