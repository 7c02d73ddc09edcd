/*
 * Converts text through EmojiTextProcessor when it is enabled and passes text through unchanged
 * otherwise.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public final class TextCache {
    // in-memory. scoped to process. no bounds.
    public static final ConcurrentHashMap<String, CharSequence> cache = new ConcurrentHashMap<>();

    public static CharSequence convert(CharSequence text) {
        if (!EmojiTextProcessor.enabled) {
            return text;
        }
        return EmojiTextProcessor.process(text);
    }

    /**
     * When processing is disabled, or the key is null or empty, the key itself is returned. A
     * cache hit returns the stored value, and a miss falls through to EmojiTextProcessor.process.
     */
    public static CharSequence convertCached(String key) {
        if (!EmojiTextProcessor.enabled
                || key == null
                || key.length() == 0) {
            return key;
        }
        CharSequence cached = cache.get(key);
        return cached != null ? cached : EmojiTextProcessor.process(key);
    }
}
