package app.feed;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.profile.qrcode.QRCodeApi;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers by number for the holders that name this table.
 * invoke() runs the body of the index the caller passed; an index with no body yields null. A
 * setting with no source in the tree gives the plain default its reader expects (false, 0, empty),
 * read through SettingsManager where the holder names its key. The factory names are the call
 * forms of the callers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LazyInitializers<R> extends kotlin.jvm.internal.Lambda<R> implements Function0<R>, Runnable {
    public final int index;

    public LazyInitializers(int index) {
        super(0);
        this.index = index;
    }

    /** Untyped: the Kotlin callers of this form give no type to infer R from. */
    public static LazyInitializers get(int index) {
        return new LazyInitializers(index);
    }

    public static <R> LazyInitializers<R> getEntry(int index) {
        return new LazyInitializers<R>(index);
    }

    @Override
    public R invoke() {
        return (R) compute();
    }

    @Override
    public void run() {
        invoke();
    }

    private Object compute() {
        switch (index) {
            case 18:
                // ProfileViewerManager.LOGGER: the one manager the holder keeps (ViewerViewModelHolder
                // casts the value to ProfileViewerManager).
                return new ProfileViewerManager();
            case 26:
                // PlaybackTracker.state: the listener MusicViewHolder hands to MediaPlayerHelper. The
                // helper reports 2 (prepared) and 4 (stopped) with the playing music id as the tag;
                // the tracker passes each state on to its observers for that id.
                return (PlaybackStateListener) (state, tag) -> {
                    if (tag instanceof Long) {
                        PlaybackTracker.update((Long) tag, state);
                    }
                };
            case 120:
                // CpuInfoKevaHolder.getKeva(): the repo CpuInfoCollector writes and GetCpuInfoMethod reads
                // (cpu_model, cpu_freq, cpu_core_num). No repo name for it appears in the tree, so
                // the holder's own name is used.
                return com.bytedance.keva.KevaImpl.getRepo("keva_holder2", 0);
            case 29:
            case 30:
                // LazySettingHolder.lazy / LazyOptionHolder.lazy: nothing in the tree reads either
                // holder, and no key or type is tied to them, so there is no value to give.
                return null;
            case 27:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.shortenUrl).create(QRCodeApi.class);
            case 28:
            case 73:
            case 74:
                return Boolean.FALSE;
            case 119:
                return new LocaleConfig();
            case 164:
                return (BluetoothManager) AppContextHolder.application.getSystemService(Context.BLUETOOTH_SERVICE);
            case 165:
                return (LocationManager) AppContextHolder.application.getSystemService(Context.LOCATION_SERVICE);
            case 166:
                return AwemeStatusChecker.newTypes;
            case 168:
                return SettingsManager.getString("main_app_id", MainAppIdProvider.EMPTY);
            case 169:
                return SettingsManager.getString("tt_regions", "");
            case 219:
                return SettingsManager.getBoolean("ttul_consent_dialog_guard", false);
            case 220:
                // ConsentFeatureFlags.settingsFlag: the compliance repo, where the ad opt-out choice is kept.
                return com.bytedance.keva.KevaImpl.getRepo("compliance_setting", 0);
            default:
                return null;
        }
    }
}
