package app.feed;

import com.ss.android.ugc.aweme.video.local.LocalVideoUrlModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One task for many callers: first and second are what the caller captured and index picks the
 * body. It runs as a Runnable or as a function of no argument; an index with no body does nothing.
 */
public class PopupEventTask implements Runnable, Function0 {
    public final Object first;
    public final Object second;
    public final int index;

    public PopupEventTask(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public void run() {
        invoke();
    }

    @Override
    public Object invoke() {
        if (this.index >= 7 && this.index <= 11 && ((BaseProfileHeaderFragment) this.second).user != null) {
            // The entry params stand in only until the user is bound: a user loaded before the
            // post runs is not overwritten by them.
            return Unit.INSTANCE;
        }
        switch (this.index) {
            case 31:
                // FontTask: downloads the font channels; the listener stores each new version.
                FontSources.download((java.util.List) this.first, (UpdateListener) this.second);
                return Unit.INSTANCE;
            case 33: {
                // A tap on the top tab that is already selected: the bar's listener is told.
                TopTabHandler handler = ((TopTabHolder) this.second).tabClickListener;
                if (handler != null) {
                    handler.clearSelection();
                }
                return Unit.INSTANCE;
            }
            case 43: {
                // VideoCache.removeModel: the model leaves both the list and the id map.
                VideoCache cache = (VideoCache) this.first;
                LocalVideoUrlModel model = (LocalVideoUrlModel) this.second;
                cache.getModels().remove(model);
                cache.getModelsById().remove(model.sourceId);
                return Unit.INSTANCE;
            }
            case 44: {
                // VideoCache.trimToSize: a discarded model leaves both the list and the id map.
                LocalVideoUrlModel model = (LocalVideoUrlModel) this.first;
                VideoCache cache = (VideoCache) this.second;
                cache.getModels().remove(model);
                cache.getModelsById().remove(model.sourceId);
                return Unit.INSTANCE;
            }
            case 0:
                // onCalculateAgeResult with an appeal notice: once the model that carries it has
                // been shown, the flow goes on to verification, as IndexedFunction 1 does for a
                // response without one.
                ((AgeGatePresenter) this.first).verifyAge();
                return Unit.INSTANCE;
            case 1: {
                // onVerifyAgeResult's success: the result is reported as a success (error code 0)
                // and handed to the gate's listener, and the gate is done: the page finishes
                // (its errorChannel observer, FinishOnTrueObserver).
                AgeGatePresenter presenter = (AgeGatePresenter) this.first;
                AgeGateResult result = (AgeGateResult) this.second;
                presenter.reportResult(result, 1, 0);
                AgeGateListener listener = presenter.getListener();
                if (listener != null) {
                    listener.onResult(result);
                }
                presenter.getErrorChannel().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2: {
                // PopupManager.postCallback: the dialog joins the popup queue for its scene. A
                // dialog posted without a scene has none to wait for, so it gets an ended one.
                FunctionEventSource source = (FunctionEventSource) this.first;
                PopupTriggerScene scene = (PopupTriggerScene) this.second;
                if (scene == null) {
                    scene = new PopupTriggerScene(SceneType.NONE);
                    scene.dismiss();
                }
                PopupManager.addPopup(new PopupItem(source, scene, source.getConfig()));
                return Unit.INSTANCE;
            }
            case 3: {
                // PopupManager.enqueueResult (a timeout or the wait strategy): the popup leaves the
                // queue and gets ON_POPUP_CANCEL with the reason, which PopupItem.onEvent needs.
                PopupItem item = (PopupItem) this.first;
                if (PopupQueueUtil.contains(PopupManager.popupQueue, item)) {
                    PopupQueueUtil.remove(PopupManager.popupQueue, item);
                }
                PopupManager.INSTANCE.invokeCallback(item, PopupEvent.ON_POPUP_CANCEL, this.second);
                return Unit.INSTANCE;
            }
            case 5:
                // PopupItem.dispatchEventTimed: the popup's own hook gets the event.
                ((PopupItem) this.first).popup.onEvent((PopupEvent) this.second);
                return Unit.INSTANCE;
            case 6: {
                // BaseProfileHeaderFragment with FlagBoolConfig on: the works list loads later,
                // as the else branch does at once.
                ProfileParams ids = (ProfileParams) this.first;
                ProfileWorksViewModel list = ListViewModels.getListViewModel((BaseProfileHeaderFragment) this.second, 0);
                list.updateUserKey(new ProfileParams(ids.uid, ids.secUid));
                list.handleLoadMore();
                return Unit.INSTANCE;
            }
            case 7: {
                // The five posts bind the entry params in the order the user branch binds a user:
                // unique id (the short id when empty), nickname, avatar, signature, follow status.
                EnterParams params = (EnterParams) this.first;
                ((BaseProfileHeaderFragment) this.second).setUniqueId(
                        android.text.TextUtils.isEmpty(params.uniqueId) ? params.shortId : params.uniqueId);
                return Unit.INSTANCE;
            }
            case 8:
                ((BaseProfileHeaderFragment) this.second).setNickname(((EnterParams) this.first).nickName);
                return Unit.INSTANCE;
            case 9:
                ((BaseProfileHeaderFragment) this.second).setAvatar(((EnterParams) this.first).avatarThumb);
                return Unit.INSTANCE;
            case 10:
                ((BaseProfileHeaderFragment) this.second).setSignature(((EnterParams) this.first).signature);
                return Unit.INSTANCE;
            case 11: {
                EnterParams params = (EnterParams) this.first;
                ((BaseProfileHeaderFragment) this.second).onOffsetChanged(params.followStatus, params.followerStatus);
                return Unit.INSTANCE;
            }
            case 18: {
                // FollowRetryManager.onRetryRecord, on the sync thread: the record built from a
                // follow_retry event replaces any record of the same uid, is stored in the
                // retry table (the columns loadFollowRecords reads) and a retry is scheduled.
                FollowRetryManager manager = (FollowRetryManager) this.first;
                FollowRecord record = (FollowRecord) this.second;
                manager.getRecords().removeIf(old -> old.uid.equals(record.uid));
                manager.getRecords().add(record);
                android.content.ContentValues values = new android.content.ContentValues();
                values.put("uid", record.uid);
                values.put("times", record.times);
                values.put("launched", record.launchState);
                values.put("from_local", record.fromLocal ? 1 : 0);
                values.put("timestamp", record.timestamp);
                values.put("params", manager.getGson().toJson(record.params));
                manager.store.execute(new DelayedAction(values, 16));
                manager.clear();
                return Unit.INSTANCE;
            }
            case 20: {
                // MafFriendPager.fetchPage: the next page of locally kept friends, as a response.
                MafFriendPager pager = (MafFriendPager) this.first;
                java.util.List<com.ss.android.ugc.aweme.friends.model.RecUser> users =
                        pager.loadNextPage((RecommendRequest) this.second);
                return new com.ss.android.ugc.aweme.friends.model.MAFListResp(users, "", pager.hasMore, null);
            }
            case 23:
                // RecUserCache.mergeLists: the uids cut beyond the limit leave the cache and its
                // database.
                ((RecUserCache) this.first).removeUsers((java.util.List<String>) this.second);
                return Unit.INSTANCE;
            case 25: {
                // A refresh restarts paging: the users of the old pages leave the cache and the
                // first page goes in, as an appended page does.
                RecUserCache cache = (RecUserCache) this.first;
                java.util.List<com.ss.android.ugc.aweme.friends.model.RecUser> users =
                        (java.util.List<com.ss.android.ugc.aweme.friends.model.RecUser>) this.second;
                java.util.List<String> uids = new java.util.ArrayList<>();
                for (com.ss.android.ugc.aweme.friends.model.RecUser user : users) {
                    uids.add(user.getUid());
                }
                java.util.List<String> stale = new java.util.ArrayList<>(cache.getFollowingUids());
                stale.removeAll(uids);
                cache.removeUsers(stale);
                new UpdateRecUsersTask(cache, users, uids, false).invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                // RecommendUsersViewModel's merged page follows the list state: loading and failure
                // as they are, a loaded list as a loaded page (its rows are the list state's
                // contacts, which the page's observer reads from the view model).
                AnyThreadEventLiveData<LoadablePage<InviteFriendsModel>> merged = (AnyThreadEventLiveData<LoadablePage<InviteFriendsModel>>) this.first;
                LoadablePage list = ((RecommendUsersViewModel) this.second).userListLiveData.value.userList;
                merged.setValueSafely(list instanceof ApiResultWrapper
                        ? new ApiResultWrapper<>(new InviteFriendsModel(null, null)) : (LoadablePage<InviteFriendsModel>) list);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
