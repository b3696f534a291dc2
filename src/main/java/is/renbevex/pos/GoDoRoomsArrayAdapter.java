/*
 * Lists GoDo rooms for a dropdown. Its own list field, which updateRooms can replace, drives the
 * count and the items. Each dropdown row shows black text with the room name and the guest's full
 * name.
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

public class GoDoRoomsArrayAdapter extends ArrayAdapter {
    private Context mContext;
    /**
     * getCount and getItem read this field, so after updateRooms the adapter reports the new list.
     */
    private List<GoDoRoom> mData = new ArrayList<>();
    public GoDoRoomsArrayAdapter(Context context, List<GoDoRoom> data) {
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

        // Takes the base adapter's simple_list_item_1 row, then overwrites its colour and text. A
        // new TextView is used if none came back.
        TextView v = (TextView) super.getView(position, convertView, parent);
        if (v == null) {
            v = new TextView(mContext);
        }
        v.setTextColor(Color.BLACK);

        GoDoRoom room = getItem(position);
        v.setText(room.getRoomName() + ", " + room.getFullName());

        return v;
    }

    @Override
    public GoDoRoom getItem(int position) {
        return mData.get(position);
    }

    public void updateRooms(List<GoDoRoom> data) {
        // Swaps the list reference without copying it. notifyDataSetChanged makes attached views
        // read the count and rows again.
        mData = data;
        notifyDataSetChanged();
    }
}
