/*
 * Four connection states, with no codes attached.
 */
package app.feed;

public enum ConnectState {
    IDLE,
    CONNECTING,
    CONNECTED,
    CONNECTFAILED
}
