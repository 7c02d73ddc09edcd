package app.feed;

/**
 * The settings of a pool as filled in before build(), as ExecutorBuilderFactory starts them.
 */
public class ExecutorBuilder extends ExecutorConfigBuilder {
    public ExecutorBuilder(ThreadType type) {
        super(type);
    }
}
