/*
 * Gson model of one notice action: label, link target, extras, follow-up popup and dismissal
 * flags. The no-arg constructor delegates with mask 2047, which sets every bit from 1 to 1024. As
 * a result, all strings become empty, operation becomes null and the three Boolean flags become
 * false.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PolicyNoticeAction implements java.io.Serializable {
    @SerializedName("text")
    public final String text;

    @SerializedName("is_bold")
    public final boolean isBold;

    @SerializedName("link_type")
    public final String linkType;

    @SerializedName("link")
    public final String link;

    @SerializedName("extra")
    public final String extra;

    @SerializedName("approve")
    public final boolean approve;

    @SerializedName("operation")
    public final Integer operation;

    @SerializedName("next_pop_up")
    public final String nextPopUp;

    @SerializedName("dismiss")
    public final Boolean dismiss;

    @SerializedName("dismiss_all")
    public final Boolean dismissAll;

    @SerializedName("re_get_settings")
    public final Boolean reGetSettings;

    public PolicyNoticeAction() {
        this(null, null, null, null, null, null, null, null, null, 2047);
    }

    // Bits of i select the default value for the matching argument.
    public PolicyNoticeAction(String str, String str2, String str3, String str4, Integer num, String str5, Boolean bool, Boolean bool2, Boolean bool3, int i) {
        // Bit map: 1 text, 4 linkType, 8 link, 16 extra, 64 operation, 128 nextPopUp, 256 dismiss,
        // 512 dismissAll, 1024 reGetSettings. Example: mask 1 replaces only text with an empty
        // string and keeps every other argument as passed.
        str = (i & 1) != 0 ? "" : str;
        str2 = (i & 4) != 0 ? "" : str2;
        str3 = (i & 8) != 0 ? "" : str3;
        str4 = (i & 16) != 0 ? "" : str4;
        num = (i & 64) != 0 ? null : num;
        str5 = (i & 128) != 0 ? "" : str5;
        bool = (i & 256) != 0 ? Boolean.valueOf(false) : bool;
        bool2 = (i & 512) != 0 ? Boolean.valueOf(false) : bool2;
        bool3 = (i & 1024) != 0 ? Boolean.valueOf(false) : bool3;
        this.text = str;
        // isBold and approve are set to false whatever the arguments.
        this.isBold = false;
        this.linkType = str2;
        this.link = str3;
        this.extra = str4;
        this.approve = false;
        this.operation = num;
        this.nextPopUp = str5;
        this.dismiss = bool;
        this.dismissAll = bool2;
        this.reGetSettings = bool3;
    }

    /**
     * The primitive flags are boxed so they can sit in the Object array used by equals, hashCode
     * and toString.
     */
    private Object[] fieldValues() {
        return new Object[]{this.text, Boolean.valueOf(this.isBold), this.linkType, this.link, this.extra, Boolean.valueOf(this.approve), this.operation, this.nextPopUp, this.dismiss, this.dismissAll, this.reGetSettings};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolicyNoticeAction)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PolicyNoticeAction) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PolicyNoticeAction:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
