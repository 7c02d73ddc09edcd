/*
 * Static helpers that reach into AndroidX fragment internals through reflective Field handles and
 * a main-thread Handler, each obtained from a LazyFactory value built from a provider function.
 * The dispatch methods walk a fragment's children depth first and post the fragment's own step to
 * its handler after recursing. They recurse only into children that still have a host and have not
 * saved their state, so a child's step is posted before its parent's. Other helpers tear down or
 * reset state: they remove fragments recursively, strip saved-fragment keys from a Bundle, or
 * write private fields.
 */
package app.feed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.FragmentManager;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FragmentRiggerKt {
    /**
     * Callers cast every holder's value to Field, except mainHandler, whose value is used as a
     * Handler.
     */
    public static final LazyFactoryValue fragmentStoreField = LazyFactory.lazy(new FragmentLifecycleRegistryFieldGetter());
    public static final LazyFactoryValue hiddenField = LazyFactory.lazy(new FragmentCalledFieldGetter());
    public static final LazyFactoryValue mainHandler = LazyFactory.lazy(new MainHandlerProvider());
    public static final LazyFactoryValue resumedField = LazyFactory.lazy(new FragmentUserVisibleHintFieldGetter());
    public static final LazyFactoryValue stateField = LazyFactory.lazy(new FragmentStateFieldGetter());
    public static final LazyFactoryValue viewLifecycleRegistryField = LazyFactory.lazy(new ViewLifecycleFieldProvider());

    // These lazies are created but never read.
    static {
        LazyFactory.lazy(new UnusedLazyInitializer());
        LazyFactory.lazy(new ExtraLazyInitializer());
    }

    /**
     * Returns the fragment's arguments Bundle, first attaching an empty one when there is none.
     * setArguments throws once the fragment is added and its state is saved; that and any other
     * exception is logged and turned into null, so callers must handle null.
     */
    public static final Bundle safeArguments(Fragment safeArguments) {
        try {
            if (safeArguments.getArguments() == null) {
                safeArguments.setArguments(new Bundle());
            }
            return safeArguments.getArguments();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("safeArguments error, e: ");
            sb.append(Log.getStackTraceString(e));
            LoggerHolder.logger.error("FragmentExt", sb.toString());
            return null;
        }
    }

    /**
     * clearStateFlag writes false through this handle.
     */
    public static final Field getHiddenField() {
        return (Field) hiddenField.getValue();
    }

    /**
     * Uses the fixed tag rigger_fragment_ext for both this log line and every log line of the
     * recursive removal.
     */
    public static final void removeAllFragments(FragmentManager removeAllFragments) {
        LoggerHolder.logger.debug("rigger_fragment_ext", "removeAll start");
        removeAllChildFragments("rigger_fragment_ext", removeAllFragments);
    }

    /**
     * Writes mCurState by name, looked up only among the fields declared by the manager's runtime
     * class. A missing field raises NoSuchFieldException, and both reflective exceptions propagate
     * to the caller.
     */
    public static final void setCurrentState(FragmentManager fragmentManagerCompat, int state) throws IllegalAccessException, NoSuchFieldException {
        Field field = fragmentManagerCompat.getClass().getDeclaredField("mCurState");
        field.setAccessible(true);
        field.set(fragmentManagerCompat, Integer.valueOf(state));
    }

    /**
     * Removes the four saved-fragment keys from the Bundle in place; a null bundle is a no-op.
     */
    public static final void clearSavedFragments(Bundle bundle) {
        if (bundle != null) {
            bundle.remove("android:support:fragments");
            bundle.remove("android:support:next_request_index");
            bundle.remove("android:support:request_indicies");
            bundle.remove("android:support:request_fragment_who");
        }
    }

    /**
     * Writes the int through the stateField handle; IllegalAccessException propagates as a checked
     * exception.
     */
    public static final void setFragmentState(Fragment fragment, int state) throws IllegalAccessException {
        ((Field) stateField.getValue()).set(fragment, Integer.valueOf(state));
    }

    /**
     * Writes Boolean false through the hiddenField handle; any failure is rethrown unchecked
     * through sneakyThrow.
     */
    public static final void clearStateFlag(Fragment fragment) {
        try {
            getHiddenField().set(fragment, Boolean.valueOf(false));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The recursion runs before this fragment's post, so for a parent P with a child C the queue
     * gets C's SafePerformStartRunnable first and P's second. updateSate is passed down unchanged.
     */
    public static final void dispatchOnStart(Fragment dispatchOnStart, boolean updateSate) {
        StringBuilder sb = new StringBuilder("callOnStartLifecycle, f: ");
        sb.append(dispatchOnStart);
        sb.append(", updateSate: ");
        sb.append(updateSate);
        LoggerHolder.logger.debug("RiggerLifecycle", sb.toString());
        Iterator<Fragment> it = getNestedActiveFragments(dispatchOnStart).iterator();
        while (it.hasNext()) {
            dispatchOnStart(it.next(), updateSate);
        }
        getFragmentHandler(dispatchOnStart).post(new SafePerformStartRunnable(dispatchOnStart, updateSate));
    }

    /**
     * Queues removal of each fragment that has a host and unsaved state, then commits only if at
     * least one removal was queued. A list where every fragment is filtered out therefore commits
     * nothing, and an empty list returns without starting a transaction.
     */
    public static final void removeAllChildFragments(String tag, FragmentManager removeAllChildFragments) {
        StringBuilder sb = new StringBuilder("removeAllChildFragments, ");
        sb.append(tag);
        boolean removed = false;
        LoggerHolder.logger.debug(tag, sb.toString());
        List<Fragment> fragments = removeAllChildFragments.getFragments();
        if (!fragments.isEmpty()) {
            FragmentTransaction beginTransaction = removeAllChildFragments.beginTransaction();
            Collection arrayList = new ArrayList();
            for (Object next : fragments) {
                if (!((Fragment) next).isStateSaved()) {
                    if ((((Fragment) next).getHost() != null ? 1 : 0) != 0) {
                        arrayList.add(next);
                    }
                }
            }
            for (Fragment fragment : (List<Fragment>) arrayList) {
                beginTransaction.remove(fragment);
                Bundle bundle = fragment.getArguments();
                if (bundle != null) {
                    // A fragment without arguments stays unmarked; no Bundle is created for it.
                    bundle.putBoolean("@rigger.isRemoving", true);
                }
                StringBuilder sb2 = new StringBuilder("remove child fragment, tag: ");
                sb2.append(fragment.getTag());
                LoggerHolder.logger.debug(tag, sb2.toString());
                removed = true;
            }
            // Recursion covers every fragment that has a host, filtered or not, and commits the
            // children's removals before this level's transaction.
            for (Fragment child : fragments) {
                if (child.getHost() == null) {
                    continue;
                }
                FragmentManager childManager = child.getChildFragmentManager();
                removeAllChildFragments(tag, childManager);
            }
            if (removed) {
                beginTransaction.commit();
            }
        }
    }

    /**
     * MainHandlerProvider builds this on the main Looper.
     */
    public static final Handler getMainHandler() {
        return (Handler) mainHandler.getValue();
    }

    // Reads the host's handler via reflection, falling back to the main handler.
    public static final Handler getHostHandler(FragmentManager fragmentManagerCompat) {
        // The handler stays null unless the host exists and its mHandler value is a Handler; any
        // null or failure falls back to the main handler at the end.
        Handler handler = null;
        try {
            Field declaredField = fragmentManagerCompat.getClass().getDeclaredField("mHost");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(fragmentManagerCompat);
            if (obj != null) {
                Field handlerField = androidx.fragment.app.FragmentHostCallback.class.getDeclaredField("mHandler");
                handlerField.setAccessible(true);
                Object hostHandler = handlerField.get(obj);
                handler = (Handler) (!(hostHandler instanceof Handler) ? null : hostHandler);
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("invoke FragmentManager.hostHandler failed, e: ");
            sb.append(Log.getStackTraceString(e));
            LoggerHolder.logger.warn("RiggerLifecycle", sb.toString());
        }
        return handler == null ? getMainHandler() : handler;
    }

    /**
     * Same order as dispatchOnStart: each child's SafePerformResumeRunnable is posted before the
     * parent's.
     */
    public static final void dispatchOnResume(Fragment dispatchOnResume, boolean updateSate) {
        StringBuilder sb = new StringBuilder("callOnResumeLifecycle, f: ");
        sb.append(dispatchOnResume);
        sb.append(", updateSate: ");
        sb.append(updateSate);
        LoggerHolder.logger.debug("RiggerLifecycle", sb.toString());
        Iterator<Fragment> it = getNestedActiveFragments(dispatchOnResume).iterator();
        while (it.hasNext()) {
            dispatchOnResume(it.next(), updateSate);
        }
        getFragmentHandler(dispatchOnResume).post(new SafePerformResumeRunnable(dispatchOnResume, updateSate));
    }

    /**
     * Fragment.isStateSaved is true when the fragment is added and its host has saved its state.
     */
    public static final boolean hasSavedState(Fragment hasSavedState) {
        return hasSavedState.isStateSaved();
    }

    /**
     * Returns null instead of throwing. A fragment with no host or with saved state is only
     * logged, and any exception from getChildFragmentManager is logged and turned into null.
     */
    public static final FragmentManager getChildFragmentManagerSafe(Fragment childFragmentManagerSafe) {
        if (childFragmentManagerSafe.getHost() == null || hasSavedState(childFragmentManagerSafe)) {
            LoggerHolder.logger.warn("FragmentRiggerExt", "fragment " + childFragmentManagerSafe.getTag() + " has no host");
            return null;
        }
        try {
            return childFragmentManagerSafe.getChildFragmentManager();
        } catch (Exception e) {
            LoggerHolder.logger.exception("FragmentRiggerExt", "child fragment manager get failed", e);
            return null;
        }
    }

    /**
     * Same order as dispatchOnStart: each child's SafePerformPauseRunnable is posted before the
     * parent's.
     */
    public static final void dispatchOnPause(Fragment dispatchOnPause, boolean updateSate) {
        StringBuilder sb = new StringBuilder("callOnPauseLifecycle, f: ");
        sb.append(dispatchOnPause);
        sb.append(", updateSate: ");
        sb.append(updateSate);
        LoggerHolder.logger.debug("RiggerLifecycle", sb.toString());
        Iterator<Fragment> it = getNestedActiveFragments(dispatchOnPause).iterator();
        while (it.hasNext()) {
            dispatchOnPause(it.next(), updateSate);
        }
        getFragmentHandler(dispatchOnPause).post(new SafePerformPauseRunnable(dispatchOnPause, updateSate));
    }

    /**
     * Filters children inline with the same rule as getNestedActiveFragments (a host and no saved
     * state), so the stop runnables are also posted child first.
     */
    public static final void dispatchOnStop(Fragment dispatchOnStop, boolean updateSate) {
        StringBuilder sb = new StringBuilder("callOnStopLifecycle, f: ");
        sb.append(dispatchOnStop);
        sb.append(", updateSate: ");
        sb.append(updateSate);
        LoggerHolder.logger.debug("RiggerLifecycle", sb.toString());
        FragmentManager childFragmentManagerSafe = getChildFragmentManagerSafe(dispatchOnStop);
        if (childFragmentManagerSafe != null) {
            List fragments = childFragmentManagerSafe.getFragments();
            if (fragments != null) {
                Collection arrayList = new ArrayList();
                for (Object next : fragments) {
                    Fragment fragment = (Fragment) next;
                    if (!fragment.isStateSaved()) {
                        if ((fragment.getHost() != null ? 1 : 0) != 0) {
                            arrayList.add(next);
                        }
                    }
                }
                for (Fragment child : (List<Fragment>) arrayList) {
                    dispatchOnStop(child, updateSate);
                }
            }
        }
        getFragmentHandler(dispatchOnStop).post(new SafePerformStopRunnable(dispatchOnStop, updateSate));
    }

    /**
     * Returns the value read through fragmentStoreField only when it is a LifecycleRegistry, and
     * null otherwise; reflective errors are rethrown unchecked.
     */
    public static final LifecycleRegistry getFragmentStore(Fragment fragmentStore) {
        try {
            Object obj = ((Field) fragmentStoreField.getValue()).get(fragmentStore);
            if (!(obj instanceof LifecycleRegistry)) {
                obj = null;
            }
            return (LifecycleRegistry) obj;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Writes the boolean through the resumedField handle; failures are rethrown unchecked.
     */
    public static final void setFlag(Fragment fragment, boolean updateSate) {
        try {
            ((Field) resumedField.getValue()).set(fragment, Boolean.valueOf(updateSate));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The registry of the fragment's view lifecycle owner; null until the fragment has one.
     * Reflective errors are rethrown unchecked.
     */
    public static final LifecycleRegistry getViewLifecycleRegistry(Fragment fragment) {
        try {
            Object obj = ((Field) viewLifecycleRegistryField.getValue()).get(fragment);
            // A LifecycleOwner value is unwrapped to its Lifecycle first; any value that is not a
            // registry, including null, yields null.
            if (obj instanceof LifecycleOwner) {
                obj = ((LifecycleOwner) obj).getLifecycle();
            }
            if (!(obj instanceof LifecycleRegistry)) {
                obj = null;
            }
            return (LifecycleRegistry) obj;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Prefers the handler of the fragment's host, found through its FragmentManager, and falls
     * back to the main handler when there is no manager or the lookup throws.
     */
    public static final Handler getFragmentHandler(Fragment fragmentHandler) {
        try {
            FragmentManager mFragmentManager = fragmentHandler.getFragmentManager();
            if (mFragmentManager != null) {
                Handler hostHandler = getHostHandler(mFragmentManager);
                if (hostHandler != null) {
                    return hostHandler;
                }
            }
            return getMainHandler();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("invoke Fragment.hostHandler failed, e: ");
            sb.append(Log.getStackTraceString(e));
            LoggerHolder.logger.warn("RiggerLifecycle", sb.toString());
            return getMainHandler();
        }
    }

    /**
     * Depth first like the other dispatchers, so each hosted child with unsaved state gets its
     * SafePreDestroyRunnable posted before this fragment's. Unlike them, this one takes no
     * updateSate flag.
     */
    public static final void dispatchOnPreDestroy(Fragment dispatchOnPreDestroy) {
        StringBuilder sb = new StringBuilder("callOnPreDestroyLifecycle, f: ");
        sb.append(dispatchOnPreDestroy);
        LoggerHolder.logger.debug("RiggerLifecycle", sb.toString());
        FragmentManager childFragmentManagerSafe = getChildFragmentManagerSafe(dispatchOnPreDestroy);
        if (childFragmentManagerSafe != null) {
            List fragments = childFragmentManagerSafe.getFragments();
            if (fragments != null) {
                Collection arrayList = new ArrayList();
                for (Object next : fragments) {
                    Fragment fragment = (Fragment) next;
                    if (!fragment.isStateSaved()) {
                        if ((fragment.getHost() != null ? 1 : 0) != 0) {
                            arrayList.add(next);
                        }
                    }
                }
                for (Fragment child : (List<Fragment>) arrayList) {
                    dispatchOnPreDestroy(child);
                }
            }
        }
        getFragmentHandler(dispatchOnPreDestroy).post(new SafePreDestroyRunnable(dispatchOnPreDestroy));
    }

    /**
     * Returns a new list of the child manager's fragments that have a host and unsaved state, kept
     * in manager order, or an empty list when no child manager is available. For example, children
     * A (hosted), B (state saved) and C (no host) give [A].
     */
    public static List<Fragment> getNestedActiveFragments(Fragment fragment) {
        FragmentManager childFragmentManagerSafe = getChildFragmentManagerSafe(fragment);
        if (childFragmentManagerSafe != null) {
            List fragments = childFragmentManagerSafe.getFragments();
            if (fragments != null) {
                Collection arrayList = new ArrayList();
                for (Object next : fragments) {
                    Fragment fragment2 = (Fragment) next;
                    if (!fragment2.isStateSaved()) {
                        if ((fragment2.getHost() != null ? 1 : 0) != 0) {
                            arrayList.add(next);
                        }
                    }
                }
                return (List) arrayList;
            }
        }
        return java.util.Collections.emptyList();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged, and the return
        // type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
