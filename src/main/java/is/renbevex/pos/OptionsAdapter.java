/*
 * Lists ContextOption objects as rows of icon, name and description, and runs an option's
 * onTrigger when its row is clicked; updateOrderOptions replaces the whole list and redraws.
 */
package is.renbevex.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class OptionsAdapter extends BaseAdapter {


    private List<ContextOption> mOptions = new ArrayList<>();
    final Context mContext;
    private final LayoutInflater mInflater;

    OptionsAdapter(Context context) {
        super();

        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);

    }

    void updateOrderOptions(List<ContextOption> results) {
        this.mOptions = results;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mOptions.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell options apart.
        return 0;
    }

    @Override
    public ContextOption getItem(int position) {
        return mOptions.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        final ContextOption option = this.getItem(position);

        // using View Holder Pattern
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.list_item_context_option, parent, false);

            // Child views are cached as tags keyed by their own ids, so a recycled row reuses them
            // without another lookup.
            convertView.setTag(R.id.contextOptionIcon, convertView.findViewById(R.id.contextOptionIcon));
            convertView.setTag(R.id.contextOptionTitle, convertView.findViewById(R.id.contextOptionTitle));
            convertView.setTag(R.id.contextOptionDescription, convertView.findViewById(R.id.contextOptionDescription));

            convertView.setClickable(false);

        }


        SquareImageView icon = (SquareImageView) convertView.getTag(R.id.contextOptionIcon);
        TextView title = (TextView) convertView.getTag(R.id.contextOptionTitle);
        TextView description = (TextView) convertView.getTag(R.id.contextOptionDescription);

        icon.setImageResource(option.getIcon());
        title.setText(option.getName());
        description.setText(option.getDescription());

        // A new listener is set on each bind, so a recycled row always triggers the option it now
        // shows, not the one it held before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is disabled only while onTrigger runs synchronously on the UI thread;
                // work the option starts elsewhere can finish after the row is re-enabled.
                view.setEnabled(false);
                option.onTrigger();
                view.setEnabled (true);
            }
        });

        return convertView;

    }

}
