/*
 * Gson-mapped traveller contact that is listed as "LastName FirstName (CurrentHotel)" and sorts by
 * last name.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

public class TourGroupContact implements Comparable<TourGroupContact> {
	@SerializedName("FirstName")
	private String FirstName;

	@SerializedName("LastName")
	private String LastName;

	@SerializedName("CurrentHotel")
	private String CurrentHotel;

	@SerializedName("TravellerID")
	private String TravellerID;

	@Override
	public String toString() {
		return getLastName() + " " + getFirstName() + " (" + getCurrentHotel() + ")";
	}

	public String getFirstName() {
		return FirstName;
	}

	public String getLastName() {
		return LastName;
	}

	public String getCurrentHotel() {
		return CurrentHotel;
	}

	public String getTravellerID() {
		return TravellerID;
	}

	@Override
	public int compareTo(TourGroupContact tourGroupContact) {
		if(getLastName() != null && tourGroupContact.getLastName() != null) {
			return getLastName().compareToIgnoreCase(tourGroupContact.getLastName());
		}
		return 0;
	}
}
