package app.feed;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Plain stand-in for the hybrid resource package loader that TemplateLoader builds from the
 * application and its package request config: the engine that downloads and reads resource
 * packages is not part of the project, so no load ever finds a resource. A load task can still be
 * made and run; it ends with no resource, and a load with a callback calls back with none at once,
 * so callers take their miss path.
 */
public final class HybridResourceLoader {
    public final Application application;
    public final GeckoRequestConfig config;

    public HybridResourceLoader(Application application, GeckoRequestConfig config) {
        this.application = application;
        this.config = config;
    }

    /** A load task for the url, not yet running; running it loads through this loader. */
    public TemplateResponse load(String url, ResourceRequest request) {
        return new TemplateResponse(request, url, this, false);
    }

    /** Makes the load task and calls back with no resource, as nothing can be loaded here. */
    public TemplateResponse load(String url, ResourceRequest request, Function1<? super LoadResult, Unit> callback) {
        TemplateResponse task = load(url, request);
        if (callback != null) {
            callback.invoke(null);
        }
        return task;
    }

    /** Runs the task: no package engine, so no resource. */
    public GeckoResource load(TemplateResponse task) {
        return null;
    }
}
