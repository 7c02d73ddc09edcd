/*
 * Runs fragment show, hide and remove operations with custom animations. It dispatches the
 * fragment's lifecycle callbacks and the operation's queued transition actions at matching points.
 * Each entry point looks the fragment up by tag, performs the early lifecycle step (start or
 * pause) at once, then runs an animation with a one-shot completion callback that does the late
 * step (resume, stop or removal). Shared state lives in two places: the fragment's arguments
 * bundle (translucent, from-attach and last-visibility flags) and the executor's active-animation
 * records. End listeners consult those records to tell a committed animation from a cancelled one.
 */
package app.feed;

import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Ref.BooleanRef;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TransactionLifecycleExecutor extends TransactionExecutor {
    public TransactionLifecycleExecutor(FragmentController controller) {
        super(controller);
    }

    // Posts every action of the operation that is bound to the given lifecycle event.
    public static void dispatchLifecycleEvent(Fragment fragment, FragmentLifecycleEvent event, FragmentOperation op) {
        LoggerHolder.logger.info("RiggerTransactionLifecycleExecution", "executeOpActions, event: " + event + ", op: " + op);
        // Matching actions are collected first, then posted in list order. Every item must be a
        // TransitionAction, or the cast fails. With no match, only the log line is written.
        Iterable<?> actions = op.transitionInfo.actions;
        List<TransitionAction> matched = new ArrayList<>();
        for (Object item : actions) {
            TransitionAction action = (TransitionAction) item;
            if (action.trigger == event) {
                matched.add(action);
            }
        }

        for (TransitionAction action : matched) {
            LoggerHolder.logger.info("RiggerTransactionLifecycleExecution", "executeOpAction, event: " + event + ", op: " + op);
            // Handler.post runs each action later on the handler's thread, never inline within
            // this lifecycle dispatch.
            FragmentRiggerKt.getFragmentHandler(fragment).post(new OpActionRunnable(action));
        }
    }

    @Override
    public String getLogTag() {
        return "RiggerTransactionLifecycleExecution";
    }

    @Override
    public void executeTransaction(FragmentManager manager, FragmentOperation op) {
        Fragment fragment = this.host.findFragment(manager, op.tag);
        // A missing fragment only logs. If canDoOperation fails, nothing happens either.
        if (fragment == null) {
            LoggerHolder.logger.warn("RiggerTransactionLifecycleExecution", "Op:" + op.command + ". can not find fragment " + op.tag);
        } else {
            if (canDoOperation(fragment, manager)) {
                if (fragment instanceof TransitionActionListener) {
                    // The pre-remove action is posted before the exit animation begins.
                    postToView(fragment, new PreRemoveAfterAnimCallback(fragment));
                }

                // Builds copies of op that differ only in command, first OP_HIDE and then OP_SHOW.
                // Each copy is passed with op to removeFromActiveAnimation before the exit
                // animation starts.
                FragmentOpCommand command = FragmentOpCommand.OP_HIDE;
                FragmentOperation previous = op.previous;
                FragmentOperation next = op.next;
                TransitionQueue transitionInfo = op.transitionInfo;
                Fragment fragment1 = op.fragment;
                String tag = op.tag;
                Integer containerId = op.containerId;
                int enterAnim = op.enterAnim;
                int exitAnim = op.exitAnim;
                boolean isPop = op.isPop;
                this.removeFromActiveAnimation(op, new FragmentOperation(previous, next, transitionInfo, command, fragment1, tag, containerId, enterAnim, exitAnim, isPop));
                command = FragmentOpCommand.OP_SHOW;
                previous = op.previous;
                next = op.next;
                transitionInfo = op.transitionInfo;
                fragment1 = op.fragment;
                tag = op.tag;
                containerId = op.containerId;
                enterAnim = op.enterAnim;
                exitAnim = op.exitAnim;
                isPop = op.isPop;
                this.removeFromActiveAnimation(op, new FragmentOperation(previous, next, transitionInfo, command, fragment1, tag, containerId, enterAnim, exitAnim, isPop));
                tag = op.tag;
                // onPause is dispatched at once. onStop waits for RemoveTransactionCallback.
                FragmentRiggerKt.dispatchOnPause(fragment, false);
                TransactionLifecycleExecutor.dispatchLifecycleEvent(fragment, FragmentLifecycleEvent.ON_FRAGMENT_PAUSED, op);
                // A fresh done flag per operation, shared only with this operation's callback.
                BooleanRef done = new BooleanRef();
                done.element = false;
                Function0 callback = new RemoveTransactionCallback(this, done, fragment, op, manager, tag);
                this.animateFragment(fragment, op, callback);
            }

        }
    }

    @Override
    public void animateFragmentAsync(Fragment fragment, FragmentOperation op, Function2<? super Boolean, ? super Boolean, Unit> callback) {
        LoggerHolder.logger.info("RiggerTransactionLifecycleExecution", "animate fragment, f: " + fragment + ", op: " + op);
        boolean isShow;
        // Only OP_SHOW loads with isShow true. Every other command, hide included, loads with
        // isShow false.
        switch (op.command) {
            case OP_SHOW:
                isShow = true;
                break;
            default:
                isShow = false;
        }

        AnimationHolder anim = this.loadAnimation(fragment, op, isShow);
        View view = fragment.getView();
        // Each early exit reports (false, true): no animation ran, but completion still commits.
        // For example, hiding a fragment with no view still reaches HideCompleteCallback with
        // enableCommitted true.
        if (view == null) {
            LoggerHolder.logger.info("RiggerTransactionLifecycleExecution", "ignore animate fragment, fragment view is null, op:" + op);
            callback.invoke(false, true);
        } else {
            ViewGroup container = AnimationHelper.getFragmentContainer(fragment);
            if (container == null) {
                LoggerHolder.logger.info("RiggerTransactionLifecycleExecution", "ignore animate fragment, fragment container is null, op: " + op);
                callback.invoke(false, true);
            } else if (anim == null) {
                LoggerHolder.logger.info("RiggerTransactionLifecycleExecution", "ignore animate fragment, anim is null, op: " + op);
                callback.invoke(false, true);
            } else {
                long startTime;
                // If loadAnimation supplies both a view Animation and an animator, the Animation
                // is used.
                if (anim.animation != null) {
                    // Clearing first detaches any Animation already set on the view.
                    view.clearAnimation();
                    startTime = System.currentTimeMillis();
                    AnimationHelper.applyLayerType(view, anim);
                    view.startAnimation(anim.animation);
                    // The operation is registered as active before the end listener is attached.
                    // The listener looks it up to choose between the committed and cancelled
                    // outcome.
                    this.addToActiveAnimation(op);
                    anim.animation.setAnimationListener(new ViewAnimationEndListener(this, container, view, op, startTime, fragment, callback));
                    anim.animation.start();
                    LoggerHolder.logger.debug("RiggerTransactionLifecycleExecution", "start animation, op: " + op);
                } else if (anim.animator != null) {
                    startTime = System.currentTimeMillis();
                    this.addToActiveAnimation(op);
                    anim.animator.setTarget(view);
                    // For a hide, startViewTransition keeps the container drawing the view until
                    // endViewTransition. For a show, the view is made VISIBLE before the animator
                    // runs.
                    switch (op.command) {
                        case OP_HIDE:
                            container.startViewTransition(view);
                            break;
                        case OP_SHOW:
                            view.setVisibility(View.VISIBLE);
                    }

                    AnimationHelper.applyLayerType(view, anim);
                    anim.animator.addListener(new AnimatorEndListener(this, container, view, op, startTime, fragment, callback));
                    anim.animator.start();
                    LoggerHolder.logger.info("RiggerTransactionLifecycleExecution", "start animator, op: " + op);
                } else {
                    LoggerHolder.logger.warn("RiggerTransactionLifecycleExecution", "ignore animate fragment, animation and animator is null, op: " + op);
                    // Having neither kind of animation reports the same (false, true) as the other
                    // early exits.
                    callback.invoke(false, true);
                }
            }
        }
    }

    @Override
    public void applyOperation(FragmentManager manager, FragmentTransaction transaction, FragmentOperation op) {
        Fragment fragment = this.host.findFragment(manager, op.tag);
        if (fragment == null) {
            LoggerHolder.logger.warn("RiggerTransactionLifecycleExecution", "executeShowTransaction, Op:" + op + ". can not find fragment " + op.tag);
        } else {
            // Fragments without a host or not added fall back to showOrHideAfterAttach. Otherwise
            // the show is applied here by hand rather than through the transaction.
            if (canDoOperation(fragment, manager)) {
                if (fragment.getHost() != null && fragment.isAdded()) {
                    // A show counts as a duplicate when the hint is already true and the view is
                    // VISIBLE. It then only records last visibility as true and returns, with no
                    // animation or lifecycle dispatch.
                    if (fragment.getUserVisibleHint()) {
                        View view = fragment.getView();
                        if (view != null && view.getVisibility() == View.VISIBLE) {
                            LoggerHolder.logger.warn("RiggerTransactionLifecycleExecution", "executeShowTransaction, Op:" + op + ". Duplicated show operation, show is already committed, isVisible: " + fragment.isVisible() + ", userVisibleHint: " + fragment.getUserVisibleHint());
                            Bundle transitionArg = FragmentRiggerKt.safeArguments(fragment);
                            if (transitionArg != null) {
                                transitionArg.putBoolean("rigger:transaction.fragment.last_visibility", true);
                            }

                            return;
                        }
                    }

                    // The translucent flag is read and then removed, so it affects this show only,
                    // where it suppresses onStart.
                    Bundle arguments = FragmentRiggerKt.safeArguments(fragment);
                    boolean isTranslucent;
                    if (arguments != null) {
                        isTranslucent = arguments.getBoolean("rigger:transaction.fragment.translucent_layer");
                    } else {
                        isTranslucent = false;
                    }

                    arguments = FragmentRiggerKt.safeArguments(fragment);
                    if (arguments != null) {
                        arguments.remove("rigger:transaction.fragment.translucent_layer");
                    }

                    // A copy of op with command OP_HIDE is passed to removeFromActiveAnimation
                    // before the show takes effect.
                    FragmentOpCommand command = FragmentOpCommand.OP_HIDE;
                    FragmentOperation previous = op.previous;
                    FragmentOperation next = op.next;
                    TransitionQueue transitionInfo = op.transitionInfo;
                    Fragment fragment1 = op.fragment;
                    String tag = op.tag;
                    Integer containerId = op.containerId;
                    int enterAnim = op.enterAnim;
                    int exitAnim = op.exitAnim;
                    boolean isPop = op.isPop;
                    this.removeFromActiveAnimation(op, new FragmentOperation(previous, next, transitionInfo, command, fragment1, tag, containerId, enterAnim, exitAnim, isPop));

                    View fragmentView = fragment.getView();
                    if (fragmentView != null) {
                        fragmentView.setTag(fragment.getTag());
                    }

                    // Visible state is committed before the animation: the hint becomes true, last
                    // visibility becomes true, then ACTION_SHOW is posted for listener fragments.
                    fragment.setUserVisibleHint(true);
                    arguments = FragmentRiggerKt.safeArguments(fragment);
                    if (arguments != null) {
                        arguments.putBoolean("rigger:transaction.fragment.last_visibility", true);
                    }

                    if (fragment instanceof TransitionActionListener) {
                        postToView(fragment, new TransitionShowActionCallback(fragment));
                    }

                    arguments = FragmentRiggerKt.safeArguments(fragment);
                    boolean fromAttach;
                    if (arguments != null) {
                        // from_attache is read here and reset to false below, so only this show
                        // sees its value.
                        fromAttach = arguments.getBoolean("rigger:transaction.fragment.from_attache");
                    } else {
                        fromAttach = false;
                    }

                    if (fragment.isAdded() && fragment.getHost() != null) {
                        arguments = FragmentRiggerKt.safeArguments(fragment);
                        if (arguments != null) {
                            arguments.putBoolean("rigger:transaction.fragment.from_attache", false);
                        }

                        if (fragment.isAdded() && fragment.getHost() != null) {
                            FragmentManager childManager = FragmentRiggerKt.getChildFragmentManagerSafe(fragment);
                            if (childManager != null) {
                                this.setChildFragmentsVisible(childManager, true, false);
                            }
                        }

                        fragmentView = fragment.getView();
                        if (fragmentView != null) {
                            // Clearing any leftover Animation before forcing VISIBLE means the
                            // view is not left under a previous animation's transform.
                            fragmentView.clearAnimation();
                        }

                        fragmentView = fragment.getView();
                        if (fragmentView != null) {
                            fragmentView.setVisibility(View.VISIBLE);
                        }

                        LoggerHolder.logger.debug("RiggerTransactionLifecycleExecution", "executeShowTransaction, set view visible");
                    }

                    // onStart goes out now, and onResume follows in ShowCompleteCallback.
                    // From-attach skips both, while translucent skips only onStart.
                    if (!fromAttach && !isTranslucent) {
                        FragmentRiggerKt.dispatchOnStart(fragment, false);
                        TransactionLifecycleExecutor.dispatchLifecycleEvent(fragment, FragmentLifecycleEvent.ON_FRAGMENT_STARTED, op);
                    }

                    BooleanRef done = new BooleanRef();
                    done.element = false;
                    Function2 callback = new ShowCompleteCallback(done, op, fromAttach, fragment);
                    this.animateFragmentAsync(fragment, op, callback);
                } else {
                    LoggerHolder.logger.warn("RiggerTransactionLifecycleExecution", "executeShowTransaction, Op:" + op + ". fragment " + op.tag + " is not attached to activity. use default operation.");
                    this.showOrHideAfterAttach(manager, transaction, op);
                }
            }
        }
    }

    @Override
    public void hideFragment(FragmentManager manager, FragmentTransaction transaction, FragmentOperation op) {
        Fragment fragment = this.host.findFragment(manager, op.tag);
        // Custom animations are set on the transaction before the lookup, so they apply even when
        // the fragment is missing.
        transaction.setCustomAnimations(op.enterAnim, op.exitAnim);
        if (fragment == null) {
            LoggerHolder.logger.warn("RiggerTransactionLifecycleExecution", "executeHideTransaction, Op:" + op + ". can not find fragment ");
        } else {
            if (canDoOperation(fragment, manager)) {
                if (fragment.getHost() != null && fragment.isAdded()) {
                    // A hide counts as a duplicate when the hint is already false and the view is
                    // GONE. It then records last visibility as false and returns.
                    if (!fragment.getUserVisibleHint()) {
                        View view = fragment.getView();
                        if (view != null && view.getVisibility() == View.GONE) {
                            LoggerHolder.logger.warn("RiggerTransactionLifecycleExecution", "executeHideTransaction, Op:" + op + ". Duplicated hide operation, hide is already committed, isVisible: " + fragment.isVisible() + ", userVisibleHint: " + fragment.getUserVisibleHint());
                            Bundle transitionArg = FragmentRiggerKt.safeArguments(fragment);
                            if (transitionArg != null) {
                                transitionArg.putBoolean("rigger:transaction.fragment.last_visibility", false);
                            }

                            return;
                        }
                    }

                    // Unlike the show path, the translucent flag is read here but left in the
                    // arguments.
                    Bundle transitionArg = FragmentRiggerKt.safeArguments(fragment);
                    boolean isTranslucent;
                    if (transitionArg != null) {
                        isTranslucent = transitionArg.getBoolean("rigger:transaction.fragment.translucent_layer");
                    } else {
                        isTranslucent = false;
                    }

                    // The hint is cleared before pause dispatch and before the animation.
                    fragment.setUserVisibleHint(false);
                    Bundle transitionArg1 = FragmentRiggerKt.safeArguments(fragment);
                    boolean fromAttach;
                    // Pause is skipped only when the arguments say from-attach. A fragment with no
                    // arguments is treated as not from-attach and is paused.
                    if (transitionArg1 != null) {
                        fromAttach = transitionArg1.getBoolean("rigger:transaction.fragment.from_attache");
                        if (!fromAttach) {
                            FragmentRiggerKt.dispatchOnPause(fragment, false);
                            TransactionLifecycleExecutor.dispatchLifecycleEvent(fragment, FragmentLifecycleEvent.ON_FRAGMENT_PAUSED, op);
                        }
                    } else {
                        fromAttach = false;
                        FragmentRiggerKt.dispatchOnPause(fragment, false);
                        TransactionLifecycleExecutor.dispatchLifecycleEvent(fragment, FragmentLifecycleEvent.ON_FRAGMENT_PAUSED, op);
                    }

                    if (fragment instanceof TransitionActionListener) {
                        postToView(fragment, new TransitionHideActionCallback(fragment));
                    }

                    BooleanRef done = new BooleanRef();
                    done.element = false;
                    // fromAttach and isTranslucent are captured now, so later changes to the
                    // arguments do not affect this hide's completion.
                    Function2 callback = new HideCompleteCallback(this, done, fragment, op, fromAttach, isTranslucent);
                    this.animateFragmentAsync(fragment, op, callback);
                } else {
                    LoggerHolder.logger.warn("RiggerTransactionLifecycleExecution", "executeHideTransaction, Op:" + op + ". fragment is not attached to activity. use default operation.");
                    this.showOrHideAfterAttach(manager, transaction, op);
                }
            }

        }
    }

    @Override
    public void hideFragmentKeepVisible(FragmentManager manager, FragmentTransaction transaction, FragmentOperation op) {
        Fragment fragment = this.host.findFragment(manager, op.tag);
        if (fragment == null) {
            LoggerHolder.logger.warn("RiggerTransactionLifecycleExecution", "Op:" + op.command + ". can not find fragment " + op.tag);
        } else {
            // Marks the hide as translucent before delegating. hideFragment then leaves the view's
            // visibility alone and HideCompleteCallback skips onStop. A later show through
            // applyOperation removes the flag. Without an arguments bundle the flag cannot be
            // stored, and this acts as a plain hide.
            Bundle transitionArg = FragmentRiggerKt.safeArguments(fragment);
            if (transitionArg != null) {
                transitionArg.putBoolean("rigger:transaction.fragment.translucent_layer", true);
            }

            this.hideFragment(manager, transaction, op);
        }
    }
}
