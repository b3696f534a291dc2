/*
 * Realm-stored extra data for a line item, also mapped to JSON keys through SerializedName. New
 * instances get a fresh ObjectId primary key and are marked as generated by the POS. The remaining
 * fields hold metadata, the UUID of an original line item and a refunding UUID, each through a
 * plain getter and setter.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import org.bson.types.ObjectId;

public class LineItemData extends RealmObject {

    // Properties are sorted alphabetically, please keep it that way

    @PrimaryKey
    @Required
    private ObjectId _id;
    @SerializedName("generatedByPOS")
    private boolean generatedByPOS;
    @SerializedName("metadata")
    private String metadata;
    /**
     * The JSON key is spelled differently from the field, so payloads must use the key exactly as
     * written here.
     */
    @SerializedName("orignalLineItemUUID")
    private String originalLineItemUUID;
    @SerializedName("refunding_uuid")
    private String refunding_uuid;

    @SuppressWarnings("WeakerAccess")
    public LineItemData() {
        // A new ObjectId for each instance keeps the primary key distinct across locally created
        // records.
        this._id = new ObjectId();
        this.generatedByPOS = true;
    }

    public String getRefundingUuid(){
        return refunding_uuid;
    }

    public void setRefundingUuid(String uuid){
        refunding_uuid = uuid;
    }

    public void setMetadata(String metadata){
        this.metadata = metadata;
    }

    public String getMetadata(){
        return metadata;
    }

    public void setOriginalLineItemUUID(String uuid){
        originalLineItemUUID = uuid;
    }

    public String getOriginalLineItemUUID(){
        return originalLineItemUUID;
    }

    /**
     * Only null counts as absent; an empty string still returns true.
     */
    public Boolean hasOriginalLineItemUUID(){
        if(getOriginalLineItemUUID() != null){
            return true;
        } else {
            return false;
        }
    }

}
