/*
 * Decides whether the recommendation popup may appear, shows it, and records the answer.
 * evaluatePopup turns the stored reask count and the last show and sync times into a ShowDecision.
 * showPopup then displays the chosen entries, and handleReaskSelection bumps the count and stamps
 * the show time. Afterward it either forwards the granted source ids or closes the chain as
 * hidePopup does, using the shared static popup fields.
 */
package app.feed;

import android.app.Activity;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.Map;

import kotlin.Pair;

public final class RecommendPopupHelper {
    public static final RecommendPopupHelper INSTANCE;
    public static PopupTriggerScene recommendCallback;
    public static LoadingDialog currentDialog;
    public static volatile boolean popupShowing;
    /**
     * Seeded from the login state when the class loads. evaluatePopup clears it when both checks
     * pass or the reask count passes 20.
     */
    public static volatile boolean loginEnabled = AccountManager.getAccountService().isLogin();
    public static final Object lock = new Object();
    public static final String[] popupActivityNames = {"DetailActivity", "MainActivity", "SessionListActivity", "ChatRoomActivity"};
    // Minimum days between asks, keyed by reask count and then by click source.
    public static final Map<Integer, Map<Integer, Integer>> reaskCountLimits = MapUtils.of(
        new Pair<>(Integer.valueOf(1), MapUtils.of(
            new Pair<>(1, 10),
            new Pair<>(2, 7),
            new Pair<>(3, 7)
        )),
        new Pair<>(Integer.valueOf(2), MapUtils.of(
            new Pair<>(1, 13),
            new Pair<>(2, 10),
            new Pair<>(3, 7)
        )),
        new Pair<>(Integer.valueOf(3), MapUtils.of(
            new Pair<>(1, 15),
            new Pair<>(2, 11),
            new Pair<>(3, 7)
        ))
    );

    static {
        RecommendPopupHelper instance = new RecommendPopupHelper();
        INSTANCE = instance;
    }

    /**
     * firstPair must hold a non-null entry, and every pair given needs a non-null flag, since they
     * are dereferenced and unboxed; secondPair itself may be null.
     */
    public static void handleReaskSelection(Map<String, String> trackParams, Pair<? extends ForwardingSource, Boolean> firstPair, Pair<? extends ForwardingSource, Boolean> secondPair){
        ForwardingSource first = firstPair.getFirst();
        ForwardingSource second = null;
        if(secondPair != null){
            second = secondPair.getFirst();
        }
        Integer firstTarget;
        firstTarget = first.getSource().id;
        if(!firstPair.getSecond()){
            firstTarget = null;
        }
        Integer secondTarget = null;
        if(second != null){
            RecommendSource source = second.getSource();
            if(source != null && secondPair.getSecond()){
                secondTarget = source.id;
            }
        }
        Integer[] tmp = new Integer[2];
        tmp[0] = firstTarget;
        tmp[1] = secondTarget;
        // Nulls are dropped, so results holds zero, one or two ids. For example, flags true and
        // false give just the first id.
        Integer[] results = ArrayUtils.nonNull(tmp).toArray(new Integer[0]);
        int count = first.getConfig().level;
        PermissionDialogStore repo = PermissionDialogHolder.INSTANCE.getStore();
        BaseRecommendSource stages = ContactsSyncType.INSTANCE;
        // The count rises by one per handled answer and is stored under a key chosen by the sync
        // type's enabled flag.
        int reaskCount = repo.getReaskCount(stages) + 1;
        String reaskKey = stages.enabled ? "main_reask_count" : "reask_count";
        repo.getKevaRepo().storeInt(reaskKey, reaskCount);
        repo = PermissionDialogHolder.INSTANCE.getStore();
        repo.setLastShowTime(ContactPlatform.INSTANCE, ContactsSyncType.INSTANCE);
        // A first-entry level of 1301 marks the friends tab as shown, which ends evaluatePopup's
        // exemption for scene 1301.
        if(count == 1301){
            repo = PermissionDialogHolder.INSTANCE.getStore();
            repo.markShownOnFriendsTab();
        }
        popupShowing = false;
        LoadingDialog dialog = currentDialog;
        if(dialog != null){
            dialog.dismiss();
        }
        if(results.length != 0){
            RecommendPopupManager.onPermissionPopUp(results, trackParams);
        }
        else{
            PopupManager.INSTANCE.clearChainState(PopupType.RECOMMEND_FRIENDS);
            if(recommendCallback != null){
                FriendsServiceProxy proxy = FriendsServiceProxy.INSTANCE;
                proxy.onClickAction(recommendCallback);
            }
        }
    }

    public static void postCallback(SceneEvent event) {
        SystemClock.elapsedRealtime();
        // Hands the event to a background task.
        MainThreadTaskUtils.INSTANCE.submitBackground(new _5Ct(event, 378));
    }

