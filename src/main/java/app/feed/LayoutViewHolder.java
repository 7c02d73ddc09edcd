package app.feed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;

import java.lang.ref.WeakReference;

/**
 * The views of the bottom survey tab, inflated from its stub in the activity on first use, and the
 * tab's state: which option stage it is in (a PanelState value), the callback its end reports to
 * and the task that cleans up after a swipe.
 */
public final class LayoutViewHolder {
    public final WeakReference<Activity> activityHolder;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ViewStub stub;
    public boolean initialized;
    public View container;
    public View titleView;
    public View contentView;
    public View resultView;
    public TuxTextView optionOne;
    public TuxTextView optionTwo;
    public TuxTextView optionThree;
    public View loadingView;
    /** The views SurveyLayoutCalculator measures the free space between: info, container, bottom bar. */
    public View infoView;
    public View containerView;
    public View bottomView;
    public int selectedOption = PanelState.NONE;
    public EndCallback endCallback;
    public SwipeCleanupTask cleanupTask;

    public LayoutViewHolder(Activity activity) {
        this.activityHolder = new WeakReference<>(activity);
    }

    /** Runs the action on the main thread after the current frame's work. */
    public final void postAction(Runnable action) {
        this.handler.post(action);
    }
}
