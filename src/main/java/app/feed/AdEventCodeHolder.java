/*
 * Immutable wrapper for one int code, the argument of AdFeedController.onEvent.
 */
package app.feed;

public final class AdEventCodeHolder {
    public final int code;

    public AdEventCodeHolder(int code) {
        this.code = code;
    }
}
