/*
 * A lifecycle processor that keeps a per-activity key across state bundles, listens for a local
 * exit broadcast, and forwards resume and configuration events to the current ActivityHook. On
 * create it may also move the activity's content into a placeholder frame and make that frame the
 * content root. onSaveState builds the key and registers the receiver, while onStop and onDestroy
 * unregister it.
 */
package app.feed;

import android.content.BroadcastReceiver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.Iterator;

public final class ExitAppLifecycleCallback extends RefProcessor {

    /**
     * Shared by every instance; each newly generated key takes the next value.
     */
    public static int instanceCounter;
    /**
     * Written to the bundle and read back under "abs_Activity_Key".
     */
    public String activityKey;
    public BroadcastReceiver exitReceiver;
    /**
     * Raised in onPause, lowered in onDetach, and reset to zero in onSaveState.
     */
    public int resumeCount;

    @Override
    public final void onCreate(BaseProcessorActivity baseActivity) {
        super.onCreate(baseActivity);
        // Looks up the init hook config; the result is not used.
        Iterator<ActivityConfig> iterator = configuration.getConfigs().iterator();
        while (iterator.hasNext() && !(iterator.next() instanceof InitHookConfig)) {}
        View view = baseActivity.findViewById(R.id.bjt);
        if (view == null) {
            return;
        }

        // The move goes ahead only when the placeholder sits directly inside a FrameLayout and the
        // content frame holds exactly one child.
        ViewParent parent = view.getParent();
        ViewGroup container = parent instanceof FrameLayout ? (ViewGroup) parent : null;
        if (container == null) {
            return;
        }

        // Moves the single content child into the placeholder's frame and makes that frame the content root.
        View content = baseActivity.findViewById(android.R.id.content);
        ViewGroup frameLayout = null;
        if (content instanceof FrameLayout) {
            frameLayout = (ViewGroup) content;
        }
        if (frameLayout != null && frameLayout.getChildCount() == 1) {
            View child = frameLayout.getChildAt(0);
            // The child must leave its old parent first, because adding a view that still has a
            // parent throws.
            frameLayout.removeAllViews();
            container.addView(child);
            // The old frame loses its id so only the new container answers to
            // android.R.id.content.
            content.setId(View.NO_ID);
            container.setId(android.R.id.content);
        }
    }

    @Override
    public final void onCreateWithState(BaseProcessorActivity hostActivity, Bundle outState) {
        super.onCreateWithState(hostActivity, outState);
        // onRestoreState reads this same key back.
        outState.putString("abs_Activity_Key", this.activityKey);
        outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
    }

    @Override
    public final void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // A bundle without the key leaves the current key unchanged.
        if (savedInstanceState.containsKey("abs_Activity_Key")) {
            this.activityKey = savedInstanceState.getString("abs_Activity_Key");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BroadcastReceiver receiver = this.exitReceiver;
        if (receiver != null) {
            // onStop may already have unregistered it; LocalBroadcastManager ignores a receiver it
            // no longer holds.
            LocalBroadcastManager.getInstance(AppEnvironmentHolder.application).unregisterReceiver(receiver);
        }
    }

    @Override
    public final void onResume(BaseProcessorActivity baseActivity) {
        super.onResume(baseActivity);
        ActivityHook hook = ActivityHooks.current;
        if (hook != null) {
            hook.onResume(baseActivity);
        }
        // Clears the tracked activity on every resume; onAttachChanged is where it is set again.
        ActivityTracker.setCurrentActivity(null);
    }

    @Override
    public final void onSaveState(BaseProcessorActivity activity, Bundle savedInstanceState) {
        super.onSaveState(activity, savedInstanceState);
        // The key then comes from the bundle when present; otherwise, with the counter at 0, it
        // becomes "app.feed.ExitAppLifecycleCallback@0" and the counter moves to 1.
        this.resumeCount = 0;
        // Reuses the saved key or creates one that is unique per instance.
        this.activityKey = (savedInstanceState != null && savedInstanceState.containsKey("abs_Activity_Key")) ? savedInstanceState.getString("abs_Activity_Key") : getClass().getCanonicalName() + '@' + instanceCounter++;
        // Looks up the init hook config; the result is not used.
        Iterator<ActivityConfig> iterator = configuration.getConfigs().iterator();
        while (iterator.hasNext() && !(iterator.next() instanceof InitHookConfig)) {}
        // Each save builds a fresh receiver and replaces the one held in exitReceiver.
        ActivityResumeReceiver receiver = new ActivityResumeReceiver(this, activity);
        this.exitReceiver = receiver;
        if (receiver != null) {
            LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter("com.ss.android.common.app.action.exit_app"));
        }
    }

    @Override
    public final void onPause(BaseProcessorActivity baseActivity) {
        super.onPause(baseActivity);
        this.resumeCount++;
    }

    @Override
    public final void onStop(BaseProcessorActivity baseActivity) {
        super.onStop(baseActivity);
        BroadcastReceiver receiver = this.exitReceiver;
        if (receiver != null) {
            LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(receiver);
        }
    }

    @Override
    public final void onDetach(BaseProcessorActivity baseActivity) {
        super.onDetach(baseActivity);
        this.resumeCount--;
    }

    @Override
    public final void onConfigChanged(BaseProcessorActivity baseActivity) {
        super.onConfigChanged(baseActivity);
        ActivityHook hook = ActivityHooks.current;
        if (hook != null) {
            hook.onConfigChanged(baseActivity);
        }
    }

    @Override
    public final void onAttachChanged(BaseProcessorActivity baseActivity) {
        super.onAttachChanged(baseActivity);
        ActivityTracker.setCurrentActivity(baseActivity);
    }
}
