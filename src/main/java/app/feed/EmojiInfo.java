/*
 * Gson-mapped sticker record for an emoji pack: a preview emoji, its emoji list, a mini-support
 * string, and skin and business types initialized to 1 and 7.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class EmojiInfo extends Sticker implements Serializable {
    public static final ConstructorTag Companion = new ConstructorTag((byte) 0);
    @SerializedName("preview_emoji")
    public String previewEmoji;
    @SerializedName("emoji_list")
    public List<String> emojiList;
    @SerializedName("support_skin_type")
    public int supportSkinType = 1;
    @SerializedName("business_type")
    public int businessType = 7;
    @SerializedName("mini_support")
    public String miniSupport;

    /**
     * Returns previewEmoji when set, otherwise the list's first entry. A null list gives null,
     * while an empty non-null list throws IndexOutOfBoundsException.
     */
    public final String getPreviewOrFirstEmoji() {
        if (previewEmoji != null) {
            return previewEmoji;
        }
        if (emojiList != null) {
            return this.emojiList.get(0);
        }
        return null;
    }
}
