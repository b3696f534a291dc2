/*
 * Feeds TourGroup items to a spinner-style widget, showing each group's toString label in black in
 * the drop-down. The adapter keeps its own list reference, which getCount and getItem read instead
 * of the superclass's copy. updateTourGroups swaps that reference and tells attached views to
 * redraw.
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

public class TourGroupArrayAdapter extends ArrayAdapter<TourGroup> {

	private Context mContext;
	private List<TourGroup> mTourGroups = new ArrayList<>();

	public TourGroupArrayAdapter(Context context, List<TourGroup> data) {
		super(context, android.R.layout.simple_list_item_1, data);
		mTourGroups = data;
		mContext = context;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Reuses the standard single-line row as the drop-down view; the cast holds because
		// simple_list_item_1 has a TextView as its root.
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
		return mTourGroups.size();
	}

	@Nullable
	@Override
	public TourGroup getItem(int position) {
		return mTourGroups.get(position);
	}

	public void updateTourGroups(List<TourGroup> tourGroups) {
		mTourGroups = tourGroups;
		notifyDataSetChanged();
	}
}
