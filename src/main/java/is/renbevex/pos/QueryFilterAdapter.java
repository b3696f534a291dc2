/*
 * Feeds QueryFilter objects to an ArrayAdapter and draws each drop-down row as black text from the
 * filter's toString(). The count and items come from mQueryFilters, which updateQueryFilters
 * replaces before asking attached views to redraw.
 */
package is.renbevex.pos;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QueryFilterAdapter extends ArrayAdapter {
    private List<QueryFilter> mQueryFilters = new ArrayList<>();
    private Context mContext;

    public QueryFilterAdapter(Context context,
                              List<QueryFilter> queryFilters) {
        super(context, android.R.layout.simple_list_item_1, queryFilters);
        mQueryFilters = queryFilters;
        mContext = context;
    }

    @Override
    public int getCount() {
        // Counts the list held in this field, so the list last passed to updateQueryFilters
        // decides the row count.
        return mQueryFilters.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // TextViewReuse
        TextView label = (TextView) super.getView(position, convertView, parent);
        if (label == null) {
            label = new TextView(mContext);
        }

        // Black text is set on every drop-down row, whether the view was reused or newly made.
        label.setTextColor(Color.BLACK);
        label.setText(getItem(position).toString());

        return label;

    }

    @Override
    public QueryFilter getItem(int position) {
        return mQueryFilters.get(position);
    }


    /**
     * Swaps the reference rather than copying the list, so later changes to the caller's list show
     * up on the next redraw.
     */
    public void updateQueryFilters(List<QueryFilter> queryFilters) {
        this.mQueryFilters = queryFilters;
        notifyDataSetChanged();
    }
}
