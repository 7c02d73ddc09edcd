/*
 * Integer status flags checked through ReportSession.hasStatus; values returns a copy of the
 * shared array.
 */
package app.feed;

public final class SessionStatus {

    public static final int VALID_STATUS = 1;

    public static final int USING_STATUS = 2;

    public static final int[] statuses = new int[]{
            VALID_STATUS,
            USING_STATUS
    };

    protected SessionStatus() {
    }

    public static int[] values() {
        return statuses.clone();
    }
}
