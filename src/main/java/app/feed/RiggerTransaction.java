package app.feed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A rigger's fragment operations: each call queues one operation for its manager, with the
 * animations last set through applyOptions, and hands back the operation's transition queue so
 * callers can hang actions on its lifecycle events. Queued operations run in order, in one
 * FragmentTransaction per manager, when they are committed while the host is resumed. Only bound
 * managers take operations.
 */
public final class RiggerTransaction implements FragmentController {
    /** Animation's private listener field, looked up once by AnimationHelper.getAnimationListener. */
    public static java.lang.reflect.Field listenerField;

    private final TransactionExecutor executor = new TransactionLifecycleExecutor(this);
    private final Map<FragmentManager, List<FragmentOperation>> pending = new LinkedHashMap<>();
    private boolean resumed;
    private int enterAnim;
    private int exitAnim;
    private boolean isPop;
    /** The manager whose queue a deferred commit (CommitRunnable) runs. */
    public FragmentManager manager;

    /** Runs the manager's queued operations, as commitAll does. */
    public void commit(FragmentManager manager) {
        commitAll(manager);
    }

    public void bind(FragmentManager manager) {
        if (manager != null && !pending.containsKey(manager)) {
            pending.put(manager, new ArrayList<>());
        }
    }

    public void unbind(FragmentManager manager) {
        pending.remove(manager);
    }

    private TransitionQueue enqueue(FragmentManager manager, FragmentOpCommand command, Fragment fragment, String tag, Integer containerId) {
        List<FragmentOperation> ops = manager == null ? null : pending.get(manager);
        if (ops == null) {
            LoggerHolder.logger.warn("RiggerTransaction", "Op:" + command + ". manager is not bound, tag: " + tag);
            return null;
        }
        TransitionQueue queue = new DefaultTransitionQueue();
        FragmentOperation previous = ops.isEmpty() ? null : ops.get(ops.size() - 1);
        FragmentOperation op = new FragmentOperation(previous, null, queue, command, fragment, tag, containerId, enterAnim, exitAnim, isPop);
        if (previous != null) {
            previous.setNext(op);
        }
        ops.add(op);
        // The animations apply to this operation only.
        enterAnim = 0;
        exitAnim = 0;
        isPop = false;
        return queue;
    }

    @Override
    public TransitionQueue add(FragmentManager manager, int containerViewId, Fragment fragment, String tag) {
        return enqueue(manager, FragmentOpCommand.OP_ADD, fragment, tag, containerViewId);
    }

    /** Hides the page but keeps its view shown, for a page that keeps its state under the next. */
    @Override
    public TransitionQueue replace(FragmentManager manager, String tag) {
        return enqueue(manager, FragmentOpCommand.OP_HIDE_WITHOUT_INVISIBLE, null, tag, null);
    }

    @Override
    public TransitionQueue remove(FragmentManager manager, String tag) {
        return enqueue(manager, FragmentOpCommand.OP_REMOVE, null, tag, null);
    }

    @Override
    public TransitionQueue hide(FragmentManager manager, String tag) {
        return enqueue(manager, FragmentOpCommand.OP_HIDE, null, tag, null);
    }

    /** Runs what is queued for the manager now, so the page shown last appears at once. */
    @Override
    public void show(FragmentManager manager) {
        commitAll(manager);
    }

    /** Queues showing the page under tag; it runs with the manager's next commit. */
    public TransitionQueue showFragment(FragmentManager manager, String tag) {
        return enqueue(manager, FragmentOpCommand.OP_SHOW, null, tag, null);
    }

    /**
     * Runs what is queued for the manager, so the page now on top is shown and resumed; used
     * once the page it replaces has paused.
     */
    public void resumeTop(FragmentManager manager) {
        commitAll(manager);
    }

    @Override
    public TransitionQueue attach(FragmentManager manager, String tag) {
        return enqueue(manager, FragmentOpCommand.OP_ATTACH, null, tag, null);
    }

    @Override
    public TransitionQueue detach(FragmentManager manager, String tag) {
        return enqueue(manager, FragmentOpCommand.OP_DETACH, null, tag, null);
    }

    @Override
    public void commitNow(FragmentManager manager) {
        commitAll(manager);
    }

    @Override
    public void applyOptions(FragmentManager manager, Integer enter, Integer exit, Boolean pop) {
        this.enterAnim = enter == null ? 0 : enter;
        this.exitAnim = exit == null ? 0 : exit;
        this.isPop = pop != null && pop;
    }

    /**
     * Runs the manager's queued operations while the host is resumed and its state is not saved;
     * otherwise they wait for resumeAll.
     */
    @Override
    public void commitAll(FragmentManager manager) {
        List<FragmentOperation> ops = manager == null ? null : pending.get(manager);
        if (ops == null || ops.isEmpty() || !resumed || manager.isStateSaved()) {
            return;
        }
        List<FragmentOperation> batch = new ArrayList<>(ops);
        ops.clear();
        FragmentTransaction transaction = manager.beginTransaction();
        for (FragmentOperation op : batch) {
            executor.executeOperation(manager, transaction, op);
        }
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void setResumed(boolean isResumed) {
        this.resumed = isResumed;
        if (isResumed) {
            resumeAll();
        }
    }

    @Override
    public void resumeAll() {
        for (FragmentManager manager : new ArrayList<>(pending.keySet())) {
            commitAll(manager);
        }
    }

    @Override
    public Fragment findFragment(FragmentManager manager, String tag) {
        return manager == null || tag == null ? null : manager.findFragmentByTag(tag);
    }
}
