// Stand-in for the outside network library's service factory. The library's HTTP engine is not
// present, so a service made here reaches no server: each of its calls fails with an
// IllegalStateException, which callers treat as a failed request. Interceptors and the
// geo-block configuration handed over are kept.
package com.bytedance.ttnet.utils;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RetrofitUtils {
    private static final List<Object> INTERCEPTORS = new CopyOnWriteArrayList<>();
    private static volatile Object sGeoBlockConfig;

    /** The services of one base URL. */
    public static final class Retrofit {
        public final String baseUrl;

        Retrofit(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public <T> T L(Class<T> service) {
            return create(baseUrl, service);
        }
    }

    public static Retrofit LB(String baseUrl) {
        return new Retrofit(baseUrl);
    }

    public static <T> T LB(String baseUrl, Class<T> service) {
        return create(baseUrl, service);
    }

    public static void addInterceptor(Object interceptor) {
        if (interceptor != null) {
            INTERCEPTORS.add(interceptor);
        }
    }

    public static void init(Object geoBlockConfig) {
        sGeoBlockConfig = geoBlockConfig;
    }

    private static <T> T create(String baseUrl, Class<T> service) {
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (p, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(baseUrl, args);
            }
            throw new IllegalStateException("no HTTP engine for " + baseUrl + " " + method.getName());
        });
        return service.cast(proxy);
    }
}
