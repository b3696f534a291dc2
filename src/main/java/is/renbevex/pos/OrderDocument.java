/*
 * Builds the HTML print markup for one order and sends it to print devices through the event bus.
 * Each document gets a type string at construction. The types are whole-order receipts (with or
 * without a pay link), receipts for the unpaid remainder, kitchen tickets, and a struck-through
 * kitchen ticket for a deleted line item. print(devices) calls print(device) for each device; that
 * checks isPrintable against per-device settings in the application-level Globals and posts a
 * PrintEvent carrying getMarkupToPrint's list of HTML pages. The private builders assemble each
 * page from header, line item, totals, payment and footer fragments. They read display switches
 * from Globals, the company from InitActivity.mCompany and the location from MainActivity's static
 * mDefaultLocation. After a kitchen print the order's product lines are flagged as printed, and
 * the print-once filters use that flag to skip them on later tickets.
 */
package is.renbevex.pos;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.glxn.qrgen.android.QRCode;

import org.greenrobot.eventbus.EventBus;

import static is.renbevex.pos.Globals.fiscalApplicationNameAndVersion;
import static is.renbevex.pos.Globals.fiscalControlUnitProductionNumber;
import static is.renbevex.pos.Globals.isFiscalControlUnitRegistered;
import static is.renbevex.pos.MainActivity.mDefaultLocation;

/**
 * Subclass of PrintDocument; its constructor receives the type string and an empty second string,
 * and getType() and getJobId() come from it. The order is held by reference, so marking line items
 * as printed in print(devices) changes the same order object other code holds, and later documents
 * built on that order see the flags.
 */
class OrderDocument extends PrintDocument {

    /**
     * Application object cast from the device's context on each getMarkupToPrint call; it is then
     * handed to every builder as an argument, so the builders depend on that argument rather than
     * on this field.
     */
    private Globals mGlobals;
    /**
     * The order being rendered; every builder reads its line items, totals, balance, owner, unit
     * and sequence, and print(devices) writes printed flags back into its line items after a
     * kitchen print.
     */
    private CommerceOrderResponse order ;
    /**
     * Staff member whose name line is shown in the receipt header and at the top of kitchen
     * tickets; a null staff, or one without an address name line, simply omits that row.
     */
    private Staff staff;
    /**
     * Wall-clock milliseconds captured when the document is constructed; the kitchen footer prints
     * it as the Sent time, so it reflects when this ticket was created, while the header shows
     * when the order itself was created.
     */
    private long timestamp;
    /**
     * Optional single payment. When it is set and its payload holds a non-empty list of compacted
     * line items, order receipts show only that payment's items, totals and payment details
     * instead of the whole order.
     */
    private PaymentTransaction paymentTransaction;
    /**
     * Set only by the four-argument constructor and read only for the deleted_line_item type; that
     * builder switches on the item's type, so this type of document needs the item to be present.
     */
    private CommerceLineItemResponse deletedlineItemResponse;


    /**
     * Takes the current time as the document timestamp and leaves the deleted item null, which
     * makes this form suitable for every type except deleted_line_item.
     */
    OrderDocument(String pType, CommerceOrderResponse pOrder, Staff pStaff) {
        super(pType, "");
        order = pOrder;
        staff = pStaff;
        timestamp = System.currentTimeMillis();
    }

    /**
     * Form used for deleted_line_item documents; besides the order and staff it carries the
     * removed line item that the kitchen builder prints with the strike-through class.
     */
    OrderDocument(String pType, CommerceOrderResponse pOrder, Staff pStaff, CommerceLineItemResponse pCommerceLineItemResponse) {
        super(pType, "");
        order = pOrder;
        staff = pStaff;
        timestamp = System.currentTimeMillis();
        deletedlineItemResponse = pCommerceLineItemResponse;
    }

    /**
     * Package-level accessor; the kitchen branch of getMarkupToPrint reads the line items through
     * it, while the other builders read the field directly.
     */
    CommerceOrderResponse getOrder() {return order; }
    public Staff getStaff() {return staff; }
    public long getTimestamp(){ return timestamp; }

    /**
     * Must be called before printing for the payment-specific receipt to be chosen, because
     * getMarkupToPrint inspects the field only at the moment it builds the markup.
     */
    public void setPaymentTransaction(PaymentTransaction pPaymentTransaction){
        paymentTransaction = pPaymentTransaction;
    }

    public PaymentTransaction getPaymentTransaction(){
        return paymentTransaction;
    }

    /**
     * Returns one HTML string per sheet for this device, chosen by the document type; a type that
     * matches no case returns an empty list. The context comes from the device and its application
     * context is cast to Globals, so the device must belong to this application or the cast throws
     * ClassCastException.
     */
    @Override
    public List<String> getMarkupToPrint(CommonDevice pDevice) {

        List<String> markupToPrint = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        final Context context = pDevice.getContext();
        mGlobals = (Globals) context.getApplicationContext();

        switch(getType()) {
            // Both receipt types share the same selection logic; the boolean passed on is the only
            // difference, and it lets the pay QR block appear only when the order still has a
            // balance.
            case "orderWithPayLink":
                // The transaction-specific receipt is chosen only when transaction, payload and
                // compacted list are all present and the list has at least one entry; a
                // transaction whose compacted list is empty falls back to the whole-order receipt,
                // which lists every payment on the order.
                if(paymentTransaction != null && paymentTransaction.getPayload() != null && paymentTransaction.getPayload().getCompactedLineItems() != null && paymentTransaction.getPayload().getCompactedLineItems().size() > 0){
                    String markup = getReceiptMarkup(mGlobals, context, pDevice, paymentTransaction, true);
                    markupToPrint.add(markup);
                } else {
                    String markup = getReceiptMarkup(mGlobals, context, pDevice, true);
                    markupToPrint.add(markup);
                }
                break;
            case "order":
                if(paymentTransaction != null && paymentTransaction.getPayload() != null && paymentTransaction.getPayload().getCompactedLineItems() != null && paymentTransaction.getPayload().getCompactedLineItems().size() > 0){
                    String markup = getReceiptMarkup(mGlobals, context, pDevice, paymentTransaction, false);
                    markupToPrint.add(markup);
                } else {
                    String markup = getReceiptMarkup(mGlobals, context, pDevice, false);
                    markupToPrint.add(markup);
                }
                break;
            // Lists only line items not yet completed, with totals over that remainder; this path
            // has no payment block, QR codes or giftcard blocks.
            case "order_remaining":
                String markup = getReceiptMarkupOfRemaining(mGlobals, context, pDevice);
                markupToPrint.add(markup);
                break;
            case "kitchen":

                // Defaults to one copy; the per-device copy count is looked up only when the
                // device has an id, since Globals keys that setting by device id.
                int numberOfKitchenReceiptCopies = 1;
                if(pDevice.getId() != null){
                    numberOfKitchenReceiptCopies = mGlobals.getNumberOfKitchenReceiptCopies(pDevice.getId());
                }

                // In separate mode every line item that survives the filters becomes its own
                // document with an added/total counter; the copy count read above is not applied
                // on this path, only on the combined ticket below.
                if(mGlobals.shouldPrintKitchenLineItemsSeparate()){

                    ArrayList<CommerceLineItemResponse> lineItemsToPrint = new ArrayList<>();
                    for (CommerceLineItemResponse lineItemResponse : getOrder().getLineItems()) {
                        //If we only want to print items from specific products we can check it here
                        if(lineItemResponse.getCommerceProduct() != null){
                            // Ids of categories this device must not print, as strings; the set is
                            // fetched again for every line item. Integer.valueOf throws
                            // NumberFormatException for a non-numeric id, which would abort
                            // building the whole list.
                            Set<String> productCategoryIds = mGlobals.printerShouldExcludeProductCategories(pDevice.getId());
                            if(productCategoryIds != null && productCategoryIds.size() > 0){
                                boolean excludeItem = false;
                                // One matching category is enough to drop the item; the loop keeps
                                // checking after a match, but nothing resets excludeItem, so the
                                // outcome cannot flip back.
                                for(String categoryId : productCategoryIds){
                                    Category category = new Category();
                                    category.setTid(Integer.valueOf(categoryId));
                                    if(lineItemResponse.getCommerceProduct().hasCategory(category)){
                                        excludeItem = true;
                                    }
                                }
                                if(excludeItem){
                                    continue;
                                }
                            }
                        }

                        //If we only want to print items once and they were allready printed
                        if(mGlobals.shouldOnlyPrintOnce() && lineItemResponse.isPrinted()){
                            // Under the print-once setting a line whose printed flag is already
                            // set is dropped; print(devices) sets that flag on product lines after
                            // each kitchen print, so resending the ticket shows only newly added
                            // items.
                            continue;
                        }

                        lineItemsToPrint.add(lineItemResponse);
                    }

                    if(!lineItemsToPrint.isEmpty()){
                        // The counter is one-based and total is the size of the filtered list, so
                        // three surviving items produce pages labelled 1/3, 2/3 and 3/3.
                        int added = 1;
                        int total = lineItemsToPrint.size();
                        for (CommerceLineItemResponse lineItemResponse : lineItemsToPrint) {
                            String options = getKitchenLineItemMarkup(mGlobals, context, pDevice, lineItemResponse, total, added);
                            markupToPrint.add(options);
                            added = added + 1;
                        }
                    }
                } else {
                    // The builder is still empty at this point, so the appended string is exactly
                    // the kitchen markup; the same string object is reused for every copy.
                    String kitchenMarkup = stringBuilder.append(getKitchenMarkup(mGlobals, context, pDevice)).toString();
                    markupToPrint.add(kitchenMarkup);

                    // Each extra copy adds the same string again, so a setting of 3 gives three
                    // identical entries, while 0 or 1 gives a single entry because the loop starts
                    // at 1.
                    if(numberOfKitchenReceiptCopies > 1){
                        for(int i = 1; i < numberOfKitchenReceiptCopies; i++){
                            markupToPrint.add(kitchenMarkup);
                        }

                    }
                }

                break;
            case "deleted_line_item":
                // Produces a one-item ticket with the removed line struck through; the deleted
                // item must have been supplied through the four-argument constructor.
                String kitchenMarkup = stringBuilder.append(getKitchenMarkup(mGlobals, context, pDevice, deletedlineItemResponse)).toString();
                markupToPrint.add(kitchenMarkup);
                break;
        }

        return markupToPrint;
    }

    /**
     * Decides from per-device Globals settings keyed by the device id which document types this
     * device accepts; a type that matches no case is never printable on any device.
     */
    @Override
    public boolean isPrintable(CommonDevice pDevice) {

        boolean printable = false;

        Globals globals = (Globals) pDevice.getContext().getApplicationContext();
        final String type = getType();
        switch (type) {
            case "orderWithPayLink":
                // Receipts with a pay link have their own device setting, separate from plain
                // receipts, so a device can take one kind and not the other.
                printable = globals.printerShouldPrintReceiptWithPayLink(pDevice.getId());
                break;
            case "order":
            // The remainder receipt shares the plain receipt setting with order; no separate
            // switch exists for it.
            case "order_remaining":
                printable = globals.printerShouldPrintReceipt(pDevice.getId());
                break;
            case "kitchen":
                // A kitchen ticket also needs at least one line item to pass the category and
                // print-once filters, so a kitchen printer is skipped when it would otherwise
                // receive a ticket with no items.
                printable = globals.printerShouldPrintKitchenReceipt(pDevice.getId()) && hasPrintableLineItem(globals, pDevice);
                break;
            case "deleted_line_item":
                // Deleted-item tickets go to every kitchen printer, with no category or print-once
                // filtering of the removed item.
                printable = globals.printerShouldPrintKitchenReceipt(pDevice.getId());
                break;
        }
        return printable;
    }

