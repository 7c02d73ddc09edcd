/*
 * Holds the four upgrade dialog texts, which Gson maps from JSON alongside the base response
 * fields. equals, hashCode and toString all go through getFieldValues, so these four fields alone
 * decide equality, hashing and the printed form. A new field takes part only if it is added there.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.Objects;

/** Model for the upgrade dialog texts (toast_title, toast_message, toast_button_install, toast_button_not_install). */
public final class UpgradeDialogConfig extends BaseResponse {
    @com.google.gson.annotations.SerializedName("toast_title")
    public String title;

    @com.google.gson.annotations.SerializedName("toast_message")
    public String message;

    @com.google.gson.annotations.SerializedName("toast_button_install")
    public String installButtonText;

    @com.google.gson.annotations.SerializedName("toast_button_not_install")
    public String cancelButtonText;

    /**
     * The order matters: equals compares values by position, and toString fills the %s slots in
     * this order.
     */
    private Object[] getFieldValues() {
        return new Object[] { this.title, this.message, this.installButtonText, this.cancelButtonText };
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof UpgradeDialogConfig)) {
            return false;
        }
        final UpgradeDialogConfig other = (UpgradeDialogConfig) obj;
        return FormatUtils.arrayEquals(other.getFieldValues(), this.getFieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.getFieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("UpgradeDialogConfig:%s,%s,%s,%s", this.getFieldValues());
    }
}
