/*
 * Runs text through EmojiCompat only while the static enabled flag is set; otherwise the text
 * comes back unchanged.
 */
package app.feed;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextProcessor {
    public static boolean enabled;
    public static final LazyValue emojiCompatLazy = LazyFactory.lazyOf(InitializerTable.get(139));

    public static CharSequence process(CharSequence text) {
        if (!enabled) {
            return text;
        }
        // Null or empty text is returned without fetching the lazy EmojiCompat value.
        return (text == null || text.length() == 0) ? text : ((EmojiCompat) emojiCompatLazy.getValue()).process(text);
    }
}
