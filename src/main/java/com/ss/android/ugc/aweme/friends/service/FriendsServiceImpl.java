package com.ss.android.ugc.aweme.friends.service;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.feed.AccountServiceDelegate;
import app.feed.ActivityTracker;
import app.feed.AppEnvironmentHolder;
import app.feed.CardScene;
import app.feed.ContactPermissionChecker;
import app.feed.ContactPlatform;
import app.feed.ContactSource;
import app.feed.PopupSceneDispatcher;
import app.feed.FacebookPermissionChecker;
import app.feed.FacebookPlatform;
import app.feed.FlowFlags;
import app.feed.FriendRecommendFilter;
import app.feed.FriendsApiProvider;
import app.feed.FriendsRecordStore;
import app.feed.FriendsReportStore;
import app.feed.FriendsTabRepo;
import app.feed.JsonConverter;
import app.feed.LoaderFactory;
import app.feed.MafListRepository;
import app.feed.MafResponseMapper;
import app.feed.MapListener;
import app.feed.MapReader;
import app.feed.PermissionRequester;
import app.feed.PollingManager;
import app.feed.PopupCallback;
import app.feed.PopupScene;
import app.feed.PopupTriggerScene;
import app.feed.ProfileRecommendHelper;
import app.feed.RecSwitch;
import app.feed.RecommendCheckUtil;
import app.feed.RecommendConfigFactory;
import app.feed.RecommendFlow;
import app.feed.RecommendListCallback;
import app.feed.RecommendPopupHelper;
import app.feed.RecommendProvider;
import app.feed.RecommendRequest;
import app.feed.RecommendSourceConfig;
import app.feed.RelationAuthHelper;
import app.feed.RelationRepoFactory;
import app.feed.RelationSyncCallback;
import app.feed.ProviderFallbackServiceLocator;
import app.feed.TaskExecutor;
import app.feed.UrlPolicyChecker;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.friends.model.MAFListResp;
import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The friends service: each call hands on to the class that does that work (MAF list API,
 * relation auth snapshot, recommend popup chain, impression stores, friends tab repo).
 */
public final class FriendsServiceImpl implements IFriendsService {
    private static volatile IFriendsService shared;

    /** Impression store used when RecSwitch is on; the report queue otherwise. */
    private final RelationSyncCallback recordStore = new FriendsRecordStore();
    private final RelationSyncCallback reportStore = new FriendsReportStore();
    private PermissionRequester requester;
    /** The last settings block handed to updateConfig. */
    public volatile JsonObject config;

    public FriendsServiceImpl() {
    }

    /**
     * The implementation registered with the service locator, or a shared one made on first use.
     */
    public static IFriendsService getInstance() {
        Object service = ProviderFallbackServiceLocator.getService(IFriendsService.class, false);
        if (service != null) {
            return (IFriendsService) service;
        }
        if (shared == null) {
            synchronized (IFriendsService.class) {
                if (shared == null) {
                    shared = new FriendsServiceImpl();
                }
            }
        }
        return shared;
    }

    private static String currentUid() {
        String uid = AccountServiceDelegate.instance.getUid();
        return uid == null ? "" : uid;
    }

    @Override
    public TaskExecutor<MAFListResp> queryMafList(PopupScene scene, int type, String cursor, String mtSource, String privacy) {
        // type is the page size, mtSource the shown-user ids, privacy the target user's sec uid.
        return FriendsApiProvider.getFriendsApi().getMAFList(scene.code, type, cursor, mtSource, privacy);
    }

    @Override
    @SuppressWarnings("unchecked")
    public TaskExecutor<Map<String, Object>> queryFriendsInfo(RecommendRequest request) {
        // RecommendRequest carries scene code (id), count (scene), page token (source), shown ids
        // (enterFrom) and target sec uid (tag).
        return FriendsApiProvider.getFriendsApi()
                .getMAFList(request.id, request.scene, request.source, request.enterFrom, request.tag)
                .continueWith(MafResponseMapper.INSTANCE);
    }

    @Override
    public synchronized PermissionRequester getFriendsState() {
        if (requester == null) {
            requester = new UrlPolicyChecker();
        }
        return requester;
    }

    @Override
    public String getRequestId() {
        return getFeedConfig().getSyncKey();
    }

    /**
     * scene is "contact" or "facebook"; url "auth_status" answers a Boolean (null without a
     * snapshot), "friend_list" the users not yet followed (null without a list).
     */
    @Override
    public Object sendRequest(String scene, String url, boolean isPost, Map<String, String> params) {
        boolean facebook = "facebook".equals(scene);
        if ("auth_status".equals(url)) {
            if (!facebook) {
                return RelationAuthHelper.getContactAuthStatus();
            }
            return RelationAuthHelper.state == null ? null : RelationAuthHelper.state.canShowFacebook;
        }
        if ("friend_list".equals(url)) {
            return facebook ? RelationAuthHelper.getFilteredUsers() : RelationAuthHelper.getFilteredContacts();
        }
        return null;
    }

    @Override
    public Map<String, Object> parseExtras(String params) {
        if (params == null || params.length() == 0) {
            return Collections.emptyMap();
        }
        try {
            return JsonConverter.toMap(new JSONObject(params));
        } catch (JSONException e) {
            return Collections.emptyMap();
        }
    }

