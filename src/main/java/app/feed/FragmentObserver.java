package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Watches the lifecycle of the fragment bound to a FragmentTracker and reports each step as its
 * page stage, stamped with the time. Other fragments of the same manager are ignored; after the
 * bound fragment is destroyed the observer unregisters itself.
 */
public final class FragmentObserver extends FragmentManager.FragmentLifecycleCallbacks {
    public final FragmentTracker tracker;

    public FragmentObserver(FragmentTracker tracker) {
        this.tracker = tracker;
    }

    private void report(Fragment fragment, PageLifecycleStage stage) {
        if (fragment == tracker.fragment) {
            tracker.eventReporter.report(stage, FragmentTracker.buildTimeParams(System.currentTimeMillis()));
        }
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        report(f, PageLifecycleStage.FRAGMENT_ATTACHED);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        report(f, PageLifecycleStage.ON_CREATE);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        report(f, PageLifecycleStage.FRAGMENT_VIEW_CREATED);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        if (f == tracker.fragment) {
            report(f, PageLifecycleStage.DESTROY);
            fm.unregisterFragmentLifecycleCallbacks(this);
        }
    }
}
