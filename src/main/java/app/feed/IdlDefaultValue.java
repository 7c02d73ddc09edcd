/*
 * A parameter's default: a DefaultType tag plus one slot for each value kind, compared and hashed
 * by value across all six fields.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;

import java.util.Objects;

public final class IdlDefaultValue {
    public final DefaultType defaultType;
    public final double doubleValue;
    public final String stringValue;
    public final int intValue;
    public final boolean boolValue;
    public final long longValue;

    public IdlDefaultValue() {
        // No default: tag NONE, with every slot zero, false or the empty string.
        this(DefaultType.NONE, 0.0, "", 0, false, 0);
    }

    public IdlDefaultValue(DefaultType defaultType, double doubleValue, String stringValue, int intValue, boolean boolValue, long longValue) {
        this.defaultType = defaultType;
        this.doubleValue = doubleValue;
        this.stringValue = stringValue;
        this.intValue = intValue;
        this.boolValue = boolValue;
        this.longValue = longValue;
    }

    /**
     * Primitives are boxed here, so equality and hashing compare Double, Integer, Boolean and Long
     * objects; the order matches the six placeholders in toString, and both must change together.
     */
    private Object[] fieldValues() {
        return new Object[]{defaultType, doubleValue, stringValue, intValue, boolValue, longValue};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IdlDefaultValue)) return false;
        return FormatUtils.arrayEquals(((IdlDefaultValue) obj).fieldValues(), this.fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("IDLDefaultValue:%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
