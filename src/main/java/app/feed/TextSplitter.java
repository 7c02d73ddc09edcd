package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a text into pieces of at most size characters, in order.
 */
public final class TextSplitter {
    public static List<String> split(String text, int size) {
        List<String> pieces = new ArrayList<>();
        for (int i = 0; i < text.length(); i += size) {
            pieces.add(text.substring(i, Math.min(text.length(), i + size)));
        }
        return pieces;
    }
}
