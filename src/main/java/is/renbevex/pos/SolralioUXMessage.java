/*
 * Parses one received text message into a Realm object, filling every field in the one-argument
 * constructor. The message id is the character at index 1, the phase is the character at index 2,
 * and the result code is the four characters at indexes 3 to 6. From these the constructor derives
 * three more values: a readable result message, a finished flag for phases Q and R, and an
 * authorized flag for message ids 4 and 5. The status text comes from a two-level lookup: the
 * phase either picks a fixed text or defers to the result-code table. That table maps codes to
 * texts and turns any code starting with 9 into a decline.
 */
package is.renbevex.pos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;
import io.realm.is_renbevex_pos_SolralioUXMessageRealmProxyInterface;

import org.bson.types.ObjectId;

public class SolralioUXMessage extends RealmObject implements is_renbevex_pos_SolralioUXMessageRealmProxyInterface {

    /**
     * Primary key, and required so it is never null. Both constructors assign a fresh ObjectId, so
     * each instance gets its own key unless realmSet$_id replaces it.
     */
    @Required
    @PrimaryKey
    private org.bson.types.ObjectId _id;
    /**
     * Raw text as received. Each derived field below is computed from it once, in the one-argument
     * constructor.
     */
    private String message;
    private String messageId;
    private String phase;
    private String resultCode;
    private String resultMessage;
    private boolean finished;
    private boolean authorized;


    /**
     * Leaves every field except _id at its Java default: null strings and false flags. None of the
     * process methods run.
     */
    public SolralioUXMessage() {
        // When Realm creates this class as its proxy subclass, the object context has to be
        // injected before any field is touched, so this check comes first in both constructors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        _id = new ObjectId();
    }//ctor

    /**
     * Fills all fields from the given text.
     */
    public SolralioUXMessage(String message) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        _id = new ObjectId();

