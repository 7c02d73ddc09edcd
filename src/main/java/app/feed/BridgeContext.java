package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * The view a spark page lives in. Bound to its SparkContext, it opens the page's hybrid
 * container inside itself, shows a loading indicator on request, and keeps the page's load and
 * lifecycle status so a cached view can be judged for reuse.
 */
public class BridgeContext extends FrameLayout {
    public static final int LIFECYCLE_CREATED = 0;
    public static final int LIFECYCLE_RESUMED = 1;
    public static final int LIFECYCLE_DESTROYED = 2;

    public SparkContext sparkContext;
    public SparkSchemaParam schemaParam;
    public PageContext pageContext;
    public HybridContainer container;
    public LoadStatus status = LoadStatus.LOADING;
    public int lifecycleStatus = LIFECYCLE_CREATED;
    public final ProgressBar loadingView;
    /** The page's lifecycle client; SparkLifecycleClient reads it again from the spark context at each load start. */
    public SparkActivityWithCallbacks activityCallbacks;
    /** The first client of the page's client chain, read with activityCallbacks. */
    public SelfTypedHolder chain;
    /** Told how the page's load ended, read with activityCallbacks. */
    public LoadReporter reporter;
    /** The page's session: its params (the page's global props) and the services it holds; null: none. */
    public ContainerSession session;
    /** The page's request handler: the session's, else the global factory's (set at load start). */
    public SparkPageFactory handler;
    /** When the current load started (captureTime at load start). */
    public long startTime;
    /** The container's init time to report, in ms; null falls back to initTimeMs, -1 reports none. */
    public Long initTime;
    public long initTimeMs;
    /** Whether a set initTime also replaces initTimeMs. */
    public boolean useInitTime;
    /** How the view was got for the page: 2 preloaded, 4 reused, anything else created for it. */
    public int loadType;
    /** Set once a failed template load is downgraded to a web view; cleared when a load finishes. */
    public boolean forceDowngradeWebView;
    /** The page's mount metrics: its session params as they were when it mounted. */
    public Map<String, Object> metrics;
    /** Removed from the view tree observer when the page pauses; null: none. */
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public BridgeContext(Context context) {
        this(context, null);
    }

    public BridgeContext(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(View.GONE);
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Kotlin-style constructor of subclasses; the extra arguments carry only defaults. */
    public BridgeContext(Context context, AttributeSet attrs, long unused, int mask) {
        this(context, attrs);
    }

    public void bind(SparkContext context) {
        bind(null, context);
    }

    /** Binds the view to context and, for a page context, opens the page's container in it. */
    public void bind(SparkSchemaParam schemaParam, SparkContext context) {
        this.sparkContext = context;
        if (schemaParam != null) {
            this.schemaParam = schemaParam;
        }
        if (context instanceof PageContext && container == null) {
            pageContext = (PageContext) context;
            container = SparkLauncher.openSchema(new HybridSchemaParam(HybridContainerKind.LYNX), pageContext, getContext());
            View view = container != null ? container.getContainerView() : null;
            if (view != null) {
                addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public HybridContainer getHybridView() {
        return container;
    }

    public String getContainerId() {
        return container != null ? container.getContainerId() : null;
    }

    public void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            loadingView.bringToFront();
        }
    }

    /** The view shown when the page fails to load (null: none is shown). */
    public View errorPage;

    /**
     * The page failed to load (SparkLifecycleClient, on the main thread): the loading view goes
     * away and the error page, if any, is added once and shown over the container.
     */
    public void showError(SparkContext context, View errorPage) {
        setLoadingVisible(false);
        if (errorPage == null) {
            return;
        }
        if (errorPage.getParent() != this) {
            if (errorPage.getParent() instanceof ViewGroup) {
                ((ViewGroup) errorPage.getParent()).removeView(errorPage);
            }
            addView(errorPage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        errorPage.setVisibility(View.VISIBLE);
        errorPage.bringToFront();
    }

    /** The page load started (SparkLifecycleClient): the status goes back to LOADING. */
    public void startLoad(SparkContext context) {
        status = LoadStatus.LOADING;
    }

    /**
     * The page load finished (SparkLifecycleClient, on the main thread): the loading view goes away
     * and the status records whether it failed.
     */
    public void finishLoad(SparkContext context, boolean failed) {
        setLoadingVisible(false);
        status = failed ? LoadStatus.FAIL : LoadStatus.SUCCESS;
    }

    /** The page's load status (status). */
    public LoadStatus getLoadStatus() {
        return status;
    }

    public void setLoadStatus(LoadStatus status) {
        this.status = status;
    }

    public void setMetrics(Map<String, Object> metrics) {
        this.metrics = metrics;
    }

    /** The time a load step is stamped with: now, in ms. */
    public long captureTime() {
        return System.currentTimeMillis();
    }

    /** Binds the view to context (bind). */
    public void attachContext(SparkContext context) {
        bind(context);
    }

    /** Loads the page again (refresh). */
    public void reload() {
        refresh();
    }

    /** Sends an event to the page in the container, with the message as its one param when there is one. */
    public void sendEvent(String eventName, String message) {
        if (container != null) {
            container.sendEvent(eventName, message != null ? Collections.singletonList(message) : Collections.emptyList());
        }
    }

    /** Sends an event with its params to the page in the container. */
    public void sendEvent(String eventName, JSONObject params) {
        if (container != null) {
            container.sendEvent(eventName, params);
        }
    }

    /** Loads the page again in its container; without a container nothing happens. */
    public void refresh() {
        if (container != null) {
            container.reload();
        }
    }

    public void onResume() {
        lifecycleStatus = LIFECYCLE_RESUMED;
        if (container != null) {
            container.onHostResume();
        }
    }

    public void onDestroy(boolean finishing) {
        lifecycleStatus = LIFECYCLE_DESTROYED;
        if (container != null) {
            container.release();
        }
    }

    /** Takes the view out of its parent so a cache can hand it to another page. */
    public void onRecycle() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
