package app.lambdas;

import app.feed.FollowPresenter;
import app.feed.MessagePermissionChecker;
import app.feed.RelationViewStatus;
import app.feed.TaskExecutor;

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
    public final Object call() {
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
            default:
                throw new IllegalStateException("no body for index " + this.index);
        }
    }
}
