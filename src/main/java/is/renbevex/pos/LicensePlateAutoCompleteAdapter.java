/*
 * Feeds license plate suggestions to an auto-complete field by sending each typed constraint to a
 * remote vehicle lookup. The Filter runs the lookup, which blocks until the response arrives.
 * publishResults then swaps in the new list that getCount, getItem and getView read. A successful
 * non-empty lookup also posts its first car on the EventBus as a LicensePlateDiscoveredEvent.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class LicensePlateAutoCompleteAdapter  extends BaseAdapter implements Filterable {
    private Context mContext;
    private Globals mGlobals;
    private String mDefaultChannel;
    private static final int MAX_RESULTS = 10;
    /**
     * Replaced as a whole in publishResults rather than edited in place, so the list views read is
     * never partly updated.
     */
    private List<IcelandicCar> resultList = new ArrayList<>();

    public LicensePlateAutoCompleteAdapter(Context context) {
        mContext = context;
        mGlobals = (Globals) context.getApplicationContext();
        // The default channel is read once here and sent with every lookup, so a later change to
        // it does not reach an existing adapter.
        mDefaultChannel = mGlobals.getDefaultChannelUUID();

    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public IcelandicCar getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across result updates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when there is no recycled view; a recycled row just has its two
        // texts overwritten.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.car_item, parent, false);
        }
        // Row text is the car type joined to the prompt, for example "Sedan - " followed by the
        // prompt string, with the registry number on the second line.
        String car_details_message = mContext.getResources().getString(R.string.prompt_click_to_confirm);
        ((TextView) convertView.findViewById(R.id.text1)).setText(getItem(position).getType().concat(" - ").concat(car_details_message));
        ((TextView) convertView.findViewById(R.id.text2)).setText(getItem(position).getRegistryNumber());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves count at 0, which makes publishResults clear the list.
                if (constraint != null) {
                    List<IcelandicCar> cars = findCars(mContext, constraint.toString());

                    // Assign the data to the FilterResults
                    filterResults.values = cars;
                    filterResults.count = cars.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.count > 0) {
                    // Non-empty results replace the list; an empty lookup clears it and
                    // invalidates the view.
                    resultList = (List<IcelandicCar>) results.values;
                    notifyDataSetChanged();
                } else {
                    resultList = new ArrayList<>();
                    notifyDataSetInvalidated();
                }
            }};
        return filter;
    }

    private List<IcelandicCar> findCars(Context context, String searchTerm) {

        // The search term is the raw typed text, sent with no trimming or minimum length.
        Call<List<IcelandicCar>> listCall = GoogleCloudFunctionsRestClient.getClient().lookupVehicle(searchTerm, mDefaultChannel);
        try {
            // Fetch the data from remote URL
            Response<List<IcelandicCar>> response = listCall.execute();
            // A failed response with an error body is only logged; control then reaches the final
            // return.
            if (response != null && !response.isSuccessful() && response.errorBody() != null) {
                Log.e("fuck", response.errorBody().toString());
            }
            else if (response != null && response.isSuccessful()) {
                // Only the first match is announced, so with results A and B, subscribers receive
                // A while the dropdown shows both.
                if (response.body() != null && response.body().size() > 0) {
                    EventBus.getDefault().post(new LicensePlateDiscoveredEvent(response.body().get(0)));
                }
                return response.body();
            }

        } catch (IOException e) {
            // Network and IO failures are reported to Bugsnag and the method returns null.
            Bugsnag.notify(e);
        }
        return null;

    }

}
