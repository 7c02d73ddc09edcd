package app.feed;

import java.util.regex.Pattern;

/** How flag values stored as text spell true and false. */
public final class GservicesConstants {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);

    private GservicesConstants() {
    }
}
