/*
 * Context-menu option for an OnlinePrintJob. When triggered, it posts a DisplayWebViewEvent
 * carrying a check-in page URL built from the print job's UUID.
 */
package is.renbevex.pos;

import org.greenrobot.eventbus.EventBus;

public class CheckinPrintJobOption extends ContextOption {

    OnlinePrintJob mPrintJob;
    public CheckinPrintJobOption(OnlinePrintJob print_job) {
        mPrintJob = print_job;
    }
    @Override
    void onTrigger() {
        // The print job UUID becomes the value of the uuid query parameter.
        String url = "https://checkin.example?uuid=".concat(mPrintJob.getUuid());
        EventBus.getDefault().post(new DisplayWebViewEvent(url));
    }

    @Override
    String getDescription() {
        return "Send sms notification to the buyer.";
    }

    @Override
    int getIcon() {
        return R.drawable.baseline_sms_24;
    }

    @Override
    String getName() {
        return "Checkin";
    }
}
