package app.feed;

import java.util.regex.Pattern;

/** How flag values stored as text spell true and false. */
public final class GservicesConstants {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
    /** The Google services settings provider. */
    public static final android.net.Uri CONTENT_URI = android.net.Uri.parse("content://com.google.android.gsf.gservices");

    private GservicesConstants() {
    }

    /**
     * The Google services setting stored under key, or null when the services provider is absent
     * or has no such key.
     */
    public static String getValue(android.content.ContentResolver resolver, String key) {
        android.database.Cursor cursor = resolver.query(CONTENT_URI,
                null, null, new String[]{key}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }
}
