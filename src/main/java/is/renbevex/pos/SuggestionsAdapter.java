/*
 * Backs an auto-complete list: it keeps its own copy of the given strings and shows only those
 * that contain the typed text. The Filter returned by getFilter does the matching in
 * performFiltering, which Filter runs on a worker thread. publishResults then swaps the shown list
 * on the main thread, and getCount, getItem and getView read only that shown list.
 */
package is.renbevex.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsAdapter extends BaseAdapter implements Filterable {

    private static final int MAX_RESULTS = 10;
    private Context mContext;
    /**
     * A separate list filled from the constructor argument, so later changes to the caller's list
     * do not reach the filter.
     */
    private List<String> suggestionList = new ArrayList<>();
    /**
     * Matches from the last filter pass that found any; empty until the first match.
     */
    private List<String> resultList = new ArrayList<>();

    public SuggestionsAdapter(Context context, List<String> customerList) {
        mContext = context;
        suggestionList.clear();
        suggestionList.addAll(customerList);
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public String getItem(int pos) {
        return resultList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.suggestion_item, parent, false);
        }

        ((TextView) convertView.findViewById(R.id.text1)).setText(getItem(position));

        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    List<String> customerList = findSuggestion(mContext, constraint.toString());
                    if (customerList != null) {
                        filterResults.values = customerList;
                        filterResults.count = customerList.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With no matches, the old resultList stays in place and the view is told its data
                // is invalid instead of being cleared.
                if (results != null && results.count > 0) {
                    resultList = (List<String>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

        };
        return filter;
    }

    /**
     * Case-insensitive substring match, so 'ann' matches 'Joanna'; returns null rather than an
     * empty list when nothing matches, which leaves FilterResults.count at 0.
     */
    private List<String> findSuggestion(Context context, String text) {
        List<String> customerList = new ArrayList<>();
        for (String c : suggestionList) {
            if (c.toLowerCase().contains(text.toLowerCase())) {
                customerList.add(c);
            }
        }
        if (customerList.size() > 0) {
            return customerList;
        }
        return null;
    }
}
