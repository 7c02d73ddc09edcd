/*
 * Link kinds used as BWDLDevice types and payload keys; DataLink matches them to TransportType by
 * ordinal.
 */
package app.feed;

// 各种链路的枚举
public enum LinkType {
    GATT,
    P2P,
    Socket,
    SocketChannel;

    private LinkType() {
    }
}
