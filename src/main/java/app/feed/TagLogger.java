package app.feed;

import android.util.Log;

/**
 * Holds a log tag and the lowest level that is loggable for it.
 */
public final class TagLogger
{
    public String tag;

    public final int level;

    public TagLogger(String tag)
    {
        this.tag = tag;
        new LogTagCheck(tag, (byte) 0);

        // Lowest loggable level from VERBOSE upward, or 8 if none is loggable.
        int i = 2;
        // For example, if WARN (5) is the first loggable level, the loop stops and level is 5.
        while (!Log.isLoggable(this.tag, i) && ++i <= 7) {}

        this.level = i;
    }

    public final void close() { }

}
