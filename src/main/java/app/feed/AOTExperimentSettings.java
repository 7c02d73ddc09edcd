package app.feed;

public final class AOTExperimentSettings {
    /**
     * Uses the factory's default mode, like CONFIG and unlike the NONE mode fields.
     */
    public static final LazyValue3 SETTINGS = LazyFactory.create(LambdaTable.get(128));
}
