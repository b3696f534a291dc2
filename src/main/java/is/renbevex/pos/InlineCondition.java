/*
 * Stores a Realm-persisted, Gson-mapped rule and tests one named condition against either a sales
 * line item or a whole order. Each evaluateCondition overload switches on condition_name and reads
 * its thresholds from condition_settings. A name that the overload does not handle leaves the
 * result false, and a null name makes the string switch throw NullPointerException. Some line-item
 * cases look beyond their argument: the tag case reads the static OrderFragment.mOrder, and the
 * day-of-week case reads the device clock.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class InlineCondition extends RealmObject {

    /**
     * Primary key, mapped to the JSON key parent_id. The constructor gives every new instance a
     * random UUID, and Gson overwrites it when parent_id is present in the input.
     */
    @PrimaryKey
    @SerializedName("parent_id")
    private String _id;
    @SerializedName("condition_name")
    public String condition_name;
    @SerializedName("condition_negate")
    public int condition_negate;
    @SerializedName("condition_settings")
    public ConditionSettings condition_settings;


    /**
     * Settings start as an empty object, so a freshly built condition never has null settings. The
     * cases still null-check them because deserialized data can replace the object.
     */
    public InlineCondition() {
        condition_settings = new ConditionSettings();
        _id = UUID.randomUUID().toString();
    }
    public ConditionSettings getConditionSettings(){
        return condition_settings;
    }

    /**
     * Tests this condition against one line item. Exactly one branch runs, and a branch whose
     * required settings it checks are null returns false.
     */
    public boolean evaluateCondition(CommerceLineItemResponse lineItem) {
        boolean satisfied = false;

        switch (condition_name) {
            case "sales_has_tag":
                satisfied = false;
                if(getConditionSettings() != null && getConditionSettings().getTag() != null){
                    // Satisfied when any tag of the static current order has a tid equal to the
                    // configured tag. No current order or an empty tag list gives false, and the
                    // loop keeps going after a match without changing the result.
                    if(OrderFragment.mOrder != null && OrderFragment.mOrder.getTags() != null && OrderFragment.mOrder.getTags().size() > 0) {
                        for(Category category : OrderFragment.mOrder.getTags()){
                            // The configured tag is parsed on every iteration, and a non-numeric
                            // tag makes Integer.valueOf throw NumberFormatException out of
                            // evaluateCondition.
                            if(category.tid == Integer.valueOf(getConditionSettings().getTag())){
                                satisfied = true;
                            }
                        }
                    }
                }
                break;
            case "sales_is_pos":
                // Every line item passes this check, and no settings are read.
                satisfied = true;
                break;
            case "sales_product_is_between_hours":
                if(getConditionSettings() != null && getConditionSettings().getEndHour() != null && getConditionSettings().getStartHour() != null) {
                    String startHour1 = getConditionSettings().getStartHour();
                    String endHour1 = getConditionSettings().getEndHour();
                    // Hours become HHMM numbers so they compare with current1 below: a start of
                    // "9" gives 900 and an end of "17" gives 1700. Only whole hours can be
                    // configured, so the end bound is always HH:00.
                    int startHourInt1 = Integer.valueOf(startHour1) * 100;
                    int endHourInt1 = Integer.valueOf(endHour1) * 100;
                    Date orderDate1 = new Date();
                    // The created value is taken as seconds and scaled to milliseconds. When it is
                    // null or not positive, the item is tested against the current time instead.
                    if(lineItem.getCreated() != null && lineItem.getCreated().intValue() > 0) {
                        orderDate1.setTime(lineItem.getCreated()*1000);
                    }
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(orderDate1);
                    int hour1 = calendar1.get(Calendar.HOUR_OF_DAY);
                    int minutes1 = calendar1.get(Calendar.MINUTE);
                    // Example: 17:00 gives 1700, which lies inside a 9-to-17 window because both
                    // bounds are inclusive, while 17:30 gives 1730 and fails. With start "22" and
                    // end "6", both 23:15 (2315) and 05:59 (559) pass. Equal start and end hours
                    // match neither branch, so the case is not satisfied.
                    int current1 = hour1 * 100 + minutes1;
                    // The window may wrap past midnight when the end hour is before the start hour
                    if ((endHourInt1 > startHourInt1 && current1 >= startHourInt1 && current1 <= endHourInt1)
                            || (endHourInt1 < startHourInt1 && (current1 >= startHourInt1 || current1 <= endHourInt1))) {
                        satisfied = true;
                    }
                }

                break;
            case "sales_product_is_day_of_the_week":
                satisfied = false;
                if(getConditionSettings() != null && getConditionSettings().getDays() != null){
                    Calendar calendar = Calendar.getInstance();
                    // Unlike the hours case, the weekday here comes from the current device time
                    // rather than from the line item's created time.
                    int cdw = calendar.get(Calendar.DAY_OF_WEEK);
                    switch(cdw){
                        case Calendar.MONDAY:
                            // Each weekday setting must hold that day's number as a string, from
                            // Monday "1" through Sunday "7". Only the setting for today's weekday
                            // is consulted.
                            if(getConditionSettings().getDays().getMonday() != null && getConditionSettings().getDays().getMonday().equals("1")){
                                satisfied = true;
                            }
                            break;
                        case Calendar.TUESDAY:
                            if(getConditionSettings().getDays().getTuesday() != null && getConditionSettings().getDays().getTuesday().equals("2")){
                                satisfied = true;
                            }
                            break;
                        case Calendar.WEDNESDAY:
                            if(getConditionSettings().getDays().getWednesday() != null && getConditionSettings().getDays().getWednesday().equals("3")){
                                satisfied = true;
                            }
                            break;
                        case Calendar.THURSDAY:
                            if(getConditionSettings().getDays().getThursday() != null && getConditionSettings().getDays().getThursday().equals("4")){
                                satisfied = true;
                            }
                            break;
                        case Calendar.FRIDAY:
                            if(getConditionSettings().getDays().getFriday() != null && getConditionSettings().getDays().getFriday().equals("5")){
                                satisfied = true;
                            }
                            break;
                        case Calendar.SATURDAY:
                            if(getConditionSettings().getDays().getSaturday() != null && getConditionSettings().getDays().getSaturday().equals("6")){
                                satisfied = true;
                            }
                            break;
                        case Calendar.SUNDAY:
                            if(getConditionSettings().getDays().getSunday() != null && getConditionSettings().getDays().getSunday().equals("7")){
                                satisfied = true;
                            }
                            break;
                    }
                }
                break;
            case "commerce_product_contains_products":
                satisfied = false;
                // Satisfied when the line item's product id equals the product id of any
                // configured SKU. A null product or an empty SKU list gives false.
                if(lineItem.getCommerceProduct() != null && getConditionSettings() != null && getConditionSettings().getSkus() != null && getConditionSettings().getSkus().size() > 0){
                    for(Sku sku : getConditionSettings().getSkus()){
                        if(lineItem.getCommerceProduct().getProductId() == sku.getProductId()){
                           satisfied = true;
                        }
                    }
                }
                break;
            case "commerce_product_has_type":
                satisfied = false;
                if(getConditionSettings() != null && getConditionSettings().getType() != null){
                    // Calling equals on the configured type means that a null line item type fails
                    // the match instead of throwing.
                    if(getConditionSettings().getType().equals(lineItem.getType())){
                        satisfied = true;
                    }
                }
                break;
            case "sales_product_has_category":
                satisfied = false;
                if(lineItem.getCommerceProduct() != null && getConditionSettings() != null && getConditionSettings().getCategory() != null){
                // A term with only its tid filled in is built from the configured category and
                // passed to the product's hasCategory, whose answer becomes the result.
                TaxonomyTerm category = new TaxonomyTerm();
                    category.setTid(Integer.valueOf(getConditionSettings().getCategory()));
                    satisfied = lineItem.getCommerceProduct().hasCategory(category);
                }
                break;
            case "sales_line_item_item_title":
                satisfied = false;
                if(getConditionSettings() != null && getConditionSettings().getTitle() != null){
                    // String.contains makes this a case-sensitive substring test: a configured
                    // title "Latte" matches a product titled "Iced Latte" but not one titled "iced
                    // latte".
                    if(lineItem.getCommerceProduct() != null && lineItem.getCommerceProduct().getTitle() != null && lineItem.getCommerceProduct().getTitle().contains(
                            getConditionSettings().getTitle())){
                        satisfied = true;
                    }
                }
                break;
            case "unit_product_has_unit_quantity":
                satisfied = false;
                // Counts the units whose attributes-category tid equals the configured attribute,
                // then compares that count with the configured quantity using the operator.
                if(lineItem.getUnits() != null && getConditionSettings() != null && getConditionSettings().getAttribute() != null && getConditionSettings().getQuantity() != null){
                    TaxonomyTerm attributesCategory = new TaxonomyTerm();
                    attributesCategory.setTid(Integer.valueOf(getConditionSettings().getAttribute()));
                    int quantity =  Integer.valueOf(getConditionSettings().getQuantity());
                    List<Variation> units = lineItem.getUnits();
                    int unitQuantity = 0;
                    if(units.size() > 0){
                        for(Variation option : units){
                            if(option.getAttributesCategory() != null && option.getAttributesCategory().getTid() == attributesCategory.getTid()){
                                unitQuantity++;
                            }
                        }
                    }

                    // A null operator makes this switch throw NullPointerException, and an
                    // unrecognised operator leaves the result false.
                    switch(getConditionSettings().getOperator()){
                        case "greater than":
                            if(unitQuantity > quantity){
                                satisfied = true;
                            }
                            break;
                        case "less than":
                            if(unitQuantity < quantity){
                                satisfied = true;
                            }
                            break;
                        case "equal":
                            if(unitQuantity == quantity){
                                satisfied = true;
                            }
                            break;
                        case "contains":
                            // "contains" means at least one and at most quantity matching units.
                            // With quantity 3, counts of 1, 2 and 3 pass, while 0 and 4 fail.
                            if(unitQuantity != 0 && unitQuantity <= quantity){
                                satisfied = true;
                            }
                            break;
                        default:
                            satisfied = false;
                            break;
                    }
                }
                break;
            case "unit_product_has_unit_quantities":
                satisfied = false;
                if(lineItem.getUnits() != null && getConditionSettings() != null && getConditionSettings().getAttributes() != null && getConditionSettings().getQuantity() != null){
                    // The attributes setting is a comma-separated tid list, and each piece goes
                    // straight to Integer.valueOf, so a piece with a space, such as " 6", throws
                    // NumberFormatException.
                    String[] tids = getConditionSettings().getAttributes().split(",");
                    List<TaxonomyTerm> attributesCategories = new ArrayList<>();
                    for(int i = 0; i < tids.length; i++){
                        TaxonomyTerm attributesCategory = new TaxonomyTerm();
                        attributesCategory.setTid(Integer.valueOf(tids[i]));
                        attributesCategories.add(attributesCategory);
                    }
                    int quantity =  Integer.valueOf(getConditionSettings().getQuantity());
                    List<Variation> units = lineItem.getUnits();
                    int totalUnitQuantity = 0;
                    // Counts are summed over all listed tids, so a tid listed twice counts its
                    // matching units twice: "5,5" with one unit of tid 5 gives a total of 2. The
                    // total then meets the same operators as the single-attribute case.
                    for(TaxonomyTerm cat : attributesCategories) {
                        if (units.size() > 0) {
                            for (Variation option : units) {
                                if (option.getAttributesCategory() != null && option.getAttributesCategory().getTid() == cat.getTid()) {
                                    totalUnitQuantity++;
                                }
                            }
                        }
                    }
                    switch(getConditionSettings().getOperator()){
                        case "greater than":
                            if(totalUnitQuantity > quantity){
                                satisfied = true;
                            }
                            break;
                        case "less than":
                            if(totalUnitQuantity < quantity){
                                satisfied = true;
                            }
                            break;
                        case "equal":
                            if(totalUnitQuantity == quantity){
                                satisfied = true;
                            }
                            break;
                        case "contains":
                            if(totalUnitQuantity != 0 && totalUnitQuantity <= quantity){
                                satisfied = true;
                            }
                            break;
                        default:
                            satisfied = false;
                            break;
                    }
                }
                break;
        }
        return satisfied;
    }


    /**
     * Tests this condition against a whole order. Only the mail and between-hours names are
     * handled here, and any other name returns false.
     */
    public boolean evaluateCondition(CommerceOrderResponse order) {
        boolean satisfied = false;

        switch (condition_name) {
            case "commerce_order_has_mail":
                satisfied = false;
                // Both the customer's email and the configured mail must contain "@". The only
                // operator recognised is "equal", which needs an exact, case-sensitive match.
                if(order.getCustomer() != null && order.getCustomer().getEmail() != null && order.getCustomer().getEmail().contains("@")){
                    if(getConditionSettings() != null && getConditionSettings().getMail() != null && getConditionSettings().getMail().contains("@")){
                        switch(getConditionSettings().getOperator()){
                            case "equal":
                                if(order.getCustomer().getEmail().equals(getConditionSettings().getMail())){
                                    satisfied = true;
                                }
                                break;
                            default:
                                satisfied = false;
                                break;
                        }
                    }
                }
                break;
            case "sales_is_between_hours":
                if(getConditionSettings() != null && getConditionSettings().getEndHour() != null && getConditionSettings().getStartHour() != null){
                    String startHour = getConditionSettings().getStartHour();
                    String endHour = getConditionSettings().getEndHour();
                    int startHourInt = Integer.valueOf(startHour) * 100;
                    int endHourInt = Integer.valueOf(endHour) * 100;
                    // The window is checked against the current device time, not against any time
                    // stored on the order. The HHMM comparison works as in the line item's hours
                    // case.
                    Date orderDate = new Date();
                    Calendar calendar  = Calendar.getInstance();
                    calendar.setTime(orderDate);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minutes = calendar.get(Calendar.MINUTE);
                    int current = hour*100 + minutes;
                    // The window may wrap past midnight when the end hour is before the start hour
                    if((endHourInt > startHourInt && current >= startHourInt && current <= endHourInt)
                            || (endHourInt < startHourInt && (current >= startHourInt || current <= endHourInt))){
                        satisfied = true;
                    }
                }

                break;
        }
        return satisfied;

    }
}
