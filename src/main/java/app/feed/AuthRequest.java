/*
 * Immutable request that returns, through the RecommendProvider getters, the source, identifier
 * string, config and optional parameter map given at construction; each getter returns its field
 * directly, with no checks.
 */
package app.feed;

import java.util.Map;

public final class AuthRequest implements RecommendProvider {
    public final RecommendSource source;
    public final String token;
    public final RecommendSourceConfig type;
    public final Map<String, String> preferences;

    public AuthRequest(RecommendSource recommendSource, String str, RecommendSourceConfig recommendSourceConfig) {
        // The three-argument form leaves the parameter map null, so getParams returns null for
        // requests built this way.
        this(recommendSource, str, recommendSourceConfig, null);
    }

    public AuthRequest(RecommendSource recommendSource, String str, RecommendSourceConfig recommendSourceConfig, Map<String, String> map) {
        this.source = recommendSource;
        this.token = str;
        this.type = recommendSourceConfig;
        this.preferences = map;
    }

    @Override
    public final RecommendSource getSource() {
        return this.source;
    }

    @Override
    public final String getSourceId() {
        return this.token;
    }

    @Override
    public final RecommendSourceConfig getConfig() {
        return this.type;
    }

    @Override
    public final Map<String, String> getParams() {
        return this.preferences;
    }
}
