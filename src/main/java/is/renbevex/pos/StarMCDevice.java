/*
 * Prints HTML receipts and labels through the StarIO extension library, shows the printer's online
 * state in the UI and reports that it has a cash drawer. Both print paths render each markup
 * string to a bitmap with Html2Bitmap, add a partial cut, send the commands and turn the
 * Communication.Result into a toast and a PrintDocumentEvent. The string path renders at a
 * settable width, serializes on a lock private to the instance and sends by the device's address.
 * The document path uses a fixed 385-pixel width and sends through a StarIoExtManager's port while
 * holding that manager's monitor. Every job reads its emulation from PrinterSetting.
 */
package is.renbevex.pos;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.izettle.html2bitmap.Html2Bitmap;
import com.izettle.html2bitmap.Html2BitmapConfigurator;
import com.izettle.html2bitmap.content.WebViewContent;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;
import com.starmicronics.starioextension.StarIoExtManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class StarMCDevice extends CommonDevice {

    boolean isConnected;
    private Context mContext;
    private PrinterSetting mPrinterSetting;
    /**
     * Lock private to this instance. It serializes string-path jobs on one device object only, not
     * jobs on other devices or on the document path.
     */
    private final Object mObject;
    /**
     * The constructor throws ClassCastException unless the application context is a Globals.
     */
    private Globals mGlobals;
    /**
     * Render and print width for the string path only, 580 unless setBitmapWidth changes it; the
     * document path uses 385 instead.
     */
    private int mBitmapWidth = 580;

    StarMCDevice(Context context) {
        super(context);
        this.mContext = context;
        this.mPrinterSetting = new PrinterSetting(mContext);
        this.mObject = new Object();
        this.mGlobals = (Globals) mContext.getApplicationContext();
    }

    /**
     * The new width takes effect for the next string-path job, and no range check is made.
     */
    public void setBitmapWidth(int width) {
        mBitmapWidth = width;
    }

    @Override
    public void checkConnection(TextView mConnectionStatus, ProgressBar mProgress) {

        // Updates the text only when the context is MainActivity and its manager exists, but
        // always hides the progress bar and shows the text.
        if (mContext instanceof MainActivity) {
            StarIoExtManager starIoExtManager = ((MainActivity) mContext).mStarIoExtManager;
            if (starIoExtManager != null) {
                StarIoExtManager.PrinterStatus printerStatus = starIoExtManager.getPrinterOnlineStatus();
                if (printerStatus.equals(StarIoExtManager.PrinterStatus.Online)) {
                    mConnectionStatus.setText(R.string.connected);
                } else {
                    mConnectionStatus.setText(R.string.unavailable);
                }
            }

        }
        mProgress.setVisibility(View.GONE);
        mConnectionStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isPrinter() {
        return true;
    }

    @Override
    public boolean isDefault() {
        String address1 = mPrinterSetting.getModelName();

        // True when the device address equals the model name stored in PrinterSetting.
        return getAddress().equals(address1);
    }

    @Override
    public boolean printDocument(String data, boolean mCut, StarIoExtManager mStarIoExtManager) {

        // The progress event is posted only when Globals says printing progress should be shown.
        if(mGlobals.shouldShowPrintingProgress()) {
            EventBus.getDefault().post(new ProgressEvent("Printing...", true));
        }

        boolean success;
        String message;
        Communication.Result result;

        // The emulation is read before taking the lock, so a settings change made during a job
        // applies from the next job.
        StarIoExt.Emulation emulation = mPrinterSetting.getEmulation();
        synchronized (mObject) {
            ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);

            Html2BitmapConfigurator configurator = new Html2BitmapConfigurator() {
                @Override
                public void configureWebView(WebView webView) {
                    webView.setNetworkAvailable(false);
                }
            };

            // Renders at mBitmapWidth with a measure delay of 1, where the document path uses 0,
            // and passes the same width to appendBitmap.
            Bitmap bitmap = new Html2Bitmap.Builder(mContext, WebViewContent.html(data))
                    .setBitmapWidth(mBitmapWidth).setScreenshotDelay(0).setMeasureDelay(1).setConfigurator(configurator)
                    .build().getBitmap();

            // A null render returns false at once, with no retry, no Bugsnag report and neither a
            // toast nor a result event.
            if (bitmap == null) {
                return false;
            }

            builder.beginDocument();
            builder.appendBitmap(bitmap, false, mBitmapWidth, true);

            builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);

            builder.endDocument();

            // Uses the sendCommands overload that takes the device address, an empty string and
            // 30000 rather than a manager's port, and the send stays inside mObject.
            result = Communication.sendCommands(builder.getCommands(), getAddress(), "", 30000, mContext);
        }

        // A null result counts as success, reported as nothing to print under the printer
        // settings.
        if (result != null) {
            switch (result) {
                case Success:
                    message = getName().concat(": ").concat(mContext.getResources().getString(R.string.printing_went_well));
                    success = true;
                    break;
                case ErrorOpenPort:
                    message = getName().concat(": ").concat(" Failed to openPort");
                    success = false;
                    break;
                case ErrorBeginCheckedBlock:
                    message = getName().concat(": ").concat(" Connection is offline (beginCheckedBlock)");
                    success = false;
                    break;
                case ErrorEndCheckedBlock:
                    message = getName().concat(": ").concat(" Is offline (endCheckedBlock)");
                    success = false;
                    break;
                case ErrorReadPort:
                    message = getName().concat(": ").concat(" Read port error (readPort)");
                    success = false;
                    break;
                case ErrorWritePort:
                    message = getName().concat(": ").concat(" Write port error (writePort)");
                    success = false;
                    break;

                default:
                    message = getName().concat(": ").concat(" Unknown error with printer. Please try again or reset the connection.");
                    success = false;
                    break;
            }
        } else {
            success = true;
            message = getName().concat(" skips print because nothing to print according to printer settings.");
        }

        // The toast goes out before the result event, which has no document and job id 0.
        EventBus.getDefault().post(new ToastyMessageEvent("info", message));
        EventBus.getDefault().post(new PrintDocumentEvent(null, getId(), "onPrintResult", success, 0));

        return success;
    }

    @Override
    public boolean printDocument(PrintDocument printDocument, boolean mCut, StarIoExtManager mStarIoExtManager) {

        StarIoExt.Emulation emulation = mPrinterSetting.getEmulation();
        // Each string in the list is one label, and all of them are sent together after the loop.
        List<String> markupToPrint = printDocument.getMarkupToPrint(this);

        Communication.Result result;
        // One builder collects every label as a begin, bitmap, cut and end block, so two markups
        // give two cut blocks in a single send.
        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);

        for (String markup : markupToPrint) { //multiple labels in same request
            Html2BitmapConfigurator configurator = new Html2BitmapConfigurator() {
                @Override
                public void configureWebView(WebView webView) {
                    webView.setNetworkAvailable(false);
                }
            };


            // The width is fixed at 385 here, independent of mBitmapWidth.
            final int paperWidth = 385;

            Bitmap bitmap = new Html2Bitmap.Builder(mContext, WebViewContent.html(markup))
                    .setBitmapWidth(paperWidth).setScreenshotDelay(0).setMeasureDelay(0).setConfigurator(configurator)
                    .build().getBitmap();

            if (bitmap == null) {
                // A null render abandons the whole job before anything is sent, with no report,
                // toast or result event.
                return false;
            }

            builder.beginDocument();
            builder.appendBitmap(bitmap, false, paperWidth, true);

            builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);

            builder.endDocument();

        }


        // Only the send is done under the manager's monitor; rendering happens before it.
        synchronized (mStarIoExtManager) {
            result = Communication.sendCommands(builder.getCommands(), mStarIoExtManager.getPort(), mContext);
        }

        boolean success;
        String message;
        if (result != null) {
            switch (result) {
                case Success:
                    message = getName().concat(": ").concat(mContext.getResources().getString(R.string.printing_went_well));
                    success = true;
                    break;
                case ErrorOpenPort:
                    message = getName().concat(": ").concat(" Failed to openPort");
                    success = false;
                    break;
                case ErrorBeginCheckedBlock:
                    message = getName().concat(": ").concat(" Connection is offline (beginCheckedBlock)");
                    success = false;
                    break;
                case ErrorEndCheckedBlock:
                    message = getName().concat(": ").concat(" Is offline (endCheckedBlock)");
                    success = false;
                    break;
                case ErrorReadPort:
                    message = getName().concat(": ").concat(" Read port error (readPort)");
                    success = false;
                    break;
                case ErrorWritePort:
                    message = getName().concat(": ").concat(" Write port error (writePort)");
                    success = false;
                    break;

                default:
                    message = getName().concat(": ").concat(" Unknown error with printer. Please try again or reset the connection.");
                    success = false;
                    break;
            }
        } else {
            success = true;
            message = getName().concat(" skips print because nothing to print according to printer settings.");
        }

        // The result event carries the document and its job id and is posted before the toast.
        EventBus.getDefault().post(new PrintDocumentEvent(printDocument, getId(), "onPrintResult", success, printDocument.getJobId()));
        EventBus.getDefault().post(new ToastyMessageEvent("info", message));

        return success;
    }

    @Override
    public void printReceipt(final CommerceOrderResponse response, PaymentTransaction transaction) {

    }


    @Override
    public boolean hasCashDrawer() {
        return true;
    }

}
