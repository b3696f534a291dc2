/*
 * Holds a location read from JSON by Gson and looks locations and their zones up in the lists kept
 * by InitActivity. The JSON "id" lands in location_id, which getZones compares with each unit's
 * entity id.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

class Location {
    @SerializedName("status")
    boolean status;

    @SerializedName("label")
    private String label;

    @SerializedName("description")
    private String description;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("id")
    private String location_id;

    @SerializedName("phone")
    String phone;

    @SerializedName("email")
    String email;

    @SerializedName("address")
    CompanyAddress address;

    @SerializedName("ssn")
    String ssn;

    String getLabel() {return label;}

    String getDescription() {return description;}

    String getUUID() {return uuid;}

    public String getLocationId() {return location_id;}

    /**
     * Collects the zones of units whose entity type is "location" and whose entity id matches this
     * location, keeping the first zone for each zone uuid in list order; three units spread over
     * two zones give two zones.
     */
    public List<TaxonomyTerm> getZones() {
        List<TaxonomyTerm> zones = new ArrayList<>();
        List<String> uuids = new ArrayList<>();

        for (Variation unit: InitActivity.mUnits) {
            if(
                unit != null &&
                unit.getZone() != null &&
                unit.getEntityType() != null &&
                unit.getEntityType().equals("location") &&
                unit.getEntityId() != null &&
                unit.getEntityId().equals(getLocationId()) &&
                uuids.contains(unit.getZone().getUuid()) == false
            ) {
                zones.add(unit.getZone());
                uuids.add(unit.getZone().getUuid());
            }
        }
        return zones;
    }

    /**
     * Returns the first match in InitActivity.mLocations, or null when none matches or uuid is
     * null.
     */
    public static Location getLocationByUUID(String uuid) {
        for (Location location : InitActivity.mLocations) {
            if (location != null && location.getUUID() != null && location.getUUID().equals(uuid)) {
                return location;
            }
        }
        return null;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public CompanyAddress getAddress() {
        return address;
    }

    public String getSsn() {
        return ssn;
    }
}
