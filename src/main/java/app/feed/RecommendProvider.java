/*
 * Supplies a recommendation source, its id, its config and the request params.
 */
package app.feed;

import java.util.Map;

public interface RecommendProvider {
    RecommendSource getSource();

    String getSourceId();

    RecommendSourceConfig getConfig();

    Map<String, String> getParams();
}
