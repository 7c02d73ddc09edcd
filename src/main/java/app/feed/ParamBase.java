package app.feed;

/**
 * The params of a list request; its query type (refresh, load more, ...) is also the load state
 * the list takes on once it has items.
 */
public interface ParamBase {
    int getQueryType();

    void setQueryType(int queryType);

    default int getState() {
        return getQueryType();
    }
}
