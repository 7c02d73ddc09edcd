/*
 * Sets up EmojiCompat with a downloadable emoji font and decides when to load it. initEmojiCompat
 * acts only while initState is 0. It either marks setup as skipped with -1, or configures
 * EmojiCompat, stores the first-init time and seeds emojiFontState from the stored downloaded
 * flag. startBackgroundInit and loadEmojiCompat then move emojiFontState from 0 to 1 to 2, each
 * requiring the previous value. reportInit posts timing results to the AppLog executor.
 */
package app.feed;

import android.app.Application;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.provider.FontRequest;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import com.bytedance.keva.Keva;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class PageTracker {
    public static int initAttempts;
    public static long initStartTime;
    public static final LazyFactoryValue kevaLazy = LazyFactory.lazy(IndexedLazyValueTable.get(143));
    public static final AtomicInteger initState = new AtomicInteger(0);
    /**
     * Stays -1 until a successful initEmojiCompat seeds it, so the load methods do nothing before
     * setup or after a failed load.
     */
    public static final AtomicInteger emojiFontState = new AtomicInteger(-1);
    public static String emojiLoadTag = "";
    public static final LazyFactoryValue emojiCallbackLazy = LazyFactory.lazy(IndexedLazyValueTable.get(142));
    public static final ChangeListener<Boolean> isMainProcessLazy = TrueChangeObserver.instance;
    public static final ChangeListener<Application> applicationLazy = NonNullChangeObserver.INSTANCE;

    public static Keva getKeva() {
        return (Keva) kevaLazy.getValue();
    }

    public static void loadEmojiCompat(String tag) {
        AtomicInteger fontState = emojiFontState;
        // Only state 1 loads; moving to 2 before the load stops a later call from loading again,
        // and an exception resets the state to -1.
        if (fontState.get() != 1) {
            return;
        }
        try {
            fontState.set(2);
            emojiLoadTag = tag;
            initStartTime = SystemClock.elapsedRealtime();
            EmojiCompat.get().load();
        } catch (Exception e) {
            emojiFontState.set(-1);
        }
    }

    public static void reportInit(String tag, boolean succeeded, int status, long startTime, Throwable error) {
        // The duration uses elapsedRealtime, so startTime must come from the same clock, as
        // initStartTime does; a start of 1000 and a current value of 1350 give 350 ms.
        long duration = SystemClock.elapsedRealtime() - startTime;
        if (error != null) {
            error.getMessage();
        }
        TaskExecutor.execute(new EmojiInitReport(tag, succeeded, duration, status, error), AppLogEventTracker.getExecutor(), null);
    }

    public static void startBackgroundInit() {
        AtomicInteger fontState = emojiFontState;
        if (fontState.get() != 0 || !NetworkTypeResolver.isConnected(AppEnvironmentHolder.application)) {
            return;
        }
        // Within the first 24 hours after the first init, only load on a metered check passing
        if (System.currentTimeMillis() - getKeva().getLong("key_first_init_time", System.currentTimeMillis()) < TimeUnit.HOURS.toMillis(24L)) {
            if (!NetworkTypeResolver.isMetered(AppEnvironmentHolder.application)) {
                return;
            }
        } else {
            TimeUnit.HOURS.toMillis(72L);
        }
        fontState.set(1);
        loadEmojiCompat("background");
    }

    public static void initEmojiCompat() {
        AtomicInteger state = initState;
        if (state.get() != 0) {
            return;
        }
        state.set(1);
        boolean blockedDevice = false;
        // Emoji font init is skipped on these Android 11 devices
        if (Build.VERSION.SDK_INT == 30) {
            String model = Build.MODEL.toLowerCase(Locale.ENGLISH);
            // Models are lowercased with the English locale and must match a list entry exactly.
            if (MutableListUtils.asList(new String[]{"nokia c20", "nokia c01 plus", "zte blade a31", "zte blade a31 plus", "", "infinix x6511b", "sky_devices sky prestigex", "tecno kg5j", "itel itel a661l", "infinix x6512", "benco ae9950", "tecno kg5m", "", "sky_devices sky blackmax", "infinix x6511e", "quantum q-test", "sky_devices elite 45t", "sky_devices elite e55max", "konka kc516", "tecno pr651e"}).contains(model)) {
                blockedDevice = true;
            }
        }
        if (blockedDevice) {
            state.set(-1);
            return;
        }
        // Flag 0 disables setup; flags 3 and 4 also make EmojiCompat replace all emoji, not only
        // those the system font lacks.
        if (ConfigFlagB.getFlag() != 0) {
            // Written only when absent, this time anchors the 24-hour window in
            // startBackgroundInit.
            if (getKeva().getLong("key_first_init_time", 0L) == 0) {
                getKeva().storeLong("key_first_init_time", System.currentTimeMillis());
            }
            EmojiCompat.Config config = new FontRequestEmojiCompatConfig(AppEnvironmentHolder.application, new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", Collections.<List<byte[]>>emptyList()));
            config.setReplaceAll(ConfigFlagB.getFlag() == 3 || ConfigFlagB.getFlag() == 4);
            config.setUseEmojiAsDefaultStyle(LocalTestApiProvider.isRealApi());
            // Strategy 1 is EmojiCompat's manual loading, so nothing loads until loadEmojiCompat
            // calls load.
            config.setMetadataLoadStrategy(1);
            EmojiCompat.init(config).registerInitCallback((EmojiCompat.InitCallback) emojiCallbackLazy.getValue());
            state.set(2);
            // A font downloaded earlier goes straight to state 1, ready for loadEmojiCompat;
            // otherwise state 0 waits for startBackgroundInit.
            emojiFontState.set(getKeva().getBoolean("key_downloaded_emoji_font", false) ? 1 : 0);
            TaskExecutor.execute(EmojiFontCheckTask.INSTANCE, TaskExecutor.defaultExecutor, null);
            return;
        }
        state.set(-1);
    }
}
