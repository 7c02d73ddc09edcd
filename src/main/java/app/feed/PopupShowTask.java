/*
 * Deferred task that, when invoked, asks UniversalPopupManager2 to show popups of the stored type,
 * using the response task's result with the stored context, listener and repository.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.pns.universalpopup.core.UniversalPopupManager2;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupShowTask extends Lambda implements Function0 {
    public UniversalPopupManager2 manager;
    public int type;
    public TaskExecutor<UniversalPopupResponse> responseTask;
    public Context context;
    public PopupActionListener listener;
    public PopupRepository repository;

    public PopupShowTask(UniversalPopupManager2 manager, int type, TaskExecutor<UniversalPopupResponse> responseTask, Context context, PopupActionListener listener, PopupRepository repository) {
        super(0);
        this.manager = manager;
        this.type = type;
        this.responseTask = responseTask;
        this.context = context;
        this.listener = listener;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // The response is read only when invoke runs, not when the task is built, so it is
        // whatever result the task holds at that moment.
        this.manager.showPopups(this.type, this.responseTask.getResult(), this.context, this.listener, this.repository);
        return Unit.INSTANCE;
    }
}
