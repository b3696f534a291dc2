/*
 * Maps a JSON reply with a success flag and a data object whose ept field holds the estimated
 * procurement time as an int.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

public class EstimatedProcurementTime {

    public class EstimatedProcurementTimeData {

        @SerializedName("ept")
        public int mProcurementTime;

        public int getmProcurementTime() {
            return mProcurementTime;
        }

    }

    @SerializedName("success")
    boolean success;

    @SerializedName("data")
    public EstimatedProcurementTimeData mData;

    /**
     * Needs the data object to be present, because mData is null when the JSON has no data field.
     */
    public int getProcurementTime() {
        return mData.getmProcurementTime();
    }

    public boolean isSuccess() {
        return success;
    }

}
