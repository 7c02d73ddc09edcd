package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.language.I18nManagerService;
import com.ss.android.ugc.aweme.net.dataCollector.setting.DataSaveSendMobSettingParam;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers by number: each index makes the value one caller's field holds (a setting, a
 * service). invoke() runs the body of the index the caller passed; an index with no body yields
 * null. The factory names are the call forms of the callers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LambdaPool<R> extends kotlin.jvm.internal.Lambda<R> implements Function0<R> {
    public final int index;

    public LambdaPool(int index) {
        super(0);
        this.index = index;
    }

    public static <R> LambdaPool<R> get(int index) {
        return new LambdaPool<R>(index);
    }

    public static <R> LambdaPool<R> getLambda(int index) {
        return new LambdaPool<R>(index);
    }

    @Override
    public R invoke() {
        switch (index) {
            case 180:
                // LoginUtils.lazyUserKeva: its "user_id" lives in the account store, where UserCache
                // keeps it.
                return (R) com.bytedance.keva.KevaImpl.getRepo("account_repo_name", 0);
            case 181:
                // LoginUtils.lazyKeva: the login trace fields (key_login_uid, ...); the repo's name
                // appears nowhere, so it is the holder's own name.
                return (R) com.bytedance.keva.Keva.getRepo("login_utils", 0);
            case 293:
                // ProductModeChecker.modeValue: an experiment value whose key appears nowhere in the
                // tree, so it stays in its absent state (0, not mode 3).
                return (R) Integer.valueOf(0);
            case 312:
                // MusicKevaHolder.kevaLazy: the recommend-music disk cache (music_list_cache); the
                // repo's name appears nowhere, so it is the holder's own name.
                return (R) com.bytedance.keva.Keva.getRepo("music_keva_holder", 0);
            case 291:
                // AppInfoHelper.i18nService
                return (R) ServiceManager.getInstance().getService(I18nManagerService.class);
            case 806:
                // TrafficSnapshot.poolHolder: the shared pool of traffic snapshots.
                return (R) new ObjectPool<TrafficSnapshot>(TrafficSnapshot::new);
            case 810: {
                // DataSaveSendMobSetting.paramLazy: a null setting falls back to the default.
                Object value = SettingsManager.getInstance().getSettingOrDefault("ut_data_mob_setting", DataSaveSendMobSettingParam.class, DataSaveSendMobSetting.defaultParam);
                return (R) (value != null ? value : DataSaveSendMobSetting.defaultParam);
            }
            case 811:
                return (R) SettingsManager.getInstance().getSettingOrDefault("bytebench_image_resolution_config", ByteBenchLowResolutionConfig.class, ByteBenchResolutionExp.defaultConfig);
            case 812:
                return (R) SettingsManager.getInstance().getSettingOrDefault("image_scale_config", ImageScaleConfig.class, ImageScaleExp.defaultConfig);
            default:
                return null;
        }
    }
}
