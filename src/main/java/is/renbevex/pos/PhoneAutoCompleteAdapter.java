/*
 * Filterable list adapter that fills a dropdown with phone lookups fetched from the server as text
 * is typed. The filter from getFilter sends each constraint to the phone search endpoint through
 * RenbeVexRestClient, and publishResults swaps the returned list into resultList, which getCount,
 * getItem and getView read to render rows showing name, phone and an Invoicable marker for
 * exclusive entries.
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

public class PhoneAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private static final int MAX_RESULTS = 10;
    private Context mContext;
    /**
     * Rows currently shown; publishResults replaces the whole list, and a search that yields
     * nothing leaves it unchanged.
     */
    private List<PhoneLookup> resultList = new ArrayList<>();

    public PhoneAutoCompleteAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public PhoneLookup getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is null only when no row view is available to reuse, so the row layout is
        // inflated once per fresh row.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.ssn_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text1)).setText(getItem(position).getName());
        ((TextView) convertView.findViewById(R.id.text2)).setText(getItem(position).getPhone());
        // The text3 view is hidden again for a non-exclusive result, since rows are recycled.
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
                if (constraint != null) {

                    List<PhoneLookup> phones = findPhone(mContext, constraint.toString());

                    // Assign the data to the FilterResults
                    filterResults.values = phones;
                    filterResults.count = phones.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. Zero or missing results keep the previous rows but
                // invalidate the data set; otherwise the list reference is replaced and observers
                // refresh.
                if (results != null && results.count > 0) {
                    resultList = (List<PhoneLookup>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    /**
     * Returns a search result for the given phone.
     */
    private List<PhoneLookup> findPhone(Context context, String phone) {

        // Create a call to the phone search endpoint
        Call<List<PhoneLookup>> call = RenbeVexRestClient.getClient().searchPhone(phone);

        try {
            // call.execute blocks until the server answers. A successful response returns its
            // body, which may itself be null; an error response only logs its body, and any
            // exception, including a network failure, is reported to Bugsnag, both falling through
            // to null.
            Response<List<PhoneLookup>> response = call.execute();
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
