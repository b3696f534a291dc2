package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

/**
 * Stores the Cardholder slip data received from the Pos
 */

class SolralioCardholderSlip {

	/**
	 * Filled from the "$" key, which holds the element's text content.
	 */
	@SerializedName("$")
	private String merchantSlip;

}
