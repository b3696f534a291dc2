/*
 * Turns commerce line items into the per-item entries of a payment request, covering product
 * reference, quantity, unit price, variation ids, discounts and print state. getItemsByLineItems
 * maps the list one to one, giving each item its full quantity and the request's partial-payment
 * flag. The constructor then decides whether to charge a split share of that quantity instead.
 */
package is.renbevex.pos;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class PaymentRequestItem {

    /**
     * Holds the product UUID, or null when the line item has no product.
     */
    final String uuid;
    final String namespace;
    final Float quantity;
    final CommercePrice price;
    final List<PaymentRequestItemVariation> variations;
    final String comment;
    final Float discountPercent;
    final String lineItemUUID;
    final String title;
    final String originalLineItemUUID;
    boolean printed;
    final String number;
    final RealmList<Discount> appliedDiscounts;

    public PaymentRequestItem(CommerceLineItemResponse commerceLineItemResponse, float remainingQuantity, boolean isPartialPayment) {
        this.uuid = commerceLineItemResponse.getCommerceProduct() != null ? commerceLineItemResponse.getCommerceProduct().getUUID() : null;
        // Each item gets a new random UUID, which is also used as the key for the price lookup
        // below. originalLineItemUUID keeps the link to the source line item.
        this.lineItemUUID = UUID.randomUUID().toString();
        this.originalLineItemUUID = commerceLineItemResponse.getUuid();
        this.namespace = commerceLineItemResponse.getType();
        // A split share applies only when splitBy is positive, the payment is not partial and the
        // split did not come from a dialog. For example, quantity "3" split by 2 gives 1.5. In
        // every other case the quantity passed in is used.
        if (commerceLineItemResponse.getSplitBy() > 0 && !isPartialPayment && !commerceLineItemResponse.isSplitByDialog()) {
            this.quantity = Float.parseFloat(commerceLineItemResponse.getQuantity()) / commerceLineItemResponse.getSplitBy();
        } else {
            this.quantity = remainingQuantity;
        }
        this.discountPercent = (float) commerceLineItemResponse.getDiscountPercent();
        this.comment = commerceLineItemResponse.getComment();

        if (commerceLineItemResponse.getCommerceProduct() != null) {
            this.title = commerceLineItemResponse.getCommerceProduct().getTitle();
        } else {
            this.title = commerceLineItemResponse.getLineItemLabel();
        }

        // The unit price excludes variations, because variations are sent separately as ids.
        this.price = commerceLineItemResponse.getUnitPriceWithoutVariations(this.lineItemUUID);

        // A null or empty unit list gives null variations rather than an empty list. Null entries
        // are skipped, so the list can still end up empty.
        if (commerceLineItemResponse.getUnits() != null && commerceLineItemResponse.getUnits().size() > 0) {

            List<PaymentRequestItemVariation> paymentRequestItemVariations = new ArrayList<>();

            for (Variation variation : commerceLineItemResponse.getUnits()) {
                if (variation == null) {
                    continue;
                }

                paymentRequestItemVariations.add(new PaymentRequestItemVariation(String.valueOf(variation.getId())));
            }

            this.variations = paymentRequestItemVariations;
        } else {
            this.variations = null;
        }
        this.number = commerceLineItemResponse.getNumber();
        this.printed = commerceLineItemResponse.isPrinted();

        // Keeps the list object returned by the line item's accessor.
        this.appliedDiscounts = commerceLineItemResponse.realmGet$appliedDiscounts();
    }

    public static List<PaymentRequestItem> getItemsByLineItems(PaymentRequest paymentRequest, List<CommerceLineItemResponse> commerceLineItemResponses) {
        List<PaymentRequestItem> paymentRequestItems = new ArrayList<>();

        boolean isPartialPayment = paymentRequest.isPartialPayment;

        for (CommerceLineItemResponse commerceLineItemResponse : commerceLineItemResponses) {
            // Passes the full quantity; the constructor may replace it with a split share.
            float originalQuantity = commerceLineItemResponse.getQuantityAsFloat();

            PaymentRequestItem paymentRequestItem = new PaymentRequestItem(commerceLineItemResponse, originalQuantity, isPartialPayment);

            paymentRequestItems.add(paymentRequestItem);
        }

        return paymentRequestItems;
    }

    public String getUuid() {
        return uuid;
    }

    public String getNamespace() {
        return namespace;
    }

    public Float getQuantity() {
        return quantity;
    }

    public CommercePrice getPrice() {
        return price;
    }

    public Float getDiscountPercent() {
        return discountPercent;
    }

    public String getLineItemUUID() {
        return lineItemUUID;
    }

    public List<PaymentRequestItemVariation> getVariations() {
        return variations;
    }

    private float calculateNewQuantityBasedOnTwoUnitPrices(float originalQuantity, float originalUnitPrice, float wantedUnitPrice) {
        return (originalQuantity - ((wantedUnitPrice / originalUnitPrice) * originalQuantity));
    }

    /**
     * Called by executeDeferredPaymentRequest after a kitchen receipt is printed.
     */
    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    public String getComment() {
        return comment;
    }

    public String getOriginalLineItemUUID() {
        return originalLineItemUUID;
    }

    public boolean isPrinted() {
        return printed;
    }

    public String getNumber() {
        return number;
    }
}
