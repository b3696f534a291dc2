/*
 * A StarDevice variant whose print paths skip the command builder and pass each rendered bitmap to
 * StarPrinterFunctions.PrintBitmap, along with the device address and the stored port settings. A
 * job succeeds only when PrintBitmap returns true, so the outcome is either the success message or
 * the generic unknown-error message. Connecting, status checks and the drawer behave as in
 * StarDevice. makeDefault writes the device name as the first setting, and isDefault compares the
 * name rather than the address with the stored model name. The class keeps its own context,
 * PrinterSetting and connected flag.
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
import com.starmicronics.starioextension.StarIoExt;
import com.starmicronics.starioextension.StarIoExtManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class StarRasterDevice extends StarDevice{

    /**
     * These three fields hide StarDevice's fields of the same names, so inherited methods such as
     * openCashDrawer and forgetDevice use StarDevice's own PrinterSetting instance and flag.
     */
    boolean isConnected;
    private Context mContext;
    private PrinterSetting mPrinterSetting;
    /**
     * Width passed to PrintBitmap on the document path; the string path passes the same value as a
     * literal.
     */
    private static final int paperWidth = 832;
    /**
     * Lock for the string path only; the document path locks the instance itself.
     */
    private final Object mObject;

    StarRasterDevice(Context context) {
        super(context);
        this.mContext = context;
        this.mPrinterSetting = new PrinterSetting(mContext);
        mObject = new Object();
    }

    @Override
    public void connectDevice(TextView mConnectionStatus, ProgressBar mProgress) {
        // Connecting stores the settings with the same emulation, address and port values as
        // StarDevice and opens no port.
        StarIoExt.Emulation emulation = ModelCapability.getEmulation(0);
        String address = "BT:" + getAddress();
        String portName = address.substring(3);

        // Save settings with bluetooth connection in case.
        mPrinterSetting.write(portName, address, getAddress(), "", emulation, false);

        mProgress.setVisibility(View.GONE);
        mConnectionStatus.setText(R.string.connected);
        isConnected = true;
    }

    @Override
    public void checkConnection(TextView mConnectionStatus, ProgressBar mProgress) {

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
    public boolean makeDefault() {
        StarIoExt.Emulation emulation = ModelCapability.getEmulation(0);
        String address = getAddress();
        address.substring(4);
        // Unlike StarDevice, the device name goes in as the first value and the address without a
        // prefix as the second, and no reconnect event is posted.
        mPrinterSetting.write(getName(), address, getAddress(), "", emulation, false);

        return true;
    }

    /**
     * Removes device
     *
     * @return current state
     */
    @Override
    public boolean forgetDevice() {
        // super is StarDevice, so its forgetDevice clears the settings through StarDevice's
        // PrinterSetting before the base class forgets the device.
        return super.forgetDevice();
    }

    @Override
    public boolean isDefault() {
        String address1 = mPrinterSetting.getModelName();
        // True when the device name, not its address, equals the stored model name.
        return getName().equals(address1);
    }

    @Override
    public boolean printDocument(String data, boolean mCut, StarIoExtManager mStarIoExtManager) {

        EventBus.getDefault().post(new ProgressEvent("Printing...", true));
        // The result starts as ErrorUnknown and becomes Success only when PrintBitmap returns
        // true, so the switch below has just two outcomes.
        Communication.Result result = Communication.Result.ErrorUnknown;
        synchronized (mObject) {

            Html2BitmapConfigurator configurator = new Html2BitmapConfigurator() {
                @Override
                public void configureWebView(WebView webView) {
                    webView.setNetworkAvailable(false);
                }
            };

            // Renders 580 pixels wide with screenshot and measure delays of 1, and then gives
            // PrintBitmap a width of 832.
            Bitmap bitmap = new Html2Bitmap.Builder(mContext, WebViewContent.html(data))
                    .setBitmapWidth(580).setScreenshotDelay(1).setMeasureDelay(1).setConfigurator(configurator)
                    .build().getBitmap();

            if (bitmap == null) {
                // Returning here from inside the lock posts no toast and no result event.
                return false;
            }

            if (StarPrinterFunctions.PrintBitmap(mContext, getAddress(), mPrinterSetting.getPortSettings(), bitmap, 832, true)) {
                result = Communication.Result.Success;
            }

            boolean success;
            String message;

            switch (result) {
                case Success:
                    message = getName().concat(": ").concat(mContext.getResources().getString(R.string.printing_went_well));
                    success = true;
                    break;

                default:
                    message = getName().concat(": ").concat(" Unknown error with printer. Please try again or reset the connection.");
                    success = false;
                    break;
            }

            EventBus.getDefault().post(new ToastyMessageEvent("info", message));
            EventBus.getDefault().post(new PrintDocumentEvent(null, getId(), "onPrintResult", success, 0));

            return success;
        }
    }

    @Override
    public synchronized boolean printDocument(PrintDocument printDocument, boolean mCut, final StarIoExtManager mStarIoExtManager) {

        List<String> markupToPrint = printDocument.getMarkupToPrint(this);
        Communication.Result result = Communication.Result.ErrorUnknown;
        // An empty list never enters the loop and is reported as a failure with the unknown-error
        // message.
        boolean isSuccess = !markupToPrint.isEmpty();
        Html2BitmapConfigurator configurator = new Html2BitmapConfigurator() {
            @Override
            public void configureWebView(WebView webView) {
                webView.setNetworkAvailable(false);
            }
        };

        for (String markup : markupToPrint) {

            Bitmap bitmap = new Html2Bitmap.Builder(mContext, WebViewContent.html(markup))
                    .setBitmapWidth(580).setScreenshotDelay(1).setMeasureDelay(1).setConfigurator(configurator)
                    .build().getBitmap();

            if (bitmap == null) {
                // Labels before this one have already been printed, and returning here skips both
                // result events.
                return false;
            }

            // Each label is printed separately. Any failed label makes the whole job report
            // failure.
            isSuccess &= StarPrinterFunctions.PrintBitmap(mContext, getAddress(), mPrinterSetting.getPortSettings(), bitmap, paperWidth, true);

        }

        // Because &= always evaluates PrintBitmap, labels after a failed one are still printed.
        // For example, two labels returning true and then false take isSuccess from true to true
        // to false.
        if (isSuccess) {
            result = Communication.Result.Success;
        }

        boolean success;
        String message;

        switch (result) {
            case Success:
                message = getName().concat(": ").concat(mContext.getResources().getString(R.string.printing_went_well));
                success = true;
                break;

            default:
                message = getName().concat(": ").concat(" Unknown error with printer. Please try again or reset the connection.");
                success = false;
                break;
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
    public boolean isPrinter() {
        return true;
    }

}
