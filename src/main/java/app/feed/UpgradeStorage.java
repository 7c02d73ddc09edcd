/*
 * Shared update state: a lazily resolved Keva store, the config init copies in, and today's cold
 * boot count.
 */
package app.feed;

import com.bytedance.keva.Keva;

public final class UpgradeStorage {
    public static final LazyFactoryValue kevaLazy = LazyFactory.lazy(
        ArrayAccessor.get(112)
    );

    /**
     * -1 until init counts today's boots.
     */
    public static int coldBootTimes = -1;
    public static Keva getKeva() {
        return (Keva) kevaLazy.getValue();
    }

    public static InAppUpgradeConfig config;

    public static void clearUserConfirm() {
        getKeva().storeBoolean("user_confirm_update", false);
        getKeva().storeString("user_confirm_update_scene", "");
    }
}
