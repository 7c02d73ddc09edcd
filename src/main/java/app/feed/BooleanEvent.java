/*
 * A ProfileEvent carrying a single on/off flag, fixed once constructed.
 */
package app.feed;

public final class BooleanEvent extends ProfileEvent {
    public final boolean enabled;

    public BooleanEvent(boolean z) {
        super((byte) 0);
        this.enabled = z;
    }
}
