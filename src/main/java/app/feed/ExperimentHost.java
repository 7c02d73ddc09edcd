/*
 * Singleton IFriendsService that forwards every call to the object returned by
 * FriendsServiceImpl.getInstance(), with arguments and results passed unchanged. It adds no
 * checks, catches nothing and keeps no state of its own beyond that delegate, so callers see
 * exactly the delegate's behaviour, including on null arguments and exceptions. The delegate is
 * fetched once, while INSTANCE is built during class initialisation, so every later call goes to
 * that same object.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.friends.model.MAFListResp;
import com.ss.android.ugc.aweme.friends.service.FriendsServiceImpl;
import com.ss.android.ugc.aweme.friends.service.IFriendsService;
import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;

public final class ExperimentHost implements IFriendsService {
    public static final ExperimentHost INSTANCE = new ExperimentHost();

    /**
     * Resolved a single time per process; no method looks the service up again. Any switch of
     * implementation therefore has to happen before this class first initialises.
     */
    public final IFriendsService service = FriendsServiceImpl.getInstance();

    @Override
    public final boolean isMafEnabled() {
        return this.service.isMafEnabled();
    }

    @Override
    public final PermissionRequester getFriendsState() {
        return this.service.getFriendsState();
    }

    @Override
    public final void sendFriendsAction(String userId, String action, PopupTriggerScene scene2) {
        this.service.sendFriendsAction(userId, action, scene2);
    }

    @Override
    public final Object sendRequest(String firstName, String lastName, boolean isPatchApply, Map<String, String> notifyOptions) {
        // The result is passed through as a plain Object; callers must cast it to whatever type
        // the delegate actually returns.
        return this.service.sendRequest(firstName, lastName, isPatchApply, notifyOptions);
    }

    @Override
    public final boolean canShow(ContactSource source) {
        return this.service.canShow(source);
    }

    @Override
    public final void onUserChanged(User user) {
        this.service.onUserChanged(user);
    }

    @Override
    public final void onNotice(FragmentActivity host) {
        this.service.onNotice(host);
    }

    @Override
    public final void dismissNotice(FragmentActivity host) {
        this.service.dismissNotice(host);
    }

    @Override
    public final void onAuthResult(AuthResult result) {
        this.service.onAuthResult(result);
    }

    @Override
    public final void resetState() {
        this.service.resetState();
    }

    @Override
    public final void onClickAction(PopupTriggerScene scene2) {
        this.service.onClickAction(scene2);
    }

    @Override
    public final void followUser(User user, CardScene cardScene, PopupScene popupScene) {
        this.service.followUser(user, cardScene, popupScene);
    }

    @Override
    public final void showFriendsDialog(ContactSource source, RecommendSourceConfig config) {
        this.service.showFriendsDialog(source, config);
    }

    @Override
    public final void refreshTab() {
        this.service.refreshTab();
    }

    @Override
    public final void storeValue(String key, String value) {
        this.service.storeValue(key, value);
    }

    @Override
    public final String getLocalizedText(String key) {
        return this.service.getLocalizedText(key);
    }

    @Override
    public final boolean shouldShow(int dialogType) {
        return this.service.shouldShow(dialogType);
    }

    @Override
    public final RecommendFlow getMafState() {
        return this.service.getMafState();
    }

    /**
     * Returns the delegate's task without waiting on it; completion, results and errors are
     * observed only through the returned TaskExecutor.
     */
    @Override
    public final TaskExecutor<Map<String, Object>> queryFriendsInfo(RecommendRequest request) {
        return this.service.queryFriendsInfo(request);
    }

    @Override
    public final String getRequestId() {
        return this.service.getRequestId();
    }

    @Override
    public final Map<String, Object> parseExtras(String input) {
        return this.service.parseExtras(input);
    }

    @Override
    public final RecommendListCallback getFriendsTab() {
        return this.service.getFriendsTab();
    }

    @Override
    public final void handleFeedEvent(MapReader event, MapListener handler) {
        this.service.handleFeedEvent(event, handler);
    }

    @Override
    public final void updateConfig(JsonObject config) {
        this.service.updateConfig(config);
    }

    @Override
    public final void reportEvent(int eventType, FragmentActivity host, PopupTriggerScene scene2, Map<String, Object> extra) {
        this.service.reportEvent(eventType, host, scene2, extra);
    }

    /**
     * The cursor and ids are forwarded untouched and the task is returned unawaited. Its
     * MAFListResp result is the type that MafResponseMapper converts into maps.
     */
    @Override
    public final TaskExecutor<MAFListResp> queryMafList(PopupScene scene, int type, String cursor, String dataToSend, String existingIds) {
        return this.service.queryMafList(scene, type, cursor, dataToSend, existingIds);
    }

    @Override
    public final RelationSyncCallback getFeedConfig() {
        return this.service.getFeedConfig();
    }
}
