/*
 * Gson model of a button with default, success and fail text, two color strings and a click
 * config. Equality, hashing and toString all read the same six-slot fieldValues array, so a field
 * added to the class but not to that array is ignored by all three.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FeedButton {
    @SerializedName("default_content")
    public TextContent defaultContent;
    @SerializedName("success_content")
    public TextContent successContent;
    @SerializedName("fail_content")
    public TextContent failContent;
    @SerializedName("background_color")
    public String backgroundColor;
    @SerializedName("loading_color")
    public String loadingColor;
    @SerializedName("click_config")
    public ClickConfig clickConfig;

    /**
     * Slot order matters for hashCode: with only backgroundColor set, each of the five null slots
     * still multiplies the running hash by 31.
     */
    private Object[] fieldValues() {
        Object[] objArr = new Object[6];
        objArr[0] = this.defaultContent;
        objArr[1] = this.successContent;
        objArr[2] = this.failContent;
        objArr[3] = this.backgroundColor;
        objArr[4] = this.loadingColor;
        objArr[5] = this.clickConfig;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedButton)) {
            return false;
        }
        return FormatUtils.arrayEquals(((FeedButton) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("FeedButton:%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
