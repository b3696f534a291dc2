/*
 * Binds a list of commerce line items to rows of a simplified list layout. The list field starts
 * as the list handed to the constructor. updateLineItemList swaps in a filtered copy, while
 * addLineItemsToList and addLineItemToList append to whichever list is current. getView combines
 * each item's status, units, split, comment, price, discount and print state with settings read
 * from the application's Globals object. From these it fills a recycled row's cached text views
 * and sets their sizes, visibility, opacity and background colour.
 */
package is.renbevex.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bugsnag.android.Bugsnag;

import java.util.ArrayList;
import java.util.List;

public class SimpleLineItemsAdapter extends BaseAdapter{
    /**
     * This empty list is replaced by the constructor's argument before any use.
     */
    private List<CommerceLineItemResponse> mCommerceLineItems = new ArrayList<CommerceLineItemResponse>();
    private final LayoutInflater mInflater;
    private final Context mContext;
    private Globals mGlobals;
    private final int mOrangeTransparent;
    private final int mWhite;
    private final int mPrimaryTransparent;
    /**
     * When false, split items still show their "n/m" quantity, but the split description text
     * stays hidden.
     */
    private boolean mShowSplitDescription = true;


    public SimpleLineItemsAdapter(final Context pContext, final List<CommerceLineItemResponse> commerceLineItems, boolean showSplitDescription) {
        mContext = pContext;
        mCommerceLineItems = commerceLineItems;
        mInflater = LayoutInflater.from(mContext);
        // The cast requires the application object to be a Globals, or the constructor throws
        // ClassCastException.
        mGlobals = (Globals) mContext.getApplicationContext();
        // Colours are resolved once here so that getView does not look them up for every row.
        mOrangeTransparent = mContext.getResources().getColor(R.color.orangetransparent);
        mWhite = mContext.getResources().getColor(R.color.white);
        mPrimaryTransparent = mContext.getResources().getColor(R.color.colorPrimaryTransparent);
        mShowSplitDescription = showSplitDescription;
    }

    @Override
    public int getCount() {
        // A null list, which the constructor accepts, counts as empty.
        if(mCommerceLineItems==null) {
            return 0;
        }
        return mCommerceLineItems.size();
    }

