/*
 * Holds nothing: its only constructor takes a byte and ignores it.
 */
package app.feed;

public final class IMDatabaseConversationCompanion {
    public IMDatabaseConversationCompanion(byte marker) {
    }
}
