/*
 * Runs single fragment operations inside a FragmentTransaction. It looks up each operation's
 * fragment by tag through the host and dispatches on the operation's command to add, remove, show,
 * hide, attach or detach it, while subclasses supply commit, show/hide and async animation steps.
 * Two pieces of state are shared: fragmentsByTag, which blocks a second add under the same tag
 * until a remove clears it, and activeAnimations, which records running animations by tag and
 * command. Listener callbacks are queued on the fragment's handler instead of being called inline.
 * Most commands first pass canDoOperation, which checks the activity and the parent chain.
 */
package app.feed

import android.animation.AnimatorInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.lang.ref.WeakReference

/**
 * Base class for executors; the host supplies fragment lookup by tag for every command and for the
 * attach helpers.
 */
abstract class TransactionExecutor(host: FragmentController) {
    /**
     * Records in insertion order, each keyed by tag and command with a weak reference to the
     * container. findActiveAnimation returns the first match, and removeFromActiveAnimation drops
     * only that one.
     */
    val activeAnimations =
        LinkedHashSet<ActiveAnimation>()
    @JvmField val host : FragmentController = host
    /**
     * Tags added through OP_ADD, held weakly so this map does not keep fragments alive; OP_REMOVE
     * deletes the entry so the tag can be added again.
     */
    val fragmentsByTag = HashMap<String, WeakReference<Fragment>>()

    private fun isFragmentActive(fragment: Fragment): Boolean {
        var current: Fragment? = fragment
        while (true) {
            if (current != null) {
                if (current.isAdded && !current.isRemoving && current.host != null) {
                    // OP_REMOVE sets this mark as soon as it queues the remove, so a parent is
                    // treated as inactive before the transaction commits and isRemoving turns
                    // true; missing arguments give null, which counts as not marked.
                    val isRemovingMark = current.safeArguments?.getBoolean("@rigger.isRemoving")
                    if (isRemovingMark != true) {
                        current = current.parentFragment
                    } else {
                        LoggerHolder.logger.w(
                            getLogTag(),
                            "f:" + current + " is not active, isRemovingMark=" + isRemovingMark
                        )
                        return false
                    }
                } else {
                    LoggerHolder.logger.w(
                        getLogTag(),
                        "f:" + current + " is not active, isAdded:" + current.isAdded + ", isRemoving:" + current.isRemoving + ", host:" + current.host
                    )
                    return false
                }
            } else {
                LoggerHolder.logger.i(getLogTag(), "is all active")
                return true
            }
        }
    }

    /**
     * Looks the fragment up again by tag and ignores op.fragment; if nothing is found it only
     * logs, and the transaction is left unchanged.
     */
    private fun attachFragment(fm : FragmentManager, t: FragmentTransaction, op: FragmentOperation) {
        val fragment = this.host.findFragment(fm, op.tag)
        if (fragment == null) {
            LoggerHolder.logger.w(getLogTag(), "Op:" + op.command + ". can not find fragment " + op.tag)
            return
        }
        t.attach(fragment)
        if (fragment is TransitionActionListener) {
            postToView(fragment) {
                fragment.onAttach()
            }
        }
    }

