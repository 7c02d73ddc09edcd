package app.feed;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Binds nodes into a host's handler table and looks them up: for one method name the node with
 * the highest priority comes first, then each lower one in turn.
 */
public class ProxyResolver {

    public static void bind(ExtensionHost host, String name, ProxyNode node, int priority) {
        Map<String, TreeMap<Integer, ProxyNode>> handlers = host.getHandlers();
        if (handlers == null) {
            handlers = new HashMap<>();
            host.setHandlers(handlers);
        }
        TreeMap<Integer, ProxyNode> nodes = handlers.get(name);
        if (nodes == null) {
            nodes = new TreeMap<>();
            handlers.put(name, nodes);
        }
        node.parent = host;
        node.priority = priority;
        nodes.put(priority, node);
    }

    public static void resolve(ExtensionHost host, String name, ProxyNode node, int priority) {
        bind(host, name, node, priority);
    }

    /** The first node bound under name, or null. */
    public static ProxyNode resolve(ExtensionHost host, String name) {
        TreeMap<Integer, ProxyNode> nodes = nodes(host, name);
        return nodes == null || nodes.isEmpty() ? null : nodes.lastEntry().getValue();
    }

    /** The node after cur under name, or null when cur is the last. */
    public static ProxyNode resolve(ExtensionHost host, ProxyNode cur, String name) {
        TreeMap<Integer, ProxyNode> nodes = nodes(host, name);
        Map.Entry<Integer, ProxyNode> next = nodes == null ? null : nodes.lowerEntry(cur.priority);
        return next == null ? null : next.getValue();
    }

    private static TreeMap<Integer, ProxyNode> nodes(ExtensionHost host, String name) {
        if (host == null || host.getHandlers() == null) {
            return null;
        }
        return host.getHandlers().get(name);
    }
}
