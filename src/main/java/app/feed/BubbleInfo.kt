/*
 * Holds one bubble configuration that Gson fills from JSON fields with serialized names. It also
 * has touch-point fields that carry no serialized name. Value equality, hashing and a text form
 * are built from the fields, and equals and hashCode use the same set of fields.
 */
package app.feed

import com.google.gson.annotations.SerializedName

/**
 * Feed 页气泡配置。
 */
class BubbleInfo {
    /**
     * The class has a no-argument constructor, so any field missing from the JSON keeps its
     * initial value of 0 or null.
     */
    @SerializedName("bubble_type")
    var bubbleType = 0

    @SerializedName("bubble_id")
    var bubbleId: String? = null

    @SerializedName("short_content")
    var shortContent: String? = null

    @SerializedName("long_content")
    var longContent: String? = null

    @SerializedName("show_time_vv")
    var showTimeVv = 0

    @SerializedName("show_again_time_x")
    var showAgainTimeX = 0

    @SerializedName("show_again_time_y")
    var showAgainTimeY = 0

    @SerializedName("show_again_time")
    var showAgainTime = 0

    @SerializedName("total_times")
    var totalTimes = 0

    @SerializedName("show_interval")
    var showInterval = 0

    @SerializedName("task_key")
    var taskKey: String? = null

    @SerializedName("show_duration")
    @JvmField
    var showDuration = 0

    /**
     * This is an array, so == would only compare identity. That is why equals, hashCode and
     * toString use the content versions of those calls.
     */
    @SerializedName("show_again_frequency_list")
    var showAgainFrequencyList: Array<Int?>? = null

    @JvmField
    var touchPointId = 0

    @JvmField
    var touchPointName: String? = null

    @JvmField
    var launchPlanId: Int? = null

    @JvmField
    var abVersions: String? = null

    /** The touch point's sub type, reported with its clicks. */
    @SerializedName("sub_type")
    @JvmField
    var subType = 0

    /** The extra info reported with a touch point show: the bubble's ab versions. */
    val extraInfo: String?
        get() = abVersions

    /**
     * Checks identity first, then type, then each field in turn, and stops at the first
     * difference. subType and the derived extraInfo take no part in the check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BubbleInfo) return false

        if (bubbleType != other.bubbleType) return false
        if (bubbleId != other.bubbleId) return false
        if (shortContent != other.shortContent) return false
        if (longContent != other.longContent) return false
        if (showTimeVv != other.showTimeVv) return false
        if (showAgainTimeX != other.showAgainTimeX) return false
        if (showAgainTimeY != other.showAgainTimeY) return false
        if (showAgainTime != other.showAgainTime) return false
        if (totalTimes != other.totalTimes) return false
        if (showInterval != other.showInterval) return false
        if (taskKey != other.taskKey) return false
        if (showDuration != other.showDuration) return false
        // contentEquals on nullable arrays treats two nulls as equal and null against a non-null
        // array as unequal. Otherwise it compares the arrays element by element.
        if (!showAgainFrequencyList.contentEquals(other.showAgainFrequencyList)) return false
        if (touchPointId != other.touchPointId) return false
        if (touchPointName != other.touchPointName) return false
        if (launchPlanId != other.launchPlanId) return false
        if (abVersions != other.abVersions) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier chain over the same fields as equals, so objects that are equal
     * also hash equally. A null reference adds 0. For example, a freshly built instance has only
     * zeros and nulls, so its hash is 0.
     */
    override fun hashCode(): Int {
        var result = bubbleType
        result = 31 * result + (bubbleId?.hashCode() ?: 0)
        result = 31 * result + (shortContent?.hashCode() ?: 0)
        result = 31 * result + (longContent?.hashCode() ?: 0)
        result = 31 * result + showTimeVv
        result = 31 * result + showAgainTimeX
        result = 31 * result + showAgainTimeY
        result = 31 * result + showAgainTime
        result = 31 * result + totalTimes
        result = 31 * result + showInterval
        result = 31 * result + (taskKey?.hashCode() ?: 0)
        result = 31 * result + showDuration
        result = 31 * result + (showAgainFrequencyList?.contentHashCode() ?: 0)
        result = 31 * result + touchPointId
        result = 31 * result + (touchPointName?.hashCode() ?: 0)
        result = 31 * result + (launchPlanId?.hashCode() ?: 0)
        result = 31 * result + (abVersions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text starts with "Bubble(" and uses the label showTimeVV. The array is shown with
        // contentToString, which prints "null" when there is no array. subType is not printed.
        return "Bubble(bubbleType=" + this.bubbleType + ", bubbleId=" + this.bubbleId + ", shortContent=" + this.shortContent + ", longContent=" + this.longContent + ", showTimeVV=" + this.showTimeVv + ", showAgainTimeX=" + this.showAgainTimeX + ", showAgainTimeY=" + this.showAgainTimeY + ", showAgainTime=" + this.showAgainTime + ", totalTimes=" + this.totalTimes + ", showInterval=" + this.showInterval + ", taskKey=" + this.taskKey + ", showDuration=" + this.showDuration + ", showAgainFrequencyList=" + this.showAgainFrequencyList.contentToString() + ", touchPointId=" + this.touchPointId + ", touchPointName=" + this.touchPointName + ", launchPlanId=" + this.launchPlanId + ", abVersions=" + this.abVersions + ")"
    }
}
