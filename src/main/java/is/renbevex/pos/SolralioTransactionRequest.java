package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

class SolralioTransactionRequest {

  @SerializedName("@protocolVersion")
  final int protocolVersion;

  @SerializedName("@ocxVersion")
  final String ocxVersion;

  /**
   * merchant ID
   */
  @SerializedName("@merchantID")
  private final String merchantID;

  /**
   * Terminal number
   */
  @SerializedName("@terminalNumber")
  private final String terminalNumber;

  /**
   * Transaction type
   */
  @SerializedName("@transactionType")
  private final int transactionType;

  @SerializedName("@amount")
  final int amount;

  @SerializedName("@ecrCardTransactionReferenceNumber")
  private final int ecrCardTransactionReferenceNumber;

  /**
   * ECR Application name
   */
  @SerializedName("ecrApplicationName")
  final String ecrApplicationName;

  /**
   * ECR Application version
   */
  @SerializedName("ecrApplicationVersion")
  final String ecrApplicationVersion;

  /**
   * Send back details about the card that was used
   */
  @SerializedName("sendCardInfo")
  private String sendCardInfo;

  /**
   * Constructor
   *
   * @param merchantID                        Merchant id
   * @param terminalNumber                    Terminal number
   * @param transactionType                   Transaction type
   * @param amount                            Amount
   * @param ecrCardTransactionReferenceNumber ECR card transaction reference number
   * @param sendCardInfoFlag                  Whether details about the card should be sent back
   */
  SolralioTransactionRequest(String merchantID, String terminalNumber,
                             int transactionType, int amount,
                             int ecrCardTransactionReferenceNumber,
                             boolean sendCardInfoFlag) {
    // These constants feed Gson serialization only; toString writes the same values as literals,
    // so a change here must be mirrored there.
    this.protocolVersion = 2;
    this.ocxVersion = "";
    this.ecrApplicationName = "RenbeVex";
    this.ecrApplicationVersion = "0.1";
    // Defaults to the string "false" and becomes "true" only when the flag is set, so the XML
    // always carries an explicit value.
    this.sendCardInfo = "false";
    this.merchantID = merchantID;
    this.terminalNumber = terminalNumber;
    this.transactionType = transactionType;
    this.amount = amount;
    this.ecrCardTransactionReferenceNumber = ecrCardTransactionReferenceNumber;
    if (sendCardInfoFlag) {
      this.sendCardInfo = "true";
    }
  }

  /**
   * Builds the XML wire form by hand, not from the Gson names, so field values are inserted
   * unescaped and must not contain XML markup characters.
   */
  @Override
  public String toString() {
    StringBuilder str = new StringBuilder();
    // The declared encoding is ISO-8859-1, so the bytes sent must use that charset for the prefix
    // to match the byte count.
    str.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
    str.append("<transactionRequest>");
    str.append("<protocolVersion>2</protocolVersion>");
    str.append("<ocxVersion></ocxVersion>");
    str.append("<merchantID>" + merchantID + "</merchantID>");
    str.append("<terminalNumber>" + terminalNumber + "</terminalNumber>");
    str.append("<transactionType>" + transactionType + "</transactionType>");
    str.append("<amount>" + amount + "</amount>");
    str.append("<ecrCardTransactionReferenceNumber>" + ecrCardTransactionReferenceNumber + "</ecrCardTransactionReferenceNumber>");
    str.append("<ecrApplicationName>RenbeVex</ecrApplicationName>");
    str.append("<ecrApplicationVersion>0.1</ecrApplicationVersion>");
    str.append("<sendCardInfo>" + sendCardInfo + "</sendCardInfo>");
    str.append("</transactionRequest>");
    // Message is prefixed with its length as eight zero-padded digits
    return String.format("%08d", str.length()) + str.toString();
  }

}
