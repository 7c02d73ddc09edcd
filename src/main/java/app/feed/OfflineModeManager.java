/*
 * Singleton that controls the banner offering a way back out of offline mode. Its flags track
 * whether the banner is visible, pending, shown before, and shown in this session. canShowBanner
 * and tryMarkShown read these flags together with the offline service and OfflineModeGate. The
 * banner is built once and cached until reset, which also clears the session flags.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.offlinemode.api.IOfflineModeService;
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl;
import com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class OfflineModeManager {

    public static final OfflineModeManager INSTANCE;
    /**
     * Set by showReturnBanner; tryMarkShown refuses while it is true.
     */
    public boolean bannerVisible;
    /**
     * While true, both canShowBanner and tryMarkShown return false.
     */
    public boolean pendingShow;
    /**
     * canShowBanner needs this false, while tryMarkShown needs it true.
     */
    public boolean wasShown;
    public FloatingNoticeBuilder bannerView;
    /**
     * Set by tryMarkShown and cleared by reset; once true it blocks both checks.
     */
    public boolean shownInSession;

    static {
        OfflineModeManager manager = new OfflineModeManager();
        INSTANCE = manager;
    }

    /**
     * A second name for the same singleton object.
     */
    public static final OfflineModeManager instance = INSTANCE;

    public static boolean isServiceEnabled() {
        return OfflineModeServiceImpl.getInstance()
            .isOfflineSupported();
    }

    /**
     * Unregisters the network observer held in OfflineStoreHolder.store, if there is one.
     * pendingShow and wasShown survive a reset.
     */
    public final void reset() {
        ConfigSnapshot snapshot = OfflineStoreHolder.store;
        if (snapshot != null) {
            NetworkObserverServiceImpl.getInstance()
                .removeObserver(snapshot);
        }
        shownInSession = false;
        bannerVisible = false;
        bannerView = null;
    }

    /**
     * With no current activity the banner is skipped, but the show event is still reported.
     */
    public final void showReturnBanner() {
        FloatingNoticeBuilder banner = getOrCreateBanner();
        if (banner != null) {
            banner.setActionClickListener(OfflineBannerNoOpClickListener.INSTANCE);
            // Cancel and dismiss route back to this manager through handlers built with codes 199
            // and 333.
            banner.setCancelListener(new SharedViewClickDispatcher(this, 199));
            banner.setOnDismiss((Function1) new ActionBindingHandler(this, 333));
            bannerVisible = true;
            banner.show();
        }
        IOfflineModeService service =
            OfflineModeServiceImpl.getInstance();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("action_type", "show");
        map.put("enter_from", "offline_mode");
        service.reportOfflineEvent("offline_return_fyp", map);
    }

    /**
     * Builds the banner on the current activity and caches it. With no activity it returns null
     * and caches nothing. The cached banner stays tied to the activity it was built on until
     * reset.
     */
    public final FloatingNoticeBuilder getOrCreateBanner() {
        if (bannerView == null) {
            Activity activity =
                ActivityTracker.instance.getCurrentActivity();
            if (activity == null) return null;

            FloatingNoticeBuilder builder = new FloatingNoticeBuilder(activity);
            TuxIconBuilder icon = new TuxIconBuilder();
            icon.iconRes = R.raw.icon_wifi;
            icon.tintColorRes = R.attr.a7e;
            builder.setIcon(icon, true);
            builder.setTitle(activity.getString(R.string.dgu));
            builder.setActionText(activity.getString(R.string.dgs));
            // Side margin uses the home navigation height at build time; it is not updated
            // afterward.
            builder.setSideMargin(HomePageServiceImpl.getHomePageService(false).getNavigationHeight());
            builder.setAutoDismiss(false);
            builder.setMessage(activity.getString(R.string.dgt));
            builder.setBottomOffset(
                BoxedDpConverter.convert(ValueWrapper.of(Integer.valueOf(63))));
            builder.setMessageRes(0);
            bannerView = builder;
        }
        return bannerView;
    }

    /**
     * True only when the service supports offline mode and both OfflineModeGate flags are set,
     * with nothing pending, shown before or shown this session.
     */
    public final boolean canShowBanner() {
        return isServiceEnabled()
            && OfflineModeGate.forceOffline
            && OfflineModeGate.offlineNetworkOnly
            && !pendingShow
            && !wasShown
            && !shownInSession;
    }

    /**
     * Succeeds at most once per session. It needs support, no visible banner, offlineNetworkOnly,
     * no pending show and wasShown true, then sets shownInSession so later calls return false
     * until reset.
     */
    public final boolean tryMarkShown() {
        boolean canShow = isServiceEnabled();
        if (canShow && !bannerVisible
            && OfflineModeGate.offlineNetworkOnly
            && !pendingShow) {
            canShow = wasShown;
            if (canShow && !shownInSession) {
                shownInSession = true;
                return true;
            }
        }
        return false;
    }
}
