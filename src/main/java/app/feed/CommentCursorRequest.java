/*
 * Holds the page size for a comment cursor request and builds a one-line log message from the
 * request parameters.
 */
package app.feed;

public final class CommentCursorRequest {
    public final int pageSize;
    public TaskExecutor<CommentList> task;
    public String key;

    /**
     * A null insertIds becomes empty; for example ("7", 0, 20, null) gives "aid7 cursor:0 count:20
     * insertIds:", with no separator after "aid".
     */
    public static String buildLogMessage(String aid, long cursor, int count, String insertIds) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("aid");
        stringBuilder.append(aid);
        stringBuilder.append(" cursor:");
        stringBuilder.append(cursor);
        stringBuilder.append(" count:");
        stringBuilder.append(count);
        stringBuilder.append(" insertIds:");
        stringBuilder.append(insertIds == null ? "" : insertIds);
        return stringBuilder.toString();
    }

    public CommentCursorRequest() {
        // Logged-out users get pages of 10 and logged-in users pages of 20; the value is fixed
        // when the object is built.
        this.pageSize = LoginChecker.isLoggedOut() ? 10 : 20;
    }
}
