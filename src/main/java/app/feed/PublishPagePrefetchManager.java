package app.feed;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

/**
 * The publish page's view, built ahead while the user is still editing so that the page opens
 * at once. The creation and draft pages drop it when they close.
 */
public final class PublishPagePrefetchManager {
    /** The prefetch started from the creation page and from the draft page. */
    public static PublishPagePrefetchManager instance;
    public static PublishPagePrefetchManager current;
    /** The view built ahead, or null; the publish page takes it instead of inflating its own. */
    public static View cachedView;

    /** Queues flush for when this thread's message queue goes idle, as the video edit page does. */
    public static void prefetch() {
        Looper.myQueue().addIdleHandler(IdleFlushHandler.INSTANCE);
    }

    /**
     * Builds the publish page's view ahead (the layout PublishLogicFragment inflates) in the
     * activity in front. Nothing is built when no activity is shown or the kept view was already
     * built in that activity.
     */
    public static void flush() {
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity == null || (cachedView != null && cachedView.getContext() == activity)) {
            return;
        }
        cachedView = LayoutInflater.from(activity).inflate(R.layout.a07, new FrameLayout(activity), false);
    }
}
