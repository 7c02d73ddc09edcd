/*
 * Static table from session status to switch index; a status's slot is its value minus one, so
 * VALID_STATUS maps to 1 and USING_STATUS to 2.
 */
package app.feed;

public final class SessionStatusMap {

    // Switch index for each session status.
    public static final int[] statusMap = new int[SessionStatus.values().length];

    static {
        try {
            statusMap[SessionStatus.VALID_STATUS - 1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[SessionStatus.USING_STATUS - 1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
