package app.feed;

import com.lynx.tasm.LynxTemplateRender;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The page view of a server-side-rendered search result (SsrSearchRenderer): its renderer, which is
 * handed the SSR payload, the global props the page renders with, and the listener told once a
 * payload has been rendered.
 */
public final class SearchLynxView {
    public LynxTemplateRender mLynxTemplateRender = new LynxTemplateRender();
    public RenderListener renderListener;
    public final Map<String, Object> globalProps = new LinkedHashMap<>();

    /** Merges props into the page's global props; null changes nothing. */
    public void updateGlobalProps(Map<String, Object> props) {
        if (props != null) {
            globalProps.putAll(props);
        }
    }
}
