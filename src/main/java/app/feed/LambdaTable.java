package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers by number: each index makes the value one caller's field holds (a setting, a
 * singleton, the application context). invoke() runs the body of the index the caller passed; an
 * index with no body yields null. The factory names are the call forms of the callers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LambdaTable<R> extends kotlin.jvm.internal.Lambda<R> implements Function0<R> {
    public final int index;

    public LambdaTable(int index) {
        super(0);
        this.index = index;
    }

    public static <R> LambdaTable<R> get(int index) {
        return new LambdaTable<R>(index);
    }

    public static <R> LambdaTable<R> get$arr$(int index) {
        return new LambdaTable<R>(index);
    }

    @Override
    public R invoke() {
        switch (index) {
            case 91:
                // StrategyStorage: the store of the cached in-app update strategy list.
                return (R) Keva.getRepo("inapp_update_strategy");
            case 121:
                // JankDataManager.lazyInstance
                return (R) new JankDataManager((byte) 0);
            case 122:
                // JankDataManager.delay: the configured delay in ms.
                return (R) JankDataManagerSettings.DELAY.getValue();
            case 123:
                return (R) Long.valueOf(JankDataManagerSettings.getConfig().delay);
            case 124:
                return (R) Boolean.valueOf(JankDataManagerSettings.getConfig().enable);
            case 125:
                return (R) SettingsManager.getInstance().getSettingOrDefault("jank_data_manager_setting", JankDataConfig.class, JankDataManagerSettings.DEFAULT);
            case 126:
                // DeviceCapability.FLAGS: its setting has no source in the tree; no flag bit set.
                return (R) Integer.valueOf(0);
            case 127:
                return (R) SettingsManager.getInstance().getSettingOrDefault("aot_retry_config_ul", AOTRetryConfig.class, AOTRetryExperiment.DEFAULT);
            case 149:
                return (R) Integer.valueOf(SettingsManager.getInt("fresco_biz_type_settings", 0));
            case 294:
                // NavBarAwareScreenAdapter.appContext
                return (R) AppContextHolder.application;
            case 313:
                // MusicListAdapter.footerHeight: the loading footer row's height in px.
                return (R) Integer.valueOf((int) BoxedDpConverter.dpToPx(56));
            case 316:
                // MusicRecommendViewModel.cacheRepository, read as a MainThreadLifecycleOwner.
                return (R) new MainThreadLifecycleOwner();
            case 317:
                // MusicRecommendViewModel.repository, read as a ReservedStubOne (a class with no state).
                return (R) new ReservedStubOne();
            default:
                return null;
        }
    }
}
