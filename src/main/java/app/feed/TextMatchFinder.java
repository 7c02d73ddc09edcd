package app.feed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds the hashtags of a text: a '#' followed by characters other than whitespace and '#'. */
public final class TextMatchFinder {
    private static final Pattern HASHTAG = Pattern.compile("#[^\\s#]+");

    private TextMatchFinder() {
    }

    /** The hashtags in order of appearance, each with its '#'. */
    public static List<TextMatch> find(CharSequence text) {
        List<TextMatch> matches = new ArrayList<>();
        Matcher matcher = HASHTAG.matcher(text);
        while (matcher.find()) {
            matches.add(new TextMatch(matcher.group(), matcher.start(), matcher.end()));
        }
        return matches;
    }
}
