/*
 * Binds orders stored in Realm to list rows. The constructor takes a live collection; doSearch and
 * filterByTable swap the bound collection for a narrower live query built from the ids of the
 * orders they keep; updateData replaces the base collection and reapplies the last search.
 * onBindViewHolder builds each row's label from the sequence or order id plus its named tags,
 * formats the creation time, maps the status to a text and icon, picks a payment badge from
 * balance, status and line items, and gives the row its own line-item summary adapter. Positions
 * passed to getOrder index whatever collection is bound at that moment.
 */
package is.renbevex.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows are bound from the live Realm collection handed to the constructor (or to updateData), or
 * from what a search or a table filter keeps of it; mOrders itself is not read by getItem.
 */
class OrdersAdapter extends RealmRecyclerViewAdapter<CommerceOrderResponse, OrdersAdapter.OrderViewHolder> {
    /**
     * Replaced on every bind, so it refers to the summary adapter of the row bound most recently.
     */
    private OrderSummaryAdapter mOrderSummaryAdapter;
    private final LayoutInflater mInflater;
    /**
     * Rebuilt by filterByTable from the orders of the chosen table.
     */
    private List<CommerceOrderResponse> mOrders = new ArrayList<>();
    /**
     * Used to resolve strings and colors while binding.
     */
    private Context mContext;
    /** The collection handed in, which a search narrows, and the search last made. */
    private OrderedRealmCollection<CommerceOrderResponse> mAllOrders;
    /**
     * Starts empty, so an updateData before any search binds the whole new collection.
     */
    private String mQuery = "";

