/*
 * Turns a HybridSession and its page's ContainerSession into the TemplateParams used to render a
 * Lynx template. buildParams reuses a params object stored in the session or creates one. It then
 * applies sizing, render mode, modules, plugins, offsets, renderer, providers and flags in a fixed
 * order, and later steps can overwrite earlier ones, as with setMeasure and setOffset. It also
 * writes back into both sessions: a monitor holder into the ContainerSession and the chosen
 * renderer into the HybridSession.
 */
package app.feed;

import android.view.View;

import com.bytedance.android.monitorV2.lynx.jsb.LynxViewMonitorModule;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.lynx.tasm.navigator.NavigationModule;
import com.lynx.tasm.o;

import java.util.List;
import java.util.Map;

public final class TemplateParamsBuilder {

    /**
     * One single-entry map, shared by every params object this class builds.
     */
    public static final Map<String, String> IMAGE_SOURCE = MapCapacity.ofPairs(PairFactory.pairOf("ImageSource", "Lynx"));

    public static TemplateParams buildParams(HybridSession hybridSession, ContainerSession contextSession, String url) {
        // A newly created object is not stored in contextSession here, so only a pre-stored one is
        // reused across calls.
        TemplateParams templateParams = contextSession.get(TemplateParams.class);
        if (templateParams == null) {
            templateParams = new TemplateParams();
        }

        // Replaces any params map that a reused object already had; both values go through
        // EventReporter's encode.
        templateParams.params = MapUtils.mapOf(PairFactory.pairOf("origin_url",EventReporter.instance.encode(url)), PairFactory.pairOf("container_id",EventReporter.instance.encode(contextSession.containerId)));
        ContainerHost container = PerformanceRecorder.getHost(contextSession,null);
        o view=hybridSession.lynxView;
        if(view!=null){
            templateParams.setView(view);
        }

        if(hybridSession.width != null || hybridSession.height != null){
            // A missing dimension becomes an UNSPECIFIED spec of 0. For example, width 300 and
            // height null give EXACTLY 300 by UNSPECIFIED.
            int widthSpec = hybridSession.width != null ?
                    View.MeasureSpec.makeMeasureSpec(hybridSession.width, View.MeasureSpec.EXACTLY) :
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            int heightSpec = hybridSession.height != null ?
                    View.MeasureSpec.makeMeasureSpec(hybridSession.height, View.MeasureSpec.EXACTLY) :
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            templateParams.setMeasure(widthSpec, heightSpec);
        }


        // 宽高均不为 -1 时才设置
        if(hybridSession.measureWidth == null || hybridSession.measureWidth != -1){
            // Runs after the spec-based call, so when both apply this one comes last; null passes
            // the check, because only -1 means unset.
            if(hybridSession.measureHeight == null || hybridSession.measureHeight != -1){
                templateParams.setMeasure(hybridSession.measureWidth, hybridSession.measureHeight);
            }
        }

        RenderConfig config = hybridSession.getRenderFlags();
        if (config != null) {
            Boolean enabled = config.enabled;
            templateParams.renderEnabled = enabled != null ? enabled : false;
            // Starts at ALL_ON_UI, so a null or unmatched mode value falls back to it. For
            // example, a value equal to MULTI_THREADS.value selects MULTI_THREADS.
            RenderMode renderModel = RenderMode.ALL_ON_UI;
            Integer renderMode = config.renderMode;

            if (renderMode != null && renderMode == RenderMode.ALL_ON_UI.value) {
                renderModel = RenderMode.ALL_ON_UI;
            } else if (renderMode != null && renderMode == RenderMode.MULTI_THREADS.value) {
                renderModel = RenderMode.MULTI_THREADS;
            } else if (renderMode != null && renderMode == RenderMode.PART_ON_LAYOUT.value) {
                renderModel = RenderMode.PART_ON_LAYOUT;
            } else if (renderMode != null && renderMode == RenderMode.MOST_ON_TASM.value) {
                renderModel = RenderMode.MOST_ON_TASM;
            }
            templateParams.setRenderMode(renderModel);
        }

        String navigationModuleName = NavigationModule.NAME;
        templateParams.addModule(navigationModuleName, NavigationModule.class, null);
        HybridMonitorHolder hybridMonitor = new HybridMonitorHolder((byte) 0);
        templateParams.addModule("hybridMonitor", LynxViewMonitorModule.class, hybridMonitor);
        // Each build stores a new holder under its class, replacing the previous one, so later
        // lookups get the holder registered with this params object.
        contextSession.put(HybridMonitorHolder.class, hybridMonitor);

        List<Plugin> plugins = hybridSession.getPlugins();
        if (plugins != null) {
            templateParams.pluginRegistry.register(plugins);
        }

        Float aspectRatio = hybridSession.aspectRatio;
        // Only a positive ratio is applied; null, zero or a negative value keep the params
        // object's own value.
        if (aspectRatio != null && aspectRatio > 0) {
            templateParams.aspectRatio = aspectRatio;
        }

        templateParams.callback = new ContainerCallback(contextSession);

        if(hybridSession.applySafeArea) {
            // Under RTL the screen width goes first and the height second; otherwise the order is
            // swapped.
            if (RtlUtils.isContextRtl(AppContextProvider.getApplication())) {
                int offsetLeft = StatusBarHelper.getScreenWidth(AppContextProvider.getApplication(), hybridSession.useStatusBarOffset);
                int offsetRight = StatusBarHelper.getScreenHeight(AppContextProvider.getApplication(), hybridSession.useStatusBarOffset);
                templateParams.setOffset(offsetLeft, offsetRight);
            } else {
                int offsetLeft = StatusBarHelper.getScreenHeight(AppContextProvider.getApplication(), hybridSession.useStatusBarOffset);
                int offsetRight = StatusBarHelper.getScreenWidth(AppContextProvider.getApplication(), hybridSession.useStatusBarOffset);
                templateParams.setOffset(offsetLeft, offsetRight);
            }
        }


        if(hybridSession.fullscreen){
            // Runs after the safe-area step, so when both flags are set this offset is applied
            // last.
            int screenWidth = StatusBarHelper.getScreenWidth(AppContextProvider.getApplication(), hybridSession.useStatusBarOffset);
            int screenHeight = StatusBarHelper.getScreenHeight(AppContextProvider.getApplication(), hybridSession.useStatusBarOffset);
            templateParams.setOffset(screenWidth, screenHeight);
        }
        TemplateRenderer iContainerRenderer = contextSession.get(TemplateRenderer.class);

        TemplateRenderer baseContainerRenderer =iContainerRenderer;
        // A renderer stored in contextSession wins. Otherwise one is created from the
        // RendererFactory registered for the session's bizType, and nothing is bound if no factory
        // exists.
        if (baseContainerRenderer == null) {
            String bizType= contextSession.bizType;
            RendererFactory rendererFactory= HybridBidServiceLocator.getInstance().get(bizType, RendererFactory.class);
            baseContainerRenderer = (rendererFactory == null)
                    ? null
                    : rendererFactory.create();

            if (baseContainerRenderer != null) {
                // containerID is used only when the env value is a String; otherwise null is
                // passed to bind.
                Object var = hybridSession.getEnvInfo().get("containerID");
                String containerID = (var instanceof String) ? (String) var : null;
                baseContainerRenderer.bind(templateParams, containerID);
            }
        }
        else{
            Object var = hybridSession.getEnvInfo().get("containerID");
            String containerID = (var instanceof String) ? (String) var : null;

            baseContainerRenderer.bind(templateParams, containerID);
        }

        // Stored even when null, which clears any renderer the session held before; a factory-made
        // renderer is not put into contextSession.
        hybridSession.renderer=baseContainerRenderer;

        Map<String, Object> customData = hybridSession.getCustomData();
        if (customData != null) {
            for (Map.Entry<String, Object> entry : customData.entrySet()) {
                String key = entry.getKey();
                // Only the keys are used; each one is added as a module with no class and no
                // parameter.
                templateParams.addModule(key, null, null);
            }
        }

        SparkConfig lifecycleHandler=SparkRuntimeContext.companion.getSparkContext().lifecycleHandler;
        // The I18N provider is left out only when the runtime's config is an ImmutableSparkConfig
        // in debug mode; the external JS provider is always added.
        if(!(lifecycleHandler instanceof ImmutableSparkConfig) || !((ImmutableSparkConfig)lifecycleHandler).debugMode){
            templateParams.addProvider("I18N_TEXT", new LynxI18nProvider(container, contextSession));
        }
        templateParams.addProvider("EXTERNAL_JS_SOURCE", new ExternalJsProvider(container, contextSession));


        // strictMode alone forces fullscreen. Otherwise fullscreen follows the schema param flag
        // and is left untouched when there is no schema param.
        if (hybridSession.strictMode == false) {
            HybridSchemaParam param1 = hybridSession.schemaParam;
            if(param1 != null && param1.LIJ == true){
                templateParams.fullscreen=true;
            }
        } else {
            templateParams.fullscreen=true;
        }

        // Written only when false, and enableLazy below only when true, so the params object's own
        // defaults hold otherwise; autoDestroy is always copied.
        if(!hybridSession.enableBackground){
            templateParams.enableBackground=hybridSession.enableBackground;
        }
        templateParams.autoDestroy = hybridSession.autoDestroy;


        if(hybridSession.enableLazy){
            templateParams.enableLazy=hybridSession.enableLazy;
        }


        if(hybridSession.autoLoad) {
            String loadUrl = resolveUrl(url, contextSession);
            if (loadUrl != null && loadUrl.length() != 0) {
                templateParams.enableCache();
                templateParams.setUrl(loadUrl);
            }
        }

        // When autoLoad and preCache are both set, the same resolved URL is set twice, and only
        // this path logs it.
        if(hybridSession.preCache) {
            String url1=resolveUrl(url,contextSession);
            if (url1 != null && url1.length() != 0) {
                MonitorLogger.INSTANCE.log("cacheUrl: "+url1, LogTag.I,"PreCodeCache");
                templateParams.enableCache();
                templateParams.setUrl(url1);
            }
        }

        try{
            // Any Throwable from this assignment is ignored, and building carries on.
            templateParams.imageSource=IMAGE_SOURCE;
        }catch (Throwable e){
        }
        templateParams.backgroundRuntime=hybridSession.backgroundRuntime;
        return templateParams;
    }
    /**
     * url must be non-null. A non-empty url is returned unchanged. An empty one yields the string
     * of the session's Uri, or null when the ContainerSession has no HybridRequestHolder or its
     * Uri is null.
     */
    public static String resolveUrl(String url, ContainerSession contextSession) {
        if (url.length() == 0) {
            HybridRequestHolder session = contextSession.hybridSession;
            return (session != null)
                    ? (((session.getUri() != null)
                    ? session.getUri().toString()
                    : null)
            ) : null;
        }

        return url;
    }
}
