package Y;

/**
 * A task's capture: the object (receiver) its body runs against. LynxPrefetchTask reads it back
 * as the LynxPrefetchServiceImpl whose scene urls it prefetches.
 */
public class CapturingCallable {
    public final Object receiver;

    public CapturingCallable(Object receiver) {
        this.receiver = receiver;
    }
}
