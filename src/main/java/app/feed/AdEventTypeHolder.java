/*
 * Immutable wrapper for one int type, the argument of AdWebBridge.handleEvent.
 */
package app.feed;

public final class AdEventTypeHolder {
    public final int type;

    public AdEventTypeHolder(int type) {
        this.type = type;
    }
}
