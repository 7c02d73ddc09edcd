/*
 * Holds four lazily resolved share-platform values, each built through LazyFactory from an
 * IndexedLazyValueTable entry. Only the model map has an accessor here.
 */
package app.feed;

import com.ss.android.ugc.aweme.share.model.SharePlatformModel;

import java.util.Map;

public final class PlatformMap {
    public static final LazyFactoryValue platformListLazy;
    public static final LazyFactoryValue platformModelsLazy;
    public static final LazyFactoryValue platformOrderLazy;
    public static final LazyFactoryValue platformConfigLazy;

    public PlatformMap() {
        super();
    }

    public static Map<SharePlatform, SharePlatformModel> getPlatformModels() {
        // The first call resolves the value. Only the Map type is checked by the cast, so wrong
        // key or value types surface later, when entries are read.
        return (Map<SharePlatform, SharePlatformModel>)PlatformMap.platformModelsLazy.getValue();
    }

    static {
        platformListLazy = LazyFactory.lazy(IndexedLazyValueTable.getString(69));
        platformModelsLazy = LazyFactory.lazy(IndexedLazyValueTable.getString(72));
        platformOrderLazy = LazyFactory.lazy(IndexedLazyValueTable.getString(71));
        platformConfigLazy = LazyFactory.lazy(IndexedLazyValueTable.getString(70));
    }

}