    /**
     * Only notifies the list view, which is needed after addLineItemToList because that method
     * does not notify.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public List<CommerceLineItemResponse> getLineItems() {
        return mCommerceLineItems;
    }

    @Override
    public CommerceLineItemResponse getItem(int position) {
        // A bad position or a null list is reported to Bugsnag and yields null instead of
        // throwing.
        try {
            return mCommerceLineItems.get(position);
        }catch(Exception e) {
            Bugsnag.notify(e);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    /**
     * A new list is built rather than clearing the current one, so the list given to the
     * constructor is left untouched. Null items and items with zero or negative quantity are
     * dropped; quantities 2, 0 and -1 keep only the first.
     */
    public void updateLineItemList(List<CommerceLineItemResponse> updatedItems) {
        // Filter out line items with 0 quantity
        mCommerceLineItems = new ArrayList<CommerceLineItemResponse>();
        for(CommerceLineItemResponse commerceLineItem : updatedItems) {
            if(commerceLineItem!=null && commerceLineItem.getQuantityAsFloat() > 0f) {
                mCommerceLineItems.add(commerceLineItem);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Unlike updateLineItemList, this drops only null items and exact zeros, so quantities 2, 0
     * and -1 keep 2 and -1. Items are appended to the current list, and the view is notified once
     * at the end.
     */
    public void addLineItemsToList(List<CommerceLineItemResponse> commerceLineItems) {
        for(CommerceLineItemResponse commerceLineItem : commerceLineItems) {
            if(commerceLineItem!=null && commerceLineItem.getQuantityAsFloat() != 0f) {
                addLineItemToList(commerceLineItem);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without notifying the list view, so callers need refresh afterwards.
     */
    public void addLineItemToList(CommerceLineItemResponse commerceLineItem) {
        mCommerceLineItems.add(commerceLineItem);
    }


    /**
     * Unlike getItem, an out-of-range position throws here.
     */
    public CommerceLineItemResponse getCommerceLineItem(int position) {
        return mCommerceLineItems.get(position);
    }


    @Override
    public View getView(int index, View convertView, ViewGroup viewGroup) {
        final CommerceLineItemResponse commerceLineItem = mCommerceLineItems.get(index);

        View listItem = null;
        TextView label, amount, quantity, commerceLineItemDiscount, currencyCode, units, comment, splitDescription;
        listItem = convertView;

        // On first inflation each child view is stored as a tag keyed by its own id. Recycled rows
        // then reuse these references without searching the view hierarchy again.
        if (listItem == null) {
            listItem = mInflater.inflate(R.layout.line_item_list_item_simplified, viewGroup, false);
            listItem.setTag(R.id.line_item_quantity, (TextView) listItem.findViewById(R.id.line_item_quantity));
            listItem.setTag(R.id.line_item_label, (TextView) listItem.findViewById(R.id.line_item_label));
            listItem.setTag(R.id.line_item_amount, (TextView) listItem.findViewById(R.id.line_item_amount));
            listItem.setTag(R.id.line_item_discount, (TextView) listItem.findViewById(R.id.line_item_discount));
            listItem.setTag(R.id.line_item_discount, (TextView) listItem.findViewById(R.id.line_item_discount));
            listItem.setTag(R.id.lineItemSplitDescription, (TextView) listItem.findViewById(R.id.lineItemSplitDescription));
            listItem.setTag(R.id.line_item_currency_code, (TextView) listItem.findViewById(R.id.line_item_currency_code));
            listItem.setTag(R.id.lineItemVariations, (TextView) listItem.findViewById(R.id.lineItemVariations));
            listItem.setTag(R.id.lineItemComment, (TextView) listItem.findViewById(R.id.lineItemComment));
            listItem.setLongClickable(false);
        }
        listItem.setBackgroundResource(R.color.white);
        // The untagged slot holds the row's position, separate from the keyed tags set above.
        listItem.setTag(index);
        quantity = (TextView) listItem.getTag(R.id.line_item_quantity);
        label = (TextView) listItem.getTag(R.id.line_item_label);
        amount = (TextView) listItem.getTag(R.id.line_item_amount);
        commerceLineItemDiscount = (TextView) listItem.getTag(R.id.line_item_discount);
        currencyCode = (TextView) listItem.getTag(R.id.line_item_currency_code);
        units = (TextView) listItem.getTag(R.id.lineItemVariations);
        comment = (TextView) listItem.getTag(R.id.lineItemComment);
        splitDescription = (TextView) listItem.getTag(R.id.lineItemSplitDescription);

        // Sizes are applied on every bind so that a font setting changed in Globals also reaches
        // recycled rows.
        label.setTextSize(Float.valueOf(mGlobals.getBaseFontSize()));
        quantity.setTextSize(Float.valueOf(mGlobals.getBaseFontSize()));
        amount.setTextSize(Float.valueOf(mGlobals.getBaseFontSize()));
        currencyCode.setTextSize(Float.valueOf(mGlobals.getBaseFontSize()));
        units.setTextSize(Float.valueOf(mGlobals.getSmallFontSize()));
        comment.setTextSize(Float.valueOf(mGlobals.getSmallFontSize()));
        commerceLineItemDiscount.setTextSize(Float.valueOf(mGlobals.getBaseFontSize()));

        // Adjust for hide completed line items set to true
        if(mGlobals.shouldHideCompletedLineItems() && commerceLineItem.getStatus()!=null && commerceLineItem.getStatus().equals("completed")) {
            // Completed rows are collapsed to a one-pixel height and hidden rather than removed,
            // so positions still match the list and getCount.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            listItem.setLayoutParams(params);
            listItem.setVisibility(View.GONE);
        } else {
            // Restores normal height and visibility for a recycled row that was collapsed for an
            // earlier item.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            listItem.setLayoutParams(params);
            listItem.setVisibility(View.VISIBLE);
        }

        // set the background colour
        if (commerceLineItem.getHighlighted()) {
            listItem.setBackgroundColor(mPrimaryTransparent);
        } else {
            listItem.setBackgroundColor(mWhite);
        }

        // A units description takes precedence over a gift card number. If units exist but their
        // description is empty, the units view keeps whatever visibility it already had.
        if(commerceLineItem.getUnits()!=null && commerceLineItem.getUnits().size()>0) {
            String unitsDescription = commerceLineItem.getUnitsDescription(mGlobals);
            if(!unitsDescription.isEmpty()){
                units.setText(unitsDescription);
                units.setVisibility(View.VISIBLE);
            }
        } else if(commerceLineItem.getType()!=null && (commerceLineItem.getType()).equals("giftcard") && commerceLineItem.getNumber()!=null) {
            units.setText(commerceLineItem.getNumber());
            units.setVisibility(View.VISIBLE);
        } else {
            units.setVisibility(View.GONE);
        }

        // Hidden on every bind and shown again only for a qualifying split item.
        splitDescription.setVisibility(View.GONE);

        // The raw quantity is set first and overwritten for split items, e.g. splitByQuantity 1
        // and splitBy 3 display "1/3". A splitBy of 1 or less keeps the raw quantity.
        quantity.setText(commerceLineItem.getQuantity());
        if(commerceLineItem.getSplit() && commerceLineItem.getSplitBy() > 1) {

            if(mShowSplitDescription) {
                splitDescription.setText("Splitting by: " + String.valueOf(commerceLineItem.getSplitBy()) + "\nRemaining: " + String.valueOf(commerceLineItem.getSplitRemaining()));
                splitDescription.setVisibility(View.VISIBLE);
            }

            quantity.setText(String.valueOf(commerceLineItem.getSplitByQuantity()) + "/" + String.valueOf(commerceLineItem.getSplitBy()));
        }

        // A comment is shown only when it is non-null and non-empty; otherwise a recycled row's
        // old comment is hidden.
        if(commerceLineItem.getComment()!=null && !commerceLineItem.getComment().isEmpty()) {
            comment.setText(commerceLineItem.getComment());
            comment.setVisibility(View.VISIBLE);
        } else {
            comment.setVisibility(View.GONE);
        }

        // Price
        CommercePrice commerceTotal = commerceLineItem.getCommerceTotal();

        // Label
        CommerceProduct commerceProduct = commerceLineItem.getCommerceProduct();
        // The product title takes precedence over the line item's own title.
        if (commerceProduct != null) {
            label.setText(commerceProduct.getTitle());
        } else {
            label.setText(commerceLineItem.getTitle());
        }

        // With no total, amount and currency are cleared, so a recycled row never shows another
        // item's values.
        if (commerceTotal != null) {
            amount.setText(commerceTotal.getAmountAsFormattedString());
            currencyCode.setText(commerceTotal.getCurrencyCode());
        } else {
            amount.setText("");
            currencyCode.setText("");
        }

        // Items being committed are drawn at half opacity. Other rows are reset to full opacity
        // because row views are reused.
        if(commerceLineItem.getCommitting()==true) {
            listItem.setAlpha(0.5f);
        } else {
            listItem.setAlpha((float)1.0);
        }

        int discountPercent = commerceLineItem.getDiscountPercent();
        // Only positive percentages are shown, e.g. 15 becomes "15%". Zero or negative hides the
        // discount view.
        if (discountPercent > 0) {

            commerceLineItemDiscount.setText(String.valueOf(discountPercent) + "%");
            commerceLineItemDiscount.setVisibility(View.VISIBLE);

        } else {
            commerceLineItemDiscount.setVisibility(View.GONE);
        }

        // This can override the earlier background: when either print-related setting is on, an
        // unhighlighted item whose printed flag is present and not "1" turns orange. A highlighted
        // item keeps the primary colour set above, and an unhighlighted item with a null flag
        // falls through to white.
        if ((mGlobals.mustSetToTableOrPay() || mGlobals.mustPrintLineItems()) && commerceLineItem.getPrinted()!=null && !commerceLineItem.getPrinted().equals("1") && !commerceLineItem.getHighlighted()) {
            listItem.setBackgroundColor(mOrangeTransparent);
        } else if(!commerceLineItem.getHighlighted()) {
            listItem.setBackgroundColor(mWhite);
        }

        return listItem;

    }

}
