/*
 * Holds the process-wide launcher, the lazy schema handler list and the init locks. The static
 * block reads "enable_optimize_init_lock" from ConfigStore to decide whether SparkLauncher warms
 * up under these shared locks or under each launcher's own instance lock.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SparkRuntimeGlobals {

    public static final SparkLauncher launcher = new SparkLauncher((byte) 0);
    public static final LazyFactoryValue<SchemaHandler<? extends HybridContainer>[]> schemaHandlers;

    public static boolean optimizeInitLock;
    public static Function1<? super PageContext, Unit> onRuntimeReady;
    public static final Object initLock;
    public static final Object runtimeLock;

    static {
        // The handlers are built on the first getValue, which routeSchema calls.
        schemaHandlers = LazyFactory.lazy((Function0) (new ProviderListFactory()));
        Object value;
        boolean fallback = false;
        Boolean b;
        try {
            value = ConfigStore.shared.values.get("enable_optimize_init_lock");
            if (!(value instanceof Boolean)) {
                value = null;
            }

            value = (Boolean) value;
        } catch (Throwable e) {
            value = new ResultFailure(e);
        }

        // a failed settings lookup counts as unset
        if (!(value instanceof Boolean)) {
            value = null;
        }

        b = (Boolean) value;
        // An unset value, a non-Boolean value or a failed lookup all give false; for example, the
        // String "true" yields false.
        optimizeInitLock = b != null ? b.booleanValue() : fallback;
        initLock = new Object();
        runtimeLock = new Object();
    }

}
