package app.feed;

import java.util.Map;

/**
 * A gecko network that can send extra headers with a post: SettingsFetchTask uses it to add the
 * request-tag header the global config provides.
 */
public interface TaggedNetworkClient extends OfflinePackageNetwork {
    NetworkResponse postWithHeaders(String url, String body, Map<String, String> headers) throws Exception;
}
