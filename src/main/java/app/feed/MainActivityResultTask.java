package app.feed;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Runs the activity's throttled feed refresh and writes its boolean result into a shared holder.
 * The code that created this task reads the outcome from that holder after running it, since
 * invoke itself always returns Unit.
 */
public final class MainActivityResultTask extends Lambda implements Function0 {
    public MainActivity activity;
    public BooleanRef holder;
    public boolean useThreshold;

    public MainActivityResultTask(MainActivity mainActivity, BooleanRef resultRef, boolean z) {
        super(0);
        this.activity = mainActivity;
        this.holder = resultRef;
        this.useThreshold = z;
    }

    @Override
    public final Object invoke() {
        this.holder.element = this.activity.refreshFeedWithThrottle(this.useThreshold);
        return Unit.INSTANCE;
    }
}
