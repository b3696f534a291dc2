/*
 * Gson-mapped model that holds the price list read from the JSON key "Prices".
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TourActivity {
	@SerializedName("Prices")
	private List<TourPrice> tourPriceList;

	public List<TourPrice> getTourPriceList() {
		return tourPriceList;
	}
}
