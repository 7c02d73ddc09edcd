/*
 * Supplies the live module's context: two fixed strings and a data API looked up from the SimKit
 * locator. Callers get it through getInstance, which prefers a registered ILiveContext and
 * otherwise creates one shared local instance.
 */
package com.ss.android.ugc.aweme.live;

import app.feed.ProviderFallbackServiceLocator;
import app.feed.SimKitApi;

import com.bytedance.ies.live_api.ILiveContext;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

public final class LiveAppContext implements ILiveContext {
    @Override // com.bytedance.ies.live_api.ILiveContext
    public final String getLiveId() {
        // Returns the same constant on every call; nothing is computed or read from storage.
        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiPqkwEiZoWbx2TKloYFzd020V9VqeNCvs62N+QPeSS+r4MCVktealhYMoHiCYVbUeCrzYZWn5r5quqVCiYJcIJg9NviWgzBSEtEaexey3o2u5q+FMrU7dtmEf6P7cctlrEdSAH94Qo2mgxvjpUBF0NORf6SJ/cImu7KMu7Klf7r/OSYfGVZN+W6BY4Od0HwOvd+3Avy+XlNGxKhW9KzSR8xI6n/NPcPo5w9iDV17kLp3njIL6pR47h0re3bjsWBbCrYrlwti3Jld5d1ceryXHc3tn3jlYmMa517eoOFRGvIeuMcTKI1U+3jSVEa+qwJqpFFeKFtPduGejtLwq6+e8wIDAQAB";
    }

    @Override // com.bytedance.ies.live_api.ILiveContext
    public final String getSessionId() {
        // Also a fixed constant, identical for every caller and every session.
        return "gateway.service.example";
    }

    @Override // com.bytedance.ies.live_api.ILiveContext
    public final SimKitApi getLiveData() {
        // Looks the service up on each call instead of caching it here.
        return SimKitServiceLocator.getService();
    }

    /**
     * A locator-registered ILiveContext wins. Otherwise one LiveAppContext is created under a lock
     * on ILiveContext.class and kept in a static locator field, which later calls return.
     */
    public static ILiveContext getInstance() {
        Object service = ProviderFallbackServiceLocator.getService(ILiveContext.class, false);
        if (service != null) {
            return (ILiveContext) service;
        }
        if (ProviderFallbackServiceLocator.liveAppContext == null) {
            synchronized (ILiveContext.class) {
                if (ProviderFallbackServiceLocator.liveAppContext == null) {
                    ProviderFallbackServiceLocator.liveAppContext = new LiveAppContext();
                }
            }
        }
        return (LiveAppContext) ProviderFallbackServiceLocator.liveAppContext;
    }
}
