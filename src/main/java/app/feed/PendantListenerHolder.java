/*
 * Mutable wrapper around one PendantListener; PendantItemList creates one for each entry.
 */
package app.feed;

public final class PendantListenerHolder {
    public PendantListener listener;

    public PendantListenerHolder(PendantListener pendantListener) {
        this.listener = pendantListener;
    }
}
