/*
 * List adapter that renders one row per line item of a single order, showing its quantity and
 * title. Each row reads the order reference supplied at construction.
 */
package is.renbevex.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class OrderSummaryAdapter extends BaseAdapter {
    final Context mContext;

    private CommerceOrderResponse mOrder;

    private final LayoutInflater mInflater;

    OrderSummaryAdapter(Context context, CommerceOrderResponse order) {
        mContext = context;
        mOrder = order;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // An order with null line items shows zero rows rather than failing.
        if (mOrder.getLineItems() == null) {
            return 0;
        } else {
            return mOrder.getLineItems().size();
        }
    }

    @Override
    public CommerceLineItemResponse getItem(int position) {
        return mOrder.getLineItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommerceLineItemResponse commerceLineItemResponse = getItem(position);

        // A new row caches its two text views as tags keyed by their own ids, so recycled rows
        // skip the `findViewById` lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_line_item_summary, parent, false);
            convertView.setTag(R.id.lineItemSummaryQuantity, convertView.findViewById(R.id.lineItemSummaryQuantity));
            convertView.setTag(R.id.lineItemSummaryLabel, convertView.findViewById(R.id.lineItemSummaryLabel));

            convertView.setClickable(false);
        }

        TextView quantity = (TextView) convertView.getTag(R.id.lineItemSummaryQuantity);
        TextView title = (TextView) convertView.getTag(R.id.lineItemSummaryLabel);

        quantity.setText(commerceLineItemResponse.getQuantity());
        // The product title is preferred, and the line item's own title is used only when no
        // product is attached.
        if (commerceLineItemResponse.getCommerceProduct() != null) {
            title.setText(commerceLineItemResponse.getCommerceProduct().getTitle());
        } else {
            title.setText(commerceLineItemResponse.getTitle());
        }

        return convertView;
    }
}
