/*
 * Response wrapper around one Gson-mapped settings payload, whose equality, hash code and string
 * form are all derived from that single field.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.requestcombine.model.SettingCombineDataModel;

import java.util.Objects;

public final class UnifiedSettingCombineModel extends BaseResponse {
    @SerializedName("data")
    public SettingCombineDataModel settings;

    private Object[] getIdentityFields() {
        // Single source of identity fields, so equals, hashCode and toString stay consistent; a
        // new field must be added here to take part in them.
        return new Object[]{this.settings};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnifiedSettingCombineModel)) {
            return false;
        }
        return FormatUtils.arrayEquals(((UnifiedSettingCombineModel) obj).getIdentityFields(), getIdentityFields());
    }

    @Override
    public final int hashCode() {
        // Objects.hash over the one-element array tolerates a null settings field.
        return Objects.hash(getIdentityFields());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("UnifiedSettingCombineModel:%s", getIdentityFields());
    }
}
