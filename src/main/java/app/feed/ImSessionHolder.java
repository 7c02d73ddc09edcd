/*
 * Pairs a session ID with a ContactsFetcher built from it, plus two shared slots for a current and
 * a fallback holder.
 */
package app.feed;

public final class ImSessionHolder {
    public static ImSessionHolder current;
    public static ImSessionHolder fallback;
    public final ContactsFetcher sessionKeys;
    public final String sessionId;

    public ImSessionHolder(String sessionId) {
        super();
        this.sessionId = sessionId;
        this.sessionKeys = new ContactsFetcher(sessionId);
    }
}
