/*
 * Binds a list of payment methods to buttons, one per row. getView reuses rows, colours each
 * button by method id, appends the current amount due when one is set, and gives the button a
 * click action. That action either posts a PaymentMethodEvent or shows why the method cannot be
 * used. updatePaymentMethods swaps in a new list and triggers a rebind.
 */
package is.renbevex.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class QuickPayAdapter extends BaseAdapter {

    private List<PaymentMethod> mPaymentMethods;
    private final Context mContext;
    private final LayoutInflater mInflater;

    QuickPayAdapter(Context context, List<PaymentMethod> paymentMethods) {
        mContext = context;
        mPaymentMethods = paymentMethods;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must not be null, or this call throws.
        return this.mPaymentMethods.size();
    }

    @Override
    public PaymentMethod getItem(int position) {
        return this.mPaymentMethods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    void updatePaymentMethods(List<PaymentMethod> paymentMethods) {
        mPaymentMethods = paymentMethods;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final PaymentMethod paymentMethod = getItem(position);

        // check if the view already exists. if so, no need to inflate and findViewById again!
        if (convertView == null) {

            // Inflate layout
            convertView = mInflater.inflate(R.layout.list_item_quick_pay_method, parent, false);


            // Store the button as a tag on the view
            convertView.setTag(R.id.quickPayButton, convertView.findViewById(R.id.quickPayButton));

        }


        // get button type
        Button paymentMethodButton = (Button) convertView.getTag(R.id.quickPayButton);

        // Set textview text
        String buttonText = paymentMethod.getTitle();


        // Method ids other than these two fall back to the accent colour.
        switch (paymentMethod.getMethodId()) {
            case "netgiro":
                // Set Button background
                paymentMethodButton.setBackgroundColor(mContext.getResources().getColor(R.color.netgiro));
                break;
            case "siminn_pay":
                // Set Button background
                paymentMethodButton.setBackgroundColor(mContext.getResources().getColor(R.color.siminn_blue));
                break;
            default:
                paymentMethodButton.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                break;
        }

        // Reads a static amount on OrderFragment; when it is set, a title T and formatted amount A
        // give the text "T (A)", otherwise the title is shown alone.
        if (OrderFragment.mAmountToPay != null) {
            buttonText = buttonText.concat(" ("+OrderFragment.mAmountToPay.getFormattedAmount()).concat(")");
        }

        paymentMethodButton.setText(buttonText);

        // Set listeners
        final PaymentMethodAvailableReason paymentMethodAvailableReason = paymentMethod.isAvailable();

        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // method's action.
        if (paymentMethodAvailableReason.isAvailable) {
            paymentMethodButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View clickedView) {
                    EventBus.getDefault().post(new PaymentMethodEvent("onClick", paymentMethod, true, null));
                }
            });
        } else {
            // Set toast to tell user why this payment method is unavailable
            paymentMethodButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View clickedView) {
                    // The reason comes from the check made at bind time, so it reflects
                    // availability when the row was drawn, not when it is tapped.
                    Toasty.error(mContext, paymentMethodAvailableReason.reason, Toast.LENGTH_LONG).show();
                }
            });

        }


        return convertView;
    }


}
