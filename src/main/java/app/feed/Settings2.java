package app.feed;

import android.os.Looper;

/**
 * Settings built by {@link Builder}.
 */
public class Settings2
{
    /**
     * Built without calling any setter, so it uses the default mapper and the main looper.
     */
    public static final Settings2 DEFAULT = new Builder().build();

    public final StatusExceptionMapper mapper;

    public final Looper looper;

    /**
     * The byte argument is ignored.
     */
    public Settings2(StatusExceptionMapper mapper, Looper looper, byte b)
    {
        this.mapper = mapper;
        this.looper = looper;
    }
}
