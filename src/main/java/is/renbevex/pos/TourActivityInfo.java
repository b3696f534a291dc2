/*
 * Gson-mapped model for one activity entry: its ID, the nested activity carrying the prices, and
 * its availability list, of which only the last two have getters.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TourActivityInfo {
	@SerializedName("ActivityID")
	private String ActivityID;

	@SerializedName("activity")
	private TourActivity activity;

	@SerializedName("availability")
	private List<ActivityAvailability> availability;

	public List<ActivityAvailability> getAvailability() {
		return availability;
	}

	public TourActivity getActivity() {
		return activity;
	}
}
