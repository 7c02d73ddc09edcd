package app.feed;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.Comparator;

/**
 * Orders text ranges by where they start, then by where they end.
 */
public final class TextExtraComparator implements Comparator<TextExtraStruct> {
    @Override
    public int compare(TextExtraStruct a, TextExtraStruct b) {
        if (a.start != b.start) {
            return Integer.compare(a.start, b.start);
        }
        return Integer.compare(a.end, b.end);
    }
}
