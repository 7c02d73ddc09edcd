/*
 * When called, builds a relation status from a string resource and two ints, delivers it to the
 * presenter's view, and returns Unit.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StatusCallable<V> implements Callable {
    public FollowPresenter owner;
    public int messageRes;
    public int statusType;
    public int extra;

    public StatusCallable(FollowPresenter owner, int messageRes, int statusType, int extra) {
        this.owner = owner;
        this.messageRes = messageRes;
        this.statusType = statusType;
        this.extra = extra;
    }

    @Override
    public final Object call() {
        FollowPresenter host = this.owner;
        RelationViewStatusCallback view = host.view;

        // The string is resolved at call time through the presenter's context, not when the
        // callable is constructed.
        String str = host.context.getString(this.messageRes);
        int i = this.statusType;
        int i2 = this.extra;
        // Statuses built here always carry a null extraText.
        view.notifyStatus(new RelationViewStatus(str, i, i2, null));
        return Unit.INSTANCE;
    }
}
