/*
 * Gson response model holding one data field; equals, hashCode and toString all read the same
 * fieldValues array, so they agree with each other.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.Objects;

public final class ConvertEffectIdRequestParams extends BaseResponse {

    @com.google.gson.annotations.SerializedName(value = "data")
    public ExternalData data;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ConvertEffectIdRequestParams) {
            ConvertEffectIdRequestParams that = (ConvertEffectIdRequestParams) other;
            return FormatUtils.arrayEquals(that.fieldValues(), this.fieldValues());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The array is passed as the varargs array itself, so the hash equals Arrays.hashCode of
        // the field values.
        return Objects.hash(fieldValues());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("ConvertEffectIdRequestParams:%s", fieldValues());
    }

    private Object[] fieldValues() {
        return new Object[] { data };
    }
}
