/*
 * Bundles six no-argument actions chosen by kind. owner holds the object an action works on, and
 * mode holds an int whose meaning depends on the action: appeal status, navigation bar style,
 * feature type, text resource or pull scene. The largest action, pullMessages, collects stored
 * frequency-strategy states, fetches in-app push messages, records setting expiries and schedules
 * each message. If no message list arrives, it falls back to the push scheduler. The feature-sync
 * constructor always uses mode 1.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;
import android.app.Activity;
import android.view.Window;

import com.ss.android.ugc.aweme.innerpush.api.InnerPushApi;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public class PushTask extends LambdaBase implements Function0 {
    public final int kind;
    public Object owner;
    /**
     * Despite the constructor parameter being named reason, each action reads this as its own
     * selector or value, not only a reason code.
     */
    public int mode;


    public PushTask(int reason, Object message, int kind) {
        super(0);
        this.kind = kind;
        this.mode = reason;
        this.owner = message;
    }

    /**
     * Used for the user-feature sync; mode is forced to 1, so that sync always reads and writes
     * the ":1" keys.
     */
    public PushTask(UserFeatureRepo repo, int kind) {
        super(0);
        this.kind = kind;
        this.owner = repo;
        this.mode = 1;
    }

    /**
     * Maps mode to one report: 0 gives the restored event, 3 failed and 4 expired, while 1, 6, 7
     * and 8 give steps "0" to "3". Any other mode, such as 2 or 5, reports nothing.
     */
    public static final Object reportAppealStatus(PushTask task) {
        AppealReporter reporter = (AppealReporter) task.owner;
        int mode = task.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 3) {
                    if (mode != 4) {
                        if (mode != 6) {
                            if (mode != 7) {
                                if (mode == 8) {
                                    reporter.reportAppealStep("3");
                                }
                            } else {
                                reporter.reportAppealStep("2");
                            }
                        } else {
                            reporter.reportAppealStep("1");
                        }
                    } else {
                        reporter.reportAppealEvent("pop_appeal_expired");
                    }
                } else {
                    reporter.reportAppealEvent("pop_appeal_failed");
                }
            } else {
                reporter.reportAppealStep("0");
            }
        } else {
            reporter.reportAppealEvent("pop_appeal_restored");
        }

        return Unit.INSTANCE;
    }

    /**
     * Does nothing when the fragment has no activity or window. Colors are ARGB ints: mode 1 gives
     * -1 (opaque white), mode 2 gives 0 (fully transparent), and any other mode gives -16777216
     * (opaque black).
     */
    public static final Object setNavBarColor(PushTask task) {
        Activity activity = ((CreationFragment) task.owner).getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                int color;
                int mode = task.mode;
                if (mode != 1) {
                    if (mode != 2) {
                        color = -16777216;
                    } else {
                        color = 0;
                    }
                } else {
                    color = -1;
                }

                window.setNavigationBarColor(color);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Fetches only when the repo reports the feature of type mode as expired. The expiry and value
     * are stored under keys suffixed with the type, for example "key_expire_time:1". A null at any
     * step leaves both stored values untouched.
     */
    public static final Object syncUserFeature(PushTask task) {
        if (((UserFeatureRepo) task.owner).isExpired(task.mode)) {
            TaskExecutor<UserFeatureResponse> userFeature = ((UserFeatureRepo) task.owner).friendsApi.getUserFeature(task.mode);
            if (userFeature != null) {
                UserFeatureResponse response = FunctionTaskExecutors.awaitResult(userFeature);
                if (response != null) {
                    RecommendFeature feature = response.feature;
                    if (feature != null) {
                        ((UserFeatureRepo) task.owner).keva.storeLong("key_expire_time:" + task.mode, feature.expiredTime);
                        ((UserFeatureRepo) task.owner).keva.storeString("key_feature_value:" + task.mode, feature.featureValue);
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * owner must be the Activity that anchors the toast, and mode is passed as the text resource
     * id.
     */
    public static final Object showAlert(PushTask task) {
        AnchoredPopupToastBuilder builder = new AnchoredPopupToastBuilder((Activity) task.owner);
        builder.setTextRes(task.mode);
        builder.show();
        return Unit.INSTANCE;
    }

    /**
     * Scene 6 also stores the pull time before the request. Every timestamp here adds
     * StartTime.timestamp, so the elapsed values reported below cancel that offset.
     */
    public static final Object pullMessages(PushTask task) {
        if (task.mode == 6) {
            long pullTime = System.currentTimeMillis() + StartTime.timestamp;
            LocalPrefs.get().storeLong("record_last_pull", pullTime);
        }

        try {
            long startTime = System.currentTimeMillis() + StartTime.timestamp;
            // The flag stays true only while the pull runs; the finally block resets it on
            // success, failure or exception.
            ImLifecycle.initialized = true;
            int mode = task.mode;
            Map<String, ?> all = LocalPrefs.get().getAll();
            List<FrequencyStrategyPassInfo> popupLimitInfos = new ArrayList<>();
            List<FrequencyStrategyPassInfo> banInfos = new ArrayList<>();
            // A strategy passes when it has no stored record or its record is not active. An id
            // that does not parse becomes 0.
            for (String key : all.keySet()) {
                if (key.startsWith("record_ban_strategy")) {
                    // the strategy id follows the prefix and its separator
                    Long parsedId = StringsKt.toLongOrNull(key.substring(20));
                    long strategyId;
                    if (parsedId != null) {
                        strategyId = parsedId;
                    } else {
                        strategyId = 0L;
                    }

                    CancelBanInfo banInfo = LocalPrefs.getCancelBan(strategyId);
                    boolean passed = banInfo != null ? !LocalPrefs.isActive(banInfo) : true;
                    banInfos.add(new FrequencyStrategyPassInfo(strategyId, passed));
                }

                if (key.startsWith("record_popup_limit_strategy")) {
                    Long parsedId = StringsKt.toLongOrNull(key.substring(28));
                    long strategyId;
                    if (parsedId != null) {
                        strategyId = parsedId;
                    } else {
                        strategyId = 0L;
                    }

                    PopupLimitStrategy popupLimit = LocalPrefs.getPopupLimit(strategyId);
                    boolean passed = popupLimit != null ? !LocalPrefs.isActive(popupLimit) : true;
                    popupLimitInfos.add(new FrequencyStrategyPassInfo(strategyId, passed));
                }
            }

            // Both pass lists are sent as one JSON string along with the scene and push ids.
            String strategies = AppGsonConverter.getInstance().toJson(new FrequencyStrategiesInfo(popupLimitInfos, banInfos));
            TaskExecutor<MessageListResponse> messages =
                    InnerPushApi.getApi().getMessages(1, 1, 0L, mode, strategies, PushIds.get());
            MessageListResponse response = FunctionTaskExecutors.awaitResult(messages);
            // Failure and success are both reported under the same event name and scene, with
            // either the error or the response.
            if (messages.isFailed()) {
                messages.getError().getMessage();
                PushStatusReporter.report("in_app_push_get_v1", String.valueOf(task.mode),
                        System.currentTimeMillis() + StartTime.timestamp - startTime, messages.getError(), null);
            } else {
                PushStatusReporter.report("in_app_push_get_v1", String.valueOf(task.mode),
                        System.currentTimeMillis() + StartTime.timestamp - startTime, null, response);
                if (response != null) {
                    List<PushExpireInfo> settingMessages = response.settingMessages;
                    // Drops expiries that have already passed, then sets each type's expiry to now
                    // plus its seconds. For example, 300 s at now 1000000 gives 1300000. Errors
                    // here are swallowed, so the messages below are still scheduled.
                    if (settingMessages != null && !settingMessages.isEmpty()) {
                        try {
                            Map expireMap = LocalPrefs.getExpireMap();
                            long now = System.currentTimeMillis();
                            Iterator iterator = expireMap.entrySet().iterator();
                            while (iterator.hasNext()) {
                                if (((Number) ((Map.Entry) iterator.next()).getValue()).longValue() < now) {
                                    iterator.remove();
                                }
                            }

                            for (PushExpireInfo info : settingMessages) {
                                expireMap.put(info.type, info.expireSeconds * 1000L + now);
                            }

                            LocalPrefs.get().storeString("setting_sync_expire_config",
                                    AppGsonConverter.getInstance().toJson(expireMap));
                        } catch (Throwable e) {
                            new ErrorWrapper(e);
                        }

                        int capacity = CollectionSizeHintUtils.capacity(settingMessages, 10);
                        Collection types = new ArrayList<>(capacity);
                        Iterator<PushExpireInfo> infoIterator = settingMessages.iterator();
                        while (infoIterator.hasNext()) {
                            types.add(infoIterator.next().type);
                        }
                    }

                    // Any non-null list, even an empty one, sets the owner flag, which stops the
                    // fallback in finally. Each message is tagged as coming from the puller and
                    // scheduled with no delay.
                    List<InnerPushMessage> pushMessages = response.messages;
                    if (pushMessages != null) {
                        pushMessages.size();
                        ((BooleanRef) task.owner).element = true;
                        PushPlatform source = PushPlatform.FROM_PULLER;
                        for (InnerPushMessage message : pushMessages) {
                            message.updateFrom(source);
                            PushScheduler.schedule(message, 0L);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
            // Any exception in the pull is reported as "pull_message" with its message and is not
            // rethrown.
            PushStatusReporter.report(null, "pull_message", e.getMessage());
        } finally {
            ImLifecycle.initialized = false;
            // When the flag is still false, because no message list arrived or the call failed,
            // the shared scheduler is asked to run with no delay.
            if (!((BooleanRef) task.owner).element) {
                PushScheduler.instance.schedule(0L);
            }
        }

        return Unit.INSTANCE;
    }

    public static final Object registerLogoutCallback(PushTask task) {
        ((AccountManager) task.owner).registerCallback(new LazyInitializer(task, 492));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return reportAppealStatus(this);
            case 1:
                return setNavBarColor(this);
            case 2:
                return syncUserFeature(this);
            case 3:
                return showAlert(this);
            case 4:
                return pullMessages(this);
            case 5:
                return registerLogoutCallback(this);
            default:
                return null;
        }
    }
}
