package is.renbevex.pos;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Parsed from the terminal's JSON, so field names must match the keys exactly, including the
 * capitalised Statuses.
 */
public class PaxWeblinkTransactionResult {
    public String errorCode;
    public String errorText;
    public int receiptNumber;         // Receipt number
    public boolean cvmPinVerified;    //Whether the PIN Verification was performed
    /**
     * Held as float, which has about 7 significant digits, so a seconds epoch near 1.7e9 can be
     * off by up to about a minute.
     */
    public float transDateTimeEpoch;  // Transaction date time in epoch format
    public String merchantReference;  // merchantReference (if available)
    public String uti;                // Unique Transaction Identifier (UTI)
    public String cardScheme;         // The short name of the card scheme of the payment account used in the transaction
    public String cardType;           // The Card Scheme Tag that can be used to identify the scheme of the card used during a transaction e.g. Visa
    public boolean cvmSigRequired;    // When SigRequired is set to True the POS is required to record a manual signature for the transaction in the receipt data of the POS system
    public String transType;          // ISO transaction type code
    public int amountTrans;           // Transaction amount in pennies
    public String cardPan;            // Card PAN Identifier, Masked PAN up to 37 Digits
    public String transCurrencyCode;  // Transaction Currency Code to identify the type of the currency
    public int amountGratuity;        // Tip amount in pennies
    public int amountCashback;        // Cashback amount in pennies
    public String merchantId;         // Can be populated with the Merchant ID specified during the payment transaction
    public String terminalId;         // The Terminal ID of the terminal where the transaction was performed
    public int amountDiscount;        // Discount amount in pennies
    public int penniesAmount;         // Transaction amount in pennies
    public String stan;               // System Trace Audit Number
    public String cardPanSequenceNumber;
    /**
     * A JSON array encoded as a string; read it through getStatusesList.
     */
    public String Statuses;
    public String softwareVersion;
    public boolean transApproved;
    public boolean transCancelled;
    public boolean transPartiallyApproved;

    /**
     * Package-private no-arg constructor used by the JSON converter.
     */
    PaxWeblinkTransactionResult() {
    }

    public boolean isTransApproved() {
        return transApproved;
    }

    public boolean isTransCancelled() {
        return transCancelled;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getStatuses() {
        return Statuses;
    }

    /**
     * Parses the Statuses string on each call; a null Statuses gives a null list, and malformed
     * JSON throws JsonSyntaxException.
     */
    public List<PaxWeblinkTransactionStatus> getStatusesList() {
        Gson gson = new GsonBuilder().create();
        Type listType = new TypeToken<List<PaxWeblinkTransactionStatus>>() {
        }.getType();

        return gson.fromJson(Statuses, listType);
    }

    public String getStan() {
        return stan;
    }
}
