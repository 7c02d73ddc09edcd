package app.feed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tasks.ReadRecordCallable;

/**
 * One callback for many callers: target is what the caller captured and index picks the body.
 * It serves as a function of zero, one or two arguments; an index with no body ignores the call.
 */
public class CreativeCallbackDispatcher implements Function0, Function1, Function2 {
    public final Object target;
    public final int index;

    public CreativeCallbackDispatcher(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object a, Object b) {
        switch (this.index) {
            case 8:
                // A decoded frame reaches the caller's callback on the main thread, with its
                // sample index.
                TaskExecutor.call(new ReadRecordCallable(this, ((Integer) a).intValue(), (Bitmap) b, 0), TaskExecutor.UI_THREAD_EXECUTOR, null);
                return Unit.INSTANCE;
            case 65: {
                // A share item row was clicked: its title and new checked state go to the
                // selector view's listener, when one is set.
                Function2 listener = ((ShareItemSelectorView) this.target).itemSelectedListener;
                if (listener != null) {
                    listener.invoke(a, b);
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