    OrdersAdapter(Context context, OrderedRealmCollection<CommerceOrderResponse> realmResults) {
        // The two true flags are RealmRecyclerViewAdapter's autoUpdate and updateOnModification.
        // The adapter listens to the bound collection and redraws when rows are added, removed or
        // changed, which is how asynchronously loaded results appear once Realm finishes them.
        super(realmResults, true, true);
        mAllOrders = realmResults;

        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public CommerceOrderResponse getOrder(int position)
    {
        // getItem reads the collection currently bound, so a position from a click on a searched
        // or table-filtered list maps to the row the user sees.
        return getItem(position);
    }

    public void filterByTable(String query)
    {
        mOrders = new ArrayList<>();

        // Scans MainActivity.mOrders rather than the bound collection and keeps orders whose unit
        // id equals the query; orders without a unit are skipped.
        for (CommerceOrderResponse order: MainActivity.mOrders)
        {
            if (order.getUnit() != null && order.getUnit().getId().equals(query))
            {
                mOrders.add(order);
            }
        }

        // updateData needs an OrderedRealmCollection, so the kept orders are turned back into a
        // live query on mAllOrders that matches their getUUID values against _id; an order that is
        // not in mAllOrders cannot appear.
        List<String> uuids = new ArrayList<>();
        for (CommerceOrderResponse order : mOrders)
        {
            uuids.add(order.getUUID());
        }
        // mQuery is left unchanged, so the next updateData runs doSearch over the full collection,
        // and the table filter gives way to the last search.
        super.updateData(mAllOrders.where().in("_id", uuids.toArray(new String[0])).findAll());

        // Forces a full rebind.
        this.notifyDataSetChanged();
    }

    /** A new collection (a refresh or a longer page) keeps the search. */
    @Override
    public void updateData(OrderedRealmCollection<CommerceOrderResponse> data)
    {
        mAllOrders = data;
        doSearch(mQuery);
    }

    /**
     * Keeps the orders whose number, as its row shows it (# and the sequence, or the order id),
     * contains the query; an empty query shows the whole collection again.
     */
    public void doSearch(String query)
    {
        mQuery = query;
        // An empty query restores mAllOrders itself rather than a query over it, so no id list is
        // built.
        if (query.isEmpty())
        {
            super.updateData(mAllOrders);
            return;
        }

        List<String> uuids = new ArrayList<>();
        // Matching is a case-sensitive substring test over every loaded order of the base
        // collection. For example, query "12" keeps "#12" and an unsequenced "4120", while "#1"
        // matches only sequenced labels such as "#1" or "#105".
        for (CommerceOrderResponse order : mAllOrders)
        {
            if (orderNumber(order).contains(query))
            {
                uuids.add(order.getUUID());
            }
        }
        // Same id round trip as in filterByTable, which keeps the bound result a live Realm
        // collection.
        super.updateData(mAllOrders.where().in("_id", uuids.toArray(new String[0])).findAll());
    }

    /**
     * The number a row shows: a sequence number takes the place of the numeric order id, so the
     * label becomes e.g. "#12" instead of the raw id.
     */
    private static String orderNumber(CommerceOrderResponse order)
    {
        // A null sequence falls back to the order id, so an order with no sequence and order id
        // 4051 shows "4051".
        if (order.getSequence() != null)
        {
            return "#" + order.getSequence();
        }
        return String.valueOf(order.getOrderId());
    }

    @Override
    public void onBindViewHolder(OrdersAdapter.OrderViewHolder holder, int position) {
        // Retrieve the data for that position.
        CommerceOrderResponse current = getItem(position);

        // Kept on the holder alongside the views it fills.
        holder.data = current;

        String orderId = current.getUUID();
        String orderLabel = orderNumber(current);

        // Each tag with a name is appended after the number, so "#12" with tags Bar and Takeaway
        // becomes "#12 - Bar - Takeaway"; unnamed tags are skipped.
        if (current.getTags() != null && !current.getTags().isEmpty())
        {
            for (Category tag: current.getTags())
            {
                if (tag.realmGet$name() == null)
                    continue;

                orderLabel += " - " + tag.realmGet$name();
            }
        }

        holder.orderNumber.setText(orderLabel);

        Long dateCreated;
        // created holds seconds; it is narrowed to int, widened to long, then multiplied by 1000
        // because Date expects milliseconds. When created is null the date text is not touched.
        if (current.getCreated() != null && (dateCreated = (long) (int) current.getCreated()) != null)
        {
            Date date = new Date(dateCreated * 1000L);
            // SimpleDateFormat uses the device's default locale and time zone, so the same order
            // shows different clock times on devices set to different zones.
            SimpleDateFormat jdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
            String orderDate = jdf.format(date);
            holder.orderDate.setText(orderDate);
        }

        String buttonText = "Ok";

        // The icon color is green for every status; only its text changes.
        int color = ResourcesCompat.getColor(mContext.getResources(), R.color.green, null);

        String orderStatus = "";

        // A null status skips the switch, leaving an empty status text and the "Ok" icon.
        if (current.getStatus() != null) {
            switch (current.getStatus()) {
                case "completed":
                    orderStatus = mContext.getResources().getString(R.string.order_status_completed);
                    buttonText = "Ok";
                    break;

                case "canceled":
                    orderStatus = mContext.getResources().getString(R.string.order_status_canceled);
                    buttonText = "!";
                    break;

                case "processing":
                    orderStatus = mContext.getResources().getString(R.string.order_status_processing);
                    buttonText = "~";
                    break;

                // default shares the pending branch, so any status not listed above shows as
                // pending.
                default:
                case "pending":
                    orderStatus = mContext.getResources().getString(R.string.order_status_pending);
                    buttonText = "Ok";
                    break;
            }
        }

            // The unit label is appended even when the status text is empty. For example, a
            // pending order with unit label T3 shows the pending text followed by " (T3)".
            if (current.getUnit() != null && current.getUnit().getLabel() != null && !current.getUnit().getLabel().isEmpty())
            {
                orderStatus += " (" + current.getUnit().getLabel() + ")";
            }

            holder.orderStatus.setText(orderStatus);

        // Cleared first, so the visibility check below reflects only this bind and not a recycled
        // row's earlier badge.
        holder.orderPaymentStatus.setText("");
        if (current.getStatus() != null)
        {
            // Checks run in order. A balance at or below zero on a non-canceled order is paid; a
            // canceled order shows as canceled whatever its balance; a positive balance is not
            // paid. The two empty-order branches are reached only with a null balance: null
            // balance with no line items shows order_empty, and null balance with items leaves the
            // badge blank.
            if (current.getBalance() != null && current.getBalance().getAmount() <= 0F && !current.getStatus().equals("canceled")) {
                holder.orderPaymentStatus.setText(mContext.getResources().getString(R.string.paid_in_full));
                holder.orderPaymentStatus.setBackgroundResource(R.color.green);
                holder.orderPaymentStatus.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            else if (current.getStatus().equals("canceled")) {
                holder.orderPaymentStatus.setText(mContext.getResources().getString(R.string.canceled));
                holder.orderPaymentStatus.setBackgroundResource(R.color.green);
                holder.orderPaymentStatus.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            else if (current.getBalance() != null && current.getBalance().getAmount() > 0F) {
                holder.orderPaymentStatus.setText(mContext.getResources().getString(R.string.not_paid_in_full));
                holder.orderPaymentStatus.setBackgroundResource(R.color.colorAccent);
                holder.orderPaymentStatus.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            else if (current.getLineItems() == null && !current.getStatus().equals("canceled"))
            {
                holder.orderPaymentStatus.setText(mContext.getResources().getString(R.string.order_empty));
                holder.orderPaymentStatus.setBackgroundResource(R.color.colorAccent);
                holder.orderPaymentStatus.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            else if (current.getLineItems() != null && current.getLineItems().size() == 0 && !current.getStatus().equals("canceled"))
            {
                holder.orderPaymentStatus.setText(mContext.getResources().getString(R.string.order_empty));
                holder.orderPaymentStatus.setBackgroundResource(R.color.colorAccent);
                holder.orderPaymentStatus.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }

        // INVISIBLE, unlike GONE, keeps the badge's space in the layout.
        holder.orderPaymentStatus.setVisibility(holder.orderPaymentStatus.getText().length() == 0 ? View.INVISIBLE : View.VISIBLE);

        holder.orderIcon.setText(buttonText);
        holder.orderIcon.setBackgroundColor(color);

        if (current.getOwner() == null) {
            holder.orderCustomer.setText(R.string.anonymous);
        }
        else if (current.getOwner() != null && current.getOwner().getAddress() != null)
        {
            CustomerAddress address = current.getOwner().getAddress();

            holder.orderCustomer.setText(address.getNameLine());
        }

        if (current.getOrderTotal() != null)
        {
            holder.orderTotal.setText(current.getOrderTotal().getFormattedAmount());
        }

        // A fresh summary adapter is built from this order on every bind. setEmptyView makes the
        // ListView show emptyLineItemSummary instead when that adapter has no items.
        mOrderSummaryAdapter = new OrderSummaryAdapter(mContext,current);

        holder.orderSummary.setAdapter(mOrderSummaryAdapter);
        holder.orderSummary.setEmptyView(holder.emptyLineItemSummary);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.list_item_orders, parent, false);

        return new OrdersAdapter.OrderViewHolder(itemView);
    }

    // Class to hold a reference to each item of our UI.
    class OrderViewHolder extends RecyclerView.ViewHolder {

        Button orderIcon;
        TextView orderNumber;
        TextView orderStatus;
        TextView orderCustomer;
        TextView orderDate;
        ListView orderSummary;
        TextView emptyLineItemSummary;
        Button orderPaymentStatus;
        TextView orderTotal;
        /**
         * Set in onBindViewHolder to the order last bound to this row.
         */
        public CommerceOrderResponse data;

        /**
         * Views are looked up once per created row and reused on every rebind of that row.
         */
        OrderViewHolder(final View itemView) {
            super(itemView);

            orderIcon = itemView.findViewById(R.id.orderIcon);
            orderNumber = itemView.findViewById(R.id.orderNumber);
            orderStatus = itemView.findViewById(R.id.orderStatus);
            orderCustomer = itemView.findViewById(R.id.orderCustomer);
            orderDate = itemView.findViewById(R.id.orderDate);
            orderSummary = itemView.findViewById(R.id.orderLineItemSummary);
            emptyLineItemSummary = itemView.findViewById(R.id.emptyLineItemSummary);
            orderPaymentStatus = itemView.findViewById(R.id.orderPaymentStatus);
            orderTotal = itemView.findViewById(R.id.orderTotal);
        }
    }
}
