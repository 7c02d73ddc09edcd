package app.feed;

/**
 * The state of a suspension that is still active and has no cancel handler yet.
 */
public final class ActiveState implements ContinuationState {
    public static final ActiveState EMPTY = new ActiveState();

    private ActiveState() {
    }

    @Override
    public String toString() {
        return "Active";
    }
}
