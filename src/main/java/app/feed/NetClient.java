/*
 * Base network client whose request, post and start only log a warning; subclasses override them.
 */
package app.feed;

public abstract class NetClient {
    
    public void request(String url, EngineNetworkResultCallback callback) {
        VideoEngineLogger.logWarn("TTVNetClient", "TTVNetClient is a abstract class, imp is null");
    }
    
    public void post(String url, EngineNetworkResultCallback callback) {
        VideoEngineLogger.logWarn("TTVNetClient", "TTVNetClient is a abstract class, imp is null");
    }
    
    public void start() {
        VideoEngineLogger.logWarn("TTVNetClient", "TTVNetClient is a abstract class, imp is null");
    }
}
