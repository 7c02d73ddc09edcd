/*
 * Holds process-wide fetch settings in one lazily created instance: feature flags, connect and
 * read timeout lists, interceptors and experiments, all in volatile fields. getInstance uses
 * double-checked locking on the class, so concurrent first calls share a single instance, and the
 * flag getters synchronize on that instance.
 */
package app.feed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NetworkFetchConfig {
    public static volatile NetworkFetchConfig instance;
    public volatile boolean streamingEnabled;
    public volatile ArrayList<Integer> connectTimeouts;
    public volatile int configVersion;
    public volatile List<Interceptor> fetchers;
    public volatile HashMap<String, Experiment> experiments;
    public volatile ArrayList<Integer> readTimeouts;
    public volatile boolean preloadEnabled;
    public volatile boolean optimizationEnabled;
    public volatile boolean retryEnabled;

    // Defaults to 3s, 5s and 15s; an index past the end uses the last entry.
    public static long getTimeout(ArrayList<Integer> timeouts, int index) {
    	// Null and empty lists are treated alike: a fresh default list is built, and the caller's
    	// list is left unchanged.
    	if(timeouts == null) {
    	    timeouts = new ArrayList(3);
    	    timeouts.add(3000);
    	    timeouts.add(5000);
    	    timeouts.add(15000);
    	} else if(timeouts.isEmpty()) {
    	    timeouts = new ArrayList(3);
    	    timeouts.add(3000);
    	    timeouts.add(5000);
    	    timeouts.add(15000);
        }

        // Worked example: a list [2000, 4000] gives 2000 for index 0 and 4000 for index 3, and a
        // null list gives 5000 for index 1. A negative index fails on get; the int result widens
        // to long milliseconds.
        int r = 0;
    	if(index < timeouts.size()) {
    	    r = timeouts.get(index);
    	} else {
    	    r = timeouts.get(timeouts.size() - 1);
    	}

    	return (long)r;
    }

    public static NetworkFetchConfig getInstance() {
		if(instance == null ) {
			synchronized (NetworkFetchConfig.class) {
				if (instance == null) {
					instance = new NetworkFetchConfig();
				}
			}

		}
		return instance;
	}

    public final synchronized boolean isRetryEnabled() {
        return retryEnabled;
    }

    public final synchronized boolean isOptimizationEnabled() {
        return optimizationEnabled;
    }

    public final synchronized boolean isStreamingEnabled() {
        return streamingEnabled;
    }

    public final synchronized boolean isPreloadEnabled() {
        return preloadEnabled;
    }
}
