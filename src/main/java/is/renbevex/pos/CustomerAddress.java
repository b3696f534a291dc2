/*
 * Holds a postal address that Realm stores and Gson maps to JSON, including the person's name as
 * one line or as first and last names. Each new address gets a random UUID as its Realm primary
 * key.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class CustomerAddress extends RealmObject {
    /**
     * Realm primary key, serialized under the JSON key parent_id.
     */
    @PrimaryKey
    @SerializedName("parent_id")
    private String _id;
    @SerializedName("premise")
    private String premise;
    @SerializedName("thoroughfare")
    private String thoroughfare;

    @SerializedName("country")
    private String country;
    @SerializedName("name_line")
    private String name_line;
    @SerializedName("locality")
    private String locality;
    @SerializedName("postal_code")
    private String postal_code;

    @SerializedName("first_name")
    private String first_name;
    @SerializedName("last_name")
    private String last_name;

    public CustomerAddress(){
        _id = UUID.randomUUID().toString();
    }

    public String getNameLine(){
        return this.name_line;
    }

    public String getFirstName(){
        return this.first_name;
    }

    public void setFirstName(String name){
        this.first_name = name;
    }

    public void setNameLine(String name_line){
        this.name_line = name_line;
    }

    public void setThoroughfare(String line){
        thoroughfare = line;
    }

    public String getThoroughfare(){
        return thoroughfare;
    }

    // First name followed by the last name's initial, e.g. "John D."
    public String getShortName(){
        StringBuilder builder = new StringBuilder();
        // A null first_name is appended as the text "null".
        builder.append(this.first_name);
        // A null or empty last name leaves only the first name, e.g. first "Jon" and last "" give
        // "Jon", while last "Dow" gives "Jon D.".
        if (this.last_name != null && !this.last_name.isEmpty()) {
            builder.append(" ");
            builder.append(this.last_name.charAt(0));
            builder.append(".");
        }
        return builder.toString();
    }
}
