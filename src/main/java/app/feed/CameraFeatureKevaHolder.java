/*
 * Gives shared access to a Keva store that is created lazily on the first getKeva call and reused
 * afterwards.
 */
package app.feed;

import com.bytedance.keva.Keva;

public final class CameraFeatureKevaHolder {
    public static final LazyFactoryValue lazyKeva = LazyFactory.create(IndexedLazyValueTable.get(14));

    public static Keva getKeva() {
        return (Keva) lazyKeva.getValue();
    }
}
