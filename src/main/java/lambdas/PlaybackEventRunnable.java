/*
 * Runs one of five playback or page tasks chosen by kind, each casting the untyped target, extra
 * and data fields for its own use. Kind 0 clears a relation status flag and dispatches a change
 * observer, and kind 1 loads a URL into a SparkFragmentLayout. Kinds 2 to 4 report a play failure
 * to an OnUIPlayListener through both onPlayFailed overloads. Kind 2 also dispatches a failure
 * event to the player log registry, and kind 3 runs reporter and context setup between the two
 * calls.
 */
package lambdas;

import Y.ChangeObserver;
import app.feed.ActivityTracker;
import app.feed.AppContext;
import app.feed.BlankPlayerCallback;
import app.feed.PlaySessionParams;
import app.feed.HalfDialogFragment;
import app.feed.LynxPageProxy;
import app.feed.ListenerRegistry;
import app.feed.PlayError;
import app.feed.PlayFailedEvent;
import app.feed.PlayerLogHolder;
import app.feed.PlayerLogUtils;
import app.PlayerReporter;
import app.feed.RelationStatusReporter;
import app.feed.SparkFragmentLayout;
import app.feed.UriOpenListener;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

public class PlaybackEventRunnable implements Runnable {

    // Selects which of the static tasks run() performs.
    public final int kind;
    public Object target;
    public Object extra;
    public String key;
    public Object data;

    public PlaybackEventRunnable(Object target, Object extra, String key, Object data, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.key = key;
        this.data = data;
    }

    public static final void resetStatus(PlaybackEventRunnable task) {
        RelationStatusReporter.INSTANCE.getStatusFlags().put(task.key, false);
        ActivityTracker.dispatcher.dispatch(new ChangeObserver(task, 370));
    }

    public static final void openPage(PlaybackEventRunnable task) {
        String url = ((HalfDialogFragment) task.data).addTimestamp(task.key);
        LynxPageProxy eventManager = ((HalfDialogFragment) task.data).getPageProxy();
        // When the fragment has a page proxy, the proxy becomes the open listener and forwards to
        // the fragment set as its delegate; without one, the fragment itself listens.
        UriOpenListener openListener = eventManager;
        if (openListener != null) {
            eventManager.delegate = (HalfDialogFragment) task.data;
        } else {
            openListener = (HalfDialogFragment) task.data;
        }
        ((SparkFragmentLayout) task.target).loadWithListener(url, null, (BlankPlayerCallback) task.extra, openListener, false);
        return;
    }

    public static final void notifyFailed(PlaybackEventRunnable task) {
        // A null target skips every step, including the registry event.
        if (task.target != null) {
            ((OnUIPlayListener) task.target).onPlayFailed((PlayError) task.extra);
            ((OnUIPlayListener) task.target).onPlayFailed(task.key, (PlayError) task.extra, (PlaySessionParams) task.data);
            ListenerRegistry registry = PlayerLogHolder.registry;
            PlayerLogUtils.load();
            // Registry listeners for "PlayerCallback_FAILED" get the key and error only after both
            // listener calls have returned.
            registry.dispatch("PlayerCallback_FAILED", new PlayFailedEvent(task.key, (PlayError) task.extra));
        }

        return;
    }

    public static final void notifyFailedWithInit(PlaybackEventRunnable task) {
        if (task.target != null) {
            ((OnUIPlayListener) task.target).onPlayFailed((PlayError) task.extra);
            // The reporter construction and the two init calls happen after the one-argument
            // callback and before the three-argument one.
            new PlayerReporter();
            AppContext.init();
            AppContext.init();
            ((OnUIPlayListener) task.target).onPlayFailed(task.key, (PlayError) task.extra, (PlaySessionParams) task.data);
        }

        return;
    }

    public static final void notifyFailedSimple(PlaybackEventRunnable task) {
        if (task.target != null) {
            ((OnUIPlayListener) task.target).onPlayFailed((PlayError) task.extra);
            ((OnUIPlayListener) task.target).onPlayFailed(task.key, (PlayError) task.extra, (PlaySessionParams) task.data);
        }

        return;
    }

    @Override
    public final void run() {
        // Kinds outside 0 to 4 are ignored.
        switch (kind) {
            case 0:
                resetStatus(this);
                return;
            case 1:
                openPage(this);
                return;
            case 2:
                notifyFailed(this);
                return;
            case 3:
                notifyFailedWithInit(this);
                return;
            case 4:
                notifyFailedSimple(this);
                return;
            default:
                return;
        }
    }
}
