/*
 * Request lifecycle events, each with a fixed integer code; the codes rise in declaration order
 * but are not consecutive.
 */
package app.feed;

public enum RequestEvent {
    EVENT_START(0),
    EVENT_ADD_PENDING(4),
    EVENT_ADD_REQUESTING(8),
    EVENT_CREATE_STREAM(10),
    EVENT_HANDSHAKE(12),
    EVENT_SEND(20),
    EVENT_RECV_HEADER(32),
    EVENT_FAILED(42),
    EVENT_SUCCESS(46);

    public final int code;

    RequestEvent(int i) {
        this.code = i;
    }
}
