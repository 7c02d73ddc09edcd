package app.feed;

/**
 * The key a resource file watch is kept under: the id of the container that asked for the resource,
 * so each container has at most one watched file. Empty when the request has no container, and then
 * no watch starts.
 */
public final class WatchKeys {
    private WatchKeys() {
    }

    public static String keyOf(ResourceRequestParams params) {
        ContainerSession container = params.container;
        if (container == null || container.containerId == null) {
            return "";
        }
        return container.containerId;
    }
}
