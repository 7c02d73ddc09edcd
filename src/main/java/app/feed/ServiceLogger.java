package app.feed;

import android.util.Log;

import java.util.Locale;

/** The log tag a Play service client (the integrity service, ...) writes under. */
public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    /** Writes the message, formatted with args when there are any, under "PlayCore", prefixed with the tag. */
    public void log(String format, Object... args) {
        Log.i("PlayCore", tag + " : " + (args.length > 0 ? String.format(Locale.US, format, args) : format));
    }
}
