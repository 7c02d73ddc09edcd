/*
 * Maps each GeckoGlobalConfig.ENVType ordinal to a case number for switches: DEV is 1, PROD is 2,
 * BOE is 3, and any other ordinal stays 0. Each store has its own try, so a constant missing from
 * the loaded enum leaves only its slot at 0 instead of failing class initialization.
 */
package app.feed;

import com.bytedance.geckox.GeckoGlobalConfig;

public final class EnvSwitchMap {

    public static final int[] $SwitchMap$com$bytedance$geckox$GeckoGlobalConfig$ENVType = new int[GeckoGlobalConfig.ENVType.values().length];

    static {
        try {
            $SwitchMap$com$bytedance$geckox$GeckoGlobalConfig$ENVType[GeckoGlobalConfig.ENVType.DEV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bytedance$geckox$GeckoGlobalConfig$ENVType[GeckoGlobalConfig.ENVType.PROD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bytedance$geckox$GeckoGlobalConfig$ENVType[GeckoGlobalConfig.ENVType.BOE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