    /**
     * Whole-order receipt: header, every line item, order totals, every successful payment,
     * optional pay and order QR codes, footer, then one block per digital giftcard. The CSS comes
     * from the printing_css string resource, and every class name used in the fragments depends on
     * it.
     */
    private String getReceiptMarkup(Globals globals, Context context, CommonDevice pDevice, boolean includePayLink) {

        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("<!DOCTYPE HTML>");
        stringBuilder.append("<html>");
        stringBuilder.append("<head>");
        stringBuilder.append("<style>");
        stringBuilder.append(context.getResources().getString(R.string.printing_css));
        stringBuilder.append("</style>");
        stringBuilder.append("</head>");
        stringBuilder.append("<body>");

        // Order of the fragments fixes the printed layout from top to bottom; moving a call moves
        // that block on paper.
        stringBuilder.append(getReceiptHeader(context));

        stringBuilder.append(getReceiptLineItems(globals, context));

        stringBuilder.append(getReceiptTotals(globals, context));

        stringBuilder.append(getReceiptPayments(globals, context, pDevice));

        // The pay QR block is added only when the caller asked for it and the order still has an
        // outstanding balance, so a fully paid order never shows a pay link.
        if(includePayLink && this.order.hasBalance()){
            stringBuilder.append(getPayQRCode(globals));
        }

        // The order QR is controlled by its own global setting, independent of the document type,
        // and this method is the only one that adds it.
        if(globals.shouldDisplayOrderQRCodeOnReceipts()){
            stringBuilder.append(getOrderQRCode(globals));
        }

        stringBuilder.append(getReceiptFooter(globals, context));

        // Giftcard blocks are appended after the footer, so each card appears below the thank-you
        // text, one block per giftcard line item returned by the order.
        if(this.order.hasGiftcards()){
            for(CommerceLineItemResponse lineItemResponse : this.order.getGiftcardLineItems()) {

                // The QR content joins the company uuid, the line item uuid and the giftcard
                // number into one string and is rendered locally by QRGen as a 600 by 600 bitmap,
                // unlike the order and pay codes, which are fetched by URL.
                Bitmap mGiftcardQRCodeBitmap = QRCode.from("https://giftcard.vendor.example?organization="+InitActivity.mCompany.getUuid()+"&luuid="+lineItemResponse.getUuid()+"&code="+lineItemResponse.getNumber()).withSize(600, 600).bitmap();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect; the compressed
                // bytes stay in memory and feed the Base64 step.
                mGiftcardQRCodeBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                // Base64.DEFAULT output contains line breaks; the string is then embedded in a PNG
                // data URI, so this image needs no network fetch when the page is rendered.
                String value = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

                stringBuilder.append("<hr class=\"receipt-seperator single-line\">");
                stringBuilder.append("<div class=\"digital-giftcard\">");
                stringBuilder.append("<br>");
                stringBuilder.append("<br>");

                stringBuilder.append("<div class=\"digital-giftcard-header\">");
                stringBuilder.append("<h3>Giftcard</h3>");

                stringBuilder.append("<div>");
                // The card value is the line's unit price, formatted and followed by the currency
                // code with a single space between them.
                stringBuilder.append(lineItemResponse.getCommerceUnitPrice().getAmountAsFormattedString().concat(" ").concat(lineItemResponse.getCommerceUnitPrice().getCurrencyCode()));
                stringBuilder.append("</div>");

                stringBuilder.append("</div>");

                stringBuilder.append("<img width=\"100%\" src=\"data:image/png;base64, ".concat(value).concat("\" />"));

                stringBuilder.append("<div class=\"digital-giftcard-footer\">");
                stringBuilder.append(lineItemResponse.getNumber());
                stringBuilder.append("</div>");

                stringBuilder.append("</div>");
                stringBuilder.append("<br>");
                stringBuilder.append("<br>");

            }
        }

        // Only devices of the class tested here get four extra line breaks at the end, adding
        // blank paper after the last printed line.
        if(pDevice instanceof PaxDevice){
            stringBuilder.append("<br>");
            stringBuilder.append("<br>");
            stringBuilder.append("<br>");
            stringBuilder.append("<br>");
        }

        stringBuilder.append("</body>");
        stringBuilder.append("</html>");

        return stringBuilder.toString();
    }

