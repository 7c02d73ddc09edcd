package app.feed;

/** A user id names a real account unless it is empty or "0", the id used when none is known. */
public final class UidValidator {
    public static boolean isValid(String uid) {
        return uid != null && uid.length() > 0 && !"0".equals(uid);
    }
}
