/*
 * Serializable Gson model for one offered verification method: the verify_way key plus the mobile,
 * email or password detail that goes with it. equals, hashCode and toString all work from
 * values(), so two entries are equal when all four fields match.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class VerifyWay implements Serializable {
    @SerializedName("verify_way")
    public String verifyWay;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("email")
    public String email;
    @SerializedName("password")
    public String password;

    private Object[] values() {
        return new Object[]{this.verifyWay, this.mobile, this.email, this.password};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifyWay)) {
            return false;
        }
        return FormatUtils.arrayEquals(((VerifyWay) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("TwoStepVerifyWays:%s,%s,%s,%s", values());
    }
}
