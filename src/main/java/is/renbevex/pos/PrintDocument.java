/*
 * Wraps a document of type html or text and sends it to printers as EventBus PrintEvents. print
 * picks only devices that are printers and pass isPrintable, builds the markup for each device
 * with getMarkupToPrint, and posts one event per device. The three-argument constructor links the
 * document to the Globals application, which isPrintable consults.
 */
package is.renbevex.pos;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class PrintDocument {
    private final String type;
    private final String document;
    private int jobId;
    /**
     * Null when built with the two-argument constructor; isPrintable then accepts only mPOP
     * devices.
     */
    private Globals mGlobals;

    PrintDocument(String type, String document) {
        this.type = type;
        this.document = document;
    }

    PrintDocument(String type, String document, Context context) {
        this.type = type;
        this.document = document;
        // The application context must be a Globals instance, or this cast throws
        // ClassCastException.
        this.mGlobals = (Globals) context.getApplicationContext();
    }

    String getType() {
        return type;
    }

    String getDocument() {
        return document;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public int getJobId() {
        return jobId;
    }

    /**
     * Returns a list with at most one entry. Html documents pass through unchanged. Text documents
     * become a full HTML page with the printing CSS, and any other type gives an empty list.
     */
    public List<String> getMarkupToPrint(CommonDevice device) {
        List<String> markup = new ArrayList<>();
        switch (type) {
            case "html":
                markup.add(document);
                break;
            case "text":
                StringBuilder markupBuilder = new StringBuilder();
                markupBuilder.append("<!DOCTYPE HTML>");
                markupBuilder.append("<html>");
                markupBuilder.append("<head>");
                markupBuilder.append("<style>");
                markupBuilder.append(device.getContext().getResources().getString(R.string.printing_css));
                markupBuilder.append("</style>");
                markupBuilder.append("</head>");
                markupBuilder.append("<body>");
                // Each line becomes its own paragraph, so "A\nB" gives two p elements. The line
                // text is inserted as it is.
                String[] split = document.split("\n");
                if (split.length > 0 ) {
                    for (String line : split) {
                        markupBuilder.append("<p class=\"text-normal text-strong\">");
                        markupBuilder.append(line);
                        markupBuilder.append("</p>");
                    }
                }
                markupBuilder.append("</body>");
                markupBuilder.append("</html>");

                markup.add(markupBuilder.toString());
        }

        return markup;
    }

    /**
     * True if the device name contains mPOP. It is also true if Globals exists and reports that
     * this device id should print other text receipts. A null name always returns false.
     */
    public boolean isPrintable(CommonDevice device) {
        return (device.getName() != null &&
                device.getName().contains("mPOP"))
                || (device.getName() != null &&
                    mGlobals != null &&
                    device.getId() != null &&
                    mGlobals.printerShouldPrintOtherTextReceipt(device.getId())
                );
    }

    /**
     * Tries every device and ignores each per-device result.
     */
    public void print(HashMap<String, CommonDevice> devices) {
        for (CommonDevice device : devices.values()) {
            print(device);
        }
    }

    /**
     * Returns true only after a PrintEvent with the device id and its markup has been posted.
     * Non-printers and devices that fail isPrintable return false with nothing posted.
     */
    public boolean print(CommonDevice device) {
        if (device.isPrinter() && isPrintable(device)) {
            EventBus.getDefault().post(new PrintEvent("onPrintDocument", device.getId(), getMarkupToPrint(device)));
            return true;
        }
        else {
            return false;
        }
    }

}
