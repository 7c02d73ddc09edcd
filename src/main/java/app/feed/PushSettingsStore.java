/*
 * Holds one Keva instance that is created from IndexedLazyValueTable on the first getKeva call;
 * cachedString is a plain static field with no logic here.
 */
package app.feed;

import com.bytedance.keva.Keva;

/**
 * 推送相关的 Keva 存储
 * 持有懒加载的 Keva 实例
 */
public final class PushSettingsStore {

    public static final LazyFactoryValue kevaLazy = LazyFactory.create(IndexedLazyValueTable.getArray(44));
    public static String cachedString;

    public static Keva getKeva() {
        return (Keva) kevaLazy.getValue();
    }
}
