/*
 * Reads and replaces the main Looper's message logging Printer. It reads through reflection on
 * Looper's mLogging field and writes with setMessageLogging.
 */
package app.feed;

import android.os.Looper;
import android.util.Printer;

import java.lang.reflect.Field;

public final class MainLooperHook {

    public final Looper mainLooper = Looper.getMainLooper();
    public final Field loggingField = ReflectionUtils.findField("android.os.Looper", "mLogging");

    public static void setLoggingPrinter(Looper looper, Printer printer) {
        // When LooperLoggingFeatureGate.isEnabled() is true, logging is cleared instead of installed.
        looper.setMessageLogging(LooperLoggingFeatureGate.isEnabled() ? null : printer);
    }

    public final Printer getPrinter() {
        Field field = loggingField;
        Looper looper = mainLooper;
        Object obj = null;
        try {
            obj = field.get(looper);
        } catch (Exception unused) {}
        // Any reflection failure, including a field that wasn't found, leaves obj null, so callers
        // get null rather than an exception.
        return (Printer) obj;
    }

    public final void setPrinter(Printer printer) {
        Looper looper = this.mainLooper;
        // Without a main Looper this is a no-op.
        if (looper != null) {
            setLoggingPrinter(looper, printer);
        }
    }
}
