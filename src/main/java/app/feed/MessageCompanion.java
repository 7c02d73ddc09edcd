/*
 * Empty companion type; its constructor takes a byte and ignores it.
 */
package app.feed;

public final class MessageCompanion {
    public MessageCompanion(byte marker) {
    }
}
