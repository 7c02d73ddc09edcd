/*
 * Name-keyed store of static service instances and instance sets, read by ServiceManager through
 * ServiceRegistryHolder. Names in blockedNames make it skip the fallback lookup.
 */
package app.feed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StaticServiceRegistry {
    public Map<String, Object> instances = new ConcurrentHashMap<>();
    public final Set<String> blockedNames = Collections.synchronizedSet(new HashSet<>());
    public Map<String, Set<Object>> multiInstances = new ConcurrentHashMap<>();
    public final Set<String> excludedNames = Collections.synchronizedSet(new HashSet<>());

    public final void register(String s, Object handler){
        // Replaces any instance already under the same name; ConcurrentHashMap rejects a null name
        // or handler with NullPointerException.
        instances.put(s, handler);
    }

    private <T> Set<T> getStaticServiceImplSetReal(Class<T> c){
        return StaticServiceImplLoader.getStaticServiceImplSetReal(this, c);
    }

    public final void registerMulti(String s, Set set){
        multiInstances.put(s, set);
    }
}
