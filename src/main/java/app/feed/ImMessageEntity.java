/*
 * Holds one message row in memory. Its defaults mirror im_messages: type -1, visible true and
 * empty data.
 */
package app.feed;

public final class ImMessageEntity {
    public String messageId;
    public String conversationId;
    public int messageType = -1;
    public long orderInConversation;
    public long createdAt;
    public boolean visible = true;
    public String data = "";

    /**
     * Example output: Message(id=m1, conversationId=c1, messageType=-1, orderInConversation=0,
     * createdAt=0, visible=true, data=).
     */
    public final String toString() {
        StringBuilder a = new StringBuilder();
        a.append("Message(id=");
        a.append(messageId);
        a.append(", conversationId=");
        a.append(conversationId);
        a.append(", messageType=");
        a.append(messageType);
        a.append(", orderInConversation=");
        a.append(orderInConversation);
        a.append(", createdAt=");
        a.append(createdAt);
        a.append(", visible=");
        a.append(visible);
        a.append(", data=");
        a.append(data);
        a.append(")");
        return a.toString();
    }
}
