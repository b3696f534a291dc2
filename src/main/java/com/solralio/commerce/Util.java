/*
 * Static, null-tolerant conversions between SDK and platform types: Decimal to and from
 * BigDecimal, enums to and from their names, and lists of JSON-convertible entities to a JSON
 * array. Each method here returns null for null input instead of throwing.
 */
package com.solralio.commerce;

import android.util.Log;

import com.solralio.commerce.entities.CpToJson;
import com.solralio.payment_sdk.Decimal;
import com.solralio.utilities.ConversionUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.function.Supplier;

import org.json.JSONArray;

public class Util {
    private static final String TAG = "Util";

    /**
     * The builder runs only when sdkObject is non-null. sdkObject is used only as that null gate,
     * so the supplier must read from it itself.
     */
    public static <A, B> A getAsDeveloperSdk(B sdkObject, Supplier<A> builder) {
        if (sdkObject == null) {
            return null;
        }

        return builder.get();
    }

    public static Decimal getAsDecimal(BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            return null;
        }

        // An unscaled value larger than Long.MAX_VALUE cannot fit Decimal's long, so the method
        // returns zero with scale 0 instead. Otherwise 12.34 becomes scale 2 with unscaled value
        // 1234.
        if (1 == bigDecimal.unscaledValue().compareTo(BigInteger.valueOf(Long.MAX_VALUE))) {
            return new Decimal(0, 0L);
        }

        return new Decimal(bigDecimal.scale(), bigDecimal.unscaledValue().longValue());
    }

    public static BigDecimal getAsBigDecimal(Decimal decimal) {
        if (decimal == null) {
            return null;
        }

        // The inverse of getAsDecimal: scale 2 with value 1234 becomes 12.34.
        return new BigDecimal(BigInteger.valueOf(decimal.getValue()), decimal.getScale());
    }

    public static BigDecimal getAsPreparedBigDecimal(Decimal nullableDecimal) {
        if (nullableDecimal == null) return null;

        BigDecimal decimal = getAsBigDecimal(nullableDecimal);
        return ConversionUtility.prepareBigDecimal(decimal);
    }

    public static String getEnumName(Enum enumVal) {
        return enumVal == null ? null : enumVal.name();
    }

    public static <T extends Enum<T>> T getEnumFromString(String enumVal, Class<T> tClass) {
        if (enumVal == null) {
            return null;
        }

        try {
            // Enum.valueOf needs an exact, case-sensitive match. An unknown name is logged as a
            // warning and returns null instead of throwing.
            return Enum.valueOf(tClass, enumVal);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, e.getMessage());
            return null;
        }
    }

    public static <T extends CpToJson> JSONArray buildListToCpJson(List<T> elements) {
        // An empty list gives null rather than an empty array, so a putOpt of the result leaves
        // the key out entirely.
        if (elements == null || elements.isEmpty()) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();
        for (T element : elements) {
            jsonArray.put(element.buildToCpJson());
        }

        return jsonArray;
    }
}
