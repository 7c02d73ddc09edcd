/*
 * Gson model of a popup button with content text, integer style, URL and type. The constructor
 * always sets style to PRIMARY's value and the URL to empty, so only content and type come from
 * the caller. Equality, hashing and toString use fieldValues.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PopButton {
    @SerializedName("btn_content")
    public final String content;

    @SerializedName("btn_style")
    public final int style;

    @SerializedName("btn_url")
    public final String url;

    @SerializedName("btn_type")
    public final Integer type;

    public PopButton(String str, Integer num) {
        // PRIMARY.value is 0, so every button built here stores style 0.
        int i = PopButtonStyle.PRIMARY.value;
        this.content = str;
        this.style = i;
        this.url = "";
        this.type = num;
    }

    private Object[] fieldValues() {
        return new Object[]{this.content, this.style, this.url, this.type};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopButton)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PopButton) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PopButton:%s,%s,%s,%s", fieldValues());
    }
}
