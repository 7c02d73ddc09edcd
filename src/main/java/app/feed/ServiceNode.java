package app.feed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * One node of the ability tree: the services a page registered, the nodes of the pages inside it
 * and a provider of the node above it (asked on each upward lookup, so it may change while the
 * page is attached).
 */
public final class ServiceNode {
    public final Function0<ServiceNode> parentProvider;
    public final Map<Class<? extends BaseApi>, BaseApi> serviceMap =
            Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<ServiceNode> children = new CopyOnWriteArrayList<>();

    public ServiceNode(Function0<ServiceNode> parentProvider) {
        this.parentProvider = parentProvider;
    }

    /** Hangs this node under the node above it, so lookups from above reach its services. */
    public void init() {
        ServiceNode parent = parentProvider.invoke();
        if (parent != null && !parent.children.contains(this)) {
            parent.children.add(this);
        }
    }

    /** Takes this node off the node above it and drops its services. */
    public void release() {
        ServiceNode parent = parentProvider.invoke();
        if (parent != null) {
            parent.children.remove(this);
        }
        serviceMap.clear();
    }

    /** The service registered on this node under exactly that class; null for a null node. */
    public static BaseApi findService(ServiceNode node, Class<? extends BaseApi> clazz) {
        return node != null ? node.serviceMap.get(clazz) : null;
    }
}
