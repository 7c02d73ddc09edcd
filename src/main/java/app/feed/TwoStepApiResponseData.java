/*
 * Gson model for the data part of a two-step reply: ticket, captcha, error code and description.
 * equals, hashCode and toString are all built from the same four-element values() array, in
 * declaration order.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TwoStepApiResponseData {
    @SerializedName("ticket")
    public String ticket;
    @SerializedName("captcha")
    public String captcha;
    @SerializedName("error_code")
    public Integer errorCode;
    @SerializedName("description")
    public String description;

    private Object[] values() {
        // Four elements, matching the four %s placeholders; a field added here needs another
        // placeholder in toString.
        return new Object[]{this.ticket, this.captcha, this.errorCode, this.description};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwoStepApiResponseData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TwoStepApiResponseData) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("TwoStepAuthApi$TwoStepApiResponse$Data:%s,%s,%s,%s", values());
    }
}
