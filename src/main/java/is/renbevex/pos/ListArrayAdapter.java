/*
 * Adapts a list of strings for a drop-down, drawing each entry as black text in the stock
 * single-line layout; count and items come straight from the list given to the constructor, which
 * the base class also holds.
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

public class ListArrayAdapter extends ArrayAdapter {

    private Context mContext;
    private List<String> mData = new ArrayList<String>();

    public ListArrayAdapter(Context context, List<String> data) {
        super(context, android.R.layout.simple_list_item_1, data);
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Reuses the base class's row and forces black text; the TextView cast holds because the
        // stock layout's root is a TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        if (view == null) {
            view = new TextView(mContext);
        }
        view.setTextColor(Color.BLACK);
        view.setText(getItem(position).toString());

        return view;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }
}
