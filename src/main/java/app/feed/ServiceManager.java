/*
 * Finds an implementation for a service class by trying sources in a fixed order. The order is a
 * registered runtime instance, the first provider in serviceCache, the static registry by class
 * name, then ServiceListLoader and the runtime registry again. Last comes a do-nothing proxy for
 * interfaces. getService runs the whole chain, while getServiceIfPresent stops after the static
 * registry.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.local.test.LocalTestApi;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {
    public static final ServiceManager getInstance() {
        return EmptyRegistryHolder.registry;
    }

    public final ConcurrentHashMap<Class<?>, Set<CachedServiceProvider<?>>> serviceCache = new ConcurrentHashMap<>();
    public volatile boolean proxyEnabled;
    public Set<Class<?>> resolvedClasses;

    public ServiceManager(byte b) {
        Collections.synchronizedMap(new HashMap<>());
        // The proxy fallback is on by default, so getService returns a no-op proxy for an
        // interface nothing else resolves.
        proxyEnabled = true;
        resolvedClasses = Collections.synchronizedSet(new HashSet<>());
    }

    private Object resolveService(Class c, boolean ignoreCache, boolean useProxy, boolean peekOnly){
        if(c == null){
            return loadService(c, ignoreCache, useProxy, peekOnly);
        }
        // The two listed channels go straight to normal loading with no test substitution.
        String local_channel = AppEnvironmentHolder.channel;
        if (TextUtils.equals(local_channel, "lark_inhouse") || TextUtils.equals(local_channel, "release_test")) {
            return loadService(c, ignoreCache, useProxy, peekOnly);
        }
        // Outside in-house channels the local test API may be served by a lazily created test instance.
        if (LocalTestHolder.enabled && ((FlagHolderF.getValue() & 1) == 1)){
            String localTestApiName = LocalTestApi.class.getName();
            if(localTestApiName.equals(c.getName())){
                try{
                    // Created on first request and reused. If creation throws, the trace is
                    // printed and normal loading takes over.
                    if(LocalTestHolder.instance == null){
                        LocalTestHolder.instance = NoopLocalTestApi.create();
                    }
                    return LocalTestHolder.instance;
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        return loadService(c, ignoreCache, useProxy, peekOnly);
    }

    private <T> T loadService(Class<T> c, boolean ignoreCache, boolean useProxy, boolean peekOnly){
        boolean registryUsed;
        // A peek skips the runtime registry. registryUsed records that the registry was asked and
        // gave null, so it is not asked again at the end.
        if((!peekOnly) && RegistryHolder.registry.hasInstance(c)){
            Object registered = RegistryHolder.registry.getInstance(c);
            if(registered != null){
                return (T) registered;
            }
            registryUsed = true;
        }
        else{
            registryUsed = false;
        }
        Set cachedSet = serviceCache.get(c);
        // ignoreCache skips bound providers. Otherwise only the set's first element is tried, and
        // a null from it falls through.
        if(cachedSet != null && !cachedSet.isEmpty() && !ignoreCache){
            Object[] cachedArray = cachedSet.toArray();
            Object cached = ((CachedServiceProvider) cachedArray[0]).get();
            if(cached != null){
                markResolved(c);
                return (T) cached;
            }
        }
        StaticServiceRegistry staticRegistry = ServiceRegistryHolder.registry;
        String name = c.getName();
        Object ins = staticRegistry.instances.get(name);
        staticLookup: {
            if(ins == null){
                // A blocked name skips the static lookup.
                if(staticRegistry.blockedNames.contains(name)){
                    break staticLookup;
                }
                ins = StaticServiceLocator.getStaticServiceImplReal(staticRegistry, c);
            }
            if(ins != null){
                markResolved(c);
                return (T) ins;
            }
        }
        // Peeks end here, so they never run the loader, query the runtime registry or build a
        // proxy.
        if(peekOnly){
            return null;
        }
        ClassLoader classloader = c.getClassLoader();
        List services = ServiceListLoader.load(c, classloader);
        ServiceIterator iterator = new ServiceIterator<>(services, c, classloader);
        Object fallback;
        // Only the first loaded service is tried; a null one falls through like an empty list.
        if(iterator.hasNext()) {
            fallback = iterator.next();
            if(fallback != null){
                markResolved(c);
                return (T) fallback;
            }
        }
        else{
            fallback = null;
        }
        // Runtime registry hits, here and at the top, are returned without marking the class
        // resolved.
        if(!registryUsed){
            fallback = RegistryHolder.registry.getInstance(c);
            if(fallback != null){
                return (T) fallback;
            }
        }
        // A non-interface cannot be proxied and yields null. Without useProxy the result is also
        // null, since every non-null value has already been returned.
        if(useProxy){
            if(c == null || !c.isInterface()){
                return null;
            }
            fallback = Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c}, new NoOpServiceProxyHandler());
        }
        return (T) fallback;
    }

    private void markResolved(Class c){
        resolvedClasses.add(c);
    }

    public final <T> ServiceBinding bind(Class<T> c, CachedServiceProvider<T> provider){
        return new ServiceBinding<>(this, c, provider);
    }
    public final <T> T getService(Class<T> c){
        return getService(c, false);
    }

    public final <T> T getService(Class<T> c, boolean ignoreCache){
        return (T)resolveService(c, ignoreCache, proxyEnabled, false);
    }

    public final <T> T getService(Class<T> c, boolean ignoreCache, boolean useProxy){
        return (T)resolveService(c, ignoreCache, useProxy, false);
    }

    /** The first provider bound for the class (see bind), or null when none is. */
    public final CachedServiceProvider<?> find(Class<?> c){
        Set<CachedServiceProvider<?>> providers = serviceCache.get(c);
        if(providers == null){
            return null;
        }
        // Holds the set's monitor while reading only its first provider.
        synchronized (providers){
            for(CachedServiceProvider<?> provider : providers){
                return provider;
            }
        }
        return null;
    }

    public final <T> T getServiceIfPresent(Class<T> c){
        return (T)resolveService(c, false, proxyEnabled, true);
    }
}
