package app.feed;

/**
 * Told when a search result view has rendered its server-side-rendered payload.
 */
public interface RenderListener {
    void onRender(SearchLynxView lynxView);
}
