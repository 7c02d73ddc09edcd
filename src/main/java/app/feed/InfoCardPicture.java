/*
 * Gson model of an info card built from this package's MainTitle, Title, Image and FeedButton
 * models plus an id, a show count and a background string. Hashing descends into those nested
 * objects through their own hashCode overrides, so a change anywhere in the tree changes the
 * card's hash.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class InfoCardPicture {
    @SerializedName("material_id")
    public String materialId;
    @SerializedName("multi_show_count")
    public int multiShowCount;
    @SerializedName("title")
    public MainTitle title;
    @SerializedName("highlight_title")
    public MainTitle highlightTitle;
    @SerializedName("sub_title")
    public Title subTitle;
    @SerializedName("middle_image")
    public Image middleImage;
    @SerializedName("background_image")
    public String backgroundImage;
    @SerializedName("button")
    public FeedButton button;

    /**
     * Eight slots, one per field; multiShowCount is autoboxed, so it hashes as its plain value.
     */
    private Object[] fieldValues() {
        Object[] objArr = new Object[8];
        objArr[0] = this.materialId;
        objArr[1] = this.multiShowCount;
        objArr[2] = this.title;
        objArr[3] = this.highlightTitle;
        objArr[4] = this.subTitle;
        objArr[5] = this.middleImage;
        objArr[6] = this.backgroundImage;
        objArr[7] = this.button;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoCardPicture)) {
            return false;
        }
        return FormatUtils.arrayEquals(((InfoCardPicture) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        // The text label is Picture rather than the class name, so log searches for
        // InfoCardPicture will not match.
        return FormatUtils.format2("Picture:%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
