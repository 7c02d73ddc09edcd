/*
 * A cancelable popup dialog that loads a suggested-accounts web page in a DialogContentView and
 * tracks how the user leaves it. The constructor builds the page URL from params and from the
 * number of times the dialog was shown today. onShow registers for two event-bus events and starts
 * the stay timer, and onEvent either dismisses the dialog or marks an effective action. onDismiss
 * unregisters, updates the close and show counters in the account store, notifies the home page
 * service and releases the content view.
 */
package app.feed;

import android.app.Activity;
import android.content.DialogInterface;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class SuggestAccountDialog extends PopupConfigDialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener, EventBusSubscriber, LifecycleBoundPopupObserver {

    /**
     * This is static and computed once when the class loads, from the SUGGEST_ACCOUNT_POPUP URL
     * with &from=feed appended.
     */
    public static String baseUrl = UrlConfig.INSTANCE.getUrl(UrlKey.SUGGEST_ACCOUNT_POPUP) + "&from=feed";

    public final Activity activity;
    public final RecommendData params;
    public final DialogContentView contentView;
    public final RecommendActionListener logger;

    /**
     * stayTracker adds up the time shown in value, holds the show start in timestamp and marks an
     * effective action in enabled; onDismiss resets all three.
     */
    public final TimedFlag stayTracker;
    public PopupTriggerScene listener;

    public SuggestAccountDialog(Activity activity, RecommendData params, PopupTriggerScene listener, RecommendActionListener logger) {
        super(activity);
        this.activity = activity;
        this.params = params;
        this.listener = listener;
        this.logger = logger;

        this.stayTracker = new TimedFlag();

        getPopupConfig().name = "RecommendFriendDialog";
        getPopupConfig().type = PopupType.RECOMMEND_FRIENDS;
        getPopupConfig().priority = PopupPriority.HIGH;

        this.contentView = new DialogContentView(activity, null, 6);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setOnShowListener(this);
        setOnDismissListener(this);

        // 构建链接，并使用 DialogContentView 进行初始化
        String enterFrom;
        // A missing params map or a missing enter_from key gives an empty enter_from.
        Map<String, String> base = params.params;
        if (base != null) {
            String value = base.get("enter_from");
            if (value == null) value = "";
            enterFrom = value;
        } else {
            enterFrom = "";
        }

        String enterMethod;
        // Only AFTER_PERMISSION_POP_UP maps to authorize_pop_up; every other type maps to
        // auto_pop_up.
        switch (params.type) {
            case AFTER_PERMISSION_POP_UP:
                enterMethod = "authorize_pop_up";
                break;

            default:
                enterMethod = "auto_pop_up";
                break;
        }

        // The query gets dataId, scene, enter_from and enter_method, followed by every ExtraParams
        // entry joined with &.
        String url = baseUrl + "&dataId=" + params.uid +
                "&scene=" + params.type.code +
                "&enter_from=" + enterFrom +
                "&enter_method=" + enterMethod + "&" +
                CollectionReadUtils.joinToString(ExtraParams.params.entrySet(), "&", null, null, 0, null, LambdaDispatch.getCached(33), 30);

        RecommendDialogStore store = AccountSessionHolder.INSTANCE.getAccountInfo();
        int currentShowTimesToday = store.getShowTimesToday();
        // pop_daily_show_index is one more than the stored count of shows today; for example, one
        // show so far gives index 2. That count is raised only in onDismiss.
        String fullUrl = url + "&pop_daily_show_index=" + (currentShowTimesToday + 1);

        contentView.load(fullUrl, null, null,
                new SuggestAccountLoadListener(this)
                , false);
    }

    @Override
    public final void onEvent(Event event) {
        switch (event.name) {
            case "suggest_account_popup_closed":
                dismiss();
                break;

            case "suggest_account_effective_action":
                // 用户有效操作
                stayTracker.enabled = true;
                break;

            default: break;
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        EventBus.unregister("suggest_account_popup_closed", this);
        EventBus.unregister("suggest_account_effective_action", this);

        TimedFlag tracker = stayTracker;
        // The time shown is now plus StartTime.timestamp minus the start recorded in onShow, using
        // the same offset clock at both ends; for example, shown at 10,000 and dismissed at 13,500
        // adds 3,500 ms.
        tracker.value = tracker.value + (System.currentTimeMillis() + StartTime.timestamp) - tracker.timestamp;

        // 4s 以内且无有效操作算无效关闭
        boolean effective = stayTracker.enabled || stayTracker.value > 4000L;
        // Exactly 4000 ms with no action still counts as ineffective, because the check is
        // strictly greater.
        if (effective) {
            // 用户有效操作，重置连续关闭次数
            RecommendDialogStore store = AccountSessionHolder.INSTANCE.getAccountInfo();
            store.resetCloseCount();

        } else {
            RecommendDialogStore store = AccountSessionHolder.INSTANCE.getAccountInfo();

            // Each ineffective close adds one to a persisted counter. From the second one on,
            // every further ineffective close rewrites the stored timestamp to 30 days from now.
            int closeCount = store.keva.getInt("dialog_close_without_action_in_times", 0) + 1;
            store.keva.storeInt("dialog_close_without_action_in_times", closeCount);

            // 到达阈值，记录 30 天后的时间戳
            if (closeCount >= 2) {
                long maximumTimestamp = System.currentTimeMillis() + StartTime.timestamp +
                        TimeUnit.DAYS.toMillis(30L);
                store.keva.storeLong("dialog_close_without_action_in_times_maximum_timestamp", maximumTimestamp);
            }
        }

        // The tracker is cleared so that showing the same dialog again starts from zero.
        stayTracker.value = 0L;
        stayTracker.enabled = false;
        stayTracker.timestamp = 0L;

        RecommendDialogStore store = AccountSessionHolder.INSTANCE.getAccountInfo();
        // The daily show count is raised only when the feature flag is on, so with the flag off
        // the index sent in the URL does not grow from one dismissal to the next.
        if (SuggestedAccountsDialogFeatureFlags.isEnabled()) {
            int count = store.keva.getInt("dialog_show_times_today", 0) + 1;
            store.keva.storeInt("dialog_show_times_today", count);
            store.dialogShown = true;
        }

        // The last-shown time is stored whether or not the flag is on, using the same StartTime
        // offset.
        store.keva.storeLong("dialog_last_shown_timestamp", System.currentTimeMillis()
                + StartTime.timestamp);

        logger.onClose();
        HomePageServiceImpl.getHomePageService(false).notifyDismissed(FriendSuggestCardType.FRIEND_SUGGEST_CARD);
        contentView.release();
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // This registration pairs with the unregistration in onDismiss, so the dialog receives
        // these events only while it is showing.
        EventBus.register("suggest_account_popup_closed", this);
        EventBus.register("suggest_account_effective_action", this);

        stayTracker.value = 0L;
        // The start time uses the offset clock so that onDismiss can subtract it directly.
        stayTracker.timestamp = System.currentTimeMillis() + StartTime.timestamp;
    }
}
