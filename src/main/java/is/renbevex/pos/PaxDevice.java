/*
 * Prints on a PAX terminal's built-in printer and reports results through EventBus. The
 * constructor fetches the PAX printer, sending any failure to Bugsnag and leaving printer null,
 * which makes the markup print path return false. That path renders HTML into a bitmap and sends
 * it to the PAX printer under a lock. The PrintDocument path instead renders each markup page,
 * builds Star commands for all pages and sends them once through the given StarIoExtManager's
 * port. Connection status comes from the StarIoExtManager held by MainActivity.
 */
package is.renbevex.pos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bugsnag.android.Bugsnag;
import com.izettle.html2bitmap.Html2Bitmap;
import com.izettle.html2bitmap.Html2BitmapConfigurator;
import com.izettle.html2bitmap.content.WebViewContent;
import com.pax.dal.IDAL;
import com.pax.dal.IPrinter;
import com.pax.neptunelite.api.NeptuneLiteUser;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;
import com.starmicronics.starioextension.StarIoExtManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ConstantConditions")
class PaxDevice extends CommonDevice {

    /**
     * Lock for the markup print path, so that one call's render and init, print and start sequence
     * never interleaves with another's on the same device.
     */
    private final Object mObject;
    private PrinterSetting mPrinterSetting;
    private int mBitmapWidth;
    private IDAL dal;
    private IPrinter printer;
    private Context mContext;

    PaxDevice(Context context) {
        super(context);

        mContext = context;
        mPrinterSetting = new PrinterSetting(context.getApplicationContext());

        mObject = new Object();

        try {
            dal = NeptuneLiteUser.getInstance().getDal(mContext);
            printer = dal.getPrinter();
        } catch (Exception e) {
            Bugsnag.notify(e);
        }
    }

    public void setBitmapWidth(int bitmapWidth) {
        this.mBitmapWidth = bitmapWidth;
    }

    @Override
    public void checkConnection(TextView connectionStatus, ProgressBar spinner) {

        // The status text changes only when the context is MainActivity with a non-null manager;
        // the spinner is hidden and the status shown in every case.
        if (mContext instanceof MainActivity) {

            StarIoExtManager mStarIoExtManager = ((MainActivity) mContext).mStarIoExtManager;

            if (mStarIoExtManager != null) {
                if (mStarIoExtManager.getPrinterOnlineStatus().equals(StarIoExtManager.PrinterStatus.Online)) {
                    connectionStatus.setText(R.string.connected);
                } else {
                    connectionStatus.setText(R.string.unavailable);
                }
            }
        }

        spinner.setVisibility(View.GONE);
        connectionStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isDefault() {
        String internalPrinter = mPrinterSetting.getModelName();
        // This device is the default when its address equals the model name saved in the printer
        // settings.
        return getAddress().equals(internalPrinter);
    }

    @Override
    public boolean hasCashDrawer() {
        return true;
    }

    @Override
    public boolean isPrinter() {
        return true;
    }

    @Override
    public boolean printDocument(String markup, boolean openCashDrawer, StarIoExtManager starIoExtManager) {

        // A failed printer lookup in the constructor leaves printer null; nothing is rendered
        // then.
        if(printer == null) {
            return false;
        }

        EventBus.getDefault().post(new ProgressEvent("Printing...", true));

        synchronized (mObject) {

            // Reports the network as unavailable to the page being rendered.
            Html2BitmapConfigurator mHtml2BitmapConfigurator = new Html2BitmapConfigurator() {
                @Override
                public void configureWebView(WebView webview) {
                    webview.setNetworkAvailable(false);
                }
            };

            // Renders 384 pixels wide with no screenshot or measure delay; the PrintDocument path
            // uses 385.
            Bitmap bitmap = new Html2Bitmap.Builder()
                    .setContext(mContext)
                    .setContent(WebViewContent.html(markup))
                    .setBitmapWidth(384)
                    .setScreenshotDelay(0)
                    .setMeasureDelay(0)
                    .setConfigurator(mHtml2BitmapConfigurator)
                    .build().getBitmap();

            if (bitmap == null) {
                return false;
            }

            // Any exception from decoding or from the printer calls is sent to Bugsnag and makes
            // the call return false.
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 50 has no effect; the bytes are decoded
                // back into a new bitmap that goes to the printer.
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, outputStream);
                byte[] byteArray = outputStream.toByteArray();
                InputStream is = new ByteArrayInputStream(byteArray);
                Bitmap pic = BitmapFactory.decodeStream(is);

                printer.init();
                printer.printBitmap(pic);
                printer.start();

            } catch (Exception e) {
                Bugsnag.notify(e);
                return false;
            }
        }

