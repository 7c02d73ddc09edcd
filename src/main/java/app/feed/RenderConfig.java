package app.feed;

public final class RenderConfig {

    public Boolean enabled = false;
    /**
     * These defaults match the builder's fallbacks: disabled, ALL_ON_UI.
     */
    public Integer renderMode = RenderMode.ALL_ON_UI.value;
}
