package app.feed;

/**
 * Plain stand-in for the Lynx runtime of the hybrid container engine: the engine is not part of
 * this build, so warming it up has nothing to start and there is no Lynx schema handler (its slot
 * in SparkRuntimeGlobals.schemaHandlers stays empty, so routeSchema finds no Lynx container).
 */
public final class LynxRegistry {
    public static final LynxRegistry INSTANCE = new LynxRegistry();

    /** The schema handler that would build Lynx containers; absent without the engine. */
    public static final SchemaHandler<? extends HybridContainer> lynxHandler = null;

    private LynxRegistry() {
    }

    /** Would start the Lynx runtime for the page; without the engine there is nothing to start. */
    public void warmUp(PageContext hybridContext) {
    }
}
