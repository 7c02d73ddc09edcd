/*
 * Mutable request state for one hybrid container load, read by TemplateParamsBuilder when it
 * configures TemplateParams. The constructor fills in defaults and, when asked, an environment map
 * of screen, device, locale and accessibility values merged with the runtime's service registry.
 * putEnvInfo adds to that same map later, and getInitData exposes it. Sizes, render flags, schema
 * param and the lynx view are assigned after construction and are only read when the builder runs.
 */
package app.feed;

import android.net.Uri;
import android.os.Build;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.lynx.tasm.LynxBackgroundRuntime;
import com.lynx.tasm.LynxEnv;
import com.lynx.tasm.LynxViewClient;
import com.lynx.tasm.TemplateBundle;
import com.lynx.tasm.TemplateData;
import com.lynx.tasm.o;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HybridSession implements HybridRequestHolder {

    public TemplateDataHolder loadListener = null;
    public String url;
    public RenderConfig renderFlags = null;
    public Map<String,Object> extras = null;
    public List<Plugin> plugins = null;
    public Uri uri;
    public HybridSchemaParam schemaParam;
    public HybridContainerKind containerType;
    public final ScopeHolder scopeHolder;
    public byte[] bundleBytes;
    public TemplateBundle bundle;
    public String containerName;
    public boolean withEnvInfo;
    /**
     * ConcurrentHashMap rejects null keys and values, so any env entry with a null value makes put
     * or putAll throw NullPointerException.
     */
    public final ConcurrentHashMap<String, Object> envInfo;
    public boolean preCache;
    public boolean fullscreen;
    public boolean strictMode;
    public boolean enableLazy;
    public boolean autoLoad;
    public boolean enableBackground;
    public TemplateData templateData;

    public LynxBackgroundRuntime backgroundRuntime;

    /**
     * 是否载入安全区域
     */
    public boolean applySafeArea;
    public boolean extraFlag;
    public boolean useStatusBarOffset;
    public TemplateRenderer renderer;
    public boolean autoDestroy;
    /**
     * TemplateParamsBuilder applies this only when it is greater than 0.
     */
    public Float aspectRatio;

    /**
     * When non-null, TemplateParamsBuilder passes it to TemplateParams.setView.
     */
    public o lynxView;

    /**
     * 高度
     */
    public Integer height;
    /**
     * 宽度
     */
    public Integer width;

    /**
     * -1 means unset: TemplateParamsBuilder calls setMeasure with these only when neither is -1.
     * For example, 400 and -1 skips the call, while null counts as set.
     */
    public Integer measureHeight;
    public Integer measureWidth;

    /**
     * Copy-on-write: each addClient copies the backing array, and an iterator keeps the snapshot
     * it started from.
     */
    public CopyOnWriteArrayList<LynxViewClient> clients;

    public Function1<? super TemplateParams, Unit> onLoadCallback;
    public HybridSession(String url,Uri uri,boolean hasEnvInfo) {
        this.url=url;
        this.uri=uri;
        this.bundle=null;
        this.bundleBytes=null;
        this.withEnvInfo=hasEnvInfo;
        // Defaults to LYNX. HybridContainerCache.cacheTemplate uses getType to choose the cache map.
        this.containerType=HybridContainerKind.LYNX;
        LazyFactory.create(LazyMode.NONE, new CoroutineScopeFactory());
        // Both start at -1, so a fresh session never reaches the measured setMeasure call.
        this.measureWidth=(this.measureHeight = -1);
        NullFunction0 nullFunction=new NullFunction0();
        this.scopeHolder=new ScopeHolder(nullFunction);
        // Defaults to true; TemplateParamsBuilder copies enableBackground only when it is false.
        this.enableBackground=true;
        this.envInfo=new ConcurrentHashMap<>();
        if (this.withEnvInfo) {
            LynxEnv.inst();
            this.envInfo.put("lynxSdkVersion", "2.16.9-rc.4-ProdLite");
            // useStatusBarOffset has not been assigned yet at this point, so these screen sizes
            // are always taken with it false.
            this.envInfo.put("screenWidth", StatusBarHelper.toDp(StatusBarHelper.getScreenWidth(AppContextProvider.getApplication(),this.useStatusBarOffset),AppContextProvider.getApplication()));
            this.envInfo.put("screenHeight", StatusBarHelper.toDp(StatusBarHelper.getScreenHeight(AppContextProvider.getApplication(),this.useStatusBarOffset),AppContextProvider.getApplication()));
            this.envInfo.put("statusBarHeight", StatusBarHelper.toDp(StatusBarHelper.INSTANCE.getStatusBarHeight(AppContextProvider.getApplication()),AppContextProvider.getApplication()));

            this.envInfo.put("deviceModel", Build.MODEL);
            this.envInfo.put("os", "android");
            this.envInfo.put("osVersion", Build.VERSION.RELEASE);
            this.envInfo.put("language", StatusBarHelper.getLanguage());
            boolean lowPower = StatusBarHelper.isLowPowerMode(AppContextProvider.getApplication());
            // Boolean states are stored as 1 or 0 integers.
            this.envInfo.put("isLowPowerMode", (lowPower ? 1 : 0));
            boolean accessible = StatusBarHelper.isAccessibleMode(AppContextProvider.getApplication());
            this.envInfo.put("accessibleMode", (accessible ? 1 : 0));
            boolean isPad=StatusBarHelper.isPad(SparkRuntimeContext.companion.getSparkContext().application);
            this.envInfo.put("isPad", (isPad ? 1 : 0));

            // Registry entries are merged last, so any key they share with the values above, such
            // as os, replaces them.
            Map<String, Object> globalEnv=SparkRuntimeContext.companion.getSparkContext().serviceRegistry;
            if(globalEnv != null){
                this.envInfo.putAll(globalEnv);
            }
        }
        this.clients=new CopyOnWriteArrayList<>();
    }


    @Override
    public HybridContainerKind getType() {
        return containerType;
    }

    public void setLoadListener(TemplateDataHolder listener) {
        loadListener=listener;
    }

    public void setRenderFlags(RenderConfig flags) {
        renderFlags=flags;
    }

    @Override
    public void setUri(Uri uri) {
        this.uri=uri;
    }

    @Override
    public void setSchemaParam(HybridSchemaParam param) {
        schemaParam=param;
    }

    public final void addClient(LynxViewClient client) {
        clients.add(client);
    }

    public void setBundle(TemplateBundle bundle) {
        this.bundle=bundle;
    }

    public void setUrl(String s) {
        url=s;
    }

    @Override
    public void putEnvInfo(Map<String, ? extends Object> info) {
        // A null map is ignored; keys already present are overwritten.
        if(info!=null){
            envInfo.putAll(info);
        }
    }
    public void setBundleBytes(byte[] bytes){
        bundleBytes=bytes;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /**
     * Returns the live envInfo map, so writes through it change the session's env info.
     */
    @Override
    public Map<String, Object> getInitData() {
        return getEnvInfo();
    }

    /**
     * false when no schema param has been set.
     */
    @Override
    public boolean isNoFallback() {
        HybridSchemaParam param=schemaParam;
        return param != null ? param.LICI : false;
    }


    @Override
    public HybridSchemaParam getSchemaParam() {
        return schemaParam;
    }

    public Map<String, Object> getCustomData() {
        return null;
    }

    /**
     * Null here makes TemplateParamsBuilder skip plugin registration; the null from getCustomData
     * likewise skips custom modules.
     */
    public List<Plugin> getPlugins() {
        return null;
    }

    public TemplateDataHolder getLoadListener() {
        return loadListener;
    }

    public RenderConfig getRenderFlags() {
        return renderFlags;
    }

    public String getUrl() {
        return url;
    }

    public TemplateBundle getBundle() {
        return bundle;
    }

    public byte[] getBundleBytes() {
        return bundleBytes;
    }

    public Map<String, Object> getEnvInfo() {
        return envInfo;
    }

}
