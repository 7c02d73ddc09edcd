/*
 * Container host that loads templates through a HybridResourceLoader, built once from the
 * application context and the model's GeckoRequestConfig. Both create methods delegate to that
 * loader, with or without a result callback. The bid defaults to a fixed id until setBid replaces
 * it, and release does nothing.
 */
package app.feed;

import android.app.Application;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateLoader implements ContainerHost {

    /** Extra request headers for preloaded templates, built on first use; none are set by default. */
    public static final kotlin.Lazy<java.util.Map<String, java.util.List<String>>> preloadHeaders =
            kotlin.LazyKt.lazy(() -> new java.util.HashMap<>());

    public final Context context;
    public final GeckoLoaderConfigSource model;
    /**
     * SessionHook copies this loader into any prefetched ResourceGroup claimed by a page hosted
     * here.
     */
    public final HybridResourceLoader loader;
    public String bid;
    /** Where the container's load stands; DelegatingLoadCallback marks it LOADING on each event. */
    public LoadStatus loadStatus;

    public final void setLoadStatus(LoadStatus loadStatus) {
        this.loadStatus = loadStatus;
    }

    public TemplateLoader(Context context, GeckoLoaderConfigSource model) {
        this.context = context;
        this.model = model;
        // The cast throws ClassCastException if getApplicationContext does not return an
        // Application.
        Application appContext = (Application) context.getApplicationContext();// 获取原始 Application
        GeckoRequestConfig config = model.config;// 获取配置
        this.loader = new HybridResourceLoader(appContext, config);// 创建加载器
        this.bid = "hybridkit_default_bid";// 设置默认 BID
    }

    public final TemplateResponse createView(String url, ResourceRequest request) {
        return loader.load(url, request);
    }

    public final TemplateResponse createViewWithCallback(String url, ResourceRequest request, Function1<? super LoadResult, Unit> callback) {
        return loader.load(url, request, callback);
    }

    @Override
    public final void setBid(String bid) {
        this.bid = bid;
    }

    @Override
    public final String getBid() {
        return bid;
    }

    @Override
    public final void release() {
    }

}
