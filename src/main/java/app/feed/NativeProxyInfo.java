/*
 * Immutable pair of two strings with value equality. equals, hashCode and toString all work from
 * the same two-element array of first and second.
 */
package app.feed;

import java.util.Objects;

public final class NativeProxyInfo {
    public final String first;
    public final String second;

    public NativeProxyInfo(String first, String second) {
        this.first = first;
        this.second = second;
    }

    private Object[] getValues() {
        return (new Object[]{this.first, this.second});
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Two instances are equal when FormatUtils.arrayEquals accepts their value arrays.
            return other instanceof NativeProxyInfo
                    ? FormatUtils.arrayEquals(((NativeProxyInfo)other).getValues(), this.getValues())
                    : false;
        }
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash matches Arrays.hashCode
        // over first and second.
        return Objects.hash(this.getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("XDatabaseNativeProxyInfo:%s,%s", this.getValues());
    }
}
