/*
 * Holds a final status mapper and looper. DEFAULT comes from an empty Builder, so it carries a
 * DefaultStatusExceptionMapper and the main looper.
 */
package app.feed;

import android.os.Looper;

/**
 * Settings built by {@link Builder}.
 */
public class GoogleApiSettings
{
    public static final GoogleApiSettings DEFAULT = new Builder().build();

    public final StatusExceptionMapper mapper;

    public final Looper looper;

    public GoogleApiSettings(StatusExceptionMapper mapper, Looper looper, byte b)
    {
        this.mapper = mapper;
        this.looper = looper;
    }
}
