package com.ss.android.ugc.aweme.model;

import com.google.gson.annotations.SerializedName;

/**
 * One marked range of a text (a mention, hashtag, search word or tag) from start to end, with
 * what it points at. type 0 is a user mention and 1 a hashtag; 65281 marks a client-made range
 * drawn with customSpan, and 65282 one styled with color and boldText.
 */
public class TextExtraStruct implements Cloneable {
    @SerializedName("start")
    public int start;
    @SerializedName("end")
    public int end;
    @SerializedName("type")
    public int type;
    @SerializedName("sub_type")
    public int subType;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("aweme_id")
    public String awemeId;
    @SerializedName("hashtag_name")
    public String hashTagName;
    @SerializedName("hashtag_id")
    public String cid;
    @SerializedName("is_commerce")
    public boolean isCommerce;
    @SerializedName("search_keyword")
    public String searchKeyword;
    @SerializedName("tag_id")
    public String tagId;
    public boolean hasSearchWordExposed;
    public boolean isClickable = true;
    public int color;
    public boolean boldText;
    public transient Object customSpan;

    /** Whether the range lies within the text. */
    public boolean checkValid(CharSequence text) {
        return text != null && start >= 0 && start <= end && end <= text.length();
    }

    @Override
    public TextExtraStruct clone() {
        try {
            return (TextExtraStruct) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
