/*
 * Feeds a ListView from a list of Notification objects. updateNotifications swaps the list and
 * redraws, and getView fills each row's title, message, local-time date and a type-based icon,
 * caching each row's child views as tags keyed by their own ids.
 */
package is.renbevex.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class NotificationsAdapter extends BaseAdapter {


    /**
     * Starts empty, so getCount is 0 before any update; updateNotifications assigns the caller's
     * list itself, so later reads see that list.
     */
    private List<Notification> mNotifications = new ArrayList<>();
    final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * The pattern uses the default locale and time zone.
     */
    private final DateFormat mDateFormat = new SimpleDateFormat("HH:mm:ss - dd/MM/yyyy");

    NotificationsAdapter(Context context) {
        super();

        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);

    }

    void updateNotifications(List<Notification> results) {
        this.mNotifications = results;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mNotifications.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; hasStableIds keeps BaseAdapter's default of false.
        return 0;
    }

    @Override
    public Notification getItem(int position) {
        return mNotifications.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        final Notification notification = this.getItem(position);

        // using View Holder Pattern
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.list_item_notification, parent, false);

            convertView.setTag(R.id.notificationIcon, convertView.findViewById(R.id.notificationIcon));
            convertView.setTag(R.id.notificationDate, convertView.findViewById(R.id.notificationDate));
            convertView.setTag(R.id.notificationTitle, convertView.findViewById(R.id.notificationTitle));
            convertView.setTag(R.id.notificationMessage, convertView.findViewById(R.id.notificationMessage));

            convertView.setClickable(false);

        }


        SquareImageView icon = (SquareImageView) convertView.getTag(R.id.notificationIcon);
        TextView date = (TextView) convertView.getTag(R.id.notificationDate);
        TextView title = (TextView) convertView.getTag(R.id.notificationTitle);
        TextView message = (TextView) convertView.getTag(R.id.notificationMessage);


        title.setText(notification.getTitle());
        message.setText(notification.getMessage());

        // A null Timestamp, as the no-arg Notification constructor leaves it, skips setting the
        // date.
        if (notification.getTimestamp() != null) {

            Date time = new Date();
            // The stored int is epoch seconds (see Notification).
            time.setTime(notification.getTimestamp() * 1000L);

            date.setText(mDateFormat.format(time));

        }

        // Only "remote_setting" and "message" are matched; any other type gets the settings icon
        // through default, and a null Type throws NullPointerException in the string switch.
        switch (notification.getType()) {
            case "remote_setting":
                icon.setImageResource(R.drawable.baseline_settings_applications_24);
                break;
            case "message":
                icon.setImageResource(R.drawable.baseline_message_24);
                break;
            default:
                icon.setImageResource(R.drawable.baseline_settings_applications_24);

        }



        return convertView;

    }

    public List<Notification> getNotifications () {
        return mNotifications;
    }

}
