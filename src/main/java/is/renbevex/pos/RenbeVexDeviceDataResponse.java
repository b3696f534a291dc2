/*
 * Start-up data for the device as Gson fills its public fields: catalogue items and their
 * variations, discounts and categories, channels, locations, staff, payment methods, currencies,
 * installed apps, the organization, fiscal control unit details and device policies. The getters
 * from items through categories return a new empty ArrayList when the field is null. Callers can
 * therefore iterate without a null check, but anything added to that fallback list is not kept.
 * Currencies, installed apps and the remaining getters return the field as it is, which may be
 * null.
 */
package is.renbevex.pos;

import java.util.ArrayList;
import java.util.List;

public class RenbeVexDeviceDataResponse {
    public List<Product> items;
    public List<Channel> channels;
    public List<Location> locations;
    public List<Staff> staff;
    public List<PaymentMethod> paymentMethodInstances;
    public List<Variation> variations;
    public List<Discount> discounts;
    public List<Category> categories;
    public List<RenbeVexCurrency> currencies;
    public List<InstalledRenbeVexApplication> installedApps;
    public Company organization;
    /**
     * A primitive, so it reads false when the key is absent from the JSON.
     */
    public boolean isFiscalControlUnitRegistered;
    public String fiscalControlUnitProductionNumber;
    public String fiscalControlUnitSerial;
    public String fiscalApplicationNameAndVersion;
    public DeviceSettings devicePolicies;

    public RenbeVexDeviceDataResponse(){}

    public List<Product> getItems() {
        return items == null ? new ArrayList<Product>() : items;
    }

    public List<Channel> getChannels() {

        return channels == null ? new ArrayList<Channel>() : channels;
    }
    public List<Location> getLocations() {

        return locations == null ? new ArrayList<Location>() : locations;
    }
    public List<Staff> getStaff() {

        return staff == null ? new ArrayList<Staff>() : staff;
    }
    public List<PaymentMethod> getPaymentMethodInstances() {

        return paymentMethodInstances == null ? new ArrayList<PaymentMethod>() : paymentMethodInstances;
    }
    /**
     * Backed by the variations field; returns an empty list when it is null.
     */
    public List<Variation> getUnits() {

        return variations == null ? new ArrayList<Variation>() : variations;
    }
    public List<Discount> getDiscounts() {

        return discounts == null ? new ArrayList<Discount>() : discounts;
    }
    public List<Category> getCategories() {

        return categories == null ? new ArrayList<Category>() : categories;
    }
    /**
     * Unlike the list getters above, this returns null when the JSON had no installedApps.
     */
    public List<InstalledRenbeVexApplication> getInstalledRenbeVexApplications() {

        return installedApps;
    }
    public List<RenbeVexCurrency> getCurrencies() {

        return currencies;
    }
    public Company getOrganization() {

        return organization;
    }
    public boolean isFiscalControlUnitRegistered() {

        return isFiscalControlUnitRegistered;
    }
    public String getFiscalControlUnitProductionNumber() {
        return fiscalControlUnitProductionNumber;
    }
    public String getFiscalControlUnitSerial() {
        return fiscalControlUnitSerial;
    }
    public String getFiscalApplicationNameAndVersion() {
        return fiscalApplicationNameAndVersion;
    }
    public DeviceSettings getDevicePolicies() {
        return devicePolicies;
    }
}
