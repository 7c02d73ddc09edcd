package app.feed;

/**
 * The settings of a pool as filled in before build().
 */
public class ThreadConfigBuilder extends ThreadConfig {
    public ThreadConfigBuilder(ThreadType type) {
        super(type);
    }
}
