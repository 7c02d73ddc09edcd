/*
 * Holds the carrier MCC/MNC and encrypted MSISDN, tracks one CancellationToken per TimingStage
 * under the current FetchTrigger, and sends the landing-page update event. A non-empty value from
 * the host returned by ManagerProxy.currentTracker() takes priority over the stored or SIM value.
 * The four task methods all work on the map inside tasks, so each one does nothing, or returns
 * null, until tasks is set. startTask registers a stage, while finishTask and cancelTask remove it
 * again, and only cancelTask also cancels the token.
 */
package app.feed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * DataFree 的核心管理类。
 * <p>
 * 维护 MCC/MNC 与加密 MSISDN，管理各计时阶段的任务，并上报落地页更新事件。
 */
public final class DataFreeManager {

    /**
     * 运营商 MCC/MNC 码
     */
    public volatile String mccMnc = "";

    /**
     * MSISDN 加密串
     */
    public volatile String encryptedMsisdn;

    /**
     * 当前拉取的触发方式，以及各计时阶段对应的任务。
     */
    public Pair<? extends FetchTrigger, ? extends ConcurrentHashMap<TimingStage, CancellationToken>> tasks;

    /**
     * Starts as ZeroRatingSdkState.STARTED. This class never writes it again after construction.
     */
    public int state = ZeroRatingSdkState.STARTED;

    public DataFreeManager() {
    }

    /**
     * The byte argument is ignored; this builds the same empty manager as the no-argument
     * constructor.
     */
    public DataFreeManager(byte b) {
    }

    /**
     * 返回 MCC/MNC，宿主提供了非空值时优先使用宿主的值
     */
    public final String getMsisdn() {
        DataFreeHost currentTracker = ManagerProxy.currentTracker();
        String s = currentTracker != null ? currentTracker.getPhoneNumber() : null;
        // A missing host and an empty phone number are treated alike, so the host only wins with a
        // non-empty value; for example a host returning "" gives back the stored mccMnc.
        if (s == null || s.length() == 0) {
            return this.mccMnc;
        } else {
            return s;
        }
    }


    /**
     * 读取 MCC/MNC，宿主未提供时取 SIM 卡运营商
     */
    public static String getSimOperator(Context context) {
        DataFreeHost currentTracker = ManagerProxy.currentTracker();
        String simOperator;
        if (currentTracker != null) {
            simOperator = currentTracker.getPhoneNumber();
        } else {
            simOperator = null;
        }
        // Falls back to TelephonyManager.getSimOperator(); "phone" is the telephony system service
        // name, and "" is returned when the service is missing or reports null, so this method
        // never returns null.
        if (simOperator == null || simOperator.length() == 0) {
            Object systemService = context.getSystemService("phone");
            TelephonyManager source = systemService instanceof TelephonyManager
                    ? (TelephonyManager) systemService : null;
            String value = source != null ? source.getSimOperator() : null;
            return value != null ? value : "";
        } else {
            return simOperator;
        }
    }

    public final ZeroRatingConnectTimingSink getTimingStore() {
        // Resolved lazily from timingStore on first use; the cast assumes the factory yields a
        // ZeroRatingConnectTimingSink.
        LazyFactoryValue lazyValue3 = this.timingStore;
        return (ZeroRatingConnectTimingSink) lazyValue3.getValue();
    }

    /**
     * Returns null when tasks is unset, its map is null, or no token is stored for the stage.
     */
    public final CancellationToken getTask(TimingStage stage) {
        Pair<? extends FetchTrigger, ? extends ConcurrentHashMap<TimingStage, CancellationToken>> pair = this.tasks;
        if (pair != null) {
            ConcurrentHashMap<TimingStage, CancellationToken> map = pair.getSecond();
            if (map != null) {
                return (CancellationToken) map.get(stage);
            }
        }
        return null;
    }

    /**
     * Cancels the stage's token if there is one and then removes the entry; a stage with no entry
     * just leaves the map unchanged.
     */
    public final void cancelTask(TimingStage stage) {
        Pair<? extends FetchTrigger, ? extends ConcurrentHashMap<TimingStage, CancellationToken>> pair = this.tasks;
        if (pair != null) {
            ConcurrentHashMap<TimingStage, CancellationToken> map = pair.getSecond();
            if (map != null) {
                CancellationToken cancellationToken = (CancellationToken) map.get(stage);
                if (cancellationToken != null) {
                    cancellationToken.cancel();
                }
                map.remove(stage);
            }
        }
    }

    public final void startTask(TimingStage stage) {
        Pair<? extends FetchTrigger, ? extends ConcurrentHashMap<TimingStage, CancellationToken>> pair = this.tasks;
        if (pair != null) {
            ConcurrentHashMap<TimingStage, CancellationToken> map = pair.getSecond();
            if (map != null) {
                // put replaces an earlier token for the same stage without cancelling it, so a
                // stage started twice keeps only the newest token.
                map.put(stage, new CancellationToken());
            }
        }
    }

    public final void finishTask(TimingStage stage) {
        Pair<? extends FetchTrigger, ? extends ConcurrentHashMap<TimingStage, CancellationToken>> pair = this.tasks;
        if (pair != null) {
            ConcurrentHashMap<TimingStage, CancellationToken> map = pair.getSecond();
            if (map != null) {
                // The looked-up token is discarded; finishing removes the entry without calling
                // cancel, unlike cancelTask.
                map.get(stage);
                map.remove(stage);
            }
        }
    }

    /**
     * Sends synchronously through reportEvent rather than a background executor, and does nothing
     * when no DataFreeService is registered. mcc_mnc comes from getMsisdn, so a host phone number
     * replaces the stored code, and a null encryptedMsisdn is sent as "".
     */
    public final void reportLandingPage() {
        DataFreeService currentSettings = ManagerProxy.currentSettings();
        if (currentSettings != null) {
            String msisdn = this.encryptedMsisdn;
            Pair[] pairArr = {
                    new Pair<String, String>("mcc_mnc", getMsisdn()),
                    new Pair<String, String>("encrypted_msisdn",
                            msisdn == null ? "" : msisdn)
            };
            currentSettings.reportEvent("event_update_landing_page", MapUtils.mapOf(pairArr));
        }
    }

    /**
     * Returns false when no host is registered.
     */
    public static boolean isSdkEnabled() {
        DataFreeHost host = ManagerProxy.currentTracker();
        return host != null && host.isEnabled();
    }

    /**
     * Static, so one lazy holder is shared by every manager instance.
     */
    public static final LazyFactoryValue lazyDefaults
            = LazyFactory.create(IndexedLazyValueTable.getEntry(274));

    /**
     * Per-instance lazy holders built with this manager; getTimingStore reads the first one.
     */
    public final LazyFactoryValue timingStore
            = LazyFactory.create(new IndexedFunction(this, 152));
    public final LazyFactoryValue lazyHelper
            = LazyFactory.create(new IndexedFunction(this, 153));

}
