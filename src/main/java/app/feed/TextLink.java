/*
 * Gson model of a text link with hashtag and video variants: id lists, icons, texts and jump links
 * for each, plus four unannotated extra fields. All twelve fields feed the shared fieldValues
 * array behind equals, hashCode and toString.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class TextLink {
    @SerializedName("hashtag_ids")
    public List<String> hashtagIds;
    @SerializedName("video_ids")
    public List<String> videoIds;
    @SerializedName("icon")
    public String icon;
    @SerializedName("video_icon")
    public String videoIcon;
    @SerializedName("text")
    public String text;
    @SerializedName("video_text")
    public String videoText;
    @SerializedName("jump_link")
    public String jumpLink;
    @SerializedName("video_jump_link")
    public String videoJumpLink;
    public int extraInt;
    public String extraString;
    public Integer extraInteger;
    public String extraString2;

    /**
     * The two id lists hash by their elements in order, so the same ids in another order give a
     * different hash; a null list contributes 0 and an empty one 1.
     */
    private Object[] fieldValues() {
        Object[] objArr = new Object[12];
        objArr[0] = this.hashtagIds;
        objArr[1] = this.videoIds;
        objArr[2] = this.icon;
        objArr[3] = this.videoIcon;
        objArr[4] = this.text;
        objArr[5] = this.videoText;
        objArr[6] = this.jumpLink;
        objArr[7] = this.videoJumpLink;
        objArr[8] = this.extraInt;
        objArr[9] = this.extraString;
        objArr[10] = this.extraInteger;
        objArr[11] = this.extraString2;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextLink)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TextLink) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TextLink:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
