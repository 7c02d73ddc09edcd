package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One continuation for many tasks: captured is what the caller handed in and index picks the body
 * run once the previous task is done. An index with no body does nothing and answers null.
 */
public class SharedTaskContinuation implements TaskContinuation {
    public final Object captured;
    public final int index;

    public SharedTaskContinuation(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Object then(TaskExecutor task) throws Exception {
        switch (this.index) {
            case 0: {
                // The user fetch of an OthersProfileViewModel is over either way; a fetched user
                // becomes the shown one and is recorded as the last loaded uid. A failed fetch
                // leaves the shown user as it was.
                OthersProfileViewModel viewModel = (OthersProfileViewModel) this.captured;
                viewModel.getFollowState().loading = false;
                Object result = task.getResult();
                if (result instanceof com.ss.android.ugc.aweme.profile.model.UserResponse
                        && ((com.ss.android.ugc.aweme.profile.model.UserResponse) result).user != null) {
                    com.ss.android.ugc.aweme.profile.model.User user =
                            ((com.ss.android.ugc.aweme.profile.model.UserResponse) result).user;
                    viewModel.getFollowState().errorMessage = user.uid;
                    viewModel.userData.setValue(user);
                }
                return null;
            }
            case 4:
            case 6:
            case 17:
            case 19:
                // The queued block runs after the previous task, whatever its outcome.
                ((Function0) this.captured).invoke();
                return Unit.INSTANCE;
            case 7: {
                // SharerFollowViewModel.load: the fetch that joins the sharer info and the shared
                // video succeeded; its (InviteResult, Aweme) pair is the view model's result, which
                // SharerController hands on, and the video is the one follow updates refer to.
                // Posted, since the continuation runs on the fetch's thread.
                SharerFollowViewModel viewModel = (SharerFollowViewModel) this.captured;
                Object result = task.getResult();
                if (result instanceof kotlin.Pair
                        && ((kotlin.Pair) result).getSecond() instanceof com.ss.android.ugc.aweme.feed.model.Aweme) {
                    viewModel.setAweme((com.ss.android.ugc.aweme.feed.model.Aweme) ((kotlin.Pair) result).getSecond());
                    viewModel.getResultLiveData().postValue((kotlin.Pair) result);
                }
                return null;
            }
            case 14: {
                // InAppPushPopupWindow, once built (on the UI thread): the push's page loads into the
                // popup's layout, its address taken from jsSource (no code names the push field that
                // holds it); PopupShowCallback shows the popup when the page shows, or frees the
                // push state on a load error.
                InAppPushPopupWindow popup = (InAppPushPopupWindow) this.captured;
                popup.sparkLayout.load(popup.pushData.jsSource, null, null, new PopupShowCallback(this), false);
                return Unit.INSTANCE;
            }
            case 13: {
                // A failed request is sent again, up to three retries.
                AsyncRequestTask request = (AsyncRequestTask) this.captured;
                if (task.isFaulted() && request.retryCount < 3) {
                    request.retryCount++;
                    request.execute3();
                }
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
