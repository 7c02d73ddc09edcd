/*
 * Finds the Aweme for an activity among the providers registered under that activity's hash code.
 * Providers are held through weak references, so a registration does not keep a provider
 * reachable. A collected provider yields null instead of an Aweme.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// Registry of AwemeProvider implementations, keyed by the activity's hash code.
public final class AwemeProviderRegistry {
    public static final ConcurrentHashMap<String, Set<WeakReference<AwemeProvider>>> providers = new ConcurrentHashMap<>();
    
    public static final Aweme getAwemeForActivity(Activity a) {
        Object key = a.hashCode();
        // The key is the hash code passed through String.valueOf, so a hash of 12345 is looked up
        // under "12345".
        Set<WeakReference<AwemeProvider>> registered = providers.get(String.valueOf(key));
        if (registered != null && registered.size() != 0) {
            // With exactly one provider, its Aweme is returned without asking isAvailable, and a
            // cleared reference gives null.
            if (registered.size() == 1) {
                WeakReference<AwemeProvider> single = null;
                // A set that is also a List is read by index through UrlListUtils; any other set
                // gives its iterator's first element.
                if (registered instanceof List) {
                    single = (WeakReference<AwemeProvider>) UrlListUtils.get((List) registered, 0);
                } else {
                    Iterator<WeakReference<AwemeProvider>> it = registered.iterator();
                    if (it.hasNext()) {
                        single = it.next();
                    } else {
                        single = null;
                    }
                }
                if (single != null) {
                    AwemeProvider p = single.get();
                    if (p != null) {
                        return p.getAweme();
                    }
                    return null;
                }
            } else {
                // With several providers, the first live one reporting isAvailable wins, in the
                // set's iteration order; if none qualifies, the result is null.
                for (WeakReference<AwemeProvider> wr : registered) {
                    AwemeProvider p = wr.get();
                    if (p != null && p.isAvailable()) {
                        AwemeProvider p2 = wr.get();
                        return p2 != null ? p2.getAweme() : null;
                    }
                }
            }
        }
        return null;
    }
}
