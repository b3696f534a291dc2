/*
 * Supplies gift-card suggestions to an autocomplete text field. Its filter sends the typed text
 * and the stored instance id to a remote gift-card search, and publishes the returned list as the
 * adapter's rows. Each row shows the card's remote id and its amount. When a search fails or finds
 * nothing, the earlier rows stay and attached views are told the data set is invalid.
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

public class GiftCardAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private static final int MAX_RESULTS = 10;
    private Context mContext;
    /**
     * Rows currently shown. The filter replaces the whole list each time a search returns at least
     * one card, and never empties it.
     */
    private List<CardOnFileLookup> resultList = new ArrayList<>();
    private String mInstanceId;

    public GiftCardAutoCompleteAdapter(Context context, String instanceId) {
        mContext = context;
        mInstanceId = instanceId;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public CardOnFileLookup getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Only a missing row is inflated, and both text fields
        // are then overwritten for the position.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.giftcard_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text1)).setText(getItem(position).getRemoteId());
        ((TextView) convertView.findViewById(R.id.text2)).setText(getItem(position).getAmount());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint skips the search, so the results keep a count of 0 and
                // publishResults invalidates instead of swapping rows.
                if (constraint != null) {
                    List<CardOnFileLookup> giftcards = findGiftCard(mContext, constraint.toString());
                    if (giftcards != null) {
                        // Assign the data to the FilterResults
                        filterResults.values = giftcards;
                        filterResults.count = giftcards.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only a non-empty result replaces resultList. An empty or failed search leaves
                // the previous cards in place.
                if (results != null && results.count > 0) {
                    resultList = (List<CardOnFileLookup>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }};
    }

    private List<CardOnFileLookup> findGiftCard(Context context, String term) {
        // execute() runs the call synchronously. This works here because performFiltering calls
        // this method off the UI thread.
        Call<List<CardOnFileLookup>> getGiftCard = RenbeVexRestClient.getClient().searchGiftcard(term, mInstanceId);
        try {

            Response<List<CardOnFileLookup>> response = getGiftCard.execute();
            // An unsuccessful response with an error body is logged, and a successful one returns
            // its body, which may be null. Exceptions go to Bugsnag. Every path other than success
            // ends in null, which performFiltering treats as no result.
            if (null != response && !response.isSuccessful() && null != response.errorBody()) {
                Log.e("fuck", response.errorBody().toString());

            } else if (null != response && response.isSuccessful()) {
                return response.body();

            }
        } catch (Exception e) {
            Bugsnag.notify(e);
        }
        return null;
    }

}
