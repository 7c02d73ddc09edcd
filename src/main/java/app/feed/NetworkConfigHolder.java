package app.feed;

import com.bytedance.ttnet.utils.RetrofitUtils;

/** The network setup the app starts with: the config bound to the network, and the warm-up interceptor. */
public final class NetworkConfigHolder {
    /** Set when the network service is bound; null before. */
    public static volatile NetworkServiceConfig config;
    /** Set by the startup task before init runs. */
    public static volatile HttpCallInterceptor interceptor;

    private NetworkConfigHolder() {
    }

    /** Hands the warm-up interceptor, if any, to the network library. */
    public static void init() {
        RetrofitUtils.addInterceptor(interceptor);
    }

    /** The Cronet engine is not shipped with this build, so there is nothing to start. */
    public static void initCronet() {
    }
}
