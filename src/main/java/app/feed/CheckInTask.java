/*
 * Singleton Callable that starts the account check-in request and reads its task result. It
 * returns Unit when the API gives a task and null when it gives none.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CheckInTask<V> implements Callable {
    public static final CheckInTask INSTANCE;

    static {
        CheckInTask checkInTask = new CheckInTask<>();
        INSTANCE = checkInTask;
    }

    @Override
    public final Object call() {
        TaskExecutor<BaseResponse> task = AccountApiProvider.getAccountApi().checkIn();
        if (task != null) {
            task.getResult();
            return Unit.INSTANCE;
        } else {
            return null;
        }
    }
}
