package app.feed;

public final class RenderConfig {
    /** The shared config used when a play request brings none. */
    public static final RenderConfig Normal = new RenderConfig();

    /** The render argument of the request last prepared with this config. */
    public Object renderArg;

    public Boolean enabled = false;
    /**
     * These defaults match the builder's fallbacks: disabled, ALL_ON_UI.
     */
    public Integer renderMode = RenderMode.ALL_ON_UI.value;
}
