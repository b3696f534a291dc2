/*
 * Gson model of one print job returned by the print-job lookup; the SerializedName annotations map
 * JSON keys to the public fields. getPrintJobOptions builds a fresh list of two options, open and
 * check-in, each holding this job.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OnlinePrintJob {

    @SerializedName("uuid") public String uuid;
    @SerializedName("Channel") public String Channel;
    @SerializedName("Timestamp") public String Timestamp;
    @SerializedName("Content") public String Content;
    @SerializedName("Organization") public String Organization;

    public String getChannel () {
        return Channel;
    }

    public String getTimestamp () {
        return Timestamp;
    }

    public String getContent () {
        return Content;
    }

    public String getOrganization () {
        return Organization;
    }

    public String getUuid () {
        return uuid;
    }

    public List<ContextOption> getPrintJobOptions () {

        List<ContextOption> contextOptions = new ArrayList<>();

        // The order added here sets the order of rows in the options dialog.
        contextOptions.add(new OpenOnlinePrintJobOption(this));
        contextOptions.add(new CheckinPrintJobOption(this));

        return contextOptions;

    }

}
