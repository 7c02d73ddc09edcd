/*
 * Gson model for a send-SMS-code reply, holding a message and a SendSmsCodeData payload. equals,
 * hashCode and toString all work from the values() array. Two replies therefore compare equal when
 * message and data match pairwise through FormatUtils.arrayEquals.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class SendSmsCodeResponse {
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public SendSmsCodeData data;

    /**
     * The element order here fixes the order of the hash inputs and of the toString placeholders.
     */
    private Object[] values() {
        return new Object[]{this.message, this.data};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendSmsCodeResponse)) {
            return false;
        }
        return FormatUtils.arrayEquals(((SendSmsCodeResponse) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("TwoStepAuthApi$SendSmsCodeResponse:%s,%s", values());
    }
}
