package app.feed;

/**
 * The settings of a pool as filled in before build(), under the name some callers give them.
 */
public class ExecutorConfigBuilder extends ThreadConfigBuilder {
    public ExecutorConfigBuilder(ThreadType type) {
        super(type);
    }
}
