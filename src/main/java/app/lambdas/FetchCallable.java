package app.lambdas;

import app.feed.FollowPresenter;
import app.feed.InviteResult;
import app.feed.MessagePermissionChecker;
import app.feed.RelationViewStatus;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Background callables that capture an owner and two values; the index chooses the body.
 */
public final class FetchCallable implements Callable<Object> {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int index;

    public FetchCallable(Object owner, Object first, Object second, int index) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.index) {
            case 15: {
                // A friend's button: "sayhi" while the user can still be greeted, "message"
                // otherwise (the same choice as the profile header's friend button). The answer
                // becomes the presenter's lastPageRef, which the next click opens the chat with.
                FollowPresenter presenter = (FollowPresenter) this.owner;
                RelationViewStatus status = (RelationViewStatus) this.first;
                User user = (User) this.second;
                if (MessagePermissionChecker.instance.canChatWithUser(user)) {
                    presenter.setLastPageRef("sayhi");
                    status.text = presenter.context.getString(R.string.dbe, "\uD83D\uDC4B");
                } else {
                    presenter.setLastPageRef("message");
                    status.text = presenter.context.getString(R.string.cn7);
                }
                status.extraText = presenter.getLastPageRef();
                TaskExecutor.uiExecutor.execute(() -> presenter.view.notifyStatus(status));
                return Unit.INSTANCE;
            }
            case 16: {
                // SharerFollowViewModel.load: waits for the sharer info (CallableTask 168) and the
                // shared video (167), which run side by side, and joins them as the view model's
                // (InviteResult, Aweme) pair; without the video the fetch fails, so its continuation
                // does not run. Sharer info that did not arrive with status 0 counts as FAIL.
                TaskExecutor<?> info = (TaskExecutor<?>) this.first;
                TaskExecutor<?> video = (TaskExecutor<?>) this.second;
                info.await();
                video.await();
                if (video.isFaulted()) {
                    throw video.getError();
                }
                BaseResponse response = info.isFaulted() ? null : (BaseResponse) info.getResult();
                InviteResult result = response != null && response.status_code == 0
                        ? InviteResult.SUCCESS : InviteResult.FAIL;
                return new kotlin.Pair<>(result, (Aweme) video.getResult());
            }
            default:
                throw new IllegalStateException("no body for index " + this.index);
        }
    }
}
