package app.feed;

/**
 * Tells whether a piece of text holds an emoji, so a cut never splits one.
 */
public final class EmojiCheck {
    private EmojiCheck() {
    }

    /**
     * True when any character is half of a surrogate pair (emoji outside the basic plane) or a
     * symbol character (emoji inside it).
     */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                return true;
            }
        }
        return false;
    }
}
