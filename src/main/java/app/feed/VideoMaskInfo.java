/*
 * Gson-mapped description of a mask shown over a video: flags, type and status codes, text, and
 * three nested modules. Boxed Boolean and Integer fields allow null. Final fields are set by Gson
 * after the no-arg constructor, so absent keys keep its defaults. Equality, hash and toString all
 * use the same nine values.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class VideoMaskInfo implements Serializable {

    @SerializedName("birthday_edit_module")
    public final MaskModule birthdayEditModule;

    @SerializedName("cancel_mask_label")
    public final String cancelMaskLabel;

    @SerializedName("content")
    public final String content;

    @SerializedName("mask_type")
    public final Integer maskType;

    @SerializedName("policy_module")
    public final MaskModule policyModule;

    @SerializedName("pop_window")
    public final MaskModule popWindow;

    @SerializedName("show_mask")
    public final Boolean showMask;

    @SerializedName("status")
    public final Integer status;

    @SerializedName("title")
    public final String title;

    /**
     * Defaults: showMask false, maskType 0, status null, all three modules null, and the three
     * strings empty.
     */
    public VideoMaskInfo() {
        showMask = false;
        maskType = 0;
        status = null;
        birthdayEditModule = null;
        policyModule = null;
        title = "";
        content = "";
        cancelMaskLabel = "";
        popWindow = null;
    }

    /**
     * Order is showMask, maskType, status, then the two modules, the three strings, and popWindow
     * last. It must match the nine %s slots in toString.
     */
    private Object[] getFieldValues() {
        return new Object[]{showMask, maskType, status, birthdayEditModule, policyModule, title, content, cancelMaskLabel, popWindow};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoMaskInfo)) return false;
        return FormatUtils.arrayEquals(((VideoMaskInfo) other).getFieldValues(), getFieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getFieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("VideoMaskInfo:%s,%s,%s,%s,%s,%s,%s,%s,%s", getFieldValues());
    }
}
