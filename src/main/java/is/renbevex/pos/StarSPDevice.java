/*
 * Represents a Star printer that turns HTML into a bitmap, wraps it in Star print commands and
 * sends them through the port of a caller-supplied StarIoExtManager. The printer's model name,
 * port, MAC address and emulation are kept in a PrinterSetting. connectDevice and makeDefault
 * write that setting, printDocument reads the emulation from it, and isDefault compares the saved
 * model name with this device's name. Each print attempt that gets past rendering posts a toast
 * message and a PrintDocumentEvent on the default EventBus.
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

import org.greenrobot.eventbus.EventBus;

class StarSPDevice extends StarDevice {

    /**
     * Shared settings store: connectDevice and makeDefault write it, printDocument reads the
     * emulation and isDefault reads the model name.
     */
    private PrinterSetting mPrinterSetting;
    private Context mContext;
    /**
     * Set to true in connectDevice; nothing in this class sets it back to false.
     */
    boolean isConnected;

    StarSPDevice(Context context) {
        super(context);
        mContext = context;
        mPrinterSetting = new PrinterSetting(mContext);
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
    public boolean printDocument(String html, boolean openDrawer, StarIoExtManager mStarIoExtManager) {
        // The command format follows whatever emulation connectDevice or makeDefault last saved.
        ICommandBuilder builder = StarIoExt.createCommandBuilder(mPrinterSetting.getEmulation());

        //Render the receipt with the WebView kept offline
        Html2BitmapConfigurator configurator = new Html2BitmapConfigurator() {
            @Override
            public void configureWebView(WebView webView) {
                webView.setNetworkAvailable(false);
            }
        };
        Bitmap bitmap = new Html2Bitmap.Builder(mContext,
                WebViewContent.html(html))
                .setBitmapWidth(385)
                .setScreenshotDelay(0)
                .setMeasureDelay(0)
                .setConfigurator(configurator)
                .build()
                .getBitmap();
        // A failed render returns false before any toast or result event is posted.
        if (null == bitmap) {
            return false;
        }

        builder.beginDocument();
        // The width passed here is the same 385 pixels used for rendering.
        builder.appendBitmap(bitmap, false, 385, true);

        builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);
        builder.endDocument();

        Communication.Result result;
        // Locking on the shared manager keeps two print jobs from writing commands to the same
        // port at the same time.
        synchronized (mStarIoExtManager) {
            result = Communication.sendCommands(builder.getCommands(), mStarIoExtManager.getPort(), mContext);
        }

        String message;
        boolean success = false;

        // Each error result becomes its own toast text, and only Success sets success to true.
        if (null != result) {
            switch (result) {
                case Success:
                    message = getName().concat(": ").concat(mContext.getResources().getString(R.string.printing_went_well));
                    success = true;
                    break;
                case ErrorOpenPort:
                    message = getName().concat(": ").concat(" Failed to openPort");
                    break;
                case ErrorBeginCheckedBlock:
                    message = getName().concat(": ").concat(" Connection is offline (beginCheckedBlock)");
                    break;
                case ErrorEndCheckedBlock:
                    message = getName().concat(": ").concat(" Is offline (endCheckedBlock)");
                    break;
                case ErrorReadPort:
                    message = getName().concat(": ").concat(" Read port error (readPort)");
                    break;
                case ErrorWritePort:
                    message = getName().concat(": ").concat(" Write port error (writePort)");
                    break;
                default:
                    message = getName().concat(": ").concat(" Unknown error with printer. Please try again or reset the connection.");
                    break;
            }
        } else {
            // A null result is reported as a skipped print but still counts as a success for the
            // caller and the posted event.
            message = getName().concat(" skips print because nothing to print according to printer settings.");
            success = true;
        }
        // The toast is posted first, then the result event carrying this device's id, the
        // "onPrintResult" tag and the success flag.
        EventBus.getDefault().post(new ToastyMessageEvent("info", message));
        EventBus.getDefault().post(new PrintDocumentEvent(null, getId(), "onPrintResult", success, 0));
        return success;
    }

    @Override
    public void printReceipt(CommerceOrderResponse order, PaymentTransaction paymentTransaction) {

    }

    @Override
    public void openCashDrawer(StarIoExtManager mStarIoExtManager) {
    }

    @Override
    public void connectDevice(TextView status, ProgressBar progress) {
        //The emulation is always that of the first model
        StarIoExt.Emulation emulation;
        emulation = ModelCapability.getEmulation(0);

        String prefix = "";
        String portName = prefix + getAddress();
        String macAddress = getAddress();
        String portSettings = "";
        // With the empty prefix, portName equals the address, so an address "BT:1234" saves the
        // model name "1234". An address shorter than three characters throws
        // StringIndexOutOfBoundsException.
        String modelName = portName.substring(3);

        mPrinterSetting.write(modelName, portName, macAddress, portSettings, emulation, false);

        progress.setVisibility(View.GONE);
        status.setText(R.string.connected);
        this.isConnected = true;
    }

    @Override
    public void checkConnection(TextView status, ProgressBar progress) {
        // The status text changes only when the context is MainActivity and its manager exists. In
        // every case the progress bar is hidden and the status is shown.
        if (mContext instanceof MainActivity) {
            StarIoExtManager mStarIoExtManager = ((MainActivity) mContext).mStarIoExtManager;

            if (null != mStarIoExtManager) {
                if (mStarIoExtManager.getPrinterOnlineStatus().equals(StarIoExtManager.PrinterStatus.Online)) {
                    status.setText(R.string.connected);
                } else {
                    status.setText(R.string.unavailable);
                }
            }
        }
        progress.setVisibility(View.GONE);
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean makeDefault() {
        //The emulation is always that of the first model
        StarIoExt.Emulation emulation;
        emulation = ModelCapability.getEmulation(0);

        String macAddress = getAddress();
        String modelName = macAddress.substring(4);
        // The device name is saved as the model name and the address as both port and MAC, which
        // is the value isDefault later compares against.
        mPrinterSetting.write(getName(), macAddress, getAddress(), "", emulation, false);
        return true;
    }

    @Override
    public boolean forgetDevice() {
        return super.forgetDevice();
    }

    @Override
    public boolean isDefault() {
        // Returns true only while the saved model name equals getName(), which is what makeDefault
        // writes.
        String defaultDevice = mPrinterSetting.getModelName();
        return (getName().equals(defaultDevice));
    }
}
