package app.feed;

/** A request to the edit preview (play, stop, seek...): one subclass a kind. */
public class PreviewEvent {
    /** Whether the preview should play, and the item it should show (-1 for the current one). */
    public final boolean play;
    public final int index;

    /** The marker argument keeps this constructor for the subclasses. */
    public PreviewEvent(byte marker) {
        this(false, -1);
    }

    public PreviewEvent(boolean play, int index) {
        this.play = play;
        this.index = index;
    }

    /** Start playing the current item. */
    public static final class Start extends PreviewEvent {
        public Start() {
            super(true, -1);
        }
    }

    /** Stop playing. */
    public static final class Stop extends PreviewEvent {
        public Stop() {
            super(false, -1);
        }
    }
}
