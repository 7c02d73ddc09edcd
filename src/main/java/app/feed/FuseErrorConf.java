/*
 * Code and message for a fused request; they are 410 and "this api is not allow" unless the JSON
 * sets them.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FuseErrorConf {

    @SerializedName("code")
    public int code = 410;

    @SerializedName("message")
    public String message = "this api is not allow";

    private Object[] values() {
        // The code is boxed so it can sit in the Object array that equals, hashCode and toString
        // share.
        return new Object[]{Integer.valueOf(code), message};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuseErrorConf)) {
            return false;
        }
        return StringFormatter.arrayEquals(((FuseErrorConf) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("FuseConf:%s,%s", values());
    }
}
