package app.feed;

import java.util.List;

/** Splits text at any of the given delimiters, in the varargs form Kotlin callers spread into. */
public final class StringSplitter {
    private StringSplitter() {
    }

    public static List<String> split(CharSequence text, String... delimiters) {
        return CharSequenceSearchUtils.split(text, delimiters);
    }
}
