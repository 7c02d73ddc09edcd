/*
 * Runs a fragment's pause step by hand. When the fragment has a host and its state is not saved,
 * it can first force the fragment's and the child manager's state to 3, then moves the fragment
 * and view registries to ON_PAUSE, calls onPause and checks the result, and finally notifies the
 * manager's lifecycle listeners. Otherwise it only logs a warning. Any throwable leaves run
 * unchanged through sneakyThrow.
 */
package app.feed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class SafePerformPauseRunnable implements Runnable {
    public Fragment fragment;
    /**
     * When true, run forces the state values first. The constructor receives this flag as
     * doAnimator.
     */
    public boolean notifyParent;

    public SafePerformPauseRunnable(Fragment fragment, boolean doAnimator) {
        this.fragment = fragment;
        this.notifyParent = doAnimator;
    }

    @Override
    public final void run() {
        try {
            Fragment fragment = this.fragment;
            boolean doAnimator = this.notifyParent;
            // Both conditions guard every step below. A saved-state or hostless fragment gets no
            // events, only the warning.
            if (!fragment.isStateSaved() && fragment.getHost() != null) {
                if (doAnimator) {
                    FragmentRiggerKt.setFragmentState(fragment, 3);
                    FragmentManager childManager = FragmentRiggerKt.getChildFragmentManagerSafe(fragment);
                    if (childManager != null) {
                        FragmentRiggerKt.setCurrentState(childManager, 3);
                    }
                }

                // Registries get ON_PAUSE before onPause runs, which is the reverse of the resume
                // and start runnables, where the fragment callback comes first.
                LifecycleRegistry registry = FragmentRiggerKt.getFragmentStore(fragment);
                if (registry != null) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }

                if (fragment.getView() != null) {
                    LifecycleRegistry viewRegistry = FragmentRiggerKt.getViewLifecycleRegistry(fragment);
                    if (viewRegistry != null) {
                        viewRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }
                }

                // As in each runnable here, this call directly precedes the fragment callback and
                // the check that follows it.
                FragmentRiggerKt.clearStateFlag(fragment);
                fragment.onPause();
                // the fragment must have called through to super
                if (!FragmentRiggerKt.getHiddenField().getBoolean(fragment)) {
                    throw new IllegalStateException("");
                }

                // Skipped when there is no manager. The dispatcher field and method are looked up
                // again on every run.
                FragmentManager fragmentManager = fragment.getFragmentManager();
                if (fragmentManager != null) {
                    // The served fragment library keeps the manager's lifecycle listeners in its
                    // callbacks dispatcher (mLifecycleCallbacksDispatcher), which declares the
                    // dispatch method.
                    Field dispatcherField = FragmentManager.class.getDeclaredField("mLifecycleCallbacksDispatcher");
                    dispatcherField.setAccessible(true);
                    Object dispatcher = dispatcherField.get(fragmentManager);
                    Method dispatchMethod = dispatcher.getClass()
                            .getDeclaredMethod("dispatchOnFragmentPaused", Fragment.class, boolean.class);
                    dispatchMethod.setAccessible(true);
                    // The fragment and false are passed. A reflective failure here leaves run
                    // through the catch below.
                    dispatchMethod.invoke(dispatcher, fragment, false);
                }
                return;
            }

            // Reached only when the guard fails. Both checked values are printed so the reason for
            // skipping is visible.
            LoggerHolder.logger.warn("RiggerLifecycle",
                    "ignore dispatch safePerfPause, isStateSaved: " + fragment.isStateSaved() + ", host: "
                    + fragment.getHost());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows the original exception, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
