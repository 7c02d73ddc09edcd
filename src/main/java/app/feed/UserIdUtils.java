/*
 * Returns the uid only when it is a real account id; null, empty and locally generated u- ids give
 * null.
 */
package app.feed;

public final class UserIdUtils {
    public static String normalizeUid(String uid) {
        boolean empty = (uid == null || uid.length() == 0);
        if (empty) {
            return null;
        }
        if (uid.startsWith("u-")) {
            return null;
        }
        return uid;
    }
}
