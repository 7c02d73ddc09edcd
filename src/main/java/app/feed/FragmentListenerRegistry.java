/*
 * Keeps fragment lifecycle listeners and sends events to them only when the fragment is a
 * PopupHost; other fragments are ignored. Each public method picks a per-listener function object
 * and passes it to one of two loops. The void loop calls the function for every listener. The
 * boolean loop stops at the first listener for which the function returns true.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Registry for fragment lifecycle listeners with dispatch helpers
 */
public final class FragmentListenerRegistry {
    /**
     * Copy-on-write list: each loop iterates over a snapshot, so listeners added or removed during
     * a dispatch don't affect the loop already running.
     */
    public final CopyOnWriteArrayList<FragmentLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Returns false when the fragment is not a PopupHost, when the list is empty, or when no
     * listener's check is true.
     */
    private final boolean dispatchFragmentBoolean(Fragment fragment, Function2<? super FragmentLifecycleListener, ? super PopupHost, Boolean> dispatchEvent) {
        PopupHost p = fragment instanceof PopupHost ? (PopupHost)fragment : null;
        if (p == null) return false;
        for (FragmentLifecycleListener l : listeners) {
            if (dispatchEvent.invoke(l, p)) return true;
        }
        return false;
    }

    /**
     * Dispatch fragment event to listeners with no-op
     */
    public final void dispatchFragment(Fragment fragment) {
        // VoidCallbackQ returns without touching the listener, so this only checks the type and
        // walks the list.
        dispatchFragment(fragment, new VoidCallbackQ());
    }

    /**
     * Dispatch fragment event to listeners
     */
    public final void dispatchFragment(Fragment fragment, Function2<? super FragmentLifecycleListener, ? super PopupHost, Unit> dispatchEvent) {
        PopupHost p = fragment instanceof PopupHost ? (PopupHost)fragment : null;
        if (p == null) return;
        for (FragmentLifecycleListener l : listeners) {
            dispatchEvent.invoke(l, p);
        }
    }

    /**
     * Dispatch fragment boolean event with no-op (returns false)
     */
    public final boolean dispatchFragmentBoolean(Fragment fragment) {
        // FalseCallbackB answers false for each listener, so this returns false after visiting
        // them all.
        return dispatchFragmentBoolean(fragment, new FalseCallbackB());
    }

    /**
     * Dispatches a boolean check to the listeners
     */
    public final boolean hasHandledFragment(Fragment fragment) {
        // FalseCallbackA answers false for each listener, so this returns false after visiting
        // them all.
        return dispatchFragmentBoolean(fragment, new FalseCallbackA());
    }

    public final void dispatchFragmentStop(Fragment fragment) {
        // VoidCallbackS returns without calling the listener, so no listener hook runs.
        dispatchFragment(fragment, new VoidCallbackS());
    }

    public final void dispatchFragmentResume(Fragment fragment) {
        // Through FragmentResumeDispatcher, a resume reaches each listener as onShow.
        dispatchFragment(fragment, new FragmentResumeDispatcher());
    }

    public final void dispatchFragmentPause(Fragment fragment) {
        // FragmentPauseDispatcher returns without calling the listener, so no listener hook runs.
        dispatchFragment(fragment, new FragmentPauseDispatcher());
    }
}
