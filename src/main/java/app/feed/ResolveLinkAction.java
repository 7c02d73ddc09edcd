/*
 * Turns the parsed request into the final scheme string through RomaLinkParser.assembleLink, using
 * the settings' scheme and the query parameters stored by ParseLinkAction.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResolveLinkAction extends Lambda implements Function0 {
    public RomaRequestState state;

    public ResolveLinkAction(RomaRequestState romaRequestState) {
        super(0);
        this.state = romaRequestState;
    }

    @Override
    public final Object invoke() {
        RomaSettings settings = state.settings;
        // Only strictMode 0 passes assembleLink a fresh map and then runs appendExtraParams with
        // it; any other value, including the default 1, passes null and returns the assembled link
        // directly.
        if (settings != null && settings.strictMode == 0) {
            Map<String, String> params = new LinkedHashMap<String, String>();
            String scheme = RomaLinkParser.assembleLink(state.settings.scheme, state.params, params);
            return RomaLinkParser.appendExtraParams(state, scheme, params);
        }

        // Missing settings pass a null scheme instead of failing here.
        return RomaLinkParser.assembleLink(settings != null ? settings.scheme : null, state.params, null);
    }
}
