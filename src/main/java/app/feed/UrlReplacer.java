package app.feed;

import com.bytedance.helios.network.service.ReplaceConfig;

import java.net.MalformedURLException;
import java.util.Map;

/**
 * URL hooks for a single request. The set* methods install replace, redirect or modify configs;
 * the getters return the matching URL; fuse applies a code and message.
 */
public interface UrlReplacer {
    void fuse(RequestInfo requestInfo, int fuseCode, String fuseMessage);

    String getModifiedUrl(RequestInfo requestInfo);

    String getOriginalUrl(RequestInfo requestInfo);

    String getRedirectUrl(RequestInfo requestInfo);

    String getReplacedUrl(RequestInfo requestInfo);

    void setModifyConfigs(RequestInfo requestInfo, Map<String, ReplaceConfig> configs) throws MalformedURLException;

    void setRedirectConfigs(RequestInfo requestInfo, Map<String, ReplaceConfig> configs) throws MalformedURLException;

    void setReplaceConfigs(RequestInfo requestInfo, Map<String, ReplaceConfig> configs) throws MalformedURLException;

    /**
     * The parts of a network event's URL (NetworkApiEvent reads each once, on first use, and keeps
     * it); null when it cannot be told yet.
     */
    String resolveUrl(NetworkApiEvent event);

    String resolveScheme(NetworkApiEvent event);

    String resolveDomain(NetworkApiEvent event);

    String resolvePath(NetworkApiEvent event);
}
