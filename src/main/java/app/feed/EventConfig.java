package app.feed;

import java.util.Set;

/**
 * 事件采样
 */
public final class EventConfig {

    public Set<String> sampledServices;

    /**
     * The set is stored as given, not copied; a null set means no service is sampled.
     */
    public EventConfig(Set<String> services) {
        sampledServices = services;
    }

    /**
     * 是否需要采样
     */
    public final boolean isSampled(String service) {
        // Read once so the null check and the lookup use the same set.
        Set<String> services = sampledServices;
        return services != null && services.contains(service);
    }

    @Override
    public final String toString() {
        return "EventConfig{"
                + "sampledService=" + sampledServices
                + ", isAllSample=" + false
                + "}";
    }
}
