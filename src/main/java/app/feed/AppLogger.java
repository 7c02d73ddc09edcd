/*
 * Central logger for the measurement component, with nine LogCaller fields that fix level,
 * sensitivity and a posting flag and all funnel into log(). log() formats locally when the level
 * is loggable, and for warning level and above it posts a LogEntryTask on the manager's task
 * scheduler unless the posting flag is set. stringify renders parameters and masks them in
 * sensitive mode: numbers become magnitude ranges, throwables keep only their class name plus one
 * matching stack frame, and other objects become "-" unless wrapped as RawString. The log tag is
 * resolved lazily from the manager or a default.
 */
package app.feed;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.measurement.AppMeasurement;

public final class AppLogger extends MeasurementBase {
    /**
     * Null until getTag first resolves it, and cached from then on.
     */
    public String tag;
    /**
     * The zero char means unset; LogEntryTask sets it to 'C' or 'c' on its first run, depending on
     * whether the analytics config reports the main process.
     */
    public char deviceTypeCode;
    /**
     * Negative means unset; LogEntryTask assigns a constant on first use.
     */
    public long logVersion = -1L;
    public final LogCaller errorLogger;
    public final LogCaller sensitiveErrorLogger;
    public final LogCaller forcedErrorLogger;
    public final LogCaller warnLogger;
    public final LogCaller sensitiveWarnLogger;
    public final LogCaller forcedWarnLogger;
    public final LogCaller infoLogger;
    public final LogCaller debugLogger;
    public final LogCaller verboseLogger;

    public AppLogger(MeasurementManager stats) {
        super(stats);
        // Levels follow android.util.Log priorities: 6 error, 5 warn, 4 info, 3 debug, 2 verbose.
        errorLogger = new LogCaller(this, 6, false, false);
        warnLogger = new LogCaller(this, 5, false, false);
        infoLogger = new LogCaller(this, 4, false, false);
        debugLogger = new LogCaller(this, 3, false, false);
        verboseLogger = new LogCaller(this, 2, false, false);
        // Sensitive loggers skip the local formatting in log() but are still posted.
        sensitiveErrorLogger = new LogCaller(this, 6, true, false);
        sensitiveWarnLogger = new LogCaller(this, 5, true, false);
        // With the last flag set these loggers are never posted as a LogEntryTask.
        forcedErrorLogger = new LogCaller(this, 6, false, true);
        forcedWarnLogger = new LogCaller(this, 5, false, true);
    }

    /**
     * Mode 1 allows info and above, and mode 2 allows nothing; any other mode defers to
     * Log.isLoggable with the lazily resolved tag. For example, level 3 under mode 1 returns
     * false.
     */
    public static boolean isLoggable(AppLogger logger, int level) {
        int logLevelSetting = LogSettings.getMode();
        if (logLevelSetting == 1) {
            return  level >= 4;
        } else if (logLevelSetting == 2) {
            return false;
        }
        String tag = logger.getTag();
        return Log.isLoggable(tag, level);
    }

    // Returns the package part of a fully qualified class name.
    public static String stripClassName(String className) {
        if (TextUtils.isEmpty(className)) {
            return "";
        }
        // 46 is the char code of '.', so "a.b.C" yields "a.b", and a name with no period is
        // returned whole.
        int lastPeriod = className.lastIndexOf(46);
        return lastPeriod != -1 ? className.substring(0, lastPeriod) : className;
    }

    /**
     * Wraps a string so stringify prints it unchanged even in sensitive mode; null stays null, and
     * stringify renders null as an empty string.
     */
    public static Object wrapAsRaw(String string) {
        if (string == null) {
            return null;
        } else {
            return new RawString(string);
        }
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }

    /**
     * There are two independent paths here: local formatting when the message is not sensitive and
     * passes isLoggable, and a persisted entry via LogEntryTask when shouldThrottle is false and
     * the level is at least 5.
     */
    public final void log(int level, boolean sensitive, boolean shouldThrottle, String message, Object p1, Object p2, Object p3) {
        if(!sensitive && isLoggable(this, level)) {
            // the formatted text is not written anywhere locally
            formatMessage(false, message, p1, p2, p3);
        }
        if(!shouldThrottle && level >= 5) {
            Checks.checkNotNull((Object) message);
            MeasurementWorkerExecutor executor = manager.taskScheduler;
            // Before the scheduler is initialized the entry is dropped, not queued.
            if (!executor.isInitialized()) {
                return;
            }
            // Levels of 9 and above are clamped to 8, the last index of LogEntryTask's level-code
            // string.
            int logLevel = level >= 9 ? 8 : level;
            executor.post(new LogEntryTask(this, logLevel, message, p1, p2, p3));
        }
    }

