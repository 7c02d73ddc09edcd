/*
 * Mutable holder of message fields for toMessage to pass to JsMessage. streaming starts false and
 * the other fields start null; the byte argument is ignored.
 */
package app.feed;

public final class MessageBuilder {
    public String callbackId;
    public String callbackKey;
    public String sessionId;
    public String name;
    public String extra;
    public String params;
    public String namespace;
    public Boolean streaming = false;

    public MessageBuilder(byte b) {
    }

    public final JsMessage toMessage() {
        return new JsMessage(this, (byte) 0);
    }
}
