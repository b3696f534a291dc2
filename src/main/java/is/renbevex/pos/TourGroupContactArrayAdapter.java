/*
 * Feeds TourGroupContact items to a spinner-style widget, showing each contact's toString label in
 * black in the drop-down. getCount and getItem read the adapter's own list reference; updateData
 * replaces that reference, and clearData empties the current list in place. Either call then makes
 * attached views redraw.
 */
package is.renbevex.pos;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TourGroupContactArrayAdapter extends ArrayAdapter<TourGroupContact> {

	private Context mContext;
	private List<TourGroupContact> mData = new ArrayList<>();

	public TourGroupContactArrayAdapter(Context context, List<TourGroupContact> data) {
		super(context, android.R.layout.simple_list_item_1, data);
		mData = data;
		mContext = context;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// The cast holds because simple_list_item_1 has a TextView as its root; the text is set
		// explicitly from the adapter's own list.
		TextView view = (TextView) super.getView(position, convertView, parent);
		if (view == null) {
			view = new TextView(mContext);
		}
		view.setTextColor(Color.BLACK);
		view.setText(getItem(position).toString());
		return view;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Nullable
	@Override
	public TourGroupContact getItem(int position) {
		return mData.get(position);
	}

	public void updateData(List<TourGroupContact> tourGroupContacts) {
		mData = tourGroupContacts;
		notifyDataSetChanged();
	}

	/**
	 * Clearing in place also empties the list object the caller passed to the constructor or to
	 * updateData, since the same reference is held.
	 */
	public void clearData() {
		mData.clear();
		notifyDataSetChanged();
	}
}
