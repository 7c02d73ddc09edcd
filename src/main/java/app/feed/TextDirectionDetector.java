package app.feed;

import java.text.Bidi;

/**
 * Tells whether a text reads right to left, from its first strongly directional character.
 */
public final class TextDirectionDetector {
    public static final TextDirectionDetector INSTANCE = new TextDirectionDetector();

    public static TextDirectionDetector getInstance() {
        return INSTANCE;
    }

    public boolean isRtl(CharSequence text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        Bidi bidi = new Bidi(text.toString(), Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        return !bidi.baseIsLeftToRight();
    }
}