    @Override
    public void reportEvent(int eventType, FragmentActivity eventParams, PopupTriggerScene extraMap, Map<String, Object> eventValue) {
        PopupSceneDispatcher.dispatch(eventType, eventParams, extraMap, eventValue);
    }

    /** Contact name for a hashed phone number, or null. */
    @Override
    public String getLocalizedText(String label) {
        return ProfileRecommendHelper.getEntryValue(label);
    }

    @Override
    public void showFriendsDialog(ContactSource source, RecommendSourceConfig config) {
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity == null) {
            return;
        }
        RecommendPopupHelper.showPopup(activity,
                RecommendConfigFactory.create(config.level, source == ContactSource.FACEBOOK ? FacebookPlatform.INSTANCE : ContactPlatform.INSTANCE, config.title),
                null);
    }

    /** The host page takes the popup queue while it is alive. */
    @Override
    public void onNotice(FragmentActivity scene) {
        app.feed.ViewModelState state = new androidx.lifecycle.ViewModelProvider(scene).get(app.feed.ViewModelState.class);
        state.activityRef = new java.lang.ref.WeakReference<>(scene);
        PopupSceneDispatcher.INSTANCE.setPendingQueue(state);
    }

    @Override
    public void dismissNotice(FragmentActivity scene) {
        app.feed.ViewModelState state = PopupSceneDispatcher.INSTANCE.getPendingQueue();
        if (state != null && state.activityRef != null && state.activityRef.get() == scene) {
            PopupSceneDispatcher.INSTANCE.setPendingQueue(null);
        }
    }

    @Override
    public boolean shouldShow(int source) {
        return RecommendPopupHelper.evaluatePopup(source).showAny;
    }

    /** True when the source is already authorized and synced for the current account. */
    @Override
    public boolean canShow(ContactSource source) {
        return RecommendCheckUtil.check(source == ContactSource.FACEBOOK ? FacebookPermissionChecker.INSTANCE : ContactPermissionChecker.INSTANCE, currentUid());
    }

    @Override
    public void storeValue(String type, String value) {
        LoaderFactory.createLoader(AppEnvironmentHolder.application, "").setParam(type, value);
    }

    /** Starts the authorize flow state afresh. */
    @Override
    public void resetState() {
        FlowFlags.retryCount = 0;
        FlowFlags.hasSynced = false;
    }

    /** The friends side is done with the scene: it is released for the popups waiting on it. */
    @Override
    public void onClickAction(PopupTriggerScene action) {
        action.dismiss();
    }

    @Override
    public RecommendListCallback getFriendsTab() {
        return FriendRecommendFilter.INSTANCE;
    }

    @Override
    public boolean isMafEnabled() {
        return MafListRepository.isFeatureEnabled();
    }

    @Override
    public void updateConfig(JsonObject block1) {
        this.config = block1;
    }

    /** The scene was not shown: it is released like a finished one. */
    @Override
    public void sendFriendsAction(String actionId, String actionType, PopupTriggerScene action) {
        if (action != null) {
            onClickAction(action);
        }
    }

    /** A Facebook sign-in result keeps its token for the friends sync of the current account. */
    @Override
    public void onAuthResult(AuthResult result) {
        if (result == null || !result.success) {
            return;
        }
        String token = result.accountId;
        if (token != null && token.length() != 0) {
            RelationRepoFactory.getRepo(null).storeToken(token, result.expiresAt);
        }
    }

    @Override
    public void onUserChanged(User session) {
        if (RelationAuthHelper.state == null || !RelationAuthHelper.state.scene.equals(session.getUid())) {
            RelationAuthHelper.loadState();
        }
        RelationAuthHelper.refreshAuthStatus();
    }

    @Override
    public RelationSyncCallback getFeedConfig() {
        return RecSwitch.isEnabled() ? recordStore : reportStore;
    }

    /**
     * No authorize flow class is at hand: each start answers the callback with whether the
     * provider's source is already authorized.
     */
    @Override
    public RecommendFlow getMafState() {
        return new RecommendFlow() {
            @Override
            public void start(RecommendProvider provider, PopupCallback callback) {
                callback.onResult(canShow(provider.getSource().type));
            }

            @Override
            public void startWithBoth(Activity activity, RecommendProvider provider, RecommendProvider provider2, PopupCallback callback) {
                callback.onResult(canShow(provider.getSource().type) && canShow(provider2.getSource().type));
            }

            @Override
            public void startWithActivity(Activity activity, RecommendProvider provider, PopupCallback callback) {
                start(provider, callback);
            }

            @Override
            public void restore(RecommendProvider provider, PopupCallback callback) {
                start(provider, callback);
            }
        };
    }

    /** Dismisses the recommended user for the card and page it was shown on. */
    @Override
    public void followUser(User user, CardScene recommend, PopupScene req) {
        FriendsApiProvider.getFriendsApi().dislikeUser(user.getUid(), user.secUid, recommend.code, null, req.code);
    }

    /** Hands the event's fields to the listener. */
    @Override
    public void handleFeedEvent(MapReader params, MapListener block) {
        block.onMap(params.toMap());
    }

    /** Refreshes the friends tab feed of the current account. */
    @Override
    public void refreshTab() {
        FriendsTabRepo repo = PollingManager.getConfig();
        if (repo != null) {
            repo.prefetchFeed();
        }
    }
}
