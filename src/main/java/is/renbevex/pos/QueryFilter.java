/*
 * Holds one filter for order queries: a property name, a condition string and a value of one of
 * three kinds. It adds the matching clause to a RealmQuery of CommerceOrderResponse. The
 * constructor overload that is called fixes mType to "String", "Float" or "Int" and fills the
 * unused value fields with empty or zero defaults, so applyQueryFilterToRealm reads only the value
 * that matches mType.
 */
package is.renbevex.pos;

import io.realm.RealmQuery;

public class QueryFilter {

    private final String mProperty;
    private final String mCondition;
    /**
     * Type tag set by the constructor; it decides which value field applyQueryFilterToRealm uses.
     */
    private final String mType;

    private final Float mFloatValue;
    private final String mStringValue;
    private final int mIntValue;

    public QueryFilter(String property, String value, String condition) {
        mProperty = property;
        mStringValue = value;
        mCondition = condition;

        // Set defaults
        mFloatValue = 0.0f;
        mIntValue = 0;

        // Set type
        mType = "String";

    }

    /**
     * For Float filters the string value becomes "" and the int value 0, and neither is read
     * later.
     */
    public QueryFilter(String property, Float value, String condition) {
        mProperty = property;
        mStringValue = "";
        mFloatValue = value;
        mIntValue = 0;
        mCondition = condition;

        // Set type
        mType = "Float";
    }

    public QueryFilter(String property, int value, String condition) {
        mProperty = property;
        mStringValue = "";
        mFloatValue = 0.0f;
        mIntValue = value;
        mCondition = condition;

        // Set type
        mType = "Int";
    }

    /**
     * Adds at most one clause and mutates the given query in place. A condition with no case
     * below, or a type that a condition has no case for, such as "contains" on a number, leaves
     * the query unchanged, and a null condition makes the switch throw NullPointerException.
     * Example: new QueryFilter("status", "paid", "=") adds equalTo("status", "paid").
     */
    public void applyQueryFilterToRealm(RealmQuery<CommerceOrderResponse> query) {
        switch (mCondition) {
            // Equality and inequality are handled for all three types.
            case "=":
                switch (mType) {
                    case "String":
                        query.equalTo(mProperty, mStringValue);
                        break;
                    case "Float":
                        query.equalTo(mProperty, mFloatValue);
                        break;
                    case "Int":
                        query.equalTo(mProperty, mIntValue);
                        break;
                    default:
                        break;
                }
                break;
            case "!=":
                switch (mType) {
                    case "String":
                        query.notEqualTo(mProperty, mStringValue);
                        break;
                    case "Float":
                        query.notEqualTo(mProperty, mFloatValue);
                        break;
                    case "Int":
                        query.notEqualTo(mProperty, mIntValue);
                        break;
                    default:
                        break;
                }
                break;
            case "<":
                switch (mType) {
                    case "Int":
                        query.greaterThan(mProperty, mIntValue);
                        break;
                    case "Float":
                        query.greaterThan(mProperty, mFloatValue);
                        break;
                }
                break;
            case ">":
                switch (mType) {
                    case "Int":
                        query.lessThan(mProperty, mIntValue);
                        break;
                    case "Float":
                        query.lessThan(mProperty, mFloatValue);
                        break;
                }
                break;
            case ">=":
                switch (mType) {
                    case "Int":
                        query.lessThanOrEqualTo(mProperty, mIntValue);
                        break;
                    case "Float":
                        query.lessThanOrEqualTo(mProperty, mFloatValue);
                        break;
                }
                break;
            // Text containment is applied only to String filters.
            case "contains":
                if (mType.equals("String")) {
                    query.contains(mProperty, mStringValue);
                }
                break;
        }

    }

}
