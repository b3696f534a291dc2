/*
 * Holds a fixed-point amount as an unscaled long plus a scale, the type CardInformation uses for
 * available balance, and converts it to and from BigDecimal.
 */
package com.solralio.payment_sdk;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public class Decimal extends DecimalBase {

    final static String LOG_MESSAGE = "Decimal unscaled value is limited to long type";

    public static Decimal valueOf(BigDecimal bigDecimal) {
        BigInteger unscaledValue = bigDecimal.unscaledValue();
        // compareTo returns 1 only when the unscaled value is above Long.MAX_VALUE, which
        // longValue could not hold.
        if (1 == unscaledValue.compareTo(BigInteger.valueOf(Long.MAX_VALUE))) {
            throw new IllegalArgumentException(LOG_MESSAGE);
        }
        return new Decimal(bigDecimal.scale(), unscaledValue.longValue());
    }

    /**
     * Returns BigDecimal representation of Decimal with corresponding scale and unscaledValue fields
     */
    public BigDecimal toBigDecimal() {
        BigInteger bigInteger = BigInteger.valueOf(getValue());
        return new BigDecimal(bigInteger, getScale());
    }

    public Decimal() {
        super(0, 0);
    }

    public Decimal(int scale, long value) {
        super(scale, value);
    }

    public Decimal(double doubleValue) {
        // BigDecimal.valueOf uses the double's shortest decimal string, so 1.5 becomes unscaled 15
        // with scale 1.
        this(BigDecimal.valueOf(doubleValue));
    }

    private Decimal(BigDecimal bigDecimal) {
        super(bigDecimal.scale(), bigDecimal.unscaledValue().longValue());
    }

    @Override
    public boolean equals(Object other) {

        if (other == null) {
            return false;
        }

        if (other == this) {
            return true;
        }

        if (!(other instanceof Decimal)) {
            return false;
        }

        Decimal otherAmount = (Decimal)other;
        // Scale and value are compared as stored, so 1.5 (15, scale 1) and 1.50 (150, scale 2) are
        // not equal.
        return mScale == otherAmount.mScale && mValue == otherAmount.mValue;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mScale,mValue);
    }
}
