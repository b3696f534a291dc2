/*
 * Adapter that lists ParkingDate items, drawing each drop-down row as black text formatted with a
 * caller-supplied date pattern. An item whose time is zero is shown as a select-time prompt
 * instead of a date, which lets a placeholder sit in the list. updateDates swaps in a new list and
 * notifies the view to redraw.
 */
package is.renbevex.pos;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DateArrayAdapter extends ArrayAdapter
{
    private Context mContext;
    private List<ParkingDate> mData;
    private String mDateFormatString;
    private SimpleDateFormat mDateFormat;

    public DateArrayAdapter(Context context, List<ParkingDate> data, String dateFormat)
    {
        super (context, android.R.layout.simple_list_item_1, data);
        mContext = context;
        mData = data;

        final List<ParkingDate> copyDates = new ArrayList<ParkingDate>();

        mDateFormatString = dateFormat;
        // The pattern is compiled once here and reused for every row.
        mDateFormat = new SimpleDateFormat(mDateFormatString);
    }

    @Override
    public int getCount()
    {
        // Count and items come from mData, the list updateDates replaces.
        return mData.size();
    }

    @Override
    public View getDropDownView (int position, View convertView, ViewGroup parent){
        // Reuses the base class row, a TextView from simple_list_item_1, and only recolours and
        // re-texts it.
        TextView view = (TextView) super.getView(position, convertView, parent);
        if (view == null) view = new TextView(mContext);
        view.setTextColor(Color.BLACK);

        // A zero time marks the placeholder entry, shown with the select_time string.
        if (getItem(position).getTime() == 0)
        {
            view.setText(mContext.getResources().getString(R.string.select_time));
        }
        else
            view.setText(mDateFormat.format(getItem(position)));

        return view;
    }



    @Override
    public ParkingDate getItem(int position)
    {
        return mData.get(position);
    }

    public void updateDates(List<ParkingDate> dates)
    {
        mData = dates;
        notifyDataSetChanged();
    }
}
