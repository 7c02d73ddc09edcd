package feed;

/** A direct message an item was shared in: the item's id and the conversation it went to. */
public class ImShareMessage {
    public final String awemeId;
    public final String conversationId;

    public ImShareMessage(String awemeId, String conversationId) {
        this.awemeId = awemeId;
        this.conversationId = conversationId;
    }
}
