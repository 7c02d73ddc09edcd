package app.feed;

import android.content.Context;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the hybrid container engine's runtime (the Spark plugins, the runtime's
 * schema handler and the Lynx container creator): the engine is not part of this build, so
 * preparing and warming up have nothing to start, there is no runtime schema handler, and the
 * creator builds no container (null), which SparkLauncher's callers already treat as "no page".
 */
public final class RuntimeRegistry {
    public static final RuntimeRegistry INSTANCE = new RuntimeRegistry();

    /** Builds the Lynx container of a schema. */
    public static final ContainerCreator lynx = new ContainerCreator();

    /** The schema handler of the runtime's own containers; absent without the engine. */
    public static final SchemaHandler<? extends HybridContainer> handler = null;

    /**
     * The bridge runtime of each container view, keyed by the view's hashCode (SparkBridgeComponent
     * puts it on createComponent and removes it on release).
     */
    public static final Map<Integer, Object> runtimes = new HashMap<>();

    /** Observers of runtime creation; the engine registers them, so here there are none. */
    public static final List<Object> observers = Collections.emptyList();

    private RuntimeRegistry() {
    }

    /** Would prepare the Spark plugins; without the engine there are none. */
    public void prepare() {
    }

    /** Would start the runtime for the page; without the engine there is nothing to start. */
    public void warmUp(PageContext hybridContext) {
    }

    /** Builds a page's container from its schema. */
    public static final class ContainerCreator {
        /** No engine, so no container: returns null. */
        public HybridContainer create(HybridSchemaParam param, PageContext hybridContext, Context context, ErrorReporter reporter) {
            return null;
        }
    }
}
