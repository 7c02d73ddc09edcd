package app.feed;

import android.text.TextUtils;

/** Reads Android system properties (android.os.SystemProperties is hidden, so through reflection). */
public final class SystemPropertyUtils {
    private SystemPropertyUtils() {
    }

    /** The property's value, or null when it is unset, empty or cannot be read. */
    public static String get(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            String value = (String) systemProperties.getMethod("get", String.class).invoke(null, key);
            return TextUtils.isEmpty(value) ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