    /**
     * Returns a one-cell table whose image is fetched from a remote QR generation service; the
     * encoded content is order:<order uuid>:<company uuid>, so the image only appears if the
     * renderer can reach that service.
     */
    private String getOrderQRCode(Globals globals) {
        String options = "";

        String company = InitActivity.mCompany.getUuid();
        String type = "png";
        // The uuids are concatenated into the query string without URL encoding, and the colons
        // separate the three parts of the content.
        String url = "https://qrcode.vendor.example/generateQRCode?type=".concat(type).concat("&qrContent=").concat("order:".concat(this.order.getUUID()).concat(":").concat(company));

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<table class=\"table text-normal\" style=\"width: 100%;\"><tbody><tr><td class=\"text-left\" style=\"width: 100%;\">");
        stringBuilder.append("<img style=\"margin: 0 auto; padding: 0; max-width: 100%; height: auto;\" src=".concat("\"").concat(url).concat("\"").concat(" />"));
        stringBuilder.append("</td></tr></tbody></table>");
        options = stringBuilder.toString();
        return options;
    }

    /**
     * Two-column table: a remote QR image of the pay URL on the left and the pay-link caption on
     * the right; the default channel uuid from Globals and the company uuid are part of the
     * encoded URL.
     */
    private String getPayQRCode(Globals globals) {
        String options = "";
        String channelUUID = globals.getDefaultChannelUUID();
        String company = InitActivity.mCompany.getUuid();

        String type = "png";
        // The pay URL's own ampersands are written as %26 so that its channel and organization
        // parameters stay inside qrContent instead of being read as separate parameters of the QR
        // service request.
        String url = "https://qrcode.vendor.example/generateQRCode?type=".concat(type).concat("&qrContent=").concat("https://pay.vendor.example?puuid=".concat(this.order.getUUID()).concat("%26channel=").concat(channelUUID).concat("%26organization=").concat(company));

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<table class=\"table text-normal\"><tbody><tr><td class=\"text-left\" style=\"width: 60%;\">");
        stringBuilder.append("<img style=\"margin: 0; padding: 0; max-width: 100%; height: auto;\" src=".concat("\"").concat(url).concat("\"").concat(" />"));
        stringBuilder.append("</td><td class=\"text-left\"><h3 style=\"margin-bottom: 5x;\">Pay<br>Link</h3><p style=\"margin-bottom: 0;margin-top:0; font-size: 20px;\">Scan the code and pay right away with your phone</p></td></tr></tbody></table>");
        options = stringBuilder.toString();
        return options;
    }

    /**
     * Receipt for what is still unpaid: same header and footer as the full receipt, but only line
     * items not marked completed and totals over that remainder, with no payment section, QR codes
     * or giftcards.
     */
    private String getReceiptMarkupOfRemaining(Globals globals, Context context, CommonDevice pDevice) {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("<!DOCTYPE HTML>");
        stringBuilder.append("<html>");
        stringBuilder.append("<head>");
        stringBuilder.append("<style>");
        stringBuilder.append(context.getResources().getString(R.string.printing_css));
        stringBuilder.append("</style>");
        stringBuilder.append("</head>");
        stringBuilder.append("<body>");

        stringBuilder.append(getReceiptHeader(context));

        stringBuilder.append(getReceiptLineItemsOfRemaining(globals, context));

        stringBuilder.append(getReceiptTotalsOfRemaing(globals, context));

        stringBuilder.append(getReceiptFooter(globals, context));

        if(pDevice instanceof PaxDevice){
            stringBuilder.append("<br>");
            stringBuilder.append("<br>");
            stringBuilder.append("<br>");
            stringBuilder.append("<br>");
        }

        stringBuilder.append("</body>");
        stringBuilder.append("<html>");
        return stringBuilder.toString();
    }

    /**
     * Receipt for one payment: line items and totals come from the transaction's compacted items,
     * and the payment block describes only this transaction. The footer comes before the pay QR
     * and giftcard blocks. The caller has already checked that the payload holds a non-empty
     * compacted list.
     */
    private String getReceiptMarkup(Globals globals, Context context, CommonDevice pDevice, PaymentTransaction pPaymentTransaction, boolean includePayLink) {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("<!DOCTYPE HTML>");
        stringBuilder.append("<html>");
        stringBuilder.append("<head>");
        stringBuilder.append("<style>");
        stringBuilder.append(context.getResources().getString(R.string.printing_css));
        stringBuilder.append("</style>");
        stringBuilder.append("</head>");
        stringBuilder.append("<body>");

        stringBuilder.append(getReceiptHeader(context));

        // The transaction is passed on so the line item table lists only the lines this payment
        // covers, matched by line item uuid.
        stringBuilder.append(getReceiptLineItems(globals, context, pPaymentTransaction));

        stringBuilder.append(getReceiptTotals(globals, context, pPaymentTransaction));

        stringBuilder.append(getReceiptPayments(globals, context, pPaymentTransaction, pDevice));

        stringBuilder.append(getReceiptFooter(globals, context));

        if(includePayLink && this.order.hasBalance()){
            stringBuilder.append(getPayQRCode(globals));
        }

        if(this.order.hasGiftcards()){
            for(CommerceLineItemResponse lineItemResponse : this.order.getGiftcardLineItems()) {

                Bitmap mGiftcardQRCodeBitmap = QRCode.from("https://giftcard.vendor.example?organization="+InitActivity.mCompany.getUuid()+"&luuid="+lineItemResponse.getUuid()+"&code="+lineItemResponse.getNumber()).withSize(600, 600).bitmap();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                mGiftcardQRCodeBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                String value = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

                stringBuilder.append("<hr class=\"receipt-seperator single-line\">");
                stringBuilder.append("<div class=\"digital-giftcard\">");
                stringBuilder.append("<br>");
                stringBuilder.append("<br>");

                stringBuilder.append("<div class=\"digital-giftcard-header\">");
                stringBuilder.append("<h3>Giftcard</h3>");

                stringBuilder.append("<div>");
                stringBuilder.append(lineItemResponse.getCommerceUnitPrice().getAmountAsFormattedString().concat(" ").concat(lineItemResponse.getCommerceUnitPrice().getCurrencyCode()));
                stringBuilder.append("</div>");

                stringBuilder.append("</div>");

                stringBuilder.append("<img width=\"100%\" src=\"data:image/png;base64, ".concat(value).concat("\" />"));

                stringBuilder.append("<div class=\"digital-giftcard-footer\">");
                stringBuilder.append(lineItemResponse.getNumber());
                stringBuilder.append("</div>");

                stringBuilder.append("</div>");
                stringBuilder.append("<br>");
                stringBuilder.append("<br>");

            }
        }

        stringBuilder.append("</body>");
        stringBuilder.append("<html>");

        return stringBuilder.toString();
    }

    /**
     * Lists each successful payment of the order as its own numbered table, then a signature area
     * when a printed payment or this device asks for one. Transactions whose method instance is
     * null, or whose status is set to anything but success, are skipped and do not use up a
     * number.
     */
    private String getReceiptPayments(Globals globals, Context context, CommonDevice pDevice) {

        boolean signWasRequired = false;

        StringBuilder stringBuilder = new StringBuilder();

        // With no transactions only the trailing line break is produced, but the device setting
        // can still add the signature area below it.
        if(order.getPaymentTransactions() != null && order.getPaymentTransactions().size() > 0){

            // Counts printed payments only; if the second of three transactions failed, the two
            // printed ones are labelled #1 and #2.
            int paymentCount = 1;
            for(PaymentTransaction paymentTransaction : order.getPaymentTransactions()){

                PaymentMethod paymentMethod = paymentTransaction.getPaymentMethodInstance();

                // A missing status counts as successful, so transactions without a status are
                // printed.
                if(paymentMethod != null && (paymentTransaction.getStatus() == null || paymentTransaction.getStatus().equals("success"))) {

                    stringBuilder.append("<hr class=\"receipt-seperator\">");
                    stringBuilder.append("<div class=\"single-line text-bold\">");
                    stringBuilder.append(context.getResources().getString(R.string.payment));
                    stringBuilder.append(" #");
                    stringBuilder.append(String.valueOf(paymentCount));
                    stringBuilder.append("</div>");

                    StringBuilder amountSB = new StringBuilder();
                    amountSB.append(paymentTransaction.getFormattedAmount());
                    amountSB.append(" ");
                    amountSB.append(paymentTransaction.getCurrencyCode());
                    // The created field holds seconds; multiplying by 1000 gives the milliseconds
                    // Date expects, and SimpleDateFormat formats it in the device's default time
                    // zone.
                    long created = paymentTransaction.getCreated();
                    Date date = new Date(created * 1000);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                    String dateFormatted = sdf.format(date);

                    stringBuilder.append("<table class=\"table text-small\">");
                    stringBuilder.append("<tbody>");
                    // Each branch prints method, date and amount rows first, then whatever fields
                    // its payload type carries; the key must match a case exactly, and an unknown
                    // key takes the default, which prints only those three rows.
                    switch (paymentTransaction.getPaymentMethod()) {
                        case "pax":
                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Method:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(paymentMethod.getTitle());
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Date:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(dateFormatted);
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Amount:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(amountSB.toString());
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            // The card rows here need both a payload and a terminal result in it;
                            // without them the payment shows only the three common rows.
                            if(paymentTransaction.getPayload() != null && paymentTransaction.getPayload().getPaxTransactionResult() != null) {
                                PaxTransactionResult paxTransactionResult = paymentTransaction.getPayload().getPaxTransactionResult();

                                stringBuilder.append("<tr>");
                                stringBuilder.append("<td>");
                                stringBuilder.append("Card:");
                                stringBuilder.append("</td>");
                                stringBuilder.append("<td>");
                                stringBuilder.append(paxTransactionResult.getMaskedPan());
                                stringBuilder.append("</td>");
                                stringBuilder.append("</tr>");

                                stringBuilder.append("<tr>");
                                stringBuilder.append("<td>");
                                stringBuilder.append("Type:");
                                stringBuilder.append("</td>");
                                stringBuilder.append("<td>");
                                stringBuilder.append(paxTransactionResult.getApplicationLabel());
                                stringBuilder.append("</td>");
                                stringBuilder.append("</tr>");

                                stringBuilder.append("<tr>");
                                stringBuilder.append("<td>");
                                stringBuilder.append("Approval:");
                                stringBuilder.append("</td>");
                                stringBuilder.append("<td>");
                                stringBuilder.append(paxTransactionResult.getApprovalType());
                                stringBuilder.append("</td>");
                                stringBuilder.append("</tr>");

                                stringBuilder.append("<tr>");
                                stringBuilder.append("<td>");
                                stringBuilder.append("Online ID:");
                                stringBuilder.append("</td>");
                                stringBuilder.append("<td>");
                                stringBuilder.append(paxTransactionResult.getApprovalType());
                                stringBuilder.append("</td>");
                                stringBuilder.append("</tr>");

                                stringBuilder.append("<tr>");
                                stringBuilder.append("<td>");
                                stringBuilder.append("Stan:");
                                stringBuilder.append("</td>");
                                stringBuilder.append("<td>");
                                stringBuilder.append(paxTransactionResult.getStan());
                                stringBuilder.append("</td>");
                                stringBuilder.append("</tr>");
                            }
                            break;
                        case "solralio":
                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Method:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(paymentMethod.getTitle());
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Date:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(dateFormatted);
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Amount:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(amountSB.toString());
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            // Each Solralio field is printed only when it is non-null, so partial
                            // replies still render.
                            if(paymentTransaction.getPayload() != null && paymentTransaction.getPayload().getSolralioTransactionReply() != null) {
                                // Each Solralio field below is optional, and a missing one drops
                                // just its row, keeping the table aligned.
                                SolralioTransactionReply solralioTransactionReply = paymentTransaction.getPayload().getSolralioTransactionReply();

                                if(solralioTransactionReply != null){
                                    if(solralioTransactionReply.getCardNumberMasked() != null){
                                        stringBuilder.append("<tr>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append("Card:");
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append(solralioTransactionReply.getCardNumberMasked());
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("</tr>");
                                    }

                                    if(solralioTransactionReply.getCardProductName() != null){
                                        stringBuilder.append("<tr>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append("Type:");
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append(solralioTransactionReply.getCardProductName());
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("</tr>");
                                    }

                                    if(solralioTransactionReply.getDisplayResponseText() != null){
                                        stringBuilder.append("<tr>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append("Approval:");
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append(solralioTransactionReply.getDisplayResponseText());
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("</tr>");
                                    }

                                    if(solralioTransactionReply.getAuthorizationNumber() != null){
                                        stringBuilder.append("<tr>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append("Authorization:");
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append(solralioTransactionReply.getAuthorizationNumber());
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("</tr>");
                                    }

                                    if(solralioTransactionReply.getStan() != null){
                                        stringBuilder.append("<tr>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append("Stan:");
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append(solralioTransactionReply.getStan());
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("</tr>");
                                    }
                                }
                            }
                            break;
                        case "ingenico":
                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Method:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(paymentMethod.getTitle());
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Date:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(dateFormatted);
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Amount:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(amountSB.toString());
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            // This terminal reply is handled like the one above: every field gets
                            // its own row only when non-null, so a reply without a batch id shows
                            // one row fewer.
                            if(paymentTransaction.getPayload() != null && paymentTransaction.getPayload().getIngenicoTransactionResponse() != null) {
                                IngenicoTransactionResponse ingenicoTransactionResponse = paymentTransaction.getPayload().getIngenicoTransactionResponse();

                                if(ingenicoTransactionResponse != null) {
                                    if (ingenicoTransactionResponse.getCardNumber() != null) {
                                        stringBuilder.append("<tr>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append("Card:");
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append(ingenicoTransactionResponse.getCardNumber());
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("</tr>");
                                    }

                                    if (ingenicoTransactionResponse.getCardName() != null) {
                                        stringBuilder.append("<tr>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append("Type:");
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append(ingenicoTransactionResponse.getCardName());
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("</tr>");
                                    }

                                    if (ingenicoTransactionResponse.getResponseText() != null) {
                                        stringBuilder.append("<tr>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append("Approval:");
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append(ingenicoTransactionResponse.getResponseText());
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("</tr>");
                                    }

                                    if (ingenicoTransactionResponse.getTransID() != null) {
                                        stringBuilder.append("<tr>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append("Authorization:");
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append(ingenicoTransactionResponse.getTransID());
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("</tr>");
                                    }

                                    if (ingenicoTransactionResponse.getBatchID() != null) {
                                        stringBuilder.append("<tr>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append("Batch:");
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("<td>");
                                        stringBuilder.append(ingenicoTransactionResponse.getBatchID());
                                        stringBuilder.append("</td>");
                                        stringBuilder.append("</tr>");
                                    }
                                }
                            }
                            break;
                        case "invoice":
                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Method:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(paymentMethod.getTitle());
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Date:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(dateFormatted);
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Amount:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(amountSB.toString());
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            // Invoice details are optional; each row checks its own field, and the
                            // reference row also requires a non-empty string, so an empty
                            // reference prints nothing.
                            PaymentDetails paymentDetails = null;
                            if(paymentTransaction.getPayload() != null && paymentTransaction.getPayload().getPaymentDetails() != null) {
                                paymentDetails = paymentTransaction.getPayload().getPaymentDetails();
                            }

                            if(paymentDetails != null && paymentDetails.getName() != null) {
                                stringBuilder.append("<tr>");
                                stringBuilder.append("<td>");
                                stringBuilder.append("Customer:");
                                stringBuilder.append("</td>");
                                stringBuilder.append("<td>");
                                stringBuilder.append(paymentDetails.getName());
                                stringBuilder.append("</td>");
                                stringBuilder.append("</tr>");
                            }

                            if(paymentDetails != null && paymentDetails.getPayerSSN() != null) {
                                stringBuilder.append("<tr>");
                                stringBuilder.append("<td>");
                                stringBuilder.append("SSN:");
                                stringBuilder.append("</td>");
                                stringBuilder.append("<td>");
                                stringBuilder.append(paymentDetails.getPayerSSN());
                                stringBuilder.append("</td>");
                                stringBuilder.append("</tr>");
                            }

                            if(paymentDetails != null && paymentDetails.getReferenceNumber() != null && paymentDetails.getReferenceNumber().length() > 0) {
                                stringBuilder.append("<tr>");
                                stringBuilder.append("<td>");
                                stringBuilder.append("Reference:");
                                stringBuilder.append("</td>");
                                stringBuilder.append("<td>");
                                stringBuilder.append(paymentDetails.getReferenceNumber());
                                stringBuilder.append("</td>");
                                stringBuilder.append("</tr>");
                            }

                            // In this builder an invoice payment sets the flag unconditionally,
                            // and no later transaction can clear it, because the per-instance
                            // check below only runs while the flag is still false.
                            signWasRequired = true;
                            break;
                        case "cover":
                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Method:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(paymentMethod.getTitle());
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Date:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(dateFormatted);
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Amount:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(amountSB.toString());
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            // Guest and room rows appear together, and only when the payload
                            // carries a room object.
                            if(paymentTransaction.getPayload() != null && paymentTransaction.getPayload().getCoverRoom() != null){
                                stringBuilder.append("<tr>");
                                stringBuilder.append("<td>");
                                stringBuilder.append("Guest:");
                                stringBuilder.append("</td>");
                                stringBuilder.append("<td>");
                                stringBuilder.append(paymentTransaction.getPayload().getCoverRoom().getGuestName());
                                stringBuilder.append("</td>");
                                stringBuilder.append("</tr>");

                                stringBuilder.append("<tr>");
                                stringBuilder.append("<td>");
                                stringBuilder.append("Room:");
                                stringBuilder.append("</td>");
                                stringBuilder.append("<td>");
                                stringBuilder.append(paymentTransaction.getPayload().getCoverRoom().getRoomName());
                                stringBuilder.append("</td>");
                                stringBuilder.append("</tr>");
                            }
                            break;
                        default:

                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Method:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(paymentMethod.getTitle());
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Date:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(dateFormatted);
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");

                            stringBuilder.append("<tr>");
                            stringBuilder.append("<td>");
                            stringBuilder.append("Amount:");
                            stringBuilder.append("</td>");
                            stringBuilder.append("<td>");
                            stringBuilder.append(amountSB.toString());
                            stringBuilder.append("</td>");
                            stringBuilder.append("</tr>");
                    }

                    // Per payment-method-instance setting from Globals; once any printed payment
                    // requires a signature the flag stays true for the rest of the loop.
                    if(paymentTransaction.getInstanceId() != null && !signWasRequired){
                        signWasRequired = globals.paymentShouldRequireSignature(paymentTransaction.getInstanceId());
                    }

                    stringBuilder.append("</tbody>");
                    stringBuilder.append("</table>");

                    stringBuilder.append("<br>");

                    paymentCount = paymentCount + 1;
                }
            }
        }


        stringBuilder.append("<br>");

        // The signature block is added once at the end, even for several payments, when a payment
        // needed it or this device always wants one.
        if(signWasRequired || globals.printerShouldRequireSignature(pDevice.getId())){

            stringBuilder.append("<br>");
            stringBuilder.append("<br>");
            stringBuilder.append("<br>");
            stringBuilder.append("<hr class=\"receipt-seperator\">");
            stringBuilder.append("<p class=\"text-center\">");
            stringBuilder.append(context.getResources().getString(R.string.signature));
            stringBuilder.append("</p>");
            stringBuilder.append("<br>");
        }

        return stringBuilder.toString();
    }

    /**
     * Single payment block for the transaction receipt, written as stacked lines rather than a
     * table. Returns an empty string when the method instance is null, which also leaves out the
     * signature area.
     */
    private String getReceiptPayments(Globals globals, Context context, PaymentTransaction pPaymentTransaction, CommonDevice pDevice) {

        StringBuilder stringBuilder = new StringBuilder();

        PaymentMethod paymentMethod = pPaymentTransaction.getPaymentMethodInstance();

        if(paymentMethod == null) {
            return stringBuilder.toString();
        }

        stringBuilder.append("<hr class=\"receipt-seperator\">");
        stringBuilder.append("<div class=\"text-small text-bold\">");
        // Unlike the whole-order list there is no number, because this block always describes
        // exactly one payment.
        stringBuilder.append(context.getResources().getString(R.string.payment));
        stringBuilder.append("</div>");

        StringBuilder amountSB = new StringBuilder();
        amountSB.append(pPaymentTransaction.getFormattedAmount());
        amountSB.append(" ");
        amountSB.append(pPaymentTransaction.getCurrencyCode());
        long created = pPaymentTransaction.getCreated();
        Date date = new Date(created * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        String dateFormatted = sdf.format(date);

        stringBuilder.append("<div class=\"text-small\">");

        // Each branch starts with title, date and amount; some branches wrap lines in single-line
        // divs and others separate plain text with line breaks, which changes how the lines wrap
        // on paper.
        switch (pPaymentTransaction.getPaymentMethod()) {
            case "solralio":
                stringBuilder.append("<div class=\"single-line\">");
                stringBuilder.append(paymentMethod.getTitle());
                stringBuilder.append("</div>");
                stringBuilder.append("<div class=\"single-line\">");
                stringBuilder.append(dateFormatted);
                stringBuilder.append("</div>");
                stringBuilder.append("<div class=\"single-line\">");
                stringBuilder.append(amountSB.toString());
                stringBuilder.append("</div>");

                // Solralio fields are shown without labels here, one per line, each only when
                // non-null.
                if(pPaymentTransaction.getPayload() != null && pPaymentTransaction.getPayload().getSolralioTransactionReply() != null){

                    SolralioTransactionReply solralioTransactionReply = pPaymentTransaction.getPayload().getSolralioTransactionReply();

                    if(solralioTransactionReply != null) {

                        if(solralioTransactionReply.getCardNumberMasked() != null){
                            stringBuilder.append("<div class=\"single-line\">");
                            stringBuilder.append(solralioTransactionReply.getCardNumberMasked());
                            stringBuilder.append("</div>");
                        }

                        if(solralioTransactionReply.getCardProductName() != null){
                            stringBuilder.append("<div class=\"single-line\">");
                            stringBuilder.append(solralioTransactionReply.getCardProductName());
                            stringBuilder.append("</div>");
                        }

                        if(solralioTransactionReply.getDisplayResponseText() != null){
                            stringBuilder.append("<div class=\"single-line\">");
                            stringBuilder.append(solralioTransactionReply.getDisplayResponseText());
                            stringBuilder.append("</div>");
                        }

                        if(solralioTransactionReply.getAuthorizationNumber() != null){
                            stringBuilder.append("<div class=\"single-line\">");
                            stringBuilder.append(solralioTransactionReply.getAuthorizationNumber());
                            stringBuilder.append("</div>");
                        }

                        if(solralioTransactionReply.getStan() != null){
                            stringBuilder.append("<div class=\"single-line\">");
                            stringBuilder.append(solralioTransactionReply.getStan());
                            stringBuilder.append("</div>");
                        }
                    }
                }
                break;
            case "cover":
                stringBuilder.append("<div class=\"single-line\">");
                stringBuilder.append(paymentMethod.getTitle());
                stringBuilder.append("</div>");
                stringBuilder.append("<div class=\"single-line\">");
                stringBuilder.append(dateFormatted);
                stringBuilder.append("</div>");
                stringBuilder.append("<div class=\"single-line\">");
                stringBuilder.append(amountSB.toString());
                stringBuilder.append("</div>");

                // Guest and room lines appear only when the payload has a room object.
                if(pPaymentTransaction.getPayload() != null && pPaymentTransaction.getPayload().getCoverRoom() != null){
                    stringBuilder.append("<div class=\"single-line\">");
                    stringBuilder.append(pPaymentTransaction.getPayload().getCoverRoom().getGuestName());
                    stringBuilder.append("</div>");

                    stringBuilder.append("<div class=\"single-line\">");
                    stringBuilder.append(pPaymentTransaction.getPayload().getCoverRoom().getRoomName());
                    stringBuilder.append("</div>");
                }
                break;
            case "ingenico":
                stringBuilder.append(paymentMethod.getTitle());
                stringBuilder.append("<br>");
                stringBuilder.append(dateFormatted);
                stringBuilder.append("<br>");
                stringBuilder.append(amountSB.toString());
                stringBuilder.append("<br>");

                if(pPaymentTransaction.getPayload() != null && pPaymentTransaction.getPayload().getIngenicoTransactionResponse() != null) {
                    IngenicoTransactionResponse ingenicoTransactionResponse = pPaymentTransaction.getPayload().getIngenicoTransactionResponse();

                    if(ingenicoTransactionResponse != null){

                        if (ingenicoTransactionResponse.getCardNumber() != null) {
                            stringBuilder.append(ingenicoTransactionResponse.getCardNumber());
                            stringBuilder.append("<br>");
                        }

                        if (ingenicoTransactionResponse.getCardName() != null) {
                            stringBuilder.append(ingenicoTransactionResponse.getCardName());
                            stringBuilder.append("<br>");
                        }

                        if (ingenicoTransactionResponse.getResponseText() != null) {
                            stringBuilder.append(ingenicoTransactionResponse.getResponseText());
                            stringBuilder.append("<br>");
                        }

                        if (ingenicoTransactionResponse.getTransID() != null) {
                            stringBuilder.append(ingenicoTransactionResponse.getTransID());
                            stringBuilder.append("<br>");
                        }

                        if (ingenicoTransactionResponse.getBatchID() != null) {
                            stringBuilder.append(ingenicoTransactionResponse.getBatchID());
                            stringBuilder.append("<br>");
                        }
                    }
                }
                break;
            case "invoice":
                stringBuilder.append(paymentMethod.getTitle());
                stringBuilder.append("<br>");
                stringBuilder.append(dateFormatted);
                stringBuilder.append("<br>");
                stringBuilder.append(amountSB.toString());
                stringBuilder.append("<br>");

                PaymentDetails paymentDetails = null;
                if(pPaymentTransaction.getPayload() != null && pPaymentTransaction.getPayload().getPaymentDetails() != null) {
                    paymentDetails = pPaymentTransaction.getPayload().getPaymentDetails();
                }

                // For invoices only the reference is shown here, with its label joined into the
                // same text.
                if(paymentDetails != null && paymentDetails.getReferenceNumber() != null && paymentDetails.getReferenceNumber().length() > 0) {
                    stringBuilder.append("Reference: ".concat(paymentDetails.getReferenceNumber()));
                    stringBuilder.append("<br>");
                }
                break;
            default:

                stringBuilder.append("<div class=\"single-line\">");
                stringBuilder.append(paymentMethod.getTitle());
                stringBuilder.append("</div>");

                stringBuilder.append("<div class=\"single-line\">");
                stringBuilder.append(dateFormatted);
                stringBuilder.append("</div>");

                stringBuilder.append("<div class=\"single-line\">");
                stringBuilder.append(amountSB.toString());
                stringBuilder.append("</div>");
        }

        stringBuilder.append("<br>");
        stringBuilder.append("</div>");

        // The signature area depends on the order having an invoice payment anywhere, not only in
        // this transaction, or on the device setting; it gets more leading space than the
        // whole-order version.
        if(order.hasInvoicePayment() || globals.printerShouldRequireSignature(pDevice.getId())) {

            stringBuilder.append("<br>");
            stringBuilder.append("<br>");
            stringBuilder.append("<br>");
            stringBuilder.append("<br>");
            stringBuilder.append("<br>");

            stringBuilder.append("<hr class=\"receipt-seperator\">");
            stringBuilder.append(context.getResources().getString(R.string.signature));
            stringBuilder.append("<p>");
            stringBuilder.append("</p>");
        }

        return stringBuilder.toString();
    }

    /**
     * Totals over remaining items only; the subtotal and discount rows appear only when the
     * remaining discount total is non-zero, and the bold remaining total always follows.
     */
    private String getReceiptTotalsOfRemaing(Globals globals, Context context) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<table class=\"table\">");
        stringBuilder.append("<tbody>");

        CommercePrice orderDiscountTotal = order.getOrderDiscountsTotalOfRemaining();
        // Compared exactly against zero, so any non-zero discount, including a negative amount,
        // adds the two extra rows.
        if (orderDiscountTotal.getAmount() != 0) {
            CommercePrice orderTotalWithoutDiscount = order.getOrderTotalWithoutDiscountsOfRemaining();
            stringBuilder.append("<tr class=\"single-line right-line\">");
            stringBuilder.append("<td class=\"text-small text-right\">");
            stringBuilder.append(context.getResources().getString(R.string.subtotal));
            stringBuilder.append("</td>");
            stringBuilder.append("<td class=\"text-small text-right\">");
            stringBuilder.append(orderTotalWithoutDiscount.getFormattedAmount());
            stringBuilder.append("</td>");
            stringBuilder.append("</tr>");

            stringBuilder.append("<tr class=\"single-line right-line\">");
            stringBuilder.append("<td class=\"text-small text-right\">");
            stringBuilder.append(context.getResources().getString(R.string.pos_total_discount));
            stringBuilder.append("</td>");
            stringBuilder.append("<td class=\"text-small text-right\">");
            stringBuilder.append(orderDiscountTotal.getFormattedAmount());
            stringBuilder.append("</td>");
            stringBuilder.append("</tr>");
        }

        // No VAT, paid or balance rows are shown for the remainder; the table ends with this
        // total.
        CommercePrice orderTotal = order.getOrderTotalOfRemaining();
        stringBuilder.append("<tr class=\"single-line right-line\">");
        stringBuilder.append("<td class=\"text-small text-right text-bold\">");
        stringBuilder.append(context.getResources().getString(R.string.total_amount));
        stringBuilder.append("</td>");
        stringBuilder.append("<td class=\"text-small text-right text-bold\">");
        stringBuilder.append(orderTotal.getFormattedAmount());
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");

        stringBuilder.append("</tbody>");
        stringBuilder.append("</table>");

        return stringBuilder.toString();
    }

    /**
     * Order totals table: optional subtotal and discount rows, then total, VAT, paid and balance.
     * The paid figure is derived from total and balance rather than summed from the transactions.
     */
    private String getReceiptTotals(Globals globals, Context context) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<table class=\"table\">");
        stringBuilder.append("<tbody>");

        CommercePrice orderDiscountTotal = order.getOrderDiscountsTotal();
        if (orderDiscountTotal.getAmount() != 0) {
            CommercePrice orderTotalWithoutDiscount = order.getOrderTotalWithoutDiscounts();
            stringBuilder.append("<tr class=\"single-line right-line\">");
            stringBuilder.append("<td class=\"text-small text-right\">");
            stringBuilder.append(context.getResources().getString(R.string.subtotal));
            stringBuilder.append("</td>");
            stringBuilder.append("<td class=\"text-small text-right\">");
            stringBuilder.append(orderTotalWithoutDiscount.getFormattedAmount());
            stringBuilder.append("</td>");
            stringBuilder.append("</tr>");

            stringBuilder.append("<tr class=\"single-line right-line\">");
            stringBuilder.append("<td class=\"text-small text-right\">");
            stringBuilder.append(context.getResources().getString(R.string.pos_total_discount));
            stringBuilder.append("</td>");
            stringBuilder.append("<td class=\"text-small text-right\">");
            stringBuilder.append(orderDiscountTotal.getFormattedAmount());
            stringBuilder.append("</td>");
            stringBuilder.append("</tr>");
        }

        // Balance and total are both read from the order, and the paid row below relies on both
        // being in the same currency units.
        Balance balance = order.getBalance();
        CommercePrice orderTotal = order.getOrderTotal();
        stringBuilder.append("<tr class=\"single-line right-line\">");
        stringBuilder.append("<td class=\"text-small text-right text-bold\">");
        stringBuilder.append(context.getResources().getString(R.string.total_amount));
        stringBuilder.append("</td>");
        stringBuilder.append("<td class=\"text-small text-right text-bold\">");
        stringBuilder.append(orderTotal.getFormattedAmount());
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");

        //Add VAT
        CommercePrice vatTotal = order.getTotalVat();

        stringBuilder.append("<tr class=\"single-line right-line\">");
        stringBuilder.append("<td class=\"text-small text-right\">");
        stringBuilder.append(context.getResources().getString(R.string.vat));
        stringBuilder.append("</td>");
        stringBuilder.append("<td class=\"text-small text-right\">");
        stringBuilder.append(vatTotal.getFormattedAmount());
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");

        CommercePrice paidAmount = new CommercePrice();
        // Paid is total minus the outstanding balance: a 5000 total with a 1500 balance prints
        // 3500. If the balance is negative, paid comes out larger than the total.
        paidAmount.setAmount(orderTotal.getAmount() - balance.getAmount());
        paidAmount.setCurrencyCode(orderTotal.getCurrencyCode());

        stringBuilder.append("<tr class=\"single-line right-line\">");
        stringBuilder.append("<td class=\"text-small text-right\">");
        stringBuilder.append(context.getResources().getString(R.string.paid));
        stringBuilder.append("</td>");
        stringBuilder.append("<td class=\"text-small text-right\">");
        stringBuilder.append(paidAmount.getFormattedAmount());
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");

        stringBuilder.append("<tr class=\"single-line right-line\">");
        stringBuilder.append("<td class=\"text-small text-right text-bold\">");
        stringBuilder.append(context.getResources().getString(R.string.balance));
        stringBuilder.append("</td>");
        stringBuilder.append("<td class=\"text-small text-right text-bold\">");
        stringBuilder.append(balance.getFormattedAmount());
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");

        stringBuilder.append("</tbody>");
        stringBuilder.append("</table>");

        return stringBuilder.toString();
    }

    /**
     * Totals for a single payment: total and VAT are summed from the compacted items that match
     * order line items by uuid, paid is the transaction amount, and the balance is their
     * difference.
     */
    private String getReceiptTotals(Globals globals, Context context, PaymentTransaction pPaymentTransaction) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<table class=\"table\">");
        stringBuilder.append("<tbody>");

        // The payload and its list are read without null checks here; getMarkupToPrint only takes
        // this path after verifying both.
        List<CompactedLineItem> compactedLineItems = pPaymentTransaction.getPayload().getCompactedLineItems();

        CommercePrice vatTotal = new CommercePrice();
        CommercePrice commercePrice = new CommercePrice();
        CommercePrice commercePrice2  = new CommercePrice();
        CommercePrice commercePriceSubtotal  = new CommercePrice();

        // The nested loop compares each compacted item with every order line, so the work grows
        // with both counts; a compacted item whose uuid matches no line adds nothing.
        for (CompactedLineItem compactedLineItem : compactedLineItems) {

            for(CommerceLineItemResponse commerceLineItemResponse : order.getLineItems()){

                // Only the order line whose uuid matches the compacted item is counted.
                if(commerceLineItemResponse.getUuid() != null && commerceLineItemResponse.getUuid().equals(compactedLineItem.getLineItemUuid())){

                    // Discount lines can match a compacted item but contribute nothing to the
                    // total or VAT.
                    if(commerceLineItemResponse.getType().equals("commerce_discount")){
                        continue;
                    }

                    // Sums the compacted item's own total, so the printed total covers exactly
                    // what this payment includes, not the full order line.
                    commercePrice.addAmount(compactedLineItem.getCommerceTotal());

                    commercePriceSubtotal.addAmount(compactedLineItem.getCommerceTotal());

                    if(commerceLineItemResponse.getDiscountPercent() > 0){

                        // Percent discount: a unit price of 1000, quantity 2 and 10 percent give
                        // 1000 * 2 * 0.10 * -1 = -200; the int cast truncates any fraction toward
                        // zero.
                        int amount = (int) (commerceLineItemResponse.getCommerceUnitPrice().getAmount() * Float.valueOf(compactedLineItem.getQuantityAs3f()) * (commerceLineItemResponse.getDiscountPercent() / 100F) * -1);
                        CommercePrice commercePriceDiscount = new CommercePrice();
                        commercePriceDiscount.setAmount(amount);
                        commercePriceDiscount.setCurrencyCode(commerceLineItemResponse.getCommerceTotal().getCurrencyCode());

                        commercePriceSubtotal.addAmount(commercePriceDiscount);
                    }

                    // Lines without a product, VAT definition or rate add no VAT. The rate is
                    // parsed with Float.valueOf, so a non-numeric rate throws
                    // NumberFormatException.
                    if(commerceLineItemResponse.getCommerceProduct() != null && commerceLineItemResponse.getCommerceProduct().getVatDefinition() != null && commerceLineItemResponse.getCommerceProduct().getVatDefinition().getRate() != null) {
                        // VAT share of a VAT-inclusive amount
                        float vatValue = (compactedLineItem.getCommerceTotal().getAmount() / (1 + (1 / Float.valueOf(commerceLineItemResponse.getCommerceProduct().getVatDefinition().getRate()))));
                        // With a fractional rate of 0.24 and a gross total of 1240: 1 + 1 / 0.24 =
                        // 5.1667, and 1240 / 5.1667 = 240, the VAT contained in the gross amount.
                        CommercePrice commercePriceVAT = new CommercePrice();
                        commercePriceVAT.setAmount(vatValue);
                        commercePriceVAT.setCurrencyCode(commerceLineItemResponse.getCommerceTotal().getCurrencyCode());
                        vatTotal.addAmount(commercePriceVAT);
                    }
                }

            }
        }

        // Rounding happens once after all lines are summed, so per-line fractions add up before
        // rounding.
        vatTotal.roundAmont();

        stringBuilder.append("<tr class=\"single-line\">");
        stringBuilder.append("<td class=\"text-small text-right text-bold\">");
        stringBuilder.append(context.getResources().getString(R.string.total_amount));
        stringBuilder.append("</td>");
        stringBuilder.append("<td class=\"text-small text-right text-bold\">");
        stringBuilder.append(commercePrice.getFormattedAmount());
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");

        stringBuilder.append("<tr class=\"single-line\">");
        stringBuilder.append("<td class=\"text-small text-right text-bold\">");
        stringBuilder.append(context.getResources().getString(R.string.vat));
        stringBuilder.append("</td>");
        stringBuilder.append("<td class=\"text-small text-right text-bold\">");
        stringBuilder.append(vatTotal.getFormattedAmount());
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");

        CommercePrice paidAmount = new CommercePrice();
        // The transaction amount is parsed as an Integer; a decimal or empty amount string throws
        // NumberFormatException and stops the receipt from being built.
        paidAmount.setAmount(Integer.valueOf(pPaymentTransaction.getAmount()));
        paidAmount.setCurrencyCode(pPaymentTransaction.getCurrencyCode());

        stringBuilder.append("<tr class=\"single-line\">");
        stringBuilder.append("<td class=\"text-small text-right text-bold\">");
        stringBuilder.append(context.getResources().getString(R.string.paid));
        stringBuilder.append("</td>");
        stringBuilder.append("<td class=\"text-small text-right text-bold\">");
        stringBuilder.append(paidAmount.getFormattedAmount());
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");

        // Balance is the matched total minus this payment: paying 3000 against a 3000 matched
        // total prints 0, and paying 2000 prints 1000.
        Balance balance = new Balance();
        balance.addAmount(commercePrice);
        balance.subtractAmount(paidAmount);

        stringBuilder.append("<tr class=\"single-line\">");
        stringBuilder.append("<td class=\"text-small text-right text-bold\">");
        stringBuilder.append(context.getResources().getString(R.string.balance));
        stringBuilder.append("</td>");
        stringBuilder.append("<td class=\"text-small text-right text-bold\">");
        stringBuilder.append(balance.getFormattedAmount());
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");

        stringBuilder.append("</tbody>");
        stringBuilder.append("</table>");

        return stringBuilder.toString();
    }

    /**
     * Table of every order line item in list order with three columns: quantity, title and line
     * total, followed by a short closing rule.
     */
    private String getReceiptLineItems(Globals globals, Context context) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<table class=\"table\">");

        stringBuilder.append("<colgroup>");
        stringBuilder.append("<col span=\"1\" style=\"width: 70px;\">");
        stringBuilder.append("<col span=\"1\" style=\"width: 45%;\">");
        stringBuilder.append("<col span=\"1\" style=\"width: 40%;\">");
        stringBuilder.append("</colgroup>");

        stringBuilder.append("<tbody>");

        for (CommerceLineItemResponse lineItemResponse : order.getLineItems()) {

            // Free lines are dropped only when the setting is on and both unit price and total are
            // present and exactly zero; a line with a missing price object is kept.
            if (globals.shouldExcludeFreeItemsOnReceipts() && lineItemResponse != null) {
                if (lineItemResponse.getCommerceUnitPrice() != null && lineItemResponse.getCommerceTotal() != null) {
                    if (lineItemResponse.getCommerceUnitPrice().getAmount() == 0f && lineItemResponse.getCommerceTotal().getAmount() == 0f) {
                        continue;
                    }
                }
            }

            String lineItemMarkup;
            // The switch has only a default case, so every line type, discount lines included,
            // goes through the same row builder.
            switch (lineItemResponse.getType()) {
                default:
                    lineItemMarkup = getLineItemReceiptMarkup(globals, lineItemResponse);
                    break;
            }
            stringBuilder.append(lineItemMarkup);
        }

        // Closing row draws a short rule under the title and amount columns while leaving the
        // quantity column blank.
        stringBuilder.append("<tr>");
        stringBuilder.append("<td class=\"text-small\">");
        stringBuilder.append("</td>");
        stringBuilder.append("<td colspan=\"2\" class=\"text-small\">");
        stringBuilder.append("<hr class=\"text-small receipt-seperator single-line inline\">");
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");

        stringBuilder.append("</tbody>");
        stringBuilder.append("</table>");

        return stringBuilder.toString();
    }

    /**
     * Same table as the full list, but for items still to be paid; lines with status completed
     * count as already paid.
     */
    private String getReceiptLineItemsOfRemaining(Globals globals, Context context) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<table class=\"table line-item-table\">");
        stringBuilder.append("<tbody>");

        for (CommerceLineItemResponse lineItemResponse : order.getLineItems()) {

            // Not printing items that have allready been fully paid
            if(lineItemResponse.getStatus() != null && lineItemResponse.getStatus().equals("completed")){
                continue;
            }

            // When the setting is on, unit price and total are read without null checks, so every
            // remaining line needs both price objects.
            if (globals.shouldExcludeFreeItemsOnReceipts()) {
                // Not printing price 0 items
                if (lineItemResponse.getCommerceUnitPrice().getAmount() == 0f && lineItemResponse.getCommerceTotal().getAmount() == 0f) {
                    continue;
                }
            }

            String lineItemMarkup;
            switch (lineItemResponse.getType()) {
                default:
                    lineItemMarkup = getLineItemReceiptMarkup(globals, lineItemResponse);
                    break;
            }
            stringBuilder.append(lineItemMarkup);
        }

        stringBuilder.append("<tr>");
        stringBuilder.append("<td class=\"text-small\">");
        stringBuilder.append("</td>");
        stringBuilder.append("<td colspan=\"2\" class=\"text-small\">");
        stringBuilder.append("<hr class=\"text-small receipt-seperator single-line inline\">");
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");

        stringBuilder.append("</tbody>");
        stringBuilder.append("</table>");

        return stringBuilder.toString();
    }

    /**
     * Rows for the items covered by one payment. Quantity comes from the compacted item, while
     * title, amount and units come from the matching order line.
     */
    private String getReceiptLineItems(Globals globals, Context context, PaymentTransaction pPaymentTransaction) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<table class=\"table line-item-table\">");

        // Same matching loop as the transaction totals, so both tables cover the same set of
        // lines.
        List<CompactedLineItem> compactedLineItems = pPaymentTransaction.getPayload().getCompactedLineItems();

        CommercePrice vatTotal = new CommercePrice();
        CommercePrice commercePrice = new CommercePrice();
        CommercePrice commercePrice2  = new CommercePrice();
        CommercePrice commercePriceSubtotal  = new CommercePrice();

        for (CompactedLineItem compactedLineItem : compactedLineItems) {

            for(CommerceLineItemResponse commerceLineItemResponse : order.getLineItems()){

                if(commerceLineItemResponse.getUuid() != null && commerceLineItemResponse.getUuid().equals(compactedLineItem.getLineItemUuid())){

                    if(commerceLineItemResponse.getType().equals("commerce_discount")){
                        continue;
                    }

                    commercePrice.addAmount(compactedLineItem.getCommerceTotal());

                    commercePriceSubtotal.addAmount(compactedLineItem.getCommerceTotal());

                    if(commerceLineItemResponse.getDiscountPercent() > 0){

                        int amount = (int) (commerceLineItemResponse.getCommerceUnitPrice().getAmount() * Float.valueOf(compactedLineItem.getQuantityAs3f()) * (commerceLineItemResponse.getDiscountPercent() / 100F) * -1);
                        CommercePrice commercePriceDiscount = new CommercePrice();
                        commercePriceDiscount.setAmount(amount);
                        commercePriceDiscount.setCurrencyCode(commerceLineItemResponse.getCommerceTotal().getCurrencyCode());

                        commercePriceSubtotal.addAmount(commercePriceDiscount);
                    }

                    if(commerceLineItemResponse.getCommerceProduct() != null && commerceLineItemResponse.getCommerceProduct().getVatDefinition() != null && commerceLineItemResponse.getCommerceProduct().getVatDefinition().getRate() != null) {
                        float vatValue = (compactedLineItem.getCommerceTotal().getAmount() / (1 + (1 / Float.valueOf(commerceLineItemResponse.getCommerceProduct().getVatDefinition().getRate()))));
                        CommercePrice commercePriceVAT = new CommercePrice();
                        commercePriceVAT.setAmount(vatValue);
                        commercePriceVAT.setCurrencyCode(commerceLineItemResponse.getCommerceTotal().getCurrencyCode());
                        vatTotal.addAmount(commercePriceVAT);
                    }

                    // The free-item check runs after uuid matching; a zero-priced line matched by
                    // the payment is dropped only when the setting is on.
                    if (globals.shouldExcludeFreeItemsOnReceipts()) {
                        if (commerceLineItemResponse.getCommerceUnitPrice().getAmount() == 0f && commerceLineItemResponse.getCommerceTotal().getAmount() == 0f) {
                            continue;
                        }
                    }

                    String type = commerceLineItemResponse.getType();

                    switch (type) {
                        default:
                            stringBuilder.append("<tr class=\"single-line\">");
                            stringBuilder.append("<td class=\"text-small\" style=\"text-align:left; width:65px;\">");
                            // Quantity is the compacted item's, not the order line's, so the row
                            // shows how much of the line this payment covers.
                            stringBuilder.append(compactedLineItem.getQuantityAs3f());
                            stringBuilder.append("</td>");

                            Product product = commerceLineItemResponse.getCommerceProduct();

                            stringBuilder.append("<td class=\"text-small\" >");

                            // Product title wins unless it is empty; without a product the line's
                            // own title is used.
                            if(product != null && !product.getTitle().isEmpty()){
                                stringBuilder.append(product.getTitle());
                            } else {
                                stringBuilder.append(commerceLineItemResponse.getTitle());
                            }

                            stringBuilder.append("</td>");

                            // The amount column shows the order line's own total, not the
                            // compacted item's total; a missing total leaves the cell blank.
                            if (commerceLineItemResponse.getCommerceTotal() != null) {
                                stringBuilder.append("<td class=\"text-small text-right\">");
                                stringBuilder.append(commerceLineItemResponse.getCommerceTotal().getFormattedAmount());
                                stringBuilder.append("</td>");
                            } else {
                                stringBuilder.append("<td class=\"text-small text-right\">");
                                stringBuilder.append("");
                                stringBuilder.append("</td>");
                            }
                            stringBuilder.append("</tr>");

                            // Each variation label is followed by a newline character inside one
                            // cell, rather than getting its own row.
                            if (commerceLineItemResponse.getUnits() != null) {
                                stringBuilder.append("<tr>");
                                stringBuilder.append("<td class=\"text-small\">");
                                stringBuilder.append("</td>");
                                stringBuilder.append("<td class=\"text-small\">");
                                StringBuilder unitStringBuilder = new StringBuilder();
                                for (Variation variation : commerceLineItemResponse.getUnits()) {
                                    unitStringBuilder.append(variation.getLabel());
                                    unitStringBuilder.append("\n");
                                }
                                stringBuilder.append(unitStringBuilder.toString());
                                stringBuilder.append("</td>");
                                stringBuilder.append("<td class=\"text-small\">");
                                stringBuilder.append("</td>");
                                stringBuilder.append("</tr>");
                            }
                            break;
                    }
                }

            }
        }

        stringBuilder.append("<tr>");
        stringBuilder.append("<td class=\"text-small\">");
        stringBuilder.append("</td>");
        stringBuilder.append("<td colspan=\"2\" class=\"text-small\">");
        stringBuilder.append("<hr class=\"text-small single-line inline receipt-seperator\">");
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");

        stringBuilder.append("</tbody>");
        stringBuilder.append("</table>");

        return stringBuilder.toString();
    }

    /**
     * One receipt row for a line item, plus optional rows for variations, comment and giftcard
     * number; the extra rows span the title and amount columns with the quantity column left
     * blank.
     */
    private String getLineItemReceiptMarkup(Globals globals, CommerceLineItemResponse lineItemResponse) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<tr class=\"single-line\">");

        // Quantity is printed exactly as the line item formats it, in a fixed-width left column.
        String quantity = lineItemResponse.getQuantityAs3f();

        stringBuilder.append("<td class=\"text-small\" style=\"text-align:left; width:70px;\">");
        stringBuilder.append(quantity);
        stringBuilder.append("</td>");

        Product product = lineItemResponse.getCommerceProduct();

        stringBuilder.append("<td class=\"text-small\">");
        // Product title wins unless it is empty; a null product falls back to the line's own
        // title.
        if(product != null && !product.getTitle().isEmpty()){
            stringBuilder.append(product.getTitle());
        } else {
            stringBuilder.append(lineItemResponse.getTitle());
        }
        stringBuilder.append("</td>");

        CommercePrice commerceUnitPrice = lineItemResponse.getCommerceUnitPrice();
        CommercePrice commerceTotal = lineItemResponse.getCommerceTotal();

        // A missing total leaves an empty cell, so the row keeps three columns.
        if (commerceTotal != null) {
            stringBuilder.append("<td class=\"text-small text-right\" style=\"min-width: 130px;\">");
            stringBuilder.append(commerceTotal.getFormattedAmount());
            stringBuilder.append("</td>");
        } else {
            stringBuilder.append("<td class=\"text-small\">");
            stringBuilder.append("");
            stringBuilder.append("</td>");
        }

        stringBuilder.append("</tr>");

        // The variation row needs both the display setting and a non-empty units list; the text
        // comes from getUnitsDescription using the same Globals.
        if (globals.shouldShowVariationsOnReceipts()) {
            if (lineItemResponse.getUnits() != null && lineItemResponse.getUnits().size() > 0) {
                stringBuilder.append("<tr>");
                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append("");
                stringBuilder.append("</td>");
                stringBuilder.append("<td colspan=\"2\" class=\"text-small single-line\">");
                stringBuilder.append(lineItemResponse.getUnitsDescription(globals));
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            }
        }

        // The comment row needs the setting and a non-null comment; an empty comment still
        // produces an empty row.
        if (globals.shouldShowCommentsOnReceipts()) {
            if (lineItemResponse.getComment() != null) {
                stringBuilder.append("<tr>");
                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append("");
                stringBuilder.append("</td>");
                stringBuilder.append("<td colspan=\"2\" class=\"text-small single-line\">");
                stringBuilder.append(lineItemResponse.getComment());
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            }
        }

        //Digital giftcards
        if (lineItemResponse.getType() != null) {
            // Giftcard lines also show their number under the title; the full QR block for the
            // card is added separately after the receipt footer.
            if (lineItemResponse.getType().equals("giftcard")) {
                if (lineItemResponse.getNumber() != null) {

                    stringBuilder.append("<tr>");
                    stringBuilder.append("<td class=\"text-small\">");
                    stringBuilder.append("");
                    stringBuilder.append("</td>");
                    stringBuilder.append("<td colspan=\"2\" class=\"text-small single-line\">");
                    stringBuilder.append(lineItemResponse.getNumber());
                    stringBuilder.append("</td>");
                    stringBuilder.append("</tr>");
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Receipt header: name, description, address, registration numbers and contact rows, staff,
     * customer, order date and time, and unit label. Default location values replace the company's
     * field by field where present; if InitActivity.mCompany is null, no company or location rows
     * are printed.
     */
    private String getReceiptHeader(Context context) {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("<div class=\"receipt-header text-small\">");

        Company company = InitActivity.mCompany;
        if (company != null) {

            // The location label wins when non-empty; otherwise the company label is appended with
            // no emptiness check.
            boolean locationLabelSet = false;
            //Locations injection
            if (mDefaultLocation != null) {
                if (mDefaultLocation.getLabel() != null && !mDefaultLocation.getLabel().isEmpty()) {
                    locationLabelSet = true;
                    stringBuilder.append("<h3 class=\"text-large single-line\">");
                    stringBuilder.append(mDefaultLocation.getLabel());
                    stringBuilder.append("</h3>");
                }
            }
            if (!locationLabelSet) {
                stringBuilder.append("<h3 class=\"text-large single-line\">");
                stringBuilder.append(company.getLabel());
                stringBuilder.append("</h3>");
            }

            // Same precedence for the description, except that the company description is also
            // skipped when empty.
            boolean locationDescriptionSet = false;
            if (mDefaultLocation != null) {
                if (mDefaultLocation.getDescription() != null && !mDefaultLocation.getDescription().isEmpty()) {
                    locationDescriptionSet = true;
                    stringBuilder.append("<p class=\"text-center company-description single-line\">");
                    stringBuilder.append(mDefaultLocation.getDescription());
                    stringBuilder.append("</p>");
                }
            }

            if (!locationDescriptionSet) {
                if (company.getDescription() != null && !company.getDescription().isEmpty()) {
                    stringBuilder.append("<p class=\"text-center company-description single-line\">");
                    stringBuilder.append(company.getDescription());
                    stringBuilder.append("</p>");
                }
            }

            stringBuilder.append("<hr class=\"receipt-seperator single-line\">");

            // The location address replaces the company's only when its thoroughfare is set, so a
            // location with just a postal code keeps the company address.
            CompanyAddress companyAddress = company.getCompanyAdress();
            if (mDefaultLocation != null) {
                if (mDefaultLocation.getAddress() != null && mDefaultLocation.getAddress().getThoroughfare() != null) {
                    companyAddress = mDefaultLocation.getAddress();
                }
            }
            stringBuilder.append("<table class=\"table\">");

            stringBuilder.append("<colgroup>");
            stringBuilder.append("<col span=\"1\" style=\"width: 30%;\">");
            stringBuilder.append("<col span=\"1\" style=\"width: 70%;\">");
            stringBuilder.append("</colgroup>");


            stringBuilder.append("<tbody>");
            //Address injection
            if (companyAddress != null) {

                StringBuilder addressStringBuilder = new StringBuilder();

                stringBuilder.append("<tr class=\"single-line\">");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append("<strong>");
                stringBuilder.append(context.getResources().getString(R.string.address));
                stringBuilder.append("</strong>");
                stringBuilder.append("</td>");

                // With thoroughfare A, postal code P, locality L and country C the cell reads A,P
                // L, C; without P it reads A, L, C, and with neither P nor L it reads A, C.
                addressStringBuilder.append(companyAddress.getThoroughfare());
                if ((companyAddress.getPostalCode() != null && !companyAddress.getPostalCode().isEmpty()) || (companyAddress.getLocality() != null && !companyAddress.getLocality().isEmpty())) {
                    addressStringBuilder.append(",");
                    if (companyAddress.getPostalCode() != null && !companyAddress.getPostalCode().isEmpty()) {
                        addressStringBuilder.append(companyAddress.getPostalCode());
                    }
                    if (companyAddress.getLocality() != null && !companyAddress.getLocality().isEmpty()) {
                        addressStringBuilder.append(" ");
                        addressStringBuilder.append(companyAddress.getLocality());
                    }
                }
                if (companyAddress.getCountry() != null && !companyAddress.getCountry().isEmpty()) {
                    addressStringBuilder.append(", ");
                    addressStringBuilder.append(companyAddress.getCountry());
                }

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append(addressStringBuilder.toString());
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            }

            //SSN injection
            if (mDefaultLocation != null && mDefaultLocation.getSsn() != null && !mDefaultLocation.getSsn().isEmpty()) {
                stringBuilder.append("<tr class=\"single-line\">");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append("<strong>");
                stringBuilder.append(context.getResources().getString(R.string.ssn));
                stringBuilder.append("</strong>");
                stringBuilder.append("</td>");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append(mDefaultLocation.getSsn());
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            } else if (company.getSSN() != null && !company.getSSN().isEmpty()) {
                stringBuilder.append("<tr class=\"single-line\">");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append("<strong>");
                stringBuilder.append(context.getResources().getString(R.string.ssn));
                stringBuilder.append("</strong>");
                stringBuilder.append("</td>");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append(company.getSSN());
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            }

            //VAT injection
            if (company.getVat() != null && !company.getVat().isEmpty()) {
                stringBuilder.append("<tr class=\"single-line\">");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append("<strong>");
                stringBuilder.append(context.getResources().getString(R.string.vat));
                stringBuilder.append("</strong>");
                stringBuilder.append("</td>");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append(company.getVat());
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            }

            //Phone injection
            if (mDefaultLocation != null && mDefaultLocation.getPhone() != null && !mDefaultLocation.getPhone().isEmpty()) {
                stringBuilder.append("<tr class=\"single-line\">");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append("<strong>");
                stringBuilder.append(context.getResources().getString(R.string.phone));
                stringBuilder.append("</strong>");
                stringBuilder.append("</td>");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append(mDefaultLocation.getPhone());
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            } else if (company.getCompanyPhone() != null && !company.getCompanyPhone().isEmpty()) {
                stringBuilder.append("<tr class=\"single-line\">");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append("<strong>");
                stringBuilder.append(context.getResources().getString(R.string.phone));
                stringBuilder.append("</strong>");
                stringBuilder.append("</td>");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append(company.getCompanyPhone());
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            }

            //Email injection
            if (mDefaultLocation != null && mDefaultLocation.getEmail() != null && !mDefaultLocation.getEmail().isEmpty()) {
                stringBuilder.append("<tr class=\"single-line\">");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append("<strong>");
                stringBuilder.append(context.getResources().getString(R.string.email));
                stringBuilder.append("</strong>");
                stringBuilder.append("</td>");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append(mDefaultLocation.getEmail());
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            } else if (company.getCompanyEmail() != null && !company.getCompanyEmail().isEmpty()) {
                stringBuilder.append("<tr class=\"single-line\">");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append("<strong>");
                stringBuilder.append(context.getResources().getString(R.string.email));
                stringBuilder.append("</strong>");
                stringBuilder.append("</td>");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append(company.getCompanyEmail());
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            }
        }

        // The staff row is appended whether or not a company was found, so it can land after the
        // closing tags are skipped.
        if (getStaff() != null) {
            if (getStaff().getAddress() != null && getStaff().getAddress().getNameLine() != null) {
                stringBuilder.append("<tr class=\"single-line\">");
                stringBuilder.append("<td class=\"text-small\"><strong>");
                stringBuilder.append(context.getResources().getString(R.string.staff));
                stringBuilder.append("</strong></td>");
                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append(getStaff().getAddress().getNameLine());
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            }
        }

        stringBuilder.append("</tbody>");
        stringBuilder.append("</table>");

        // Customer block only when the order has an owner; name and SSN rows each need their own
        // value.
        if (order.getOwner() != null) {

            stringBuilder.append("<hr class=\"receipt-seperator single-line\">");
            stringBuilder.append("<table class=\"table\">");
            stringBuilder.append("<tbody>");

            CustomerAddress customerAddress = order.getOwner().getAddress();
            if (customerAddress != null && customerAddress.getNameLine() != null) {

                stringBuilder.append("<tr class=\"single-line\">");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append("<strong>");
                stringBuilder.append(context.getResources().getString(R.string.customer));
                stringBuilder.append("</strong>");
                stringBuilder.append("</td>");

                stringBuilder.append("<td class=\"text-small single-line\">");
                stringBuilder.append(customerAddress.getNameLine());
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            }

            if (order.getOwner().getSSN() != null && !order.getOwner().getSSN().isEmpty()) {
                stringBuilder.append("<tr class=\"single-line\">");

                stringBuilder.append("<td class=\"text-small\">");
                stringBuilder.append(context.getResources().getString(R.string.ssn));
                stringBuilder.append("</td>");

                stringBuilder.append("<td class=\"text-small single-line\">");
                stringBuilder.append(order.getOwner().getSSN());
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            }

            stringBuilder.append("</tbody>");
            stringBuilder.append("</table>");
        }

        // Order creation time in seconds, converted to milliseconds; date and time are formatted
        // separately onto two rows.
        long created = order.getCreated();
        Date date = new Date(created * 1000);

        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        String dateFormatted = sdf.format(date);
        SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
        String timeFormatted = stf.format(date);

        stringBuilder.append("<hr class=\"receipt-seperator single-line\">");
        stringBuilder.append("<table class=\"table text-small\">");
        stringBuilder.append("<tbody>");
        stringBuilder.append("<tr class=\"single-line\">");
        stringBuilder.append("<td class=\"text-left\">");
        stringBuilder.append("<strong>");
        stringBuilder.append(context.getResources().getString(R.string.date));
        stringBuilder.append(":</strong>");
        stringBuilder.append(" ");
        stringBuilder.append(dateFormatted);
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");
        stringBuilder.append("<tr class=\"single-line\">");
        stringBuilder.append("<td class=\"text-left\">");
        stringBuilder.append("<strong>");
        stringBuilder.append(context.getResources().getString(R.string.time));
        stringBuilder.append(":</strong>");
        stringBuilder.append(" ");
        stringBuilder.append(timeFormatted);
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");
        stringBuilder.append("</tbody>");
        stringBuilder.append("</table>");

        stringBuilder.append("<hr class=\"receipt-seperator single-line\">");

        // The unit label, when present, is printed centred below the date block.
        if (order.getUnit() != null) {
            if (order.getUnit().getLabel() != null) {
                stringBuilder.append("<h3 class=\"text-center single-line\">");
                stringBuilder.append("");
                stringBuilder.append(order.getUnit().getLabel());
                stringBuilder.append("</h3>");
            }
        }

        stringBuilder.append("</div>");

        return stringBuilder.toString();
    }

    /**
     * Footer after payments: order uuid, an optional fixed notice line, device serial, optional
     * sequence number, fiscal unit details when registered, the thank-you text and a closing
     * credit line.
     */
    private String getReceiptFooter(Globals globals, Context context) {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("<div class=\"text-small\" style=\"font-size: 18px;\" style=\"margin-top: 0px; margin-bottom: 10px;\">");

        stringBuilder.append("<hr class=\"receipt-seperator single-line\">");

        if (order.getUUID() != null) {
            stringBuilder.append("<p class=\"text-left single-line\" style=\"margin-top: 10px; margin-bottom: 10px;\">");
            stringBuilder.append(order.getUUID());
            stringBuilder.append("</p>");
        }

        // The notice line needs an order owner, a company address name line, and a company address
        // country equal to IS.
        if (order.getOwner() != null) {
            CompanyAddress companyAddress = InitActivity.mCompany.getCompanyAdress();
            if (companyAddress != null && companyAddress.getNameLine() != null && companyAddress.getCountry() != null && companyAddress.getCountry().equals("IS")) {
                stringBuilder.append("<p class=\"text-left single-line\">");
                stringBuilder.append("Reikningur þessi á uppruna sinn í rafrænu bókhaldskerfi skv. reglugerð nr. 505/2013.");
                stringBuilder.append("</p>");
            }
        }

        // Reads the static serial field directly; concat throws NullPointerException if that field
        // is null.
        String deviceInfo = "Device: ".concat(Globals.mSerialNumber);
        stringBuilder.append("<p class=\"text-left single-line\" style=\"margin-top: 10px; margin-bottom: 10px;\">");
        stringBuilder.append(deviceInfo);
        stringBuilder.append("</p>");

        // The sequence needs both the setting and a non-empty value, and is printed large with a
        // leading #.
        if (globals.shouldShowSequenceOnReceipts()) {
            if (order.getSequence() != null && order.getSequence().length() > 0) {
                stringBuilder.append("<h1 class=\"text-center single-line\" style=\"margin-top: 10px; margin-bottom: 10px;\">");
                stringBuilder.append("#");
                stringBuilder.append(order.getSequence());
                stringBuilder.append("</h1>");
            }
        }

        // Fiscal details come from static Globals fields and are appended into one paragraph with
        // no separators between them.
        if (isFiscalControlUnitRegistered) {
            String fpnInfo = "Fiscal Production Number: ".concat(fiscalControlUnitProductionNumber);
            stringBuilder.append("<p class=\"text-left single-line\" style=\"margin-top: 10px; margin-bottom: 10px;\">");
            stringBuilder.append(fpnInfo);

            String fcSN = "Fiscal Control Unit Serial: ".concat(fiscalControlUnitProductionNumber);
            stringBuilder.append(fcSN);

            stringBuilder.append(fiscalApplicationNameAndVersion);
            stringBuilder.append("</p>");
        }

        stringBuilder.append("<hr class=\"receipt-seperator single-line\">");
        stringBuilder.append("</div>");

        String thanks = context.getResources().getString(R.string.thank_you);
        stringBuilder.append("<h3 class=\"text-center single-line\" style=\"margin-top: 10px; margin-bottom: 10px;\">");
        stringBuilder.append(thanks);
        stringBuilder.append("</h3>");

        stringBuilder.append("<p class=\"text-center single-line\" style=\"font-size: 20px; margin-top: 10px;\">");
        stringBuilder.append("Powered by <strong>Tillpoint</strong>");
        stringBuilder.append("</p>");


        return stringBuilder.toString();
    }

    /**
     * Top of a kitchen ticket: unit label, optional sequence, staff name, order tags, then the
     * order's creation date and time and a rule.
     */
    private String getKitchenHeader(Globals globals, Context context) {

        StringBuilder stringBuilder = new StringBuilder();

        if (order.getUnit() != null) {
            stringBuilder.append("<h1 class=\"text-center order-table\">");
            stringBuilder.append(order.getUnit().getLabel());
            stringBuilder.append("</h1>");
        }

        // Here only null is checked, so an empty sequence string still prints a lone #.
        if (order.getSequence() != null && globals.shouldShowOrderSequenceOnKitchenReceipts()) {
            stringBuilder.append("<h2 class=\"text-center order-sequence\">");
            stringBuilder.append("#");
            stringBuilder.append(order.getSequence());
            stringBuilder.append("</h2>");
        }

        if (getStaff() != null) {
            if (getStaff().getAddress() != null && getStaff().getAddress().getNameLine() != null) {
                stringBuilder.append("<h3 class=\"text-center staff-name\">");
                stringBuilder.append(getStaff().getAddress().getNameLine());
                stringBuilder.append("</h3>");
            }
        }

        // Each tag is printed by its category name in its own span inside one tags block.
        if (order.getTags() != null && order.getTags().size() > 0) {
            stringBuilder.append("<div class=\"tags text-normal\">");
            for (Category category : order.getTags()) {
                stringBuilder.append("<span class=\"tag\">");
                stringBuilder.append(category.getName());
                stringBuilder.append("</span>");
            }
            stringBuilder.append("</div>");
        }


        // The header shows when the order was created; the footer shows when this ticket was made.
        long created = order.getCreated();
        Date date = new Date(created * 1000);

        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        String dateFormatted = sdf.format(date);
        SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
        String timeFormatted = stf.format(date);

        stringBuilder.append("<table class=\"table text-normal\">");
        stringBuilder.append("<tbody>");
        stringBuilder.append("<tr>");
        stringBuilder.append("<td class=\"text-left\">");
        stringBuilder.append(context.getResources().getString(R.string.date));
        stringBuilder.append(": ");
        stringBuilder.append(dateFormatted);
        stringBuilder.append("</td>");

        stringBuilder.append("<td class=\"text-right\">");
        stringBuilder.append(context.getResources().getString(R.string.time));
        stringBuilder.append(": ");
        stringBuilder.append(timeFormatted);
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");
        stringBuilder.append("</tbody>");
        stringBuilder.append("</table>");

        stringBuilder.append("<hr class=\"receipt-seperator\">");

        return stringBuilder.toString();
    }

    /**
     * Bottom of a kitchen ticket: the document's timestamp as Sent time, device serial, unit,
     * sequence, customer contact lines, tags, a paid tag and the job id. Unit, sequence and tags
     * repeat the header, so they appear at both ends of the ticket.
     */
    private String getKitchenFooter(Globals globals, Context context) {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("<hr class=\"receipt-seperator\">");

        // Both constructors set the timestamp from the clock, so this block normally prints.
        if (getTimestamp() > 0) {
            stringBuilder.append("<table class=\"table text-normal\">");
            stringBuilder.append("<tbody>");
            stringBuilder.append("<tr>");

            // The timestamp is already in milliseconds, so no multiplication is needed, unlike the
            // order's created field.
            Date date = new Date(getTimestamp());
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            String dateFormatted = sdf.format(date);
            SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
            String timeFormatted = stf.format(date);

            //date
            stringBuilder.append("<td class=\"text-left\">");
            stringBuilder.append(context.getResources().getString(R.string.date));
            stringBuilder.append(": ");
            stringBuilder.append(dateFormatted);
            stringBuilder.append("</td>");

            //sent time
            stringBuilder.append("<td class=\"text-right\"><strong>");
            stringBuilder.append("Sent");
            stringBuilder.append(": ");
            stringBuilder.append(timeFormatted);
            stringBuilder.append("</strong></td>");

            stringBuilder.append("</tr>");
            stringBuilder.append("</tbody>");
            stringBuilder.append("</table>");
        }

        stringBuilder.append("<div class=\"text-center print-job-id\">");
        stringBuilder.append("<small>");
        stringBuilder.append("Device: ");
        stringBuilder.append(globals.getSerialNumber());
        stringBuilder.append("</small>");
        stringBuilder.append("</div>");

        if (order.getUnit() != null) {
            stringBuilder.append("<h1 class=\"text-center order-table\">");
            stringBuilder.append(order.getUnit().getLabel());
            stringBuilder.append("</h1>");
        }

        if (order.getSequence() != null && globals.shouldShowOrderSequenceOnKitchenReceipts()) {
            stringBuilder.append("<h2 class=\"text-center order-sequence\">");
            stringBuilder.append("#");
            stringBuilder.append(order.getSequence());
            stringBuilder.append("</h2>");
        }

        // Customer name, street and phone each print only when present.
        if (order.getCustomer() != null) {
            if (order.getCustomer().getAddress() != null && order.getCustomer().getAddress().getNameLine() != null) {
                stringBuilder.append("<h3 class=\"text-center order-contact\">");
                stringBuilder.append(order.getCustomer().getAddress().getNameLine());
                stringBuilder.append("</h3>");
            }

            if (order.getCustomer().getAddress() != null && order.getCustomer().getAddress().getThoroughfare() != null) {
                stringBuilder.append("<h3 class=\"text-center order-contact\">");
                stringBuilder.append(order.getCustomer().getAddress().getThoroughfare());
                stringBuilder.append("</h3>");
            }

            if (order.getCustomer().getPhone() != null) {
                stringBuilder.append("<h3 class=\"text-center order-contact\">");
                stringBuilder.append(order.getCustomer().getPhone());
                stringBuilder.append("</h3>");
            }
        }

        if (order.getTags() != null && order.getTags().size() > 0) {
            stringBuilder.append("<div class=\"tags text-normal\">");
            for (Category category : order.getTags()) {
                stringBuilder.append("<span class=\"tag\">");
                stringBuilder.append(category.getName());
                stringBuilder.append("</span>");
            }
            stringBuilder.append("</div>");
        }

        // PAID IN FULL appears only when a balance exists and its amount is exactly zero.
        if (order.getBalance() != null) {
            if (order.getBalance().getAmount() == 0) {
                stringBuilder.append("<div class=\"tags text-normal\">");
                stringBuilder.append("<span class=\"tag\">");
                stringBuilder.append("PAID IN FULL");
                stringBuilder.append("</span>");
                stringBuilder.append("</div>");
            }
        }

        // The job id comes from the base class; zero or less means none is shown.
        if (getJobId() > 0) {
            stringBuilder.append("<h5 class=\"text-center print-job-id\">");
            stringBuilder.append(getJobId());
            stringBuilder.append("</h5>");
        }

        return stringBuilder.toString();
    }

    /**
     * Ticket for a removed line item: header, the item struck through, then the footer. A discount
     * line produces an empty table, and the category and print-once filters are not applied here.
     */
    private String getKitchenMarkup(Globals globals, Context context, CommonDevice pDevice, CommerceLineItemResponse pCommerceLineItemResponse) {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("<!DOCTYPE HTML>");
        stringBuilder.append("<html>");
        stringBuilder.append("<head>");
        stringBuilder.append("<style>");
        stringBuilder.append(context.getResources().getString(R.string.printing_css));

        /*
         * Font size for variation lines, in px
         * */
        String variationFontSizeValue = globals.variationFontSize();
        stringBuilder.append(".text-variation {");
        // The size value is inserted as text with px appended, so a value of 14 gives font-size:
        // 14px !important for the text-variation class.
        stringBuilder.append("font-size: ".concat(variationFontSizeValue).concat("px !important;"));
        stringBuilder.append("}");


        stringBuilder.append("</style>");
        stringBuilder.append("</head>");
        stringBuilder.append("<body>");

        stringBuilder.append(getKitchenHeader(globals, context));
        stringBuilder.append("<table class=\"table text-normal\">");
        stringBuilder.append("<tbody>");

        // Optional column heading row showing quantity and title labels.
        if (globals.shouldIncludeDescriptionHeaderOnKitchenReceipts()) {
            stringBuilder.append("<tr class=\"receipt-border-bottom\">");

            stringBuilder.append("<td class=\"text-left\" style=\"width:80px;\">");
            stringBuilder.append(context.getResources().getString(R.string.quantity_short));
            stringBuilder.append("</td>");

            stringBuilder.append("<td class=\"text-left\">");
            stringBuilder.append(context.getResources().getString(R.string.title));
            stringBuilder.append("</td>");
            stringBuilder.append("");
        }

        switch(pCommerceLineItemResponse.getType()) {
            case "commerce_discount":
                break;
            default:
                // isLast true suppresses the divider, pDelete true adds the strike-through class,
                // and no grouping map is passed, so the item prints alone.
                stringBuilder.append(getLineItemKitchenMarkup(globals, pCommerceLineItemResponse, true, true, null));
        }

        stringBuilder.append("</tbody>");
        stringBuilder.append("</table>");

        stringBuilder.append(getKitchenFooter(globals, context));

        stringBuilder.append("</body>");
        stringBuilder.append("<html>");

        return stringBuilder.toString();
    }

    /**
     * Whole-order kitchen ticket: optional alphabetical sort, optional grouping of same-product
     * lines into one row, then per-line filtering by excluded categories and by the print-once
     * flag.
     */
    private String getKitchenMarkup(Globals globals, Context context, CommonDevice pDevice) {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("<!DOCTYPE HTML>");
        stringBuilder.append("<html>");
        stringBuilder.append("<head>");
        stringBuilder.append("<style>");
        stringBuilder.append(context.getResources().getString(R.string.printing_css));

        /*
         * Font size for variation lines, in px
         * */
        String variationFontSizeValue = globals.variationFontSize();
        stringBuilder.append(".text-variation {");
        stringBuilder.append("font-size: ".concat(variationFontSizeValue).concat("px !important;"));
        stringBuilder.append("}");


        stringBuilder.append("</style>");
        stringBuilder.append("</head>");
        stringBuilder.append("<body>");

        stringBuilder.append(getKitchenHeader(globals, context));

        // index counts every line, skipped or not, and count is the full list size, so only the
        // line in the last position omits the divider.
        int index = 1;
        int count = order.getLineItems().size();

        stringBuilder.append("<table class=\"table text-normal\">");
        stringBuilder.append("<tbody>");

        if (globals.shouldIncludeDescriptionHeaderOnKitchenReceipts()) {
            stringBuilder.append("<tr class=\"receipt-border-bottom\">");

            stringBuilder.append("<td class=\"text-left\" style=\"width:85px;\">");
            stringBuilder.append(context.getResources().getString(R.string.quantity_short));
            stringBuilder.append("</td>");

            stringBuilder.append("<td class=\"text-left\">");
            stringBuilder.append(context.getResources().getString(R.string.title));
            stringBuilder.append("</td>");
            stringBuilder.append("");
        }

        List<CommerceLineItemResponse> lineItemResponses = new ArrayList<>();

        // Sorting works on a copy, so the order keeps its own sequence; without sorting the
        // order's list is used directly.
        if (globals.shouldSortLineItemsAlphabeticallyForKitchenReceipts()) {
            lineItemResponses.addAll(order.getLineItems());
            Collections.sort(lineItemResponses, CommerceLineItemResponse.lineItemTitleComparator);
        } else {
            lineItemResponses = order.getLineItems();
        }

        HashMap<String, List<CommerceLineItemResponse>> combinedLineItemsByProductUUID = new HashMap<>();
        boolean shouldOnlyPrintOnce = globals.shouldOnlyPrintOnce();

        // Grouping map keyed by product uuid, built only when summarizing is on; each list keeps
        // list order, which decides which line prints the group.
        if (globals.shouldSummarizeLineItemsOnKitchenReceipts()) {
            for (CommerceLineItemResponse lineItemResponse : lineItemResponses) {

                // Here print-once tests the printed string for "1", while the filter below uses
                // isPrinted(); print(devices) sets both.
                if (shouldOnlyPrintOnce) {
                    if (lineItemResponse.getPrinted() != null) {
                        if (lineItemResponse.getPrinted().equals("1")) {
                            continue;
                        }
                    }
                }
                // Lines without a product never join a group and print on their own.
                if (lineItemResponse.getCommerceProduct() != null && combinedLineItemsByProductUUID.containsKey(lineItemResponse.getCommerceProduct().getUUID())) {
                    combinedLineItemsByProductUUID.get(lineItemResponse.getCommerceProduct().getUUID()).add(lineItemResponse);
                } else if (lineItemResponse.getCommerceProduct() != null) {
                    List<CommerceLineItemResponse> list = new ArrayList<>();
                    list.add(lineItemResponse);
                    combinedLineItemsByProductUUID.put(lineItemResponse.getCommerceProduct().getUUID(), list);
                }
            }
        }

        for (CommerceLineItemResponse lineItemResponse : lineItemResponses) {

            switch(lineItemResponse.getType()) {
                // In this builder discount lines print nothing.
                case "commerce_discount":
                    break;
                default:

                    if(lineItemResponse.getCommerceProduct() != null){
                        Set<String> productCategoryIds = globals.printerShouldExcludeProductCategories(pDevice.getId());
                        if(productCategoryIds != null && productCategoryIds.size() > 0){
                            boolean excludeItem = false;
                            for(String categoryId : productCategoryIds){
                                Category category = new Category();
                                category.setTid(Integer.valueOf(categoryId));
                                if(lineItemResponse.getCommerceProduct().hasCategory(category)){
                                    excludeItem = true;
                                }
                            }
                            if(excludeItem){
                                continue;
                            }
                        }
                    }

                    if(globals.shouldOnlyPrintOnce()){
                        if(lineItemResponse.isPrinted()){
                            continue;
                        }
                    }

                    boolean isLast = false;
                    if (index == count) {
                        isLast = true;
                    }

                    // The grouping map is empty when summarizing is off, so each line then prints
                    // alone.
                    stringBuilder.append(getLineItemKitchenMarkup(globals, lineItemResponse, isLast, false, combinedLineItemsByProductUUID));

            }
            index = index + 1;
        }

        stringBuilder.append("</tbody>");
        stringBuilder.append("</table>");

        stringBuilder.append(getKitchenFooter(globals, context));

        stringBuilder.append("</body>");
        stringBuilder.append("<html>");

        return stringBuilder.toString();
    }

    /**
     * One-item kitchen ticket for separate printing, with an added/total counter above the header
     * and again below the footer, for example 2/5 for the second of five.
     */
    private String getKitchenLineItemMarkup(Globals globals, Context context, CommonDevice pDevice, CommerceLineItemResponse pCommerceLineItemResponse, int total, int added) {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        stringBuilder.append("<!DOCTYPE HTML>");
        stringBuilder.append("<html>");
        stringBuilder.append("<head>");
        stringBuilder.append("<style>");
        stringBuilder.append(context.getResources().getString(R.string.printing_css));
        stringBuilder.append("</style>");
        stringBuilder.append("</head>");
        stringBuilder.append("<body>");

        stringBuilder.append("<div class=\"text-center text-normal\">");
        stringBuilder.append(added);
        stringBuilder.append("/");
        stringBuilder.append(total);
        stringBuilder.append("</div>");

        stringBuilder.append(getKitchenHeader(globals, context));
        stringBuilder.append("<hr class=\"receipt-seperator\">");

        stringBuilder.append("<table class=\"table text-normal\">");
        stringBuilder.append("<tbody>");

        if (globals.shouldIncludeDescriptionHeaderOnKitchenReceipts()) {
            stringBuilder.append("<tr class=\"receipt-border-bottom\">");

            stringBuilder.append("<td class=\"text-left\" style=\"width:85px;\">");
            stringBuilder.append(context.getResources().getString(R.string.quantity_short));
            stringBuilder.append("</td>");

            stringBuilder.append("<td class=\"text-left\" >");
            stringBuilder.append(context.getResources().getString(R.string.title));
            stringBuilder.append("</td>");
            stringBuilder.append("<hr class=\"receipt-seperator\">");
            stringBuilder.append("");
        }

        // isLast true drops the divider and no grouping map is used, so quantity and description
        // come from this line alone.
        stringBuilder.append(getLineItemKitchenMarkup(globals, pCommerceLineItemResponse, true, false, null));

        stringBuilder.append("</tbody>");
        stringBuilder.append("</table>");

        stringBuilder.append(getKitchenFooter(globals, context));

        stringBuilder.append("<div class=\"text-center text-normal\">");
        stringBuilder.append(added);
        stringBuilder.append("/");
        stringBuilder.append(total);
        stringBuilder.append("</div>");

        stringBuilder.append("</body>");
        stringBuilder.append("<html>");

        return stringBuilder.toString();
    }

    /**
     * Returns true if any line reaches the final assignment; lines excluded by a category, or
     * lines with a product already printed under print-once, are skipped. isPrintable uses it for
     * kitchen tickets.
     */
    private boolean hasPrintableLineItem(Globals globals, CommonDevice pDevice){

        boolean hasPrintableLineItem = false;

        for (CommerceLineItemResponse lineItemResponse : order.getLineItems()) {

            switch(lineItemResponse.getType()) {
                case "commerce_discount":
                    break;
                default:

                    if(lineItemResponse.getCommerceProduct() != null){
                        Set<String> productCategoryIds = globals.printerShouldExcludeProductCategories(pDevice.getId());
                        if(productCategoryIds != null && productCategoryIds.size() > 0){
                            boolean excludeItem = false;
                            for(String categoryId : productCategoryIds){
                                Category category = new Category();
                                category.setTid(Integer.valueOf(categoryId));
                                if(lineItemResponse.getCommerceProduct().hasCategory(category)){
                                    excludeItem = true;
                                }
                            }
                            if(excludeItem){
                                continue;
                            }
                        }

                        if(globals.shouldOnlyPrintOnce() && lineItemResponse.isPrinted()){
                            continue;
                        }
                    }
            }

            hasPrintableLineItem = true;
        }

        return hasPrintableLineItem;
    }

    /**
     * Rows for one line item, or for its whole product group when the map holds its product. The
     * first group member prints the summed quantity and descriptions; later members return an
     * empty string.
     */
    private String getLineItemKitchenMarkup(Globals globals, CommerceLineItemResponse pCommerceLineItemResponse, boolean isLast, boolean pDelete, HashMap<String, List<CommerceLineItemResponse>> pCombinedLineItemsByProductUUID) {
        StringBuilder stringBuilder = new StringBuilder();

        List<CommerceLineItemResponse> combinedLineItems = new ArrayList<>();
        if (pCombinedLineItemsByProductUUID != null && !pCombinedLineItemsByProductUUID.isEmpty() && pCommerceLineItemResponse.getCommerceProduct() != null && pCombinedLineItemsByProductUUID.containsKey(pCommerceLineItemResponse.getCommerceProduct().getUUID())) {
            combinedLineItems = pCombinedLineItemsByProductUUID.get(pCommerceLineItemResponse.getCommerceProduct().getUUID());

            // Group membership is decided by uuid equality with the first list entry; a null uuid
            // on that entry throws.
            if (combinedLineItems.get(0).getUuid().equals(pCommerceLineItemResponse.getUuid())) {
                // first item of a combined group: the whole group is printed here
            } else {
                // the group was already printed with its first item
                return stringBuilder.toString();
            }
        }

        /*
         * If at some point we want to print variation catgeories
         * */
        boolean printVariationCategory = globals.shouldPrintVariationCategory();

        stringBuilder.append("<tr class=\"line-item-row\">");

        // Single lines show their quantity left-aligned; groups show the summed quantity
        // right-aligned.
        if (combinedLineItems.isEmpty()) {

            stringBuilder.append("<td class=\"text-bold\" style=\"text-align:left; width:85px;\">");
            stringBuilder.append(pCommerceLineItemResponse.getQuantityAs3f());
            stringBuilder.append("</td>");
        } else {

            Float totalQuantity = 0f;

            for (CommerceLineItemResponse lineItemResponse : combinedLineItems) {
                totalQuantity = totalQuantity + Float.valueOf(lineItemResponse.getQuantityAs3f());
            }

            stringBuilder.append("<td class=\"text-bold\" style=\"text-align:right; width:85px;\">");
            // Quantities are parsed back from their strings and summed as floats: 1 and 2 give
            // 3.0, printed as 3 once .0 is removed, while 2.5 stays 2.5.
            stringBuilder.append(String.valueOf(totalQuantity).replace(".0", ""));
            stringBuilder.append("</td>");
        }

        Product product = pCommerceLineItemResponse.getCommerceProduct();
        // pDelete marks the title cell with the strike-through class.
        if (pDelete) {
            stringBuilder.append("<td class=\"text-bold  strike-through\">");
        } else {
            stringBuilder.append("<td class=\"text-bold\">");
        }

        if (product != null && !product.getTitle().isEmpty()) {
            stringBuilder.append(product.getTitle());
        } else {
            stringBuilder.append(pCommerceLineItemResponse.getTitle());
        }
        stringBuilder.append("</td>");
        stringBuilder.append("</tr>");

        // A single line prints its dynamic description directly. A single line with null units and
        // no group gets no description rows, since its group list is empty.
        if (combinedLineItems.isEmpty() && pCommerceLineItemResponse.getUnits() != null) {
            stringBuilder.append(pCommerceLineItemResponse.getDynamicDescription(globals));
        } else {
            HashMap<String, Float> map = new HashMap<>();

            for (CommerceLineItemResponse lineItemResponse : combinedLineItems) {

                String uniqueLineItemDescription = lineItemResponse.getDynamicDescription(globals);
                Float value = map.get(uniqueLineItemDescription);

                // Identical descriptions across a group merge: two lines of quantity 1 with the
                // same description give one entry of 2.0.
                if (map.containsKey(uniqueLineItemDescription)) {
                    map.put(uniqueLineItemDescription, value + Float.valueOf(lineItemResponse.getQuantityAs3f()));
                } else {
                    map.put(uniqueLineItemDescription, Float.valueOf(lineItemResponse.getQuantityAs3f()));
                }
            }

            // HashMap iteration order is unspecified, so description blocks can print in any
            // order.
            for (Map.Entry<String, Float> entry : map.entrySet()) {

                // Lines with an empty description still count toward the group quantity but get no
                // rows.
                if (entry.getKey().equals("")) {
                    continue;
                }

                stringBuilder.append("<tr class=\"text-small\">");
                stringBuilder.append("<td>");
                stringBuilder.append("");
                stringBuilder.append("</td>");
                stringBuilder.append("<td>");

                StringBuilder stringBuilder2 = new StringBuilder();
                // The float prints with its decimal, as in 2.0 X, followed by a row holding the
                // description.
                stringBuilder2.append(entry.getValue());
                stringBuilder2.append(" X");

                stringBuilder.append(stringBuilder2.toString());
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");

                stringBuilder.append("<tr class=\"text-small\">");
                stringBuilder.append("<td>");
                stringBuilder.append("");
                stringBuilder.append("</td>");
                stringBuilder.append("<td>");

                stringBuilder.append("<table>");
                stringBuilder.append("<tbody>");
                stringBuilder.append(entry.getKey());
                stringBuilder.append("</tbody>");
                stringBuilder.append("</table>");
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            }
        }

        // A divider row between items when enabled; the last item and any single-item ticket get
        // none.
        if (!isLast) {
            if (globals.shouldShowLineItemDividerOnKitchenReceipts()) {
                stringBuilder.append("<tr>");
                stringBuilder.append("<td>");
                stringBuilder.append("");
                stringBuilder.append("</td>");
                stringBuilder.append("<td>");
                stringBuilder.append("<hr class=\"receipt-seperator\">");
                stringBuilder.append("</td>");
                stringBuilder.append("</tr>");
            }
        }

        return stringBuilder.toString();
    }
    /**
     * Sends the document to every device, then for kitchen documents marks each product-type line
     * as printed and posts an update event for the order. Marking runs after all devices, so every
     * device's markup is built from the same unprinted state, and it runs even if no device
     * accepted the ticket.
     */
    @Override
    public void print(HashMap<String, CommonDevice> pDevices) {
        for (CommonDevice device : pDevices.values()) {
            print(device);
        }

        if (getType().equals("kitchen")) {
            int totalLineItems = order.getLineItems().size();
            for (int i = 0; i < totalLineItems; i++) {
                CommerceLineItemResponse lineItemResponse = order.getLineItems().get(i);

                Boolean isProcductType = false;
                // Only lines of type product are marked; the fall-through into default only
                // breaks.
                switch(lineItemResponse.getType()){
                    case "product":
                        isProcductType = true;
                    default:
                        break;
                }

                if (isProcductType) {
                    if (!lineItemResponse.isPrinted()) {
                        // Both the string flag and the boolean flag are set, because the kitchen
                        // builders check one or the other.
                        lineItemResponse.setPrinted("1");
                        lineItemResponse.setIsPrinted(true);
                    }
                }
            }

            // Posted on the default EventBus so subscribers receive the order with its updated
            // printed flags.
            EventBus.getDefault().post(new CommerceOrderEvent("update", order));
        }
    }

    /**
     * Posts one PrintEvent with the device id and the full markup list when the device is a
     * printer and the document is printable for it, and returns whether it posted. The printing
     * itself is done by whatever handles the event.
     */
    @Override
    public boolean print(CommonDevice pDevice) {
        boolean result = false;
        if (pDevice.isPrinter()) {

            if(isPrintable(pDevice)){
                EventBus.getDefault().post(new PrintEvent("onPrintDocument", pDevice.getId(), getMarkupToPrint(pDevice)));
                result = true;
            }
        }
        return result;
    }
}
