package app;

import android.content.Context;
import android.util.Log;

import app.feed.Logger;

/** A Logger sink that writes each record to logcat, at the record's own priority. */
public final class LogcatSink implements Logger.LogSink {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getTag() {
        return "Logger";
    }

    @Override
    public void write(int level, String tag, String message) {
        Log.println(level, tag, message);
    }

    @Override
    public void writeError(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }

    @Override
    public void writeThrowable(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    @Override
    public void setContext(Context context) {
    }
}
