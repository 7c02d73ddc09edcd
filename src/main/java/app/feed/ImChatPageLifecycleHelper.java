package app.feed;

/** Names a hybrid page by its biz type; HybridKitTaskImpl keeps one on each Spark page it routes. */
public final class ImChatPageLifecycleHelper implements SparkNamedValue {
    private final String name;

    public ImChatPageLifecycleHelper(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
