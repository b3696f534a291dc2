/*
 * Builds one request frame as a string. The constructor fixes the invoice number, a seven-digit
 * amount and a timestamp. toString joins these with fixed fields in a set order, appends a 0x03
 * byte and an XOR checksum, and prefixes a 0x02 byte.
 */
package is.renbevex.pos;

import android.util.Log;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SolralioUXRequest {

    private String serialNumber = "";
    private String amount;
    private static final String reservedForFutureUser = "      ";
    private static final String cashBackAmount = "0000000";
    private String transactionAmount = "";
    private String bonusHandled = "0";
    private String authorizationCode = "      ";
    private static final byte FIELD_SEPARATOR = (byte) 0x1c;
    private String timestamp;
    private static String ecrNumber = "  ";
    private String messageID = "X";
    private String transactionType = "0";
    private String transactionID = "";
    private String forceAuthorization = "0";
    private String manualCardNumber = "0";
    private String paymentMethod = "0";
    private String surCharge = "0";
    private String lookForDateOfBirth = "0";
    private String flags = "0";



    public SolralioUXRequest(String serialNumber, String invoiceNumber, String amount) {
        this.transactionID = invoiceNumber;
        // Appends "00" before parsing, so "12" becomes 1200 and then "0001200". A decimal or
        // non-numeric string such as "12.5" makes parseInt throw NumberFormatException.
        this.transactionAmount = String.format("%07d", Integer.parseInt(amount + "00"));
        this.serialNumber = serialNumber;
        // Taken once at construction as twelve digits, year through second. Every later toString
        // call reuses it.
        timestamp = new SimpleDateFormat("yyMMddHHmmss")
                .format(new Date());
    }

    public void setSerialNumber(String serialNumber) {
        // Dashes are stripped only here; the constructor stores its serialNumber argument
        // unchanged.
        this.serialNumber = serialNumber.replace("-", "");
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        // Nothing is padded here, so transactionID and serialNumber go in at whatever length they
        // were given.
        String frame = "";
        frame += messageID;
        frame += transactionType;
        frame += transactionAmount;
        frame += cashBackAmount;
        frame += transactionID;
        frame += forceAuthorization;
        frame += manualCardNumber;
        frame += bonusHandled;
        frame += (char) FIELD_SEPARATOR;
        frame += authorizationCode;
        frame += timestamp;
        frame += serialNumber;
        frame += paymentMethod;
        frame += surCharge;
        frame += lookForDateOfBirth;
        frame += ecrNumber;
        frame += flags;
        frame += reservedForFutureUser;
        frame += (char) 0x03;
        // The checksum covers everything from messageID through the 0x03 byte. The 0x02 byte is
        // prefixed on the next line, after the checksum, so it is not included.
        frame += new String(new byte[] { calculateLRC(frame.getBytes()) });
        frame = (char) 0x02 + frame;

        Log.e("test", "C: Sending Hex... " +
                String.format("%040x", new BigInteger(1, frame.getBytes())));
        return frame;
    }

    private static byte calculateLRC(byte[] bytes) {
        byte LRC = 0;
        for (int i = 0; i < bytes.length; i++) {
            // XOR of all bytes; for example, 0x41 and 0x30 give 0x71. An empty array gives 0.
            LRC ^= bytes[i] & 0xFF;
        }
        return LRC;
    }

}
