/*
 * Serializable Gson model for a two-step verification challenge. It holds a verify ticket, a
 * not-logged-in ticket, the default verify way and the list of offered VerifyWay entries.
 * Equality, hashing and the printed form all come from values().
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

// 两步验证 的响应体
public final class TwoStepVerifyResponse implements Serializable {
    @SerializedName("verify_ticket")
    public String verifyTicket;
    @SerializedName("verify_ways")
    public ArrayList<VerifyWay> verifyWays;
    @SerializedName("not_login_ticket")
    public String notLoginTicket;
    @SerializedName("default_verify_way")
    public String defaultVerifyWay;

    private Object[] values() {
        // defaultVerifyWay comes second here, so toString prints the fields in this order rather
        // than in declaration order.
        return new Object[]{this.verifyTicket, this.defaultVerifyWay, this.verifyWays, this.notLoginTicket};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwoStepVerifyResponse)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TwoStepVerifyResponse) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("TwpStep2046Bean:%s,%s,%s,%s", values());
    }
}
