/*
 * Mutable record of one incoming IM notification. It defaults to a count of one, and fromUid and
 * extra start empty rather than null.
 */
package app.feed;

public final class ImMessage {
    public String avatar;
    public String description;
    public String extra;
    public String fromUid;
    /**
     * Boxed so it can be null; PendingMessageQueue then shows the description unchanged.
     */
    public Integer messageType;
    public int msgNumber;
    public String nickname;
    public String scheme;

    public ImMessage() {
        super();
        this.msgNumber = 1;
        this.fromUid = "";
        this.extra = "";
    }

    @Override
    public final String toString() {
        return "IMMessage(messageType=" + this.messageType + ", avatar=" + this.avatar + ", nickname=" + this.nickname + ", description=" + this.description + ", scheme=" + this.scheme + ", msgNumber=" + this.msgNumber + ", fromUid=\'" + this.fromUid + "\')";
    }
}
