/*
 * List adapter that renders summary rows for one order's totals, each row showing a label, an
 * amount and a currency code. Every position reads the same order, which `getItem` returns
 * whatever the position.
 */
package is.renbevex.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class OrderTotalAdapter extends BaseAdapter {
    final Context mContext;

    private CommerceOrderResponse mOrder;

    private final LayoutInflater mInflater;

    OrderTotalAdapter(Context context, CommerceOrderResponse order) {
        mContext = context;
        mOrder = order;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The count is fixed at 3, so the list draws positions 0, 1 and 2 of the switch below.
        return 3;
    }

    @Override
    public CommerceOrderResponse getItem(int position) {
        return mOrder;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row caches its three text views as tags keyed by their own ids, so recycled rows
        // reuse them without lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.payment_totals_summary, parent, false);
            convertView.setTag(R.id.orderTotalLabel, convertView.findViewById(R.id.orderTotalLabel));
            convertView.setTag(R.id.orderTotalAmount, convertView.findViewById(R.id.orderTotalAmount));
            convertView.setTag(R.id.orderTotalCurrencyCode, convertView.findViewById(R.id.orderTotalCurrencyCode));
            convertView.setClickable(false);
        }

        TextView label = (TextView) convertView.getTag(R.id.orderTotalLabel);
        TextView amount = (TextView) convertView.getTag(R.id.orderTotalAmount);
        TextView currencyCode = (TextView) convertView.getTag(R.id.orderTotalCurrencyCode);

        // Each position picks a label string and a price object. For example, position 0 shows the
        // total VAT label with that price's amount text and currency code.
        switch (position) {
            case 0:
                label.setText(mContext.getResources().getString(R.string.total_vat));
                amount.setText(String.valueOf(mOrder.getTotalVat().getAmountAsString()));
                currencyCode.setText(mOrder.getTotalVat().getCurrencyCode());
                break;
            case 1:
                label.setText(mContext.getResources().getString(R.string.total_amount));
                amount.setText(String.valueOf(mOrder.getOrderTotal().getAmountAsString()));
                currencyCode.setText(mOrder.getOrderTotal().getCurrencyCode());
                break;
            case 2:
                label.setText(mContext.getResources().getString(R.string.total_paid));
                amount.setText(String.valueOf(mOrder.getOrderTotal().getAmountAsString()));
                currencyCode.setText(mOrder.getOrderTotal().getCurrencyCode());
                break;
            case 3:
                label.setText(mContext.getResources().getString(R.string.order_balance));
                amount.setText(String.valueOf(mOrder.getBalance().getAmountAsString()));
                currencyCode.setText(mOrder.getBalance().getCurrencyCode());
                break;
            default:
                label.setText(mContext.getResources().getString(R.string.total));
                amount.setText("0");
                currencyCode.setText(MainActivity.mCurrencyCode);
                break;
        }

        return convertView;
    }
}
