/*
 * Feeds an autocomplete field with SSN search results. The Filter calls findSSN for each typed
 * constraint, which makes a blocking REST call. Its results replace resultList, which getCount,
 * getItem and getView read to show the name, the SSN and an "Invoicable" tag for exclusive
 * entries.
 */
package is.renbevex.pos;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.bugsnag.android.Bugsnag;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SSNAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private static final int MAX_RESULTS = 10;
    private Context mContext;
    private List<SSNLookup> resultList = new ArrayList<>();

    public SSNAutoCompleteAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public SSNLookup getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the result list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given. A recycled view keeps its old texts until
        // they are set again below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.ssn_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text1)).setText(getItem(position).getName());
        ((TextView) convertView.findViewById(R.id.text2)).setText(getItem(position).getSSN());
        // Because views are recycled, text3 is hidden again for an entry that is not exclusive.
        if (getItem(position).getExclusive()) {
            ((TextView) convertView.findViewById(R.id.text3)).setText("Invoicable");
            convertView.findViewById(R.id.text3).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.text3).setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // Filter runs this on its worker thread, so the blocking call in findSSN stays off
                // the UI thread. A null constraint or a failed lookup leaves count at 0.
                if (constraint != null) {
                    List<SSNLookup> items = findSSN(mContext, constraint.toString());
                    if (items != null) {
                        filterResults.values = items;
                        filterResults.count = items.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With no results the previous resultList is kept, but the list is invalidated. An
                // empty list from the server also takes this branch, since its count is 0.
                if (results != null && results.count > 0) {
                    resultList = (List<SSNLookup>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    /**
     * Returns the body of a 2xx response. A non-2xx response has its error body logged and returns
     * null, and any exception is reported to Bugsnag and also returns null.
     */
    List<SSNLookup> findSSN(Context context, String ssn) {
        Call<List<SSNLookup>> call = RenbeVexRestClient.getClient().searchSSN(ssn);

        try {
            Response<List<SSNLookup>> response = call.execute();
            if (response != null && !response.isSuccessful() && response.errorBody() != null) {
                Log.e("fuck", response.errorBody().toString());
            } else if (response != null && response.isSuccessful()) {
                return response.body();
            }
        } catch (Exception e) {
            Bugsnag.notify(e);
        }

        return null;
    }
}