    /**
     * Converts one parameter to text; null gives an empty string, which formatMessage then leaves
     * out.
     */
    public static String stringify(boolean sensitive, Object object) {
        String stringifiedObject = "";
        if (object == null) {
            return "";
        } else {
            if (object instanceof Integer) {
                // Integers are widened so that they share the Long path.
                object = (long)((Integer)object);
            }
            if (object instanceof Long) {
                if(!sensitive) {
                    return String.valueOf(object);
                } else {
                    Long number = (Long)object;
                    // In sensitive mode, values under 100 in absolute value print exactly and
                    // larger ones become a range. For example, 12345 has five digits, giving
                    // bounds 10^4 and 10^5-1, so the output is "10000...99999"; -250 gives
                    // "-100...-999".
                    if (Math.abs(number.longValue()) < 100L) {
                        return String.valueOf(object);
                    } else {
                        if (String.valueOf(object).charAt(0) == 45) {
                            stringifiedObject = "-";
                        }

                        // sensitive numbers are reduced to the range of their order of magnitude
                        String digits = String.valueOf(Math.abs(number.longValue()));
                        long lowerBound = Math.round(Math.pow(10.0, (double)(digits.length() - 1)));
                        long upperBound = Math.round(Math.pow(10.0, (double)digits.length()) - 1.0);
                        StringBuilder reformattedAttributeName =
                                new StringBuilder(43 + stringifiedObject.length() + stringifiedObject.length());
                        reformattedAttributeName.append(stringifiedObject);
                        reformattedAttributeName.append(lowerBound);
                        reformattedAttributeName.append("...");
                        reformattedAttributeName.append(stringifiedObject);
                        reformattedAttributeName.append(upperBound);

                        return reformattedAttributeName.toString();
                    }
                }
            } else if (object instanceof Boolean) {
                return String.valueOf(object);
            } else if (object instanceof Throwable) {
                Throwable e = (Throwable)object;
                String object_used;
                // Sensitive mode drops the exception message and keeps only the class name.
                if (sensitive) {
                    object_used = e.getClass().getName();
                } else {
                    object_used = e.toString();
                }

                StringBuilder logStack = new StringBuilder(object_used);
                String appMeasurementSdk =
                        stripClassName(AppMeasurement.class.getCanonicalName());
                String measurementManager = stripClassName(MeasurementManager.class.getCanonicalName());
                StackTraceElement[] stackTrace = e.getStackTrace();
                int length = stackTrace.length;

                // Only the first non-native frame whose package equals the AppMeasurement or
                // MeasurementManager package is appended, after ": ". If no frame matches, the
                // result is just the class name or toString.
                for(int i = 0; i < length; ++i) {
                    StackTraceElement element = stackTrace[i];
                    if (!element.isNativeMethod()) {
                        String className = element.getClassName();
                        if (className != null) {
                            className = stripClassName(className);
                            if (className.equals(appMeasurementSdk) || className.equals(measurementManager)) {
                                logStack.append(": ");
                                logStack.append(element);
                                break;
                            }
                        }
                    }
                }

                return logStack.toString();
            } else {
                // Booleans are handled above and always print as-is; a RawString always shows its
                // content; anything else becomes "-" when sensitive and String.valueOf otherwise.
                return object instanceof RawString ? ((RawString)object).value : (sensitive ? "-" : String.valueOf(object));
            }
        }
    }

    /**
     * The tag is resolved under the instance lock the first time this is called, using the
     * manager's logTag if it is set and the default tag otherwise; after that the cached value is
     * returned.
     */
    private final String getTag() {
        synchronized(this) {
            if (tag == null) {
                if (manager.logTag != null) {
                    tag = manager.logTag;
                } else {
                    tag = AnalyticsConfig.getDefaultLogTag();
                }
            }
            return tag;
        }
    }

    /**
     * Joins the message with the non-empty parameter strings. For example, message "Upload" with
     * parameters 5, null and true gives "Upload: 5, true", and with an empty message the first
     * parameter gets no leading separator.
     */
    public static String formatMessage(boolean sensitive, String message, Object p1, Object p2, Object p3) {
        if (message == null) {
            message = "";
        }

        String fp1 = stringify(sensitive, p1);
        String fp2 = stringify(sensitive, p2);
        String fp3 = stringify(sensitive, p3);
        StringBuilder logMessage = new StringBuilder();
        String separator = "";
        if(!TextUtils.isEmpty(message)) {
            logMessage.append(message);
            separator = ": ";
        }
        if (!TextUtils.isEmpty(fp1)) {
            logMessage.append(separator);
            logMessage.append(fp1);
            separator = ", ";
        }
        if (!TextUtils.isEmpty(fp2)) {
            logMessage.append(separator);
            logMessage.append(fp2);
            separator = ", ";
        }
        if (!TextUtils.isEmpty(fp3)) {
            logMessage.append(separator);
            logMessage.append(fp3);
        }
        return logMessage.toString();
    }
}
