/*
 * Contract through which extensions and AddressProcessor reach the manager, the root client, every
 * attached extension and a handler table keyed by string, then by integer.
 */
package app.feed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public interface ExtensionHost {
    Iterator<ClientDelegate> extensionIterator();

    Map<String, TreeMap<Integer, ProxyNode>> getHandlers();

    ClientHost getManager();

    ClientDelegate getRootExtension();

    void setHandlers(Map<String, TreeMap<Integer, ProxyNode>> map);
}
