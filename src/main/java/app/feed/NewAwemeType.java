/*
 * Gson-mapped pair of a type code and a name. equals, hashCode and toString all work from the same
 * [type, name] array, so two instances are equal when both fields match.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class NewAwemeType {
    @SerializedName("type")
    public int type;

    private Object[] asArray() {
        return new Object[]{type, name};
    }

    @SerializedName("name")
    public String name;


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NewAwemeType)) {
            return false;

        }
        return FormatUtils.arrayEquals(((NewAwemeType) obj).asArray(), asArray());
    }

    @Override
    public final int hashCode() {
        // The array spreads into the varargs, so equal type and name give equal hashes, which
        // keeps hashCode consistent with equals.
        return Objects.hash(asArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("NewAwemeType:%s,%s", asArray());
    }
}