        this.message = message;
        // The order of these assignments matters. processFinished reads phase, processAuthorized
        // reads messageId, and processResultMessage reads messageId, phase and resultCode through
        // the getters, so each must be set before the line that uses it.
        this.messageId = processMessageId();
        this.phase = processPhase();
        this.resultCode = processResultCode();
        this.resultMessage = processResultMessage();
        this.finished = processFinished();
        this.authorized = processAuthorized();
    }

    public String getMessage() {
        return message;
    }

    /**
     Phase = C (0x43) -   Prepare Transaction,               Initialize Transaction, Authentication of data
     Phase = B (0x42) -   Prepare Transaction                Read Stripe, Insert chip card and activate contactless card with transaction amount
     Phase = A (0x41) -   Initialize Transaction             Insert chip card and activate contactless card without transaction amount
     Phase = 9 (0x39) -   Initialize Transaction             Read contactless card
     Phase = 8 (0x38) -   Function Phase                     Processing card after use presentation, for contact chip card prior to card removal
     Phase = 7 (0x37) -   Function Phase                     Enter offline PIN
     Phase = 6 (0x36) -   Function Phase                     Reading card
     Phase = 5 (0x35) -   Function Phase                     Selecting language
     Phase = 4 (0x34) -   Function Phase                     Enter card manually, PAN
     Phase = 3 (0x33) -   Function Phase                     Reading magnetic stripe
     Phase = 2 (0x32) -   Function Phase                     Instruction to use magnetic stripe, for chip and contactless cards only
     Phase = 1 (0x31) -   Function Phase                     Use chip
     Phase = 0 (0x30) -   Function Phase                     Use chip card or use chip or contactless card
     Phase = Q (0x51) -   Success/Abort/Cancel               Return result code and extra information
     Phase = R (0x52) -   Success/Abort/Cancel               Return result code and extra information (Positive clearing fallback instruction for accepted entries).
     Phase = i (0x69)                                        Advice
     Phase = $ (0x24) -   MobilePOS dialog                   Processing phase
     */
    public String processPhase() {
        // Starts empty, so a null or too-short message yields "" rather than null. This keeps the
        // later switch and equals calls from throwing.
        String phase = "";

        if (message != null) {
            try {
                // charAt throws for a message shorter than three characters, and the empty catch
                // then keeps phase as "". For example, "XA1" gives phase "1".
                phase = String.valueOf(message.charAt(2));
            } catch (Exception exception) {

            }

        }
        return phase;
    }

    public String processMessageId() {
        String messageId = "";

        if (message != null) {
            try {
                // Index 1 is read, so the first character is skipped. A one-character message
                // throws here and leaves messageId "".
                messageId = String.valueOf(message.charAt(1));
            } catch (Exception exception) {

            }
        }


        return messageId;
    }

    /**
     * return 4 characters String
     */
    public String processResultCode() {
        String resultCode = "";
        if (message != null) {
            try {
                // Needs at least seven characters. A shorter message makes substring throw and
                // leaves resultCode "" rather than a partial code; "XA10000" gives "0000".
                resultCode = message.substring(3, 7);
            } catch (Exception exception) {

            }

        }

        return resultCode;
    }

    /**
     * Maps a phase to a status text. For several phases, a code of "0000" gives a phase-specific
     * text and any other code is looked up in processInitPhaseMessage. Phases with no case,
     * including Q, R, i and $, fall to "Unknown device status".
     */
    public String processStatusMessage(String phase, String resultCode) {
        String statusMessage = "";

        // A null phase would throw NullPointerException in a String switch. From the constructor
        // the phase is at least "".
        switch (phase) {
            case "9": //Initialize Transaction - Read contactless card
                statusMessage = "Reading contactless";
                break;
            case "0": //Function Phase - Use chip card or use chip or contactless
                // Unlike phases 1, 7, 3, 2, 4 and 8, phase 0 sends "0000" to the table as well,
                // where it becomes "Insert card".
                statusMessage = processInitPhaseMessage(resultCode);
                break;
            case "1": //Function Phase - Use chip
                // Worked example: phase "1" with code "0000" gives "Card inserted". Phase "1" with
                // "1004" goes to the table and gives "Transaction interrupted, Cancelled by the
                // payer".
                if (resultCode.equals("0000")) {
                    statusMessage = "Card inserted";
                } else {
                    statusMessage = processInitPhaseMessage(resultCode);
                }
                break;
            case "7": //Function Phase - Enter offline PIN
                if (resultCode.equals("0000")) {
                    statusMessage = "Enter PIN";
                } else {
                    statusMessage = processInitPhaseMessage(resultCode);
                }
                break;
            case "5": //Function Phase - Selecting language
                statusMessage = "Selecting language";
                break;
            case "3": //Function Phase - Reading magnetic stripe
                if (resultCode.equals("0000")) {
                    statusMessage = "Reading magnetic stripe";
                } else {
                    statusMessage = processInitPhaseMessage(resultCode);
                }
                break;
            case "6": //Function Phase - Reading card
                statusMessage = "Reading card";
                break;
            case "A": //Initialize Transaction - Insert chip card and activate contactless card without transaction amount
                statusMessage = "Initialzing transaction";
                break;
            case "B": //Prepare Transaction - Read Stripe, Insert chip card and activate contactless card with transaction amount
                statusMessage = "Preparing transaction";
                break;
            case "2": //Function Phase - Instruction to use mag stripe, for chip and contactless cards only
                if (resultCode.equals("0000")) {
                    statusMessage = "Use magnetic strip. Please pull card now.";
                } else {
                    statusMessage = processInitPhaseMessage(resultCode);
                }
                break;
            case "C": //Prepare Transaction - Authentication of data
                statusMessage = "Authenticating data";
                break;
            case "4": //Function Phase - Enter card manually, PAN
                if (resultCode.equals("0000")) {
                    statusMessage = "Manually enter card number";
                } else {
                    statusMessage = processInitPhaseMessage(resultCode);
                }
                break;
            case "8": //Function Phase - Processing card
                if (resultCode.equals("0000")) {
                    statusMessage = "Processing payment";
                } else {
                    statusMessage = processInitPhaseMessage(resultCode);
                }
                break;
            // Also reached with phase "" when the message had fewer than three characters.
            default:
                statusMessage = "Unknown device status";
                break;
        }
        return statusMessage;
    }


    public boolean processFinished() {
        // Needs phase to be set first. An empty phase, or any phase other than exactly "Q" or "R",
        // gives false.
        return getPhase().equals("Q") || getPhase().equals("R");
    }

    public boolean processAuthorized() {
        // The ids "4" and "5" are the same ones for which processResultMessage reports a completed
        // payment. So authorized is true exactly when that success text is chosen.
        return getMessageId().equals("4") || getMessageId().equals("5");
    }

    /**
     * Codes are compared as whole strings, so "0000" matches but "0" or "00000" fall to the
     * default.
     */
    public String processInitPhaseMessage(String resultCode) {

        String statusMessage = "";

        // resultCode must be non-null here; the constructor supplies at least "".
        switch (resultCode) {
            case "0000":
                statusMessage = "Insert card";
                break;
            case "0001":
                statusMessage = "Bonus card detected";
                break;
            case "0002":
                statusMessage = "Unable to read card, transaction continues by fallback. " +
                        "Status ok.";
                break;
            case "0003":
                statusMessage = "Blacklist missing or incorrect, suggesting reload";
                break;
            case "0004":
                statusMessage = "CAPK missing or incorrect, suggesting reaload";
                break;
            case "0005":
                statusMessage = "Cardholders date of birth in extra info field";
                break;
            case "0006":
                statusMessage = "Device payment Blind query result";
                break;
            case "0014":
                statusMessage = "Using mag stripe of a chip card prior trying chip. " +
                        "Chip card will be asked again.";
                break;
            case "0015":
                statusMessage = "Incorrect PIN given, retry still possible.";
                break;
            case "0016":
                statusMessage = "Authorization code checkdigit error, please retry.";
                break;
            case "0017":
                statusMessage = "PIN bypass.";
                break;
            case "0018":
                statusMessage = "PIN blocked.";
                break;
            case "0019":
                statusMessage = "Authorization cancel failed, transaction will be cancelled " +
                        "but authorization should be cancelled by phone.";
                break;
            case "0020":
                statusMessage = "Surcharge amount.";
                break;
            case "0021":
                statusMessage = "Unable to process NFC, fallback to chip.";
                break;
            case "0022":
                statusMessage = "Transactions pile into terminal. Extrainfo contains number of " +
                        "offline transactions.";
                break;
            case "0023":
                statusMessage = "Unknown Card NFC terminal will request next card.";
                break;
            case "0024":
                statusMessage = "Amount exceeds maximum limit for NFC card used, terminal " +
                        "returns to waiting for card.";
                break;
            case "0025":
                statusMessage = "Terminal busy, can't process the message";
                break;
            case "0034":
                statusMessage = "No network connection detected.";
                break;
            case "0035":
                statusMessage = "Mandatory reboot incoming.";
                break;
            case "1001":
                statusMessage = "Unknown card or invalid card data";
                break;
            case "1002":
                statusMessage = "Unable to read the card, transaction stopped";
                break;
            case "1003":
                statusMessage = "Transaction interrupted, Card removed from the card reader";
                break;
            case "1004":
                statusMessage = "Transaction interrupted, Cancelled by the payer";
                break;
            case "1005":
                statusMessage = "Card is not valid";
                break;
            case "1006":
                statusMessage = "Card is expired";
                break;
            case "1007":
                statusMessage = "Card in blacklist";
                break;
            case "1008":
                statusMessage = "Original transaction not found";
                break;
            case "1009":
                statusMessage = "Reversal/refund not allowed";
                break;
            case "1010":
                statusMessage = "Message syntax error";
                break;
            case "1011":
                statusMessage = "Payment method not in requested whitelist";
                break;
            case "1012":
                statusMessage = "Terminal error";
                break;
            case "1013":
                statusMessage = "Operation timed out";
                break;
            case "1014":
                statusMessage = "Using mag stripe of a chip card prior to trying chip";
                break;
            case "1015":
                statusMessage = "Incorrect pin given for last time";
                break;
            case "1016":
                statusMessage = "Application not allowed";
                break;
            case "1017":
                statusMessage = "Pin bypass not allowed";
                break;
            case "1018":
                statusMessage = "Authorization code checkdigit error, transaction aborted";
                break;
            case "1019":
                statusMessage = "Amount less than min. limit of application used";
                break;

            case "1020":
                statusMessage = "Amount exceeds max. limit of application used.";
                break;
            case "1021":
                statusMessage = "Service not allowed with application used.";
                break;
            case "1022":
                statusMessage = "Transaction automatically cancelled after sending the " +
                        "TransactionResult.";
                break;
            case "1023":
                statusMessage = "Payment device cannot be reached.";
                break;
            case "1024":
                statusMessage = "Terminal cannot process the card, give to cashier.";
                break;
            case "1100":
                statusMessage = "Connection to the target couldn't be established.";
                break;
            case "1102":
                statusMessage = "Preauthorized Transaction not found for givent PreauthorizationID" +
                        ".";
                break;
            case "1103":
                statusMessage = "Invalid new preauthorization expiration date given.";
                break;
            default:
                statusMessage = "Unknown device status";
                break;
        }

        // Runs after the switch, so any code starting with "9" ends as a decline. No 9xxx case
        // exists above: "9001" first gets "Unknown device status" and is then replaced by "Card is
        // declined". An empty code does not match.
        if (resultCode.startsWith("9")) {
            statusMessage = "Card is declined";
        }
        return statusMessage;
    }


    /**
     * Chooses the text by message id. Ids 4 and 5 give a fixed success text, and ids A, space and
     * 2 go through processStatusMessage. Every other id, including "" from a short or null
     * message, gives "".
     */
    public String processResultMessage() {
        String resultMessage = "";

        switch (getMessageId()) {
            case "5":
            case "4":
                resultMessage = "Payment was successfully completed";
                break;
            case "A":
            // A blank counts as a message id here, so a message whose second character is a space
            // still gets a status text.
            case " ":
            case "2":
                resultMessage = processStatusMessage(getPhase(), getResultCode());
                break;
            default:
                resultMessage = "";
                break;
        }

        return resultMessage;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getPhase() {
        return phase;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getResultCode() {
        return resultCode;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isAuthorized() {
        return authorized;
    }





    ////////////////////////////////////////////////////////////////////////////
    //
    //
    //  G E T T E R S    /     S E T T E R S    B E L O W    T H I S    P O I N T
    //
    //
    ////////////////////////////////////////////////////////////////////////////



    @Override
    public org.bson.types.ObjectId realmGet$_id() {
        // Realm proxy accessors. Each returns its backing field directly, with no parsing.
        return _id;
    }

    @Override
    public boolean realmGet$authorized() {
        return authorized;
    }

    @Override
    public boolean realmGet$finished() {
        return finished;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$messageId() {
        return messageId;
    }

    @Override
    public String realmGet$phase() {
        return phase;
    }

    @Override
    public String realmGet$resultCode() {
        return resultCode;
    }

    @Override
    public String realmGet$resultMessage() {
        return resultMessage;
    }

    /**
     * The setters assign the value as given. Setting message here does not re-derive messageId,
     * phase or any other field.
     */
    @Override
    public void realmSet$_id(org.bson.types.ObjectId value) {
        _id = value;
    }

    @Override
    public void realmSet$authorized(boolean value) {
        authorized = value;
    }

    @Override
    public void realmSet$finished(boolean value) {
        finished = value;
    }

    @Override
    public void realmSet$message(String value) {
        message = value;
    }

    @Override
    public void realmSet$messageId(String value) {
        messageId = value;
    }

    @Override
    public void realmSet$phase(String value) {
        phase = value;
    }

    @Override
    public void realmSet$resultCode(String value) {
        resultCode = value;
    }

    @Override
    public void realmSet$resultMessage(String value) {
        resultMessage = value;
    }
}
