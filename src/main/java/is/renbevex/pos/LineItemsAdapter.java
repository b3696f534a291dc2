/*
 * Renders an order's line items as list rows and turns taps on a row and its small buttons into
 * actions on the order. getView fills a reused row from one CommerceLineItemResponse and stores
 * the row's position in the tags of the row and its buttons. It also attaches five click listeners
 * that the constructor builds once and that all share that position scheme. Each listener reads
 * the position back and fetches the item through getItem, then calls the owning OrderFragment
 * through a weak reference, posts an event on the default EventBus, or changes the item and
 * redraws. Font sizes, hiding completed items and the printing rules come from the application's
 * Globals, and toFraction writes the quantity of items split by dialog as a mixed fraction.
 */
package is.renbevex.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bugsnag.android.Bugsnag;
import com.bumptech.glide.Glide;

import es.dmoral.toasty.Toasty;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LineItemsAdapter extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private Globals mGlobals;
    private List<CommerceLineItemResponse> mCommerceLineItems = new ArrayList<CommerceLineItemResponse>();
    private ISelectedData mCallback;
    private OrderFragment mOrderFragment;
    /**
     * Held weakly so the adapter does not keep the fragment reachable; each use checks get() for
     * null and skips the action when the fragment is gone.
     */
    private WeakReference<OrderFragment> mOrderFragmentReference;

    /**
     * All rows share these listeners, which know nothing of a row except the Integer position that
     * getView stores in the clicked view's plain tag; any other tag value would fail the int cast.
     */
    private View.OnClickListener mOnLineItemClickListener;
    private View.OnClickListener mLineItemSplitIncrementListener;
    private View.OnClickListener mLineItemSplitDecrementListener;
    private View.OnClickListener mLineItemDeleteListener;
    private View.OnClickListener mLineItemAppendListener;

    private final int mOrangeTransparent;
    private final int mWhite;
    private final int mPrimaryTransparent;

    public LineItemsAdapter(Context context, List<CommerceLineItemResponse> lineItems, OrderFragment orderFragment) {
        mContext = context;
        mCommerceLineItems = lineItems;
        mInflater = LayoutInflater.from(context);
        mGlobals = ((Globals) context.getApplicationContext());
        mOrderFragmentReference = new WeakReference<OrderFragment>(orderFragment);

        mOnLineItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTag() without a key returns the position, not the child views cached under id
                // keys, so the two kinds of tag do not collide.
                int position = (int)v.getTag();
                OrderFragment fragment = (OrderFragment) mOrderFragmentReference.get();
                if (fragment != null) {
                    CommerceLineItemResponse commerceLineItem = getItem(position);
                    // getItem returns null for a stale position, for example after the list
                    // shrank, and the click is then dropped.
                    if(commerceLineItem == null) {
                        return;
                    }
                    fragment.onCommerceLineItemClickEvent(new CommerceLineItemClickEvent("onClick", commerceLineItem, position));
                }
            }
        };
        mLineItemSplitIncrementListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int)v.getTag();
                CommerceLineItemResponse commerceLineItem = getItem(position);
                if(commerceLineItem == null) {
                    return;
                }
                int splitByQuantity = commerceLineItem.getSplitByQuantity();
                // Refuses when the count would pass the split total or what remains. With splitBy
                // 4 and splitRemaining 3, a count of 2 may rise to 3, but a count of 3 is refused.
                if(commerceLineItem.getSplitBy() <= splitByQuantity || commerceLineItem.getSplitRemaining() <= splitByQuantity) {
                    Toasty.info(mContext, "Unable to split further").show();
                    return;
                }
                splitByQuantity++;
                commerceLineItem.setSplitByQuantity(splitByQuantity);
                // Redraws first so the row shows the new count, then tells subscribers; the event
                // carries the same item object, already changed.
                notifyDataSetChanged();
                EventBus.getDefault().post(new SplitOperationEvent("increment", commerceLineItem, position));
            }
        };
        mLineItemSplitDecrementListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int)v.getTag();
                CommerceLineItemResponse commerceLineItem = getItem(position);
                if(commerceLineItem == null) {
                    return;
                }
                int splitByQuantity = commerceLineItem.getSplitByQuantity();
                // The count never goes below 1: 2 becomes 1, and 1 is refused with the same
                // message.
                if(1 >= splitByQuantity) {
                    Toasty.info(mContext, "Unable to split further").show();
                    return;
                }
                splitByQuantity--;
                commerceLineItem.setSplitByQuantity(splitByQuantity);
                notifyDataSetChanged();
                EventBus.getDefault().post(new SplitOperationEvent("decrement", commerceLineItem, position));
            }
        };
        mLineItemDeleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int)v.getTag();
                CommerceLineItemResponse commerceLineItem = getItem(position);
                if(commerceLineItem == null) {
                    return;
                }
                OrderFragment fragment = (OrderFragment) mOrderFragmentReference.get();
                if (fragment != null) {
                    fragment.onLineItemDeleteEvent(new LineItemDeleteEvent(commerceLineItem.getUuid(), position));
                }
            }
        };
        mLineItemAppendListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int)v.getTag();
                CommerceLineItemResponse commerceLineItem = getItem(position);
                if(commerceLineItem == null) {
                    return;
                }
                // A printed item is not changed in place; a product click for the same product is
                // posted instead, leaving the addition to the event's subscribers.
                if (commerceLineItem.isPrinted()) {
                    EventBus.getDefault().post(new ProductClickEvent("onClick", commerceLineItem.getProduct(), null));
                } else {
                    // Quantity is held as a string, so it is parsed as a float, incremented and
                    // written back in float form, e.g. "2" becomes "3.0"; a non-numeric quantity
                    // throws NumberFormatException here.
                    commerceLineItem.setQuantity(String.valueOf(Float.parseFloat(commerceLineItem.getQuantity()) + 1));
                    commerceLineItem.commit(true);
                }
            }
        };

        // Colours are resolved once here and reused for every row background.
        mOrangeTransparent = context.getResources().getColor(R.color.orangetransparent);
        mWhite = context.getResources().getColor(R.color.white);
        mPrimaryTransparent = context.getResources().getColor(R.color.colorPrimaryTransparent);
    }

    @Override
    public int getCount() {
        // A null list, possible after updateLineItemList(null), counts as empty.
        if(mCommerceLineItems == null) {
            return 0;
        }
        return mCommerceLineItems.size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller's changes show after
     * refresh() or another notifyDataSetChanged.
     */
    public List<CommerceLineItemResponse> getLineItems() {
        return mCommerceLineItems;
    }

    @Override
    public CommerceLineItemResponse getItem(int position) {
        try {
            // Any failure, such as an out-of-range index or a null list, is reported to Bugsnag
            // and turned into null, so callers must check the result.
            return mCommerceLineItems.get(position);
        } catch (Exception e) {
            Bugsnag.notify(e);
        }
        return null;
    }

    public void updateLineItemList(List<CommerceLineItemResponse> list) {
        // The adapter keeps the given list itself and redraws at once.
        mCommerceLineItems = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public CommerceLineItemResponse getCommerceLineItem(int position) {
        // Unlike getItem, a bad position here throws instead of returning null.
        return mCommerceLineItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        View view;
        // Indexes the list directly, so the list must not shrink between getCount and drawing.
        CommerceLineItemResponse commerceLineItem = mCommerceLineItems.get(position);

        // A new row caches each child view in a tag keyed by its id, so recycled rows skip
        // findViewById; the row's plain tag stays free for the position.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.line_item_list_item, viewGroup, false);
            view.setTag(R.id.productPicture, view.findViewById(R.id.productPicture));
            view.setTag(R.id.lineItemStatus, view.findViewById(R.id.lineItemStatus));
            view.setTag(R.id.line_item_quantity, view.findViewById(R.id.line_item_quantity));
            view.setTag(R.id.line_item_label, view.findViewById(R.id.line_item_label));
            view.setTag(R.id.line_item_amount, view.findViewById(R.id.line_item_amount));
            view.setTag(R.id.line_item_discount, view.findViewById(R.id.line_item_discount));
            view.setTag(R.id.line_item_discount, view.findViewById(R.id.line_item_discount));
            view.setTag(R.id.line_item_currency_code, view.findViewById(R.id.line_item_currency_code));
            view.setTag(R.id.lineItemVariations, view.findViewById(R.id.lineItemVariations));
            view.setTag(R.id.lineItemComment, view.findViewById(R.id.lineItemComment));
            view.setTag(R.id.lineItemSplitDescription, view.findViewById(R.id.lineItemSplitDescription));
            view.setTag(R.id.lineItemSplitAmount, view.findViewById(R.id.lineItemSplitAmount));
            view.setTag(R.id.lineItemSplitOperations, view.findViewById(R.id.lineItemSplitOperations));
            view.setTag(R.id.lineItemSplitIncrement, view.findViewById(R.id.lineItemSplitIncrement));
            view.setTag(R.id.lineItemSplitDecrement, view.findViewById(R.id.lineItemSplitDecrement));
            view.setTag(R.id.lineItemDelete, view.findViewById(R.id.lineItemDelete));
            view.setTag(R.id.lineItemAppend, view.findViewById(R.id.lineItemAppend));

            view.setLongClickable(true);
        } else {
            view = convertView;
        }

        // Rows are recycled, so each property set below for some items is reset for the others;
        // otherwise a reused row would keep the previous item's picture, visibility or colour.
        view.setBackgroundResource(R.color.white);

        // The click listeners read this position back. It is set again on every bind because a
        // recycled row may have shown another position.
        view.setTag(position);
        view.setOnClickListener(mOnLineItemClickListener);

        final ImageView productPicture = (ImageView) view.getTag(R.id.productPicture);
        // Hidden by default, and shown further down only when a product image is loaded.
        productPicture.setVisibility(View.GONE);

        final ImageView lineItemStatus = (ImageView) view.getTag(R.id.lineItemStatus);

        final TextView quantity = (TextView) view.getTag(R.id.line_item_quantity);
        final TextView label = (TextView) view.getTag(R.id.line_item_label);
        final TextView amount = (TextView) view.getTag(R.id.line_item_amount);
        final TextView discount = (TextView) view.getTag(R.id.line_item_discount);
        final TextView currencyCode = (TextView) view.getTag(R.id.line_item_currency_code);
        final TextView variations = (TextView) view.getTag(R.id.lineItemVariations);
        final TextView comment = (TextView) view.getTag(R.id.lineItemComment);
        final TextView splitDescription = (TextView) view.getTag(R.id.lineItemSplitDescription);
        final TextView splitAmount = (TextView) view.getTag(R.id.lineItemSplitAmount);
        final LinearLayout splitOperations = (LinearLayout) view.getTag(R.id.lineItemSplitOperations);
        final ImageView splitDecrement = (ImageView) view.getTag(R.id.lineItemSplitDecrement);
        final ImageView splitIncrement = (ImageView) view.getTag(R.id.lineItemSplitIncrement);
        final ImageView delete = (ImageView) view.getTag(R.id.lineItemDelete);
        final ImageView append = (ImageView) view.getTag(R.id.lineItemAppend);

        label.setTextSize(Float.valueOf(mGlobals.getBaseFontSize()));
        quantity.setTextSize(Float.valueOf(mGlobals.getBaseFontSize()));
        amount.setTextSize(Float.valueOf(mGlobals.getBaseFontSize()));
        currencyCode.setTextSize(Float.valueOf(mGlobals.getBaseFontSize()));
        variations.setTextSize(Float.valueOf(mGlobals.getSmallFontSize()));
        splitDescription.setTextSize(Float.valueOf(mGlobals.getSmallFontSize()));
        splitAmount.setTextSize(Float.valueOf(mGlobals.getSmallFontSize()));
        comment.setTextSize(Float.valueOf(mGlobals.getSmallFontSize()));
        discount.setTextSize(Float.valueOf(mGlobals.getBaseFontSize()));

        // When Globals asks to hide completed items, the row collapses to a 1-pixel height and
        // GONE. The else branch restores full layout params because a recycled row may still carry
        // the collapsed ones.
        if (mGlobals.shouldHideCompletedLineItems() && commerceLineItem.getStatus() != null && commerceLineItem.getStatus().equals("completed")) {
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
            view.setVisibility(View.GONE);
        } else {
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            view.setVisibility(View.VISIBLE);
        }

        if (commerceLineItem.getStatus() != null && commerceLineItem.getStatus().equals("completed")) {
            lineItemStatus.setVisibility(View.VISIBLE);
        } else {
            lineItemStatus.setVisibility(View.GONE);
        }
        if (commerceLineItem.getHighlighted()) {
            view.setBackgroundColor(mPrimaryTransparent);
        } else {
            view.setBackgroundColor(mWhite);
        }

        // The variations line shows unit descriptions first, else a gift card's number; the
        // license plate check further down may replace either.
        if (
            commerceLineItem.getUnits() != null &&
            commerceLineItem.getUnits().size() > 0
        ) {
            String unitsDescription = commerceLineItem.getUnitsDescription(mGlobals);
            if (!unitsDescription.isEmpty()) {
                variations.setText(unitsDescription);
                variations.setVisibility(View.VISIBLE);
            }
        } else if (
            commerceLineItem.getType() != null &&
            commerceLineItem.getType().equals("giftcard") &&
            commerceLineItem.getNumber() != null
        ) {
            variations.setText(commerceLineItem.getNumber());
            variations.setVisibility(View.VISIBLE);
        } else {
            variations.setVisibility(View.GONE);
        }
        if (commerceLineItem.getComment() != null && !commerceLineItem.getComment().isEmpty()) {
            comment.setText(commerceLineItem.getComment());
            comment.setVisibility(View.VISIBLE);
        } else {
            comment.setVisibility(View.GONE);
        }

        if (commerceLineItem.getCommerceProduct() != null) {
            if(mGlobals.shouldShowItemImageOnLineItems()) {
                List<CommerceFile> productImages = commerceLineItem.getCommerceProduct().getImages();
                if (productImages != null && productImages.size() > 0) {
                    // Only the first image is used, loaded at its medium size through Glide.
                    Sources sources = productImages.get(0).getFile().getSources();

                    productPicture.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(sources.realmGet$medium())
                            .into(productPicture);
                }
            }
        }

        final CommercePrice commercePrice = commerceLineItem.getCommerceTotal();
        quantity.setText(commerceLineItem.getQuantity());
        if (commerceLineItem.getCommerceProduct() != null) {
            label.setText(commerceLineItem.getCommerceProduct().getTitle());
        } else {
            label.setText(commerceLineItem.getTitle());
        }
        // Overrides whatever the variations line got above; a parking item without a plate has the
        // line cleared and hidden.
        if (commerceLineItem.getLicensePlate() != null && !commerceLineItem.getLicensePlate().isEmpty()) {
            variations.setText(mContext.getResources().getString(R.string.prompt_license_plate)
                    .concat(": ")
                    .concat(commerceLineItem.getLicensePlate())
            );
            variations.setVisibility(View.VISIBLE);
        } else if (commerceLineItem.getType() != null && commerceLineItem.getType().equals("parking")) {
            variations.setText("");
            variations.setVisibility(View.GONE);
        }
        if (commercePrice != null) {
            amount.setText(commercePrice.getAmountAsFormattedString());
            currencyCode.setText(commercePrice.getCurrencyCode());

            // Split amount is set only when a total exists; the split branches below hide it again
            // when no split applies.
            if (commerceLineItem.getSplit()) {
                splitAmount.setText(String.valueOf(commerceLineItem.getSplitAmount()));
                splitAmount.setVisibility(View.VISIBLE);
            } else {
                splitAmount.setVisibility(View.GONE);
            }
        }

        // Dims the row while the item's commit is in progress, for example after an append.
        if (commerceLineItem.getCommitting()) {
            view.setAlpha(0.5f);
        } else {
            view.setAlpha(1.0f);
        }

        splitIncrement.setTag(position);
        splitIncrement.setOnClickListener(mLineItemSplitIncrementListener);
        splitDecrement.setTag(position);
        splitDecrement.setOnClickListener(mLineItemSplitDecrementListener);

        // Items split by dialog show their quantity as a fraction or with three decimals and hide
        // all split controls. Other split items show the controls and a two-line text such as
        // "Splitting by: 2/4" and "Remaining: 3".
        if (commerceLineItem.isSplitByDialog()) {
            if (mGlobals.displayFractions()) {
                // Passes the quantity as numerator and the product price as denominator, starting
                // with denominators up to 10; this reads the product and its price without a null
                // check.
                quantity.setText(
                        toFraction(
                                commerceLineItem.getQuantityAsFloat(),
                                commerceLineItem.getCommerceProduct().getPrice().getAmount(),
                                10
                        )
                );
            } else {
                quantity.setText(commerceLineItem.getQuantityAs3f());
            }
            splitAmount.setVisibility(View.GONE);
            splitOperations.setVisibility(View.GONE);
            splitDescription.setVisibility(View.GONE);
        }
        else if (commerceLineItem.getSplit()) {
            splitOperations.setVisibility(View.VISIBLE);
            splitDescription.setText("Splitting by: ".concat(String.valueOf(commerceLineItem.getSplitByQuantity()))
                    .concat("/")
                    .concat(String.valueOf(commerceLineItem.getSplitBy())
                    ).concat("\n")
                    .concat("Remaining: ")
                    .concat(String.valueOf(commerceLineItem.getSplitRemaining()))
            );
            splitDescription.setVisibility(View.VISIBLE);
        } else {
            splitOperations.setVisibility(View.GONE);
            splitDescription.setVisibility(View.GONE);
            splitAmount.setVisibility(View.GONE);
        }
        // The delete button shows only when the fragment is still alive and allows deleting this
        // item.
        if (mOrderFragmentReference.get() != null && mOrderFragmentReference.get().canDeleteLineItem(commerceLineItem)) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
        delete.setTag(position);
        delete.setOnClickListener(mLineItemDeleteListener);

        if (commerceLineItem.getDiscountPercent() > 0) {
            discount.setText(String.valueOf(commerceLineItem.getDiscountPercent()).concat("%"));
            discount.setVisibility(View.VISIBLE);
        } else {
            discount.setVisibility(View.GONE);
        }
        // Unprinted line items are marked orange when printing or table assignment is required
        if ((!mGlobals.mustSetToTableOrPay() && !mGlobals.mustPrintLineItems()) || commerceLineItem.getPrinted() == null || commerceLineItem.getPrinted().equals("1") || commerceLineItem.getHighlighted()) {
            if (!commerceLineItem.getHighlighted()) {
                view.setBackgroundColor(mWhite);
            }
        } else {
            view.setBackgroundColor(mOrangeTransparent);
        }
        // On phones pictures are always hidden and padding removed, overriding the image choice
        // above.
        if(!Globals.mTablet) {
            productPicture.setVisibility(View.GONE);
            view.setPadding(0, 0, 0, 0);
        }

        // Append shows only for items whose status is known and not "completed".
        if (mGlobals.getAppendLineItem() && commerceLineItem.getStatus() != null && !commerceLineItem.getStatus().equals("completed")) {
            append.setVisibility(View.VISIBLE);
        } else {
            append.setVisibility(View.GONE);
        }
        append.setTag(position);
        append.setOnClickListener(mLineItemAppendListener);

        return view;
    }

    /**
     * Builds a sign, an optional whole part and the closest fraction n/d with 2 <= d <=
     * maxDenominator. For 1.5 the whole part is "1"; at d = 2, round(1.0) = 1 with error 0, and no
     * later d can beat 0, so the result is "1 1/2".
     */
    public static String toFraction(float numerator, float denominator, int maxDenominator) {
        float value = denominator * numerator / denominator;
        StringBuilder fraction = new StringBuilder();
        if (value < 0.0f) {
            fraction.append('-');
            value = -value;
        }

        long whole = (long)value;
        // A zero whole part is left out, so 0.5 becomes " 1/2" with a leading space.
        if (whole != 0L) {
            fraction.append(whole);
        }

        float fract = value - (float)whole;
        float fractAbs = Math.abs(fract);
        // Starts from d = 1, the error of showing no fraction at all. A denominator wins only with
        // a strictly smaller error, so ties keep the smaller denominator.
        float minError = fractAbs;
        int minDenominator = 1;

        int num;
        for(num = 2; num <= maxDenominator; ++num) {
            int newnum = Math.round(fract * (float)num);
            float error = Math.abs(fract - (float)newnum / (float)num);
            if (error < minError) {
                minError = error;
                minDenominator = num;
            }
        }

        // d = 1 means no fraction beat showing none, so nothing is appended.
        if (minDenominator > 1) {
            fraction.append(' ');
            fraction.append(Math.round(fract * (float)minDenominator));
            fraction.append('/');
            fraction.append(minDenominator);
        }
        // Retry with a finer denominator range when nothing could be represented
        if((fraction.length() == 0) && (maxDenominator < 1000)) {
            // Only an empty result retries, which needs a non-negative value with no whole part
            // and no fraction found. 0.03 finds nothing up to 10, because every d rounds it to 0
            // with the same error; the retry up to 100 then finds one such as 3/100. The range
            // grows to 100 and then 1000 and stops there, so 0 returns an empty string.
            return toFraction(numerator, denominator, maxDenominator * 10);
        }
        return fraction.toString();
    }
}
