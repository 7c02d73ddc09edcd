package app.feed;

import android.app.Application;

/**
 * What a Gecko channel update runs with: the application and the request settings (host, common
 * params and options).
 */
public final class GeckoInitRequest {
    public final Application application;
    public final GeckoRequestConfig config;

    public GeckoInitRequest(Application application, GeckoRequestConfig config) {
        this.application = application;
        this.config = config;
    }
}
