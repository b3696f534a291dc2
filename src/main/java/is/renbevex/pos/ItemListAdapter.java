/*
 * Binds each ItemList to its own row layout in a list. getView inflates the row named by the item,
 * then applies an optional background colour, texts with their colour and animation, switches with
 * their state and listener, and images, each found by resource id in that row. isEnabled lets each
 * item decide whether its row can be clicked.
 */
package is.renbevex.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

class ItemListAdapter extends ArrayAdapter<ItemList> {
    private final LayoutInflater mInflater;
    private final List<ItemList> mItems;
    ItemListAdapter(Context context, List<ItemList> items) {
        super(context, 0, items);
        mItems = items;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemList item = mItems.get(position);
        // A fresh row is inflated on every call and convertView is not reused, which lets rows
        // with different layout ids sit in the same list.
        View view = mInflater.inflate(item.getLayoutResourceID(), parent, false);
        if(item.isCustomBackGroundColor()){
            view.setBackgroundColor(item.getBackGroundColor());
        }
        for(TextInfo textInfo : item.getTextList()) {
            // Each resource id named by the item must exist in this row's layout, because
            // findViewById returns null otherwise and the next call on it throws. Unlike the
            // switch and image lists, the text list is iterated without a null check.
            TextView textView = (TextView) view.findViewById(textInfo.getTextResourceID());
            textView.setText(textInfo.getText());
            if(textInfo.isCustomTextColor()){
                textView.setTextColor(textInfo.getTextColor());
            }
            if(textInfo.isAnimated()){
                textView.startAnimation(AnimationUtils.loadAnimation(getContext(), textInfo.getAnimationResourceID()));
            }
        }

        List<SwitchInfo>switchInfos = item.getSwitchList();
        if(switchInfos != null){
            for(SwitchInfo switchInfo : switchInfos) {
                Switch switchView = (Switch) view.findViewById(switchInfo.getResourceID());
                switchView.setChecked(switchInfo.isChecked());
                switchView.setTag(switchInfo.getTag());
                // The state is set before the listener is attached, so the setChecked call above
                // does not fire the item's listener.
                switchView.setOnCheckedChangeListener(switchInfo.getListener());
            }
        }

        List<ImgInfo>imgInfos = item.getImgList();
        if(imgInfos != null){
            for(ImgInfo imgInfo : imgInfos) {
                ImageView imageView = (ImageView) view.findViewById(imgInfo.getResourceID());
                imageView.setImageResource(imgInfo.getImgResourceID());
            }
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        return mItems.get(position).isClickable();
    }
}
