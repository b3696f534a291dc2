/*
 * Wraps one SDK-side LoyaltyIdentifier component and forwards program, customer, points, payload
 * and consumer fields to it. The customer loyalty id is held as an ArrayList in the component but
 * exposed here as a String array, so it is copied in each direction. buildToCpJson and
 * buildFromCpJson map these fields to Program_Id, Customer_Loyalty_Id and the other underscore
 * keys, so an identifier can be written to JSON and read back. LoyaltyAdjustment moves identifiers
 * in and out of its own component through getPsdkComp_LoyaltyIdentifier and the component-taking
 * constructor.
 */
package com.solralio.commerce.entities;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class LoyaltyIdentifier extends CpToJson {

    private static final String TAG = LoyaltyIdentifier.class.getSimpleName();
    /**
     * The backing component that every accessor delegates to.
     */
    private com.solralio.payment_sdk.LoyaltyIdentifier mPsdkComponent;

    public LoyaltyIdentifier() {
        setPsdkComp(com.solralio.payment_sdk.LoyaltyIdentifier.create());
    }

    public LoyaltyIdentifier(LoyaltyIdentifier loyaltyIdentifier) {
        // Shares the other identifier's component rather than copying it, so edits through either
        // object affect both.
        setPsdkComp(loyaltyIdentifier.getPsdkComp());
    }

    public LoyaltyIdentifier(com.solralio.payment_sdk.LoyaltyIdentifier psdkCompLoyaltyIdentifier) {
        setPsdkComp(psdkCompLoyaltyIdentifier);
    }

    private void setPsdkComp(com.solralio.payment_sdk.LoyaltyIdentifier psdkComp) {
        mPsdkComponent = psdkComp;
    }

    /**
     * This is a private accessor. getPsdkComp_LoyaltyIdentifier below returns the same field to
     * outside callers such as LoyaltyAdjustment.
     */
    private com.solralio.payment_sdk.LoyaltyIdentifier getPsdkComp() {
        return mPsdkComponent;
    }

    public com.solralio.payment_sdk.LoyaltyIdentifier getPsdkComp_LoyaltyIdentifier() {
        return mPsdkComponent;
    }

    public void setProgramId(java.lang.String programId) {
        getPsdkComp().setProgramId(programId);
    }

    public java.lang.String getProgramId() {
        return getPsdkComp().getProgramId();
    }

    public void setCustomerLoyaltyId(java.lang.String[] customerLoyaltyId) {
        // Arrays.asList is only a fixed-size view of the caller's array, so it is copied into a
        // new ArrayList before being stored. Later writes to the caller's array do not reach the
        // component. A null array throws NullPointerException here.
        List<java.lang.String> customerLoyaltyIdList = Arrays.asList(customerLoyaltyId);
        ArrayList<java.lang.String> customerLoyaltyIdArrayList = new ArrayList<>(customerLoyaltyIdList);
        getPsdkComp().setCustomerLoyaltyId(customerLoyaltyIdArrayList);
    }

    public java.lang.String[] getCustomerLoyaltyId() {
        // Copies the component's list into a new exact-size array, so changing the returned array
        // leaves the stored ids alone. An empty list gives a zero-length array.
        java.util.ArrayList<java.lang.String> customerLoyaltyIdArrayList = getPsdkComp().getCustomerLoyaltyId();
        java.lang.String[] customerLoyaltyId = new java.lang.String[customerLoyaltyIdArrayList.size()];
        return customerLoyaltyIdArrayList.toArray(customerLoyaltyId);
    }

    public void setCustomerPhoneNumber(java.lang.String customerPhoneNumber) {
        getPsdkComp().setCustomerPhoneNumber(customerPhoneNumber);
    }

    public java.lang.String getCustomerPhoneNumber() {
        return getPsdkComp().getCustomerPhoneNumber();
    }

    public void setCustomerName(java.lang.String customerName) {
        getPsdkComp().setCustomerName(customerName);
    }

    public java.lang.String getCustomerName() {
        return getPsdkComp().getCustomerName();
    }

    public void setCustomerEmail(java.lang.String customerEmail) {
        getPsdkComp().setCustomerEmail(customerEmail);
    }

    public java.lang.String getCustomerEmail() {
        return getPsdkComp().getCustomerEmail();
    }

    public void setLoyaltyPointsBalance(java.lang.String loyaltyPointsBalance) {
        getPsdkComp().setLoyaltyPointsBalance(loyaltyPointsBalance);
    }

    public java.lang.String getLoyaltyPointsBalance() {
        return getPsdkComp().getLoyaltyPointsBalance();
    }

    public void setLoyaltyPayload(java.lang.String loyaltyPayload) {
        getPsdkComp().setLoyaltyPayload(loyaltyPayload);
    }

    public java.lang.String getLoyaltyPayload() {
        return getPsdkComp().getLoyaltyPayload();
    }

    public void setConsumerId(java.lang.String consumerId) {
        getPsdkComp().setConsumerId(consumerId);
    }

    public java.lang.String getConsumerId() {
        return getPsdkComp().getConsumerId();
    }

    @Override
    public JSONObject buildToCpJson() {
        JSONObject json = new JSONObject();
        try {
            // With org.json, put with a null value removes the key, so unset scalar fields do not
            // appear in the output.
            json.put("Program_Id", getProgramId());
            java.lang.String[] customerLoyaltyId = getCustomerLoyaltyId();
            // Written as a JSON array and only when ids exist. For example, {"A","B"} becomes a
            // two-element Customer_Loyalty_Id array.
            if (customerLoyaltyId != null && customerLoyaltyId.length != 0) {
                json.put("Customer_Loyalty_Id", new JSONArray(Arrays.asList(customerLoyaltyId)));
            }
            json.put("Customer_Phone_Number", getCustomerPhoneNumber());
            json.put("Customer_Name", getCustomerName());
            json.put("Customer_Email", getCustomerEmail());
            json.put("Loyalty_Points_Balance", getLoyaltyPointsBalance());
            json.put("Loyalty_Payload", getLoyaltyPayload());
            json.put("Consumer_Id", getConsumerId());
        } catch (JSONException ex) {
            // Failures are logged and swallowed, and the keys written so far are still returned.
            Log.w(TAG, "SDK Unable to put value into this object. " + ex.getMessage());
        }
        return json;
    }

    @Override
    protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject json, CPEntityType entity) {
        LoyaltyIdentifier loyaltyIdentifier;
        // Decodes into the passed entity when it is a LoyaltyIdentifier, and into this instance
        // otherwise.
        if (null != entity && entity instanceof LoyaltyIdentifier) {
            loyaltyIdentifier = (LoyaltyIdentifier) entity;
        } else {
            loyaltyIdentifier = this;
        }
        String programId = json.optString("Program_Id", null);
        if (null != programId) {
            loyaltyIdentifier.setProgramId(programId);
        }
        // optJSONArray returns null when the key is missing or holds a non-array value, and in
        // that case the stored ids are left as they were.
        JSONArray customerIds = json.optJSONArray("Customer_Loyalty_Id");
        if (null != customerIds) {
            String [] customerLoyaltyId = new String[customerIds.length()];
            for (int i =0; i < customerIds.length(); i++) {
                // optString converts any element to text, so a numeric id such as 42 is stored as
                // "42".
                customerLoyaltyId[i] = customerIds.optString(i);
            }
            loyaltyIdentifier.setCustomerLoyaltyId(customerLoyaltyId);
        }
        // Each remaining scalar is set only when its key is present, so absent keys keep their
        // current values.
        String customerPhoneNumber = json.optString("Customer_Phone_Number", null);
        if (null != customerPhoneNumber) {
            loyaltyIdentifier.setCustomerPhoneNumber(customerPhoneNumber);
        }
        String customerName = json.optString("Customer_Name", null);
        if (null != customerName) {
            loyaltyIdentifier.setCustomerName(customerName);
        }
        String customerEmail = json.optString("Customer_Email", null);
        if (null != customerEmail) {
            loyaltyIdentifier.setCustomerEmail(customerEmail);
        }
        String loyaltyPointsBalance = json.optString("Loyalty_Points_Balance", null);
        if (null != loyaltyPointsBalance) {
            loyaltyIdentifier.setLoyaltyPointsBalance(loyaltyPointsBalance);
        }
        String loyaltyPayload = json.optString("Loyalty_Payload", null);
        if (null != loyaltyPayload) {
            loyaltyIdentifier.setLoyaltyPayload(loyaltyPayload);
        }
        String consumerId = json.optString("Consumer_Id", null);
        if (null != consumerId) {
            loyaltyIdentifier.setConsumerId(consumerId);
        }
        // The unchecked cast returns the filled entity under the caller's generic type.
        @SuppressWarnings("unchecked")
        CPEntityType result = (CPEntityType) loyaltyIdentifier;
        return result;
    }
}
