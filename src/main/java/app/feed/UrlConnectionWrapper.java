/*
 * Rewrites the URL of an existing HttpURLConnection by reflection on URLConnection's private url
 * field. On the first replaceUrl call it chooses the object to update: the connection itself, or
 * for https the object held in its "delegate" field. Each call then writes a new URL to both the
 * connection and that target. The two Field handles are static, so once found they are shared by
 * every instance.
 */
package app.feed;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class UrlConnectionWrapper {
    public Object target;
    public final HttpURLConnection connection;
    public boolean initialized;

    public static Field delegateField;
    public static Field urlField;

    public UrlConnectionWrapper(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Returns the cached field when one is passed in. Otherwise it looks the name up on clazz
     * alone, since getDeclaredField does not search superclasses, makes it accessible, and throws
     * NoSuchFieldException if it is absent.
     */
    public static <T> Field findField(Class<T> clazz, Field field, String fieldName) throws NoSuchFieldException {
        if (field != null) {
            return field;
        }
        Field declaredField = clazz.getDeclaredField(fieldName);
        declaredField.setAccessible(true);
        return declaredField;
    }

    public final void replaceUrl(String newUrl) {
        Field field = null;
        try {
            // initialized is set before the lookup, so a failed lookup is not retried on later
            // calls and target keeps whatever value it had.
            if (!initialized) {
                initialized = true;
                boolean isHttps = "https".equals(connection.getURL().getProtocol());
                // HTTPS connections wrap the real connection in a "delegate" field
                if (isHttps) {
                    // The field is cached from the first https connection's class and reused for
                    // every later https connection.
                    delegateField = findField(connection.getClass(), delegateField, "delegate");
                    target = delegateField.get(connection);
                } else {
                    target = connection;
                }
            }
        } catch (Throwable th) {
            // The error is logged rather than thrown, so the URL update below still runs.
            ErrorLogger.log(th);
        }
        try {
            if (urlField == null) {
                Field declaredField = URLConnection.class.getDeclaredField("url");
                declaredField.setAccessible(true);
                urlField = declaredField;
            }
            Field url_field = urlField;
            if (url_field != null) {
                // A new URL is built from newUrl before each write. A malformed string throws
                // before the first write, so nothing changes and the error is logged.
                url_field.set(connection, new URL(newUrl));
            }
            field = urlField;
            if (field != null) {
                // For http the target is the connection itself, so the same field gets the same
                // new URL a second time.
                field.set(target, new URL(newUrl));
            }
        } catch (Throwable th) {
            ErrorLogger.log(th);
        }
    }
}