    public static void hidePopup() {
        PopupManager.INSTANCE.clearChainState(PopupType.RECOMMEND_FRIENDS);
        if (recommendCallback != null) {
            FriendsServiceProxy.INSTANCE.onClickAction(recommendCallback);
        }
        popupShowing = false;
    }

    public static ShowDecision evaluatePopup(int app_feed_FriendsScene) {
        String regionCode = RegionHelper.getRegionCode();
        if (regionCode == null) {
            regionCode = "";
        }
        boolean checkRecommendCondition = RecommendCheckUtil.check(ContactPermissionChecker.INSTANCE, regionCode);
        boolean checkRecommendCondition2 = RecommendCheckUtil.check(FacebookPermissionChecker.INSTANCE, regionCode);
        boolean z2 = false;
        if (checkRecommendCondition && checkRecommendCondition2) {
            loginEnabled = false;
            return new ShowDecision(false, false, false);
        }
        boolean z;
        decide: {
            // Scene 1201 always skips throttling, and scene 1301 skips it until the friends tab is
            // marked as shown.
            if (app_feed_FriendsScene != 1201 && (app_feed_FriendsScene != 1301 || PermissionDialogHolder.INSTANCE.getStore().hasShownOnFriendsTab())) {
                int reaskCount = PermissionDialogHolder.INSTANCE.getStore().getReaskCount(ContactsSyncType.INSTANCE);
                // More than 20 recorded asks blocks every entry.
                if (reaskCount > 20) {
                    loginEnabled = false;
                    z = false;
                    break decide;
                }
                // Scene 101 maps to click source 1, scenes 201 and 301 to 2, and every other scene
                // to 3.
                int clickSource;
                if (app_feed_FriendsScene != 101) {
                    if (app_feed_FriendsScene != 201 && app_feed_FriendsScene != 301) {
                        clickSource = 3;
                    } else {
                        clickSource = 2;
                    }
                } else {
                    clickSource = 1;
                }
                long lastShowTime = PermissionDialogHolder.INSTANCE.getStore().getLastShowTime(ContactPlatform.INSTANCE, ContactsSyncType.INSTANCE);
                long latestSyncTime = PermissionDialogHolder.INSTANCE.getStore().getLatestSyncTime();
                // Whole days since the later of the last show and the last sync, on the
                // offset-adjusted wall clock. Division floors, so 3.5 days gives 3.
                long availableSpacePercent = ((System.currentTimeMillis() + TimeOffset.timestamp) - Math.max(lastShowTime, latestSyncTime)) / 86400000L;
                if (reaskCount >= 4) {
                    // From the fourth ask on, days 0 to 15 block every source and 16 to 23 let
                    // only source 3 through. Days 24 to 26 block only source 1, and from day 27
                    // nothing is blocked. For example, source 2 at 25 days passes.
                    if (0L <= availableSpacePercent && 15L >= availableSpacePercent
                            || (15L <= availableSpacePercent && 23L >= availableSpacePercent ? clickSource != 3 : 24L <= availableSpacePercent && 26L >= availableSpacePercent && clickSource != 3 && clickSource != 2)) {
                        z = false;
                        break decide;
                    }
                } else if (reaskCount == 0) {
                    IAccountService service = AccountManager.getAccountService();
                    if (service != null) {
                        service.syncLoginState();
                    }
                } else {
                    // Asks 1 to 3 use the table. With reaskCount 2 and source 1 the limit is 13,
                    // so 12 days blocks and 13 passes. A missing row or entry sets no limit.
                    Map<Integer, Integer> map = reaskCountLimits.get(reaskCount);
                    if (map != null) {
                        Integer num = map.get(clickSource);
                        if (num != null && availableSpacePercent < num.intValue()) {
                            z = false;
                            break decide;
                        }
                    }
                }
            }
            // The primary shows when its check is false. The secondary needs its own check to be
            // false and login to be unavailable.
            z = !checkRecommendCondition;
            if (!checkRecommendCondition2 && !AccountManager.getAccountService().isLoginAvailable()) {
                z2 = true;
            }
        }
        boolean z3 = z || z2;
        return new ShowDecision(z, z2, z3);
    }

    public static void showPopup(Activity activity, EntryTracker priorityConfig, EntryTracker fallbackConfig) {
        // The priority entry wins, and the fallback stands in when it is null; with neither, the
        // popup is closed.
        EntryTracker primary = priorityConfig != null ? priorityConfig : fallbackConfig;
        if (primary == null) {
            hidePopup();
        } else {
            EntryTracker secondary = null;
            // The fallback becomes secondary only if it differs from the primary, so a lone or
            // duplicate fallback leaves none.
            if (fallbackConfig != null && !fallbackConfig.equals(primary)) {
                secondary = fallbackConfig;
            }
            boolean isPrimaryFirst = secondary == null;
            FlowFlags.enabled = isPrimaryFirst;
            FlowFlags.retryCount = 0;
            FlowFlags.hasSynced = true;
            primary.display(activity, new ConsentResultAction(primary, secondary, activity, isPrimaryFirst));
        }
    }
}
