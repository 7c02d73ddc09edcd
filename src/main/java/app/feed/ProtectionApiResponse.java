/*
 * Gson response model grouping three beans under the keys "fp", "dw" and "user_details", compared,
 * hashed and printed through one shared fieldValues array.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.Objects;

public final class ProtectionApiResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName(value = "fp")
    public final FamilyPairingBean fingerprint = new FamilyPairingBean();

    @com.google.gson.annotations.SerializedName(value = "dw")
    public final DigitalWellbeingBean dw = new DigitalWellbeingBean();

    @com.google.gson.annotations.SerializedName(value = "user_details")
    public final UserDetailsInfoBean userDetails = new UserDetailsInfoBean();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ProtectionApiResponse) {
            ProtectionApiResponse that = (ProtectionApiResponse) other;
            return FormatUtils.arrayEquals(that.fieldValues(), this.fieldValues());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public String toString() {
        // Three %s slots, one per entry of fieldValues, in the order fingerprint, dw, userDetails.
        return FormatUtils.format2("ProtectionApiResponse:%s,%s,%s", fieldValues());
    }

    private Object[] fieldValues() {
        return new Object[] { fingerprint, dw, userDetails };
    }
}
