package app.feed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Comment dates: month and day within the current year, the full date otherwise. */
public final class CommentDateFormats {
    public static final SimpleDateFormat SAME_YEAR = new SimpleDateFormat("MM-dd", Locale.getDefault());
    public static final SimpleDateFormat FULL = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
}
