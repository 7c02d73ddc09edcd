/*
 * Preview event carrying enabled and visible flags; like the other events here, it passes byte 0
 * to the base constructor.
 */
package app.feed;

public final class PreviewToggleEvent extends PreviewEvent {
    public final boolean enabled;
    public final boolean visible;

    public PreviewToggleEvent(boolean z, boolean z2) {
        super((byte) 0);
        this.enabled = z;
        this.visible = z2;
    }
}
