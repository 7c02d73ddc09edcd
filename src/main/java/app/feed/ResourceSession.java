/*
 * A HybridSession variant for one page's container session. Its env info lives in
 * SparkEventCenter, keyed by the page's container id, rather than in the inherited envInfo map.
 * The super constructor gets an empty URL and false, so the inherited map stays empty of device
 * values, and isNoFallback is fixed at true. Most getters and setters are overridden to use this
 * class's own fields.
 */
package app.feed;

import android.net.Uri;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.lynx.tasm.TemplateBundle;

import java.util.List;
import java.util.Map;

public final class ResourceSession extends HybridSession {
    /**
     * These fields hide HybridSession's fields of the same name. The overridden accessors read and
     * write these copies, while code that reads a field directly through a HybridSession reference
     * gets the inherited one.
     */
    public TemplateDataHolder loadListener = null;
    public RenderConfig renderFlags = null;
    public String url = "";
    public Uri uri;
    public TemplateBundle bundle2;
    public byte[] bundleBytes;

    public HybridContainerKind containerType;

    /**
     * Must be non-null: putEnvInfo and getEnvInfo read its containerId without a check.
     */
    public ContainerSession pageInfo;

    public ResourceSession(Uri uri, ContainerSession pageInfo) {
        super("", uri, false);
        // super already stored uri in the inherited field; this sets the hiding field that getUri
        // returns.
        this.uri = uri;
        this.bundle2 = null;
        this.bundleBytes = null;
        this.pageInfo = pageInfo;
        this.containerType=HybridContainerKind.LYNX;
    }

    /**
     * For a page known by its SparkContext (SparkFragment): the session's container is the page's
     * container, its id the context's container id (LD), under which the env info is kept.
     */
    public ResourceSession(Uri uri, SparkContext context) {
        this(uri, containerOf(context));
    }

    /**
     * Builds a fresh ContainerSession that carries only the container id; no other state is copied
     * from the context.
     */
    private static ContainerSession containerOf(SparkContext context) {
        ContainerSession session = new ContainerSession();
        session.containerId = context.LD;
        return session;
    }


    @Override
    public final HybridContainerKind getType() {
        return containerType;
    }

    @Override
    public final void setLoadListener(TemplateDataHolder listener) {
        this.loadListener = listener;
    }

    @Override
    public final void setRenderFlags(RenderConfig flags) {
        this.renderFlags = flags;
    }

    @Override
    public final void setUri(Uri url) {
        this.uri = url;
    }

    @Override
    public final void setSchemaParam(HybridSchemaParam param) {
        this.schemaParam = param;
    }

    @Override
    public final void setBundle(TemplateBundle bundle) {
        this.bundle2 = bundle;
    }

    @Override
    public final void setUrl(String name) {
        this.url = name;
    }

    @Override
    public final void putEnvInfo(Map<String, ? extends Object> map) {
        // A null map is ignored; otherwise the entries go to SparkEventCenter under the page's
        // container id and are not stored on this object.
        if (map != null) {
            SparkEventCenter eventCenter = SparkEventCenter.getInstance();
            ContainerSession session = pageInfo;
            eventCenter.putEnvInfo(session.containerId, map);
        }
    }


    @Override
    public final void setBundleBytes(byte[] bytes) {
        this.bundleBytes = bytes;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final Map<String, Object> getInitData() {
        return this.getEnvInfo();
    }

    @Override
    public final boolean isNoFallback() {
        return true;
    }

    @Override
    public final HybridSchemaParam getSchemaParam() {
        return this.schemaParam;
    }

    @Override
    public final Map<String, Object> getCustomData() {
        return null;
    }

    @Override
    public final List<Plugin> getPlugins() {
        return null;
    }

    @Override
    public final TemplateDataHolder getLoadListener() {
        return this.loadListener;
    }

    @Override
    public final RenderConfig getRenderFlags() {
        return this.renderFlags;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final TemplateBundle getBundle() {
        return this.bundle2;
    }

    @Override
    public final byte[] getBundleBytes() {
        return this.bundleBytes;
    }

    /**
     * getInitData and TemplateParamsBuilder's containerID lookup both go through this override, so
     * they see SparkEventCenter's map for the container id.
     */
    @Override
    public final Map<String, Object> getEnvInfo() {
        SparkEventCenter eventCenter = SparkEventCenter.getInstance();
        ContainerSession session = this.pageInfo;
        return eventCenter.getEnvInfo(session.containerId);
    }
}
