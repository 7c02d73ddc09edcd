package app.feed;

/**
 * Plain stand-in for the socket of the outside push-channel library: this build opens no
 * websocket, so the socket carries no connection.
 */
public final class WsSocket {
}
