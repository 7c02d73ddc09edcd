package app.feed;

import org.json.JSONObject;

/** Passes each named event of the page's businesses on to the page itself. */
public final class HybridViewListener implements HybridJsonEventListener {
    public final HybridContainer container;

    public HybridViewListener(HybridContainer container) {
        this.container = container;
    }

    @Override
    public void onEvent(String name, JSONObject json) {
        container.sendEvent(name, json);
    }
}
