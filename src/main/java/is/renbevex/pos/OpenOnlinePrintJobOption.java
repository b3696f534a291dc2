/*
 * Context option that, when triggered, posts a FetchOrderFromCloudEvent carrying its print job's
 * uuid on the default EventBus; the other methods supply its row name, description and icon.
 */
package is.renbevex.pos;

import org.greenrobot.eventbus.EventBus;

public class OpenOnlinePrintJobOption extends ContextOption {

    OnlinePrintJob mPrintJob;

    public OpenOnlinePrintJobOption(OnlinePrintJob printJob) {
        this.mPrintJob = printJob;
    }

    @Override
    void onTrigger() {
        EventBus.getDefault().post(new FetchOrderFromCloudEvent(mPrintJob.getUuid()));
    }

    @Override
    String getDescription() {
        return "Downloads and opens online order in app.";
    }

    @Override
    int getIcon() {
        return R.drawable.ic_download_from_cloud_48px;
    }

    @Override
    String getName() {
        return "Open order";
    }

}
