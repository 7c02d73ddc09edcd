/*
 * Gson model of a popup built from MainTitle, Title, Image and FeedButton parts plus a background
 * color string. Equality, hashing and text all use one nine-slot array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PopupView {
    @SerializedName("first_main_title")
    public MainTitle firstMainTitle;
    @SerializedName("first_highlight_title")
    public MainTitle firstHighlightTitle;
    @SerializedName("second_main_title")
    public MainTitle secondMainTitle;
    @SerializedName("second_highlight_title")
    public MainTitle secondHighlightTitle;
    @SerializedName("sub_title")
    public Title subTitle;
    @SerializedName("background_color")
    public String backgroundColor;
    @SerializedName("first_image")
    public Image firstImage;
    @SerializedName("second_image")
    public Image secondImage;
    @SerializedName("button")
    public FeedButton button;

    /**
     * Slots follow field order; hashing recurses into each nested model's own hashCode, so an edit
     * deep in a Title, such as its color, changes this popup's hash.
     */
    private Object[] fieldValues() {
        Object[] objArr = new Object[9];
        objArr[0] = this.firstMainTitle;
        objArr[1] = this.firstHighlightTitle;
        objArr[2] = this.secondMainTitle;
        objArr[3] = this.secondHighlightTitle;
        objArr[4] = this.subTitle;
        objArr[5] = this.backgroundColor;
        objArr[6] = this.firstImage;
        objArr[7] = this.secondImage;
        objArr[8] = this.button;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupView)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PopupView) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        // Nine %s placeholders, one per slot, so nested models print through their own toString.
        return FormatUtils.format2("PopupView:%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
