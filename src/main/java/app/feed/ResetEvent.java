/*
 * A field-free ProfileEvent; INSTANCE serves as the single shared value.
 */
package app.feed;

public final class ResetEvent extends ProfileEvent {
    public static final ResetEvent INSTANCE = new ResetEvent();

    public ResetEvent() {
        super((byte) 0);
    }
}
