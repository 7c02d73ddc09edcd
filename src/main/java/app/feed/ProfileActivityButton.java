/*
 * Gson model of one profile activity button: icon, activity id, name, show value and jump link.
 * PendantFrameLayout uses the first button's icon and activity id, and PendantViewHelper adds a
 * pendant only when exactly one button exists.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ProfileActivityButton {
    @SerializedName("icon")
    public String icon;
    @SerializedName("activity_id")
    public String activityId;
    @SerializedName("name")
    public String name;
    @SerializedName("show")
    public int show;
    @SerializedName("jump_link")
    public String jumpLink;

    /**
     * show is autoboxed and hashes as its value; a missing show key leaves 0, the same as an
     * explicit 0.
     */
    private Object[] fieldValues() {
        Object[] objArr = new Object[5];
        objArr[0] = this.icon;
        objArr[1] = this.activityId;
        objArr[2] = this.name;
        objArr[3] = this.show;
        objArr[4] = this.jumpLink;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileActivityButton)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ProfileActivityButton) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("ProfileActivityButton:%s,%s,%s,%s,%s", fieldValues());
    }
}