        // Queued successfully.
        EventBus.getDefault().post(new PrintDocumentEvent(null, getId(), "onPrintResult", true, 0 ));
        return true;
    }

    @Override
    public boolean printDocument(
            PrintDocument printDocument,
            boolean openCashDrawer,
            StarIoExtManager
                    starIoExtManager) {
        // The Star emulation saved in the printer settings sets the command format the builder
        // produces.
        StarIoExt.Emulation emulation = mPrinterSetting.getEmulation();
        java.util.List<String> arr = printDocument.getMarkupToPrint(this);
        StringBuilder msg = new StringBuilder();
        boolean printSuccess = false;

        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);

        // Each page becomes its own document in the same builder, ending with a partial cut with
        // feed, so all pages go out in one command buffer; an empty list still sends the builder's
        // commands.
        for (String markup : arr) {

            Html2BitmapConfigurator mHtml2BitmapConfigurator = new Html2BitmapConfigurator() {
                @Override
                public void configureWebView(WebView webview) {
                    webview.setNetworkAvailable(false);
                }
            };

            // Rendered 385 pixels wide to match the width passed to appendBitmap.
            Bitmap bitmap = new Html2Bitmap.Builder()
                    .setContext(mContext)
                    .setContent(WebViewContent.html(markup))
                    .setBitmapWidth(385)
                    .setScreenshotDelay(0)
                    .setMeasureDelay(0)
                    .setConfigurator(mHtml2BitmapConfigurator)
                    .build().getBitmap();

            builder.beginDocument();

            builder.appendBitmap(bitmap, false, 385, true);

            builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);
            builder.endDocument();
        }

        Communication.Result communicateResult;

        // Locking on the manager keeps this send from overlapping other sends that lock the same
        // manager.
        synchronized (starIoExtManager) {
            communicateResult = Communication.sendCommands(builder.getCommands(), starIoExtManager.getPort(), mContext);
        }

        // Each result becomes a message that starts with the device name; only Success counts as
        // printed, e.g. ErrorWritePort gives false with a write-port error message.
        if (communicateResult != null) {
            switch (communicateResult) {
                case Success:
                    msg = new StringBuilder().append(this.getName()).append(": ").append(mContext.getResources().getString(R.string.printing_went_well));
                    printSuccess = true;
                    break;
                case ErrorOpenPort:
                    msg = new StringBuilder(this.getName()).append(": ").append(" Failed to openPort");
                    break;
                case ErrorBeginCheckedBlock:
                    msg = new StringBuilder(this.getName()).append(": ").append(" Connection is offline (beginCheckedBlock)");
                    break;
                case ErrorEndCheckedBlock:
                    msg = new StringBuilder(this.getName()).append(": ").append(" Is offline (endCheckedBlock)");
                    break;
                case ErrorReadPort:
                    msg = new StringBuilder(this.getName()).append(": ").append(" Read port error (readPort)");
                    break;
                case ErrorWritePort:
                    msg = new StringBuilder(this.getName()).append(": ").append(" Write port error (writePort)");
                    break;
                default:
                    msg = new StringBuilder(this.getName()).append(": ").append(" Unknown error with printer. Please try again or reset the connection.");
                    break;
            }
        } else {
            // A null result counts as success, with a message that the printer settings left
            // nothing to print.
            msg = new StringBuilder(this.getName()).append(" skips print because nothing to print according to printer settings.");
            printSuccess = true;
        }

        // The result event carries the document's job id, and the toast shows the message whatever
        // the outcome.
        EventBus.getDefault().post(new PrintDocumentEvent(printDocument, getId(), "onPrintResult", printSuccess, printDocument.getJobId()));
        EventBus.getDefault().post(new ToastyMessageEvent("info", msg.toString()));
        return printSuccess;
    }

    @Override
    public void printReceipt(CommerceOrderResponse commerceOrder, PaymentTransaction paymentTransaction) {

    }

}