    /**
     * Loads the animation or animator for the given operation, preferring an animator
     * provided by the fragment itself when custom animations are enabled.
     */
    fun loadAnimation(fragment: Fragment, op: FragmentOperation, enter: Boolean): AnimationHolder? {
        // Order: a fragment-provided animator, when the config flag is on, comes first, then the
        // operation's resource ids. For example, isPop=true and enter=false asks for POP_EXIT.
        try {
            if (LayeredConfigManager.getBoolean(true, "rigger_custom_anim", false) && fragment is CustomAnimatorProvider) {
                val type = if (op.isPop) {
                    if (enter) AnimationType.POP_ENTER else AnimationType.POP_EXIT
                } else {
                    if (enter) AnimationType.ENTER else AnimationType.EXIT
                }
                val animator = fragment.provideAnimator(type)
                if (animator != null) {
                    LoggerHolder.logger.d(getLogTag(), "onAnimatorTransaction, find animator")
                    return AnimationHolder(animator)
                }
            }
            // Both ids zero means the operation carries no animation at all, so the fragment's
            // animator is the only source.
            if (op.enterAnim == 0 && op.exitAnim == 0) {
                LoggerHolder.logger.d(getLogTag(), "loadAnimation, no anim")
                return null
            }
            // Only one id is used per call; with enterAnim set, exitAnim=0 and enter=false, anim
            // is 0 and the result is null.
            val anim = if (enter) op.enterAnim else op.exitAnim
            if (anim == 0) {
                return null
            }
            // Without an activity the resource cannot be resolved, so no animation is returned;
            // the type name then picks between a view Animation ("anim") and an Animator (any
            // other type).
            val resourceTypeName = fragment.activity?.resources?.getResourceTypeName(anim) ?: return null
            if ("anim" == resourceTypeName) {
                val animation = AnimationUtils.loadAnimation(fragment.activity, anim)
                return AnimationHolder(animation)
            }
            val animator = AnimatorInflater.loadAnimator(fragment.activity, anim)
            return AnimationHolder(animator)
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Subclasses override this to label every log line written by the shared code here.
     */
    open fun getLogTag(): String {
        return "RiggerTransactionExecution"
    }

    /**
     * The fragment found by tag fills op.fragment only when the operation did not carry one, so a
     * fragment passed in for an add takes priority over the lookup.
     */
    fun executeOperation(fm: FragmentManager, t: FragmentTransaction, op: FragmentOperation) {
        val logger = LoggerHolder.logger
        val logTag = getLogTag()
        logger.i(
            logTag,
            "executePendingTransaction execute: cmd: " + op.command + ", tag: " + op.tag + ", enterAnim: " + op.enterAnim + ", exitAnim: " + op.exitAnim
        )
        var f = host.findFragment(fm, op.tag)
        if (op.fragment == null) {
            op.fragment = f
        }
        when (op.command) {
            FragmentOpCommand.OP_ADD -> {
                op.fragment = op.fragment
                val addedFragment = op.fragment
                if (addedFragment != null) {
                    // An existing entry means this executor already added the tag, so the add is
                    // skipped with a warning rather than placing a second fragment under it.
                    if (this.fragmentsByTag[op.tag] == null) {
                        addedFragment.safeArguments
                        // A missing container id fails the whole call with
                        // IllegalArgumentException before anything is added to the transaction.
                        val containerId = op.containerId ?: throw IllegalArgumentException("")
                        t.add(containerId, addedFragment, op.tag)
                        // Recorded only after t.add, so only adds that reached the transaction
                        // block later adds.
                        fragmentsByTag[op.tag] = WeakReference(addedFragment)
                        if (addedFragment is TransitionActionListener) {
                            postToView(addedFragment) { addedFragment.onAdd() }
                        }
                    } else {
                        LoggerHolder.logger.w(
                            getLogTag(),
                            "Op:" + op.command + ". duplicated add fragment " + op.tag
                        )
                    }
                } else {
                    LoggerHolder.logger.w(getLogTag(), "Op:" + op.command + ". can not find fragment " + op.tag)
                }
            }
            FragmentOpCommand.OP_REMOVE -> {
                // Both f and f2 come from the same tag lookup; f gates the command and f2 is the
                // fragment actually removed.
                if (f != null && canDoOperation(f, fm)) {
                    val f2: Fragment? = host.findFragment(fm, op.tag)
                    // Set before t.remove so that the remove queued below in the same transaction
                    // plays these animations.
                    t.setCustomAnimations(op.enterAnim, op.exitAnim)
                    if (f2 != null) {
                        if (canDoOperation(f2, fm)) {
                            val hasPreRemoval = f2 is TransitionActionListener
                            if (hasPreRemoval) {
                                postToView(
                                    f2
                                ) { (f2 as TransitionActionListener).onPreRemoval() }
                            }
                            // The hide and show copies exist only as lookup keys:
                            // findActiveAnimation matches on tag and command. This clears any
                            // recorded hide or show animation for this tag before removal.
                            val hideCmd = FragmentOperation(
                                op.previous,
                                op.next,
                                op.transitionInfo,
                                FragmentOpCommand.OP_HIDE,
                                op.fragment,
                                op.tag,
                                op.containerId,
                                op.enterAnim,
                                op.exitAnim,
                                op.isPop
                            )
                            removeFromActiveAnimation(op, hideCmd)
                            val showCmd = FragmentOperation(
                                op.previous,
                                op.next,
                                op.transitionInfo,
                                FragmentOpCommand.OP_SHOW,
                                op.fragment,
                                op.tag,
                                op.containerId,
                                op.enterAnim,
                                op.exitAnim,
                                op.isPop
                            )
                            removeFromActiveAnimation(op, showCmd)
                            // The user-visible hint is cleared before the fragment leaves, so it
                            // stops reporting itself as visible while the remove is pending.
                            f2.setUserVisibleHint(false)
                            t.remove(f2)
                            // Marks the fragment so that isFragmentActive on its children fails
                            // immediately, even though the remove is not yet committed.
                            f2.safeArguments?.putBoolean("@rigger.isRemoving", true)
                            fragmentsByTag.remove(op.tag)
                            // Children are torn down only while the fragment still has a host;
                            // otherwise getting its child manager is skipped.
                            if (f2.isAdded && f2.host != null) {
                                val cm = f2.getChildFragmentManagerSafe()
                                if (cm != null) {
                                    removeAllChildFragments(getLogTag(), cm)
                                }
                            }
                            // Queued on the same handler after onPreRemoval, so a listener sees
                            // pre-removal first and then removal.
                            if (hasPreRemoval) {
                                postToView(
                                    f2
                                ) { (f2 as TransitionActionListener).onRemove() }
                            }
                        }
                    } else {
                        LoggerHolder.logger.w(getLogTag(), "Op:" + op.command + ". can not find fragment " + op.tag)
                    }
                }
            }
            // Unlike the other commands, this one gets only the manager and not the current
            // transaction, so its work runs outside t.
            FragmentOpCommand.OP_REMOVE_AFTER_ANIM -> {
                if (f != null && canDoOperation(f, fm)) {
                    executeTransaction(fm, op)
                }
            }
            FragmentOpCommand.OP_SHOW -> {
                if (f != null && canDoOperation(f, fm)) {
                    applyOperation(fm, t, op)
                }
            }
            FragmentOpCommand.OP_HIDE -> {
                if (f != null && canDoOperation(f, fm)) {
                    hideFragment(fm, t, op)
                }
            }
            FragmentOpCommand.OP_HIDE_WITHOUT_INVISIBLE -> {
                if (f != null && canDoOperation(f, fm)) {
                    hideFragmentKeepVisible(fm, t, op)
                }
            }
            // Attach skips canDoOperation and relies only on finding the fragment by tag.
            FragmentOpCommand.OP_ATTACH -> {
                attachFragment(fm, t, op)
            }
            FragmentOpCommand.OP_DETACH -> {
                if (f != null && canDoOperation(f, fm)) {
                    // Looked up again even though f was just found; the checked f is replaced by
                    // this result before detaching.
                    f = host.findFragment(fm, op.tag)
                    if (f != null) {
                        t.detach(f)
                        // Detaching pauses the page, so the actions waiting for its pause (the
                        // standard launch's show of the next page) run.
                        TransactionLifecycleExecutor.dispatchLifecycleEvent(f, FragmentLifecycleEvent.ON_FRAGMENT_PAUSED, op)
                        // The cast copy captures the fragment for the posted lambda because f is a
                        // var and cannot be smart-cast inside it.
                        if (f is TransitionActionListener) {
                            val detached = f
                            postToView(detached) { (detached as TransitionActionListener).onDetach() }
                        }
                    } else {
                        LoggerHolder.logger.w(getLogTag(), "Op:" + op.command + ". can not find fragment " + op.tag)
                    }
                }
            }
            else -> {
            }
        }
    }

    abstract fun executeTransaction(fm: FragmentManager, op: FragmentOperation)

    /**
     * Recurses depth-first, so each child manager is processed before the fragment that owns it
     * gets its own hint and view update.
     */
    fun setChildFragmentsVisible(fm: FragmentManager, visible: Boolean, skipViewUpdate: Boolean) {
        // Failing to read the fragment list is logged and treated as empty, which ends the call
        // for this manager.
        val fragments = try {
            fm.fragments
        } catch (e: Exception) {
            LoggerHolder.logger.e(getLogTag(), "updateChildFragmentVisibleState, get child fragments failed, caused by", e)
            emptyList<Fragment>()
        }
        if (fragments.isEmpty()) {
            return
        }
        // Fragments whose state is already saved are skipped entirely, including their children.
        for (fragment in fragments.filter {
            !it.isStateSaved
        }) {
            val childFm = fragment.getChildFragmentManagerSafe()
            if (childFm != null) {
                setChildFragmentsVisible(childFm, visible, skipViewUpdate)
            }
            // A fragment with no stored value counts as last visible (true); only a stored value
            // can make it false.
            val lastVisibility =
                if (fragment.safeArguments?.keySet()?.contains("rigger:transaction.fragment.last_visibility") != true) {
                    true
                } else {
                    fragment.safeArguments?.getBoolean(
                        "rigger:transaction.fragment.last_visibility", false
                    ) ?: false
                }
            // 默认状态下开启 user visible hint 的更新
            val skipVisible = fragment.safeArguments?.getBoolean(
                "rigger:transaction.fragment.do_not_modify_user_visible_hint", false
            ) ?: false
            // The "do_not_modify_user_visible_hint" flag leaves the hint alone, but the view
            // handling below still runs.
            if (skipVisible != true) {
                fragment.setUserVisibleHint(visible && lastVisibility)
            }
            // A true value stays true unless the fragment is hidden. Otherwise the current
            // isVisible is stored, so a hidden view keeps recording false.
            fragment.safeArguments?.putBoolean(
                "rigger:transaction.fragment.last_visibility",
                if (lastVisibility && !fragment.isHidden) true else fragment.isVisible
            )
            // The value was stored before the view change below, so the next call reads the state
            // from before this call's GONE/VISIBLE. Trace: visible=false on a shown, unhidden
            // fragment stores true and sets GONE; a later visible=true reads true, finds isVisible
            // false and restores VISIBLE.
            LoggerHolder.logger.i(getLogTag(), "setChildFragmentVisible, f: " + fragment.tag + ", visible: " + fragment.isVisible + ", lastVisible: " + lastVisibility + ", visibleOp: " + visible)
            // Either a hide request or a fragment that was not visible last time ends here. Only a
            // currently visible view is set to GONE, and skipViewUpdate suppresses both view
            // branches.
            if (!visible || !lastVisibility) {
                if (!skipViewUpdate && fragment.isVisible) {
                    if (fragment is TransitionActionListener) {
                        postToView(
                            fragment
                        ) { fragment.onHide() }
                    }
                    val view = fragment.view
                    view?.visibility = View.GONE
                }
            } else if (!skipViewUpdate && !fragment.isVisible) {
                if (fragment is TransitionActionListener) {
                    postToView(
                        fragment
                    ) { fragment.onShow() }
                }
                val view2 = fragment.view
                view2?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * originCmd is used only for logging; matching uses removeAnimCmd's tag and command, and at
     * most one record is removed per call.
     */
    fun removeFromActiveAnimation(originCmd: FragmentOperation, removeAnimCmd: FragmentOperation) {
        LoggerHolder.logger.d(
            getLogTag(),
            "removeFromActiveAnimation, tag: " + originCmd.tag + ", f: " + removeAnimCmd.fragment + ", originCmd: " + originCmd.command + ", removeAnimCmd: " + removeAnimCmd.command
        )
        val activeAnim = findActiveAnimation(removeAnimCmd)
        if (activeAnim != null) {
            LoggerHolder.logger.w(getLogTag(), "removeFromActiveAnimation, find active animation operation, do remove")
            this.activeAnimations.remove(activeAnim)
            return
        }
        LoggerHolder.logger.d(getLogTag(), "removeFromActiveAnimation, no matched active animation operation")
    }

    /**
     * Always loads the exit animation, because enter is passed as false. Every early return still
     * posts the callback, so callers continue even when nothing animates.
     */
    fun animateFragment(f: Fragment, op: FragmentOperation, callback: () -> Unit) {
        LoggerHolder.logger.i(getLogTag(), "animate fragment, op: " + op)
        val holder = loadAnimation(f, op, false)
        val v = f.view
        if (v == null) {
            LoggerHolder.logger.i(getLogTag(), "ignore animate fragment, fragment view is null, op:" + op)
            f.getFragmentHandler().post { callback() }
            return
        }
        val container = f.getFragmentContainer()
        if (container == null) {
            LoggerHolder.logger.i(
                getLogTag(),
                "ignore animate fragment, fragment container is null, op: $op"
            )
            f.getFragmentHandler().post { callback() }
            return
        }
        if (holder == null) {
            LoggerHolder.logger.i(getLogTag(), "ignore animate fragment, anim is null, op: " + op)
            f.getFragmentHandler().post { callback() }
            return
        }
        // Keeps the view drawn by its container during the animation even if it is removed from
        // the container meanwhile.
        container.startViewTransition(v)
        val anim = holder.animation
        if (anim != null) {
            var listener: Animation.AnimationListener? = null
            var melt: DelayedAnimationSet? = null
            // When SdkCheck.check() passes, the animation is wrapped in DelayedAnimationSet, and
            // that wrapper's listener is chained into the transition listener; the wrapper is what
            // gets started.
            if (SdkCheck.check()) {
                melt = DelayedAnimationSet(anim, container, v)
                listener = getAnimationListener(melt)
            }
            anim.setAnimationListener(
                FragmentTransitionAnimationListener(
                    this,
                    container,
                    v,
                    op,
                    System.currentTimeMillis(),
                    f,
                    callback,
                    listener
                )
            )
            applyLayerType(v, holder)
            if (SdkCheck.check()) {
                v.startAnimation(melt)
            } else {
                v.startAnimation(anim)
                anim.start()
            }
            LoggerHolder.logger.d(getLogTag(), "start animation, op: $op")
            return
        }
        // The animator path applies only when the holder has no view Animation; the view is set as
        // its target before starting.
        val animator = holder.animator
        if (animator != null) {
            animator.addListener(
                FragmentAnimatorListener(
                    this,
                    container,
                    v,
                    op,
                    System.currentTimeMillis(),
                    f,
                    callback
                )
            )
            animator.setTarget(v)
            applyLayerType(v, holder)
            animator.start()
            LoggerHolder.logger.i(getLogTag(), "start animator, op: " + op)
            return
        }
        LoggerHolder.logger.w(
            getLogTag(),
            "ignore animate fragment, animation and animator is null, op: $op"
        )
        // Reached when the holder carries neither kind, so the callback is still delivered
        // asynchronously.
        f.getFragmentHandler().post { callback() }
    }

    /**
     * Callback arguments are defined by subclasses.
     */
    abstract fun animateFragmentAsync(f: Fragment, op: FragmentOperation, callback: (Boolean, Boolean) -> Unit)

    /**
     * The config flag, on by default, enables the checks; when it is off every operation is
     * allowed.
     */
    fun canDoOperation(fragment: Fragment, fm: FragmentManager): Boolean {
        if (!LayeredConfigManager.getBoolean(
                true,
                "rigger_fix_do_operation", true
            )
        ) {
            return true
        }
        val activity = fragment.activity
        if (activity == null) {
            LoggerHolder.logger.w(
                getLogTag(),
                "disable do op, f:" + fragment + " is not attached to Activity"
            )
            return false
        }
        // Fragments managed directly by the activity's support manager pass without checking their
        // own added or removing state.
        if (fm == activity.supportFragmentManager) {
            LoggerHolder.logger.i(
                getLogTag(),
                "enable do op, f:" + fragment + " is managed by activity:" + activity + ", activity is active state"
            )
            return true
        }
        // For nested fragments the fragment itself is not checked, only its parent chain; a
        // missing parent refuses the operation.
        val parent: Fragment? = fragment.parentFragment
        if (parent == null) {
            LoggerHolder.logger.w(
                getLogTag(),
                "disable do op, f:" + fragment + " is not managed by activity:" + activity + ", but parent fragment is null"
            )
            return false
        }
        return isFragmentActive(parent)
    }

    abstract fun applyOperation(fm: FragmentManager, transaction: FragmentTransaction, op: FragmentOperation)

    /**
     * Linear scan in insertion order; the first record with the same tag and command wins.
     */
    fun findActiveAnimation(op: FragmentOperation): ActiveAnimation? {
        for (activeAnimation in this.activeAnimations) {
            if (activeAnimation.tag == op.tag && activeAnimation.command == op.command) {
                return activeAnimation
            }
        }
        return null
    }

    /**
     * Records only fragments whose view is attached to a ViewGroup parent; any other case adds
     * nothing without logging.
     */
    fun addToActiveAnimation(op: FragmentOperation) {
        LoggerHolder.logger.d(getLogTag(), "addToActiveAnimation, f: " + op.fragment + ", cmd: " + op.command)
        val f = op.fragment
        if (f != null) {
            val v = f.view
            if (v != null) {
                val vp = v.parent
                if (vp != null && vp is ViewGroup) {
                    this.activeAnimations.add(
                        ActiveAnimation(
                            op.tag,
                            op.command,
                            WeakReference<ViewGroup>(vp)
                        )
                    )
                }
            }
        }
    }

    abstract fun hideFragment(fm: FragmentManager, t: FragmentTransaction, op: FragmentOperation)

    abstract fun hideFragmentKeepVisible(fm: FragmentManager, t: FragmentTransaction, op: FragmentOperation)

    /**
     * The callbacks are registered on the fragment's own manager before attach runs. That way they
     * observe the lifecycle events the attach causes, and the start time is handed to them.
     * Non-recursive registration limits them to that manager's direct fragments.
     */
    fun showOrHideAfterAttach(fm: FragmentManager, t : FragmentTransaction, op: FragmentOperation) {
        LoggerHolder.logger.i(getLogTag(), "showOrHideAfterAttachFragment, op: " + op)
        val start = System.currentTimeMillis()
        val f = this.host.findFragment(fm, op.tag)
        if (f != null) {
            f.fragmentManager?.registerFragmentLifecycleCallbacks(
                OperationLifecycleCallbacks(
                    this,
                    op,
                    start,
                    f,
                    t
                )
            ,false)
        }
        attachFragment(fm, t, op)
    }

    /**
     * Queues the action on the fragment's handler instead of running it inline; each listener
     * callback in this class goes through here.
     */
    companion object {
        @JvmStatic
        fun postToView(f: Fragment, action0: () -> Unit) {
            f.getFragmentHandler().post { action0() }
        }
    }
}
