package app.feed;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * Finds the close operation of an open hybrid container by its container id: the container is
 * looked up among the cached containers, and its page hands the operation its host put in.
 */
public final class ContainerRegistry {
    private ContainerRegistry() {
    }

    /** Null when no open container has the id, or its page is not a Spark page with an operation. */
    public static ContainerOperation findContainer(String containerId) {
        if (containerId == null || containerId.length() == 0) {
            return null;
        }
        HybridContainer container = HybridContainerCache.findCached(containerId);
        PageContext pageContext = container != null ? container.getPageContext() : null;
        if (pageContext instanceof SparkContext) {
            return ((SparkContext) pageContext).getContainerOperation();
        }
        return null;
    }
}
