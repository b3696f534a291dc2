/*
 * Holds a customer record that Realm stores and Gson maps to and from JSON, with each field's JSON
 * key set by its SerializedName annotation. A customer is either built empty with a random id or
 * filled from a PaymentRequestBillingInfo, and its name lives in a nested CustomerAddress.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Customer extends RealmObject{

    /**
     * Realm primary key, read from and written to the JSON key uuid.
     */
    @PrimaryKey
    @SerializedName("uuid")
    public String _id;

    @SerializedName("customer_id")
    public String customer_id;

    @SerializedName("label")
    public String label;

    @SerializedName("ssn")
    public String ssn;
    @SerializedName("email")
    public String email;
    @SerializedName("phone")
    public String phone;
    @SerializedName("address")
    public CustomerAddress address;

    public Customer(){
        this._id = UUID.randomUUID().toString();
    }

    /**
     * Copies email, SSN, phone and name from the billing info; label and customer_id stay unset.
     */
    public Customer(PaymentRequestBillingInfo payment_info){
        this.email = payment_info.getEmail();
        this.ssn = payment_info.getSSN();
        this.phone = payment_info.getPhone();
        // Customer has no name field of its own, so the billing name is kept as the address's name
        // line.
        CustomerAddress address = new CustomerAddress();
        address.setNameLine(payment_info.getName());
        this.address = address;
    }

    public String getSSN(){
        return this.ssn;
    }

    public String getEmail(){
        return this.email;
    }

    public String getPhone(){
        return this.phone;
    }

    public void setSSN(String ssn){
        this.ssn = ssn;
    }

    public void setEmail(String email){
        this.email = email;
    }

    public void setPhone(String phone){
        this.phone = phone;
    }

    public void setAddress(CustomerAddress address){
        this.address = address;
    }

    public CustomerAddress getAddress(){
        return this.address;
    }

    public void setLabel(String label){
        this.label = label;
    }

}
