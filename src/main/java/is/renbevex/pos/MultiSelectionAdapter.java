/*
 * Adapter that turns each list position into a row inflated from the layout resource given at
 * construction. It fills that row's text1 view with a fixed string. Rows are recycled, with the
 * text view cached in the row's tag.
 */
package is.renbevex.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MultiSelectionAdapter<T> extends ArrayAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private int mResource = 0;
    private java.util.List<String> mStrings;
    private java.util.List<T> mObjects;
    private boolean mNotifyOnChange = true;
    private ArrayList<T> mOriginalValues;

    MultiSelectionAdapter(Context context, int resource) {
        super(context, resource);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Kept so getView can inflate the same row layout for every new row.
        mResource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        getItem(position);
        View view;
        if (convertView == null) {
            // Passing the parent lets the layout params resolve. attachToRoot is false because the
            // list view adds the returned row itself.
            view = mInflater.inflate(mResource, parent, false);
            convertView = view;
            convertView.setTag(R.id.text1, view.findViewById(R.id.text1));
        } else {
            view = convertView;
        }

        TextView text = (TextView) convertView.getTag(R.id.text1);
        text.setText("Hello 2");
        return convertView;
    }
}
