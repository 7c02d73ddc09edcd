/*
 * Builder-style holder of what NetworkDispatcher.initComponents reads: the enabled flag, the
 * feature config and the interceptor list.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class InterceptorRegistry {
    public FeatureBase config;
    public List<NetworkInterceptor> interceptors;
    public boolean enabled = true;

    /**
     * The list is created on first use, null entries are dropped, and this is returned so calls
     * can be chained.
     */
    public final InterceptorRegistry addInterceptor(NetworkInterceptor... interceptors) {
        if (this.interceptors == null) {
            this.interceptors = new ArrayList<>();
        }
        for (NetworkInterceptor ti : interceptors) {
            if (ti != null) {
                this.interceptors.add(ti);
            }
        }
        return this;
    }
}
