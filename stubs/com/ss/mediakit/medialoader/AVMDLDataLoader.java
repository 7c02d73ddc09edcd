// Stand-in for the outside media data loader (a native proxy that downloads and caches video
// data). Its native part is not loaded here, so nothing is ever cached by it.
package com.ss.mediakit.medialoader;

public class AVMDLDataLoader extends AVMDLTransferHelper {
    private static final AVMDLDataLoader INSTANCE = new AVMDLDataLoader();

    public static AVMDLDataLoader getInstance() {
        return INSTANCE;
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
