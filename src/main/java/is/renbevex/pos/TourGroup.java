/*
 * Gson-mapped tour group record whose dates arrive as strings. toString builds the label shown in
 * lists: the name, then, when DateFrom is non-empty, " - " and the weekday abbreviation of that
 * date. The date string is reduced in two steps: the text inside its last pair of parentheses is
 * pulled out, then the leading digits of that text are read as epoch milliseconds and formatted. A
 * null name is appended as the text "null".
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TourGroup {
	@SerializedName("TourGroupID")
	private String TourGroupID;

	@SerializedName("Name")
	private String Name;

	@SerializedName("DateFrom")
	private String DateFrom;

	@SerializedName("DateTo")
	private String DateTo;

	@SerializedName("ClientID")
	private String ClientID;

	public String getName() {
		return Name;
	}

	public String getTourGroupID() {
		return TourGroupID;
	}

	public String getClientID() {
		return ClientID;
	}

	@Override
	public String toString() {
		StringBuilder stringTourGroup = new StringBuilder();
		stringTourGroup.append(getName());
		if (getDateFrom() != null && getDateFrom().length() > 0) {
			stringTourGroup.append(" - ");
			stringTourGroup.append(getFormattedDateFromTimestamp(getBetweenParanthesis(getDateFrom())));
		}
		return stringTourGroup.toString();
	}

	/**
	 * Returns the contents of the last parenthesised group, or an empty string when there is none;
	 * for example "a(b)c(d)" yields "d", and "abc" yields "".
	 */
	private static String getBetweenParanthesis(String stringDate) {
		Pattern pattern = Pattern.compile("\\(([^)]+)\\)");
		Matcher matcher = pattern.matcher(stringDate);
		String timestamp = "";
		while (matcher.find()) {
			timestamp = matcher.group(1);
		}
		return timestamp;
	}

	private static String getFormattedDateFromTimestamp(String timestamp) {
		// Reads the leading digits as epoch milliseconds, ignoring any time-zone offset after them;
		// returns an empty string when there are no such digits.
		Matcher millis = Pattern.compile("^-?\\d+").matcher(timestamp);
		if (!millis.find()) {
			return "";
		}
		Timestamp timeDateFrom = new Timestamp(Long.parseLong(millis.group()));

		// EEE follows the default locale and time zone, so both the weekday name and which day the
		// instant falls on depend on the device settings.
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE");
		return dateFormat.format(timeDateFrom);
	}

	public String getDateFrom() {
		return DateFrom;
	}

	public String getDateTo() {
		return DateTo;
	}
}
