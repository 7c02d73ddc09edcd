// Stand-in for the outside media data loader (a native proxy that downloads and caches video
// data). Its native part is not loaded here, so nothing is ever cached by it.
package com.ss.mediakit.medialoader;

public class AVMDLDataLoader extends AVMDLTransferHelper {
    private static final AVMDLDataLoader INSTANCE = new AVMDLDataLoader();

    /** Set once the loader has been started; it never is here. */
    public volatile boolean mDidStart;

    public static AVMDLDataLoader getInstance() {
        return INSTANCE;
    }

    /** Whether the native library loaded: never here, so callers keep their settings pending. */
    public boolean isLoadLibrarySucceed() {
        return false;
    }

    /** Settings and business events go to the native part, which is absent: nothing to do. */
    public void setIntValue(int key, int value) {
    }

    public void setStringValue(int key, String value) {
    }

    public void businessEvent(int key, int value) {
    }

    public void businessEvent(int key, String value) {
    }

    /** Creates a preload scene in the native part, which is absent: nothing to create. */
    public void createScene(String sceneId) {
    }

    /** The bytes cached for the key: none. */
    public long quickQueryCacheSize(String key) {
        return 0L;
    }

    /** Why the key's data was not in the cache; 0: no reason recorded, as nothing is loaded. */
    public long getMissReason(String key, String cacheKey) {
        return 0L;
    }
}
