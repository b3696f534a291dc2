/*
 * Drives a printer through the StarIO extension library. It stores the device in PrinterSetting,
 * reports the printer's online state in the UI, prints HTML rendered to a bitmap and opens the
 * cash drawer in the background. Connecting and making the device default only write the address
 * and emulation into PrinterSetting, and the print and drawer paths read the emulation back from
 * that store. Sends are made while holding a StarIoExtManager's monitor, so sends that lock the
 * same manager instance, drawer openings included, do not overlap. Every print outcome is reported
 * by EventBus posts, a toast message and a PrintDocumentEvent carrying the success flag, as well
 * as by the return value.
 */
package is.renbevex.pos;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bugsnag.android.Bugsnag;
import com.izettle.html2bitmap.Html2Bitmap;
import com.izettle.html2bitmap.Html2BitmapConfigurator;
import com.izettle.html2bitmap.content.WebViewContent;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;
import com.starmicronics.starioextension.StarIoExtManager;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class StarDevice extends CommonDevice {

    /**
     * Set to true by connectDevice; nothing in this class sets it back to false.
     */
    boolean isConnected;
    private Context mContext;
    /**
     * Stored printer settings. connectDevice, makeDefault and forgetDevice write them, and
     * isDefault and the print and drawer paths read them back.
     */
    private PrinterSetting mPrinterSetting;

    StarDevice(Context context) {
        super(context);
        this.mContext = context;
        this.mPrinterSetting = new PrinterSetting(mContext);
    }

    @Override
    public void connectDevice(TextView mConnectionStatus, ProgressBar mProgress) {
        // The emulation is looked up with the fixed index 0, not from anything about this device.
        StarIoExt.Emulation emulation = ModelCapability.getEmulation(0);
        String address = "BT:" + getAddress();
        // Cutting the three-character prefix leaves the bare address: getAddress() "00:11:22"
        // gives address "BT:00:11:22" and portName "00:11:22".
        String portName = address.substring(3);

        // Only the settings are written here. No port is opened, and the status is set to
        // connected without asking the printer.
        mPrinterSetting.write(portName, address, getAddress(), "", emulation, false);

        mProgress.setVisibility(View.GONE);
        mConnectionStatus.setText(R.string.connected);
        isConnected = true;
    }

    @Override
    public void checkConnection(TextView mConnectionStatus, ProgressBar mProgress) {

        // The status text changes only when the context is MainActivity and its manager exists.
        // Otherwise the text keeps its old value, but the progress bar is still hidden and the
        // text shown below.
        if (mContext instanceof MainActivity) {
            StarIoExtManager starIoExtManager = ((MainActivity) mContext).mStarIoExtManager;
            if (starIoExtManager != null) {
                StarIoExtManager.PrinterStatus printerStatus = starIoExtManager.getPrinterOnlineStatus();
                // Any status other than Online shows the unavailable string.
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
        String address = "BT:" + getAddress();
        String portName = address.substring(3);
        mPrinterSetting.write(portName, address, getAddress(), "", emulation, false);

        // After saving, a reconnectStarDevice PosEvent is posted for EventBus subscribers to act
        // on the new settings. The method returns true without waiting for them.
        EventBus.getDefault().post(new PosEvent("reconnectStarDevice"));

        return true;
    }

    /**
     * Removes device
     *
     * @return current state
     */
    @Override
    public boolean forgetDevice() {
        StarIoExt.Emulation emulation = ModelCapability.getEmulation(0);
        String address = "";
        String portName = "";
        // Port, address and model name are cleared to empty strings before the base class forgets
        // the device; the emulation is still written.
        mPrinterSetting.write(portName, address, "", "", emulation, false);

        return super.forgetDevice();
    }

    @Override
    public boolean isDefault() {
        String address1 = mPrinterSetting.getModelName();

        // A device is the default when its address equals the stored model name, which
        // connectDevice and makeDefault fill with getAddress().
        return getAddress().equals(address1);
    }

    @Override
    public boolean isPrinter() {
        return true;
    }


    @Override
    public boolean printDocument(String data, boolean mCut, StarIoExtManager mStarIoExtManager) {

        EventBus.getDefault().post(new ProgressEvent("Printing...",true));
        Communication.Result result;
        // mContext must be a MainActivity, or this cast throws ClassCastException. The lock is
        // that activity's manager and covers both rendering and sending, while the port used to
        // send comes from the mStarIoExtManager argument.
        synchronized (((MainActivity) mContext).getStarIoExtManager()) {
            ICommandBuilder builder = StarIoExt.createCommandBuilder(mPrinterSetting.getEmulation());
            Html2BitmapConfigurator configurator = new Html2BitmapConfigurator() {
                @Override
                public void configureWebView(WebView webView) {
                    // Reports the network as unavailable to the page's JavaScript through
                    // navigator.onLine.
                    webView.setNetworkAvailable(false);
                }
            };
            // Renders 385 pixels wide with no screenshot or measure delay, and the same width is
            // given to appendBitmap with diffusion off.
            Bitmap bitmap = new Html2Bitmap.Builder(mContext, WebViewContent.html(data))
                    .setBitmapWidth(385).setScreenshotDelay(0).setMeasureDelay(0).setConfigurator(configurator)
                    .build().getBitmap();

            // A null render gets exactly one more identical attempt before the job is abandoned.
            if (bitmap == null) {
                bitmap = new Html2Bitmap.Builder(mContext, WebViewContent.html(data))
                        .setBitmapWidth(385).setScreenshotDelay(0).setMeasureDelay(0).setConfigurator(configurator)
                        .build().getBitmap();
            }

            if (bitmap == null) {
                // A second null is reported to Bugsnag and false is returned from inside the
                // synchronized block, which Java releases on return. Neither the toast nor the
                // PrintDocumentEvent is posted in this case.
                Bugsnag.notify(new Exception("Unable to build bitmap receipt"));
                return false;
            }

            builder.beginDocument();
            builder.appendBitmap(bitmap, false, 385, true);

            // The paper is partially cut with feed after the bitmap, so each job ends with its own
            // cut.
            builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);

            builder.endDocument();

            result = Communication.sendCommands(builder.getCommands(), mStarIoExtManager.getPort(), mContext);
        }

        boolean success;
        String message;
        // A null result counts as success, with a message saying the printer settings left nothing
        // to print.
        if (result != null) {
            switch (result) {
                case Success:
                    message = getName().concat(": ").concat(mContext.getResources().getString(R.string.printing_went_well));
                    success = true;
                    break;
                // Only a port-open failure is sent to Bugsnag and also posts
                // CashDrawerFailedEvent; every other error only sets the message.
                case ErrorOpenPort:
                    message = getName().concat(": ").concat(" Failed to openPort");
                    success = false;
                    Bugsnag.notify(new Exception(message));
                    EventBus.getDefault().post(new CashDrawerFailedEvent());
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

        // The toast is posted before the result event, which carries no document and job id 0 on
        // this string path.
        EventBus.getDefault().post(new ToastyMessageEvent("info", message));
        EventBus.getDefault().post(new PrintDocumentEvent(null, getId(), "onPrintResult", success, 0));

        return success;
    }

    @Override
    public boolean printDocument(PrintDocument printDocument, boolean mCut, final StarIoExtManager mStarIoExtManager) {

        StarIoExt.Emulation emulation = mPrinterSetting.getEmulation();
        // The document decides which markup strings this device prints, one string per label.
        List<String> markupToPrint = printDocument.getMarkupToPrint(this);

        Communication.Result result;
        // One builder collects every label as its own begin, bitmap, cut and end block, so all
        // labels go out in a single sendCommands call. For example, three markups give three cut
        // blocks and one send.
        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
        for (String markup : markupToPrint) { //multiple labels in same request
            Html2BitmapConfigurator configurator = new Html2BitmapConfigurator() {
                @Override
                public void configureWebView(WebView webView) {
                    webView.setNetworkAvailable(false);
                }
            };

            final int paperWidth = 385;

            // A null render is reported and false is returned, as in the string path.
            Bitmap bitmap = new Html2Bitmap.Builder(mContext, WebViewContent.html(markup))
                    .setBitmapWidth(paperWidth).setScreenshotDelay(0).setMeasureDelay(0).setConfigurator(configurator)
                    .build().getBitmap();

            if (bitmap == null) {
                Bugsnag.notify(new Exception("Unable to build bitmap receipt"));
                // Labels already rendered into the builder are never sent, because sending happens
                // only after the loop, and no toast or result event is posted.
                return false;
            }

            builder.beginDocument();
            builder.appendBitmap(bitmap, false, paperWidth, true);

            builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);

            builder.endDocument();

        }


        // Here only the send holds the manager's lock. Rendering happens before it, unlike the
        // string path, which renders while locked.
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
                // Unlike the string path, a port-open failure here is neither reported to Bugsnag
                // nor posts CashDrawerFailedEvent.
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

        // The result event carries the document and its job id and goes out before the toast, the
        // reverse of the string path's order.
        EventBus.getDefault().post(new PrintDocumentEvent(printDocument, getId(), "onPrintResult", success, printDocument.getJobId()));
        EventBus.getDefault().post(new ToastyMessageEvent("info", message));

        return success;
    }

    public void openCashDrawer(StarIoExtManager mStarIoExtManager) {
        // Runs on the thread-pool executor, so a drawer opening does not queue behind other
        // AsyncTasks on the default serial executor.
        new openDrawerTask(mStarIoExtManager, mPrinterSetting, mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Being static, the task holds no implicit reference to StarDevice. The manager and context
     * are held weakly, so a pending task does not keep them alive.
     */
    private static class openDrawerTask extends AsyncTask<Void, Void, Communication.Result> {

        final WeakReference<StarIoExtManager> mStarIoExtManager;
        final PrinterSetting mPrinterSetting;
        final WeakReference<Context> mWeakContext;

        openDrawerTask(StarIoExtManager mStarIoExtManager, PrinterSetting printerSetting, Context context) {
            this.mStarIoExtManager = new WeakReference<>(mStarIoExtManager);
            // The settings object is held strongly and is read only in doInBackground for the
            // emulation.
            this.mPrinterSetting = printerSetting;
            this.mWeakContext = new WeakReference<>(context);
        }

        @Override
        protected Communication.Result doInBackground(Void... params) {

            ICommandBuilder.PeripheralChannel peripheralChannel = ICommandBuilder.PeripheralChannel.No1;

            // The drawer command bytes are built for peripheral channel No1 in the emulation
            // stored in the settings.
            byte[] commands = CashDrawerFunctions.createData(mPrinterSetting.getEmulation(), peripheralChannel);

            // Locks the manager object, so when the same manager is passed to the print paths, a
            // drawer command and a print send through it are not sent at once.
            synchronized (mStarIoExtManager.get()) {
                return Communication.sendCommands(commands, mStarIoExtManager.get().getPort(), mWeakContext.get());
            }
        }

        @Override
        protected void onPostExecute(Communication.Result result) {

            String message;
            boolean success;

            // A null result means nothing was sent, so no message is shown.
            if (result == null) {
                return;
            }
            switch (result) {
                case Success:
                    message = "Cash drawer has opened";
                    success = true;
                    break;
                case ErrorOpenPort:
                    message = "mPop failed to openPort";
                    success = false;
                    break;
                case ErrorBeginCheckedBlock:
                    message = "mPop connection is offline (beginCheckedBlock)";
                    success = false;
                    break;
                case ErrorEndCheckedBlock:
                    message = "mPop is offline (endCheckedBlock)";
                    success = false;
                    break;
                case ErrorReadPort:
                    message = "mPop read port error (readPort)";
                    success = false;
                    break;
                case ErrorWritePort:
                    message = "mPop write port error (writePort)";
                    success = false;
                    break;
                default:
                    message = "Unknown error with mPop. Please try again or reset the connection";
                    success = false;
                    break;
            }

            // Success gives a success-type toast, and every error, including unknown ones, gives
            // an error-type toast.
            if (success) {
                EventBus.getDefault().post(new ToastyMessageEvent("success", message));
            } else {
                EventBus.getDefault().post(new ToastyMessageEvent("error", message));
            }
        }
    }

    @Override
    public void printReceipt(final CommerceOrderResponse response, PaymentTransaction transaction) {

    }


    @Override
    public boolean hasCashDrawer() {
        return true;
    }

}
