/*
 * Gson-mapped price entry for one price type, currency and age band, with the amount held as a
 * whole number.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.Locale;

public class TourPrice {
	@SerializedName("PriceTypeID")
	private String PriceTypeID;

	@SerializedName("CurrencyID")
	public String CurrencyID;

	@SerializedName("Price1")
	public int Price;

	@SerializedName("AgeYearsFrom")
	public int AgeYearsFrom;

	@SerializedName("AgeYearsTo")
	public int AgeYearsTo;

	public String getPriceTypeID() {
		return PriceTypeID;
	}

	public String getCurrencyID() {
		return CurrencyID;
	}

	public int getPrice() {
		return Price;
	}

	/**
	 * Uses US digit grouping, so 12500 becomes "12,500", with no currency symbol and no decimals.
	 */
	public String getPriceFormatted() {
		return NumberFormat.getNumberInstance(Locale.US).format(Price);
	}

	public int getAgeYearsFrom() {
		return AgeYearsFrom;
	}

	public int getAgeYearsTo() {
		return AgeYearsTo;
	}
}
