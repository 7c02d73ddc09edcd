/*
 * Gson model of the profile touch point read through ConfigAccessor: an icon URL, tab bubble text,
 * the button list and open settings. PendantFrameLayout draws only the first list entry and reads
 * extraString2 for its visibility report, using an empty string when it is null.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class ProfileActivityIcon {
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("tab_bubble_text")
    public String tabBubbleText;
    @SerializedName("profile_activity_button_list")
    public List<ProfileActivityButton> profileActivityButtonList;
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
     * Eleven slots cover every field; the button list hashes by its elements, so an empty list
     * gives 1 and a null one 0.
     */
    private Object[] fieldValues() {
        Object[] objArr = new Object[11];
        objArr[0] = this.iconUrl;
        objArr[1] = this.tabBubbleText;
        objArr[2] = this.profileActivityButtonList;
        objArr[3] = this.openType;
        objArr[4] = this.jsSource;
        objArr[5] = this.halfPanelConfig;
        objArr[6] = this.extraString;
        objArr[7] = this.extraInt;
        objArr[8] = this.extraString2;
        objArr[9] = this.extraInteger;
        objArr[10] = this.extraString3;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileActivityIcon)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ProfileActivityIcon) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("ProfileActivityIcon:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
