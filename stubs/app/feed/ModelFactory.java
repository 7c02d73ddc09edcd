// Stand-in for the outside on-device model runtime that delivers play plans by model name
// ("playtime_ml"): no model is loaded here, so no plan is delivered and callers keep their
// other preload sources.
package app.feed;

public final class ModelFactory {
    private static final ModelFactory INSTANCE = new ModelFactory();

    private ModelFactory() {
    }

    public static ModelFactory getInstance() {
        return INSTANCE;
    }

    public static ModelFactory get() {
        return INSTANCE;
    }

    /** The plan the named model delivered, or null while it has delivered none. */
    public PlayPlanHolder getPlan(String modelName) {
        return null;
    }

    public PlayPlanHolder getPlanHolder(String modelName) {
        return getPlan(modelName);
    }

    public PlayPlanHolder create(String modelName) {
        return getPlan(modelName);
    }
}
