/*
 * Gson model of a pendant: activity and touch point ids, display counts and tab flags, timing
 * values, images, a Lottie zip with its MD5, bubbles, and the open type, JS source and half-panel
 * settings. Equality, hashing and toString read the 23-slot fieldValues array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class NormalPendant {
    @SerializedName("activity_id")
    public String activityId;
    @SerializedName("touch_point_id")
    public int touchPointId;
    @SerializedName("touch_point_name")
    public String touchPointName;
    /**
     * Integer rather than int, so an absent launch_plan_id stays null while an absent
     * touch_point_id reads as 0.
     */
    @SerializedName("launch_plan_id")
    public Integer launchPlanId;
    @SerializedName("show_times")
    public int showTimes;
    @SerializedName("show_in_follow")
    public boolean showInFollow;
    @SerializedName("show_in_friends")
    public boolean showInFriends;
    @SerializedName("close_frequent_limit")
    public CloseFrequentLimit closeFrequentLimit;
    /**
     * Both list fields hash by their elements under the List contract, so a null list contributes
     * 0 and an empty one 1.
     */
    @SerializedName("promotion_hashtag_ids")
    public List<String> promotionHashtagIds;
    @SerializedName("mini_pendant_closable")
    public boolean miniPendantClosable;
    @SerializedName("shrink_after")
    public int shrinkAfter;
    @SerializedName("dismiss_after")
    public int dismissAfter;
    @SerializedName("normal_jump_link")
    public String normalJumpLink;
    @SerializedName("pendant_pic")
    public String pendantPic;
    @SerializedName("pendant_shrink_pic")
    public String pendantShrinkPic;
    @SerializedName("lottie_file_zip")
    public String lottieFileZip;
    @SerializedName("lottie_file_md5")
    public String lottieFileMd5;
    @SerializedName("bubbles")
    public List<BubbleInfo> bubbles;
    @SerializedName("open_type")
    public int openType;
    @SerializedName("js_source")
    public String jsSource;
    @SerializedName("half_panel_config")
    public HalfPanelConfig halfPanelConfig;
    public String extraString;
    public int extraInt;
    public String extraString2;
    public Integer extraInteger;
    public String extraString3;

    /**
     * Primitive slots (showTimes, the three booleans, shrinkAfter, dismissAfter, openType,
     * extraInt) are autoboxed; a Boolean hashes as 1231 for true and 1237 for false.
     */
    private Object[] fieldValues() {
        Object[] objArr = new Object[23];
        objArr[0] = this.activityId;
        objArr[1] = this.showTimes;
        objArr[2] = this.showInFollow;
        objArr[3] = this.showInFriends;
        objArr[4] = this.closeFrequentLimit;
        objArr[5] = this.promotionHashtagIds;
        objArr[6] = this.miniPendantClosable;
        objArr[7] = this.shrinkAfter;
        objArr[8] = this.dismissAfter;
        objArr[9] = this.normalJumpLink;
        objArr[10] = this.pendantPic;
        objArr[11] = this.pendantShrinkPic;
        objArr[12] = this.lottieFileZip;
        objArr[13] = this.lottieFileMd5;
        objArr[14] = this.bubbles;
        objArr[15] = this.openType;
        objArr[16] = this.jsSource;
        objArr[17] = this.halfPanelConfig;
        objArr[18] = this.extraString;
        objArr[19] = this.extraInt;
        objArr[20] = this.extraString2;
        objArr[21] = this.extraInteger;
        objArr[22] = this.extraString3;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NormalPendant)) {
            return false;
        }
        return FormatUtils.arrayEquals(((NormalPendant) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        // One %s per fieldValues slot, 23 in all, so each listed field appears once in slot order.
        return FormatUtils.format2("NormalPendant:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
