/*
 * Gson model of an image with default, success and fail URLs plus integer height and width.
 * equals, hashCode and toString all go through the five-slot fieldValues array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Image {
    @SerializedName("default_image")
    public String defaultImage;
    @SerializedName("success_image")
    public String successImage;
    @SerializedName("fail_image")
    public String failImage;
    @SerializedName("image_height")
    public int imageHeight;
    @SerializedName("image_width")
    public int imageWidth;

    /**
     * The two int sizes are autoboxed, so each adds its own numeric value to the hash; a missing
     * size key in the JSON leaves 0.
     */
    private Object[] fieldValues() {
        Object[] objArr = new Object[5];
        objArr[0] = this.defaultImage;
        objArr[1] = this.successImage;
        objArr[2] = this.failImage;
        objArr[3] = this.imageHeight;
        objArr[4] = this.imageWidth;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Image)) {
            return false;
        }
        return FormatUtils.arrayEquals(((Image) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("Image:%s,%s,%s,%s,%s", fieldValues());
    }
}
