package app.feed;

import java.util.regex.Pattern;

public final class PatternCache {
    static {
        Pattern.compile("");
    }
}
