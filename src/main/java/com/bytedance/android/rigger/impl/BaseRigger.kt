/*
 * Holds the shared state of a rigger: the registered fragment records, the bound fragment manager,
 * and a stack of page tags whose top is the current page. Stack changes go through a lazily built
 * navigator, and each change is followed by resumeAll on the transaction helper, which also looks
 * fragments up by tag. A back press goes first to visible widget fragments whose tags are not on
 * the tag stack, then to the top page, and finally pops the stack. initTransaction and
 * setFragmentManager set up what the other methods read, and onCleared unbinds the manager and
 * empties the tag stack.
 */
package com.bytedance.android.rigger.impl

import androidx.lifecycle.LifecycleObserver
import androidx.fragment.app.FragmentActivity
import app.feed.BackPressable
import app.feed.FragmentController
import androidx.fragment.app.FragmentManager
import app.feed.ActionBuilder
import app.feed.TypedClassRef
import app.feed.FragmentRecord
import app.feed.FragmentStackHelper
import app.feed.LazyFactory
import androidx.lifecycle.LifecycleOwner
import app.feed.LoggerHolder
import app.feed.MessageEvent
import app.feed.PageAction
import app.feed.PageHost
import app.feed.PageNavigator
import app.feed.PanelList
import app.feed.Rigger
import app.feed.RiggerHandler
import app.feed.RiggerLevel
import app.feed.RiggerStackImpl
import app.feed.RiggerTransaction
import app.feed.RiggerTransactionAction
import app.feed.StackNavigator
import app.feed.StackFactory
import app.feed.StateFactory
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import java.util.Stack

abstract class BaseRigger: LifecycleObserver, Rigger, BackPressable {
    private val fragmentHelperLazy = LazyFactory.create(StateFactory())
    val fragmentHelper: RiggerTransaction
        get() = fragmentHelperLazy.value as RiggerTransaction
    /**
     * Starts empty and is replaced by the host list on the first initTransaction only.
     */
    var configuration: PanelList = PanelList(0)
    var fragmentInitialized = false
    @JvmField
    var fragmentManager: FragmentManager? = null
    @JvmField
    val tagStack = Stack<String>()
    private val pageStackLazy = LazyFactory.create(StackFactory(this))
    private val pageStack: StackNavigator
        get() = pageStackLazy.value as StackNavigator
    @JvmField val handler: Handler = RiggerHandler(this, Looper.getMainLooper())
    @JvmField
    var ready: Boolean = false

    override fun findFragmentByTag(tag: String): Fragment? {
       return fragmentHelper.findFragment(fragmentManager, tag)
    }

    open fun initTransaction(owner: LifecycleOwner, host: PanelList) {
        // Only the first call adopts host; later calls keep the earlier configuration but still
        // mark the rigger initialized.
        if(!fragmentInitialized) {
            configuration = host
        }
        fragmentInitialized = true
    }

    fun setFragmentManager(fm: FragmentManager?) {
        fragmentManager = fm
        fragmentHelper.bind(fm)
    }

    override var rigLevel: RiggerLevel = RiggerLevel.Widget

    override fun <T : Fragment> registerFragment(
        f: TypedClassRef<T>,
        block: FragmentRecord<T>.() -> Unit
    ) {
        val ru = configuration
        val rs = FragmentRecord<T>(f).apply(block)
        // Records match by tag alone: a second record with the same tag is logged and dropped, so
        // the first registration wins.
        val existing = ru.records.firstOrNull { it.tag == rs.tag }
        if (existing != null) {
            LoggerHolder.logger.warn("RiggerConfiguration", "Duplicated Fragment configuration,  tag: ${rs.tag}")
            LoggerHolder.logger.warn("Rigger", "duplicated fragment configuration, Fragment class: $f")
        } else {
            ru.records.add(rs)
            FragmentRecord<T>(f).block()
        }
    }

    override fun setResult(result: Intent) {
        val fragment = getFragment() ?: throw IllegalStateException("")

        // Only a fragment whose arguments carry the startForResult flag may report a result; any
        // other call is logged and ignored.
        if(fragment.arguments?.getBoolean("@rigger.startRorResult", false) != true) {
            LoggerHolder.logger.error("Rigger", "setResult, fragment $fragment is not launched by startForResult")
            return
        }

        val requestCode = fragment.arguments?.getInt("@rigger.startRorResult:requestCode", -1)
        if (requestCode == null) {
            LoggerHolder.logger.error("Rigger", "setResult, fragment $fragment can not found request code")
            return
        }
        val targetTag = fragment.arguments?.getString("@rigger.startRorResult:requestTag", null)

        // With no target tag the result goes to the host activity. With a tag, the target is
        // searched for from the root rigger's owner downward, and a miss logs and ends the call.
        val target: LifecycleOwner? = if(targetTag == null || fragment.arguments == null) {
            LoggerHolder.logger.debug("Rigger", "setResult, targetTag is null, use activity as target")

            if (fragment.activity == null) {
                LoggerHolder.logger.error("Rigger", "setResult, activity is null, ignore setResult")
                return
            }
            fragment.activity ?: return

        } else {

            val targetRigger: LifecycleOwner? = rootRigger?.owner

            when (targetRigger) {
                is Fragment -> findFragment(targetRigger.childFragmentManager, targetTag)
                is FragmentActivity -> findFragment(targetRigger.supportFragmentManager, targetTag)
                else -> null
            }.also {
                if(it == null) {
                    LoggerHolder.logger.error("Rigger", "setResult, fragment $fragment can not found target request fragment $targetTag")
                    return
                }
            }
        }

        // The result code is always RESULT_OK, and the given intent is the only payload.
        LoggerHolder.logger.debug("Rigger", "setResult, target: $target, requestCode: $requestCode, resultCode: ${Activity.RESULT_OK}")

        if(target is Activity) {
            // Activity.onActivityResult is protected, so it is called reflectively
            try {
                val method = target.javaClass.getDeclaredMethod("onActivityResult", Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Intent::class.java)
                method.isAccessible = true
                method.invoke(target, requestCode, Activity.RESULT_OK, result)
            } catch(e: Exception) {
                LoggerHolder.logger.error("Rigger", "setResult, invoke setResult failed, e: ${Log.getStackTraceString(e)}")
                throw e
            }
        } else if (target is Fragment) {
            target.onActivityResult(requestCode, Activity.RESULT_OK, result)
        } else {
            throw IllegalAccessException("")
        }
    }

    /**
     * Searches depth-first: the helper is asked at this level, then each added fragment's child
     * manager is searched in order, and the first hit is returned. For example, a tag held by a
     * grandchild is found through its parent's childFragmentManager after the top-level lookup
     * misses.
     */
    private fun findFragment(fragmentManager: FragmentManager?, tag: String): Fragment? {
        if(fragmentManager == null) return null
        fragmentHelper.findFragment(fragmentManager, tag)?.let {return it}
        fragmentManager.fragments.filter { it.isAdded }
            .forEach { findFragment(it.childFragmentManager, tag)?.let {return it} }
        return null
    }

    fun runOnTag(tag: String, block: ((PageAction) -> Unit)?) {
        // contains is checked first, so peek never runs on an empty stack, where it would throw.
        // If the tag is already on top, popTo gets the block; otherwise a transaction action for
        // the tag runs against the navigator and resumeAll follows.
        if(tagStack.contains(tag) && tagStack.peek() == tag) {
            pageStack.popTo(block)
        } else {
            RiggerTransactionAction(this, tag, block).invoke(pageStack)
            fragmentHelper.resumeAll()
        }
    }

    override fun configureStack(block: ActionBuilder.() -> Unit) {
        // Like runOnTag and applyToStack, this calls resumeAll after the stack has been changed.
        pageStack.run(block)
        fragmentHelper.resumeAll()
    }

    override fun isFragmentVisible(tag: String): Boolean {
        if (!isFragmentActive(tag)) {
            LoggerHolder.logger.warn("Rigger", "Fragment $tag is not added")
            return false
        }
        // On top of isVisible, a hidden or detached fragment is reported as not visible.
        return fragmentManager?.findFragmentByTag(tag)
                ?.takeIf { !it.isHidden && !it.isDetached && it.isVisible }
                ?.isVisible
                ?: false
    }

    override fun applyToStack(block: PageNavigator.() -> Unit) {
        pageStack.run(block)
        fragmentHelper.resumeAll()
    }

    override fun hasConfiguration(tag: String): Boolean = try {
        // findConfiguration throws when nothing matches, and this turns that into false. A tag
        // shorter than five characters also ends up here, because substring throws.
        findConfiguration(tag); true
    } catch (e: Exception) {
        LoggerHolder.logger.warn("Rigger", "rigger configuration with tag $tag not found, e: ${Log.getStackTraceString(e)}")
        false
    }

    override fun checkFragmentActive(tag: String): Boolean = isFragmentActive(tag)

    fun isFragmentActive(tag: String): Boolean {
        // Active means found, added, not being removed, and not flagged @rigger.isRemoving in its
        // arguments.
        return fragmentHelper.findFragment(fragmentManager, tag)
            ?.takeIf { it.isAdded && !it.isRemoving }
            ?.takeIf { it.arguments?.getBoolean("@rigger.isRemoving", false) != true }
            ?.let { true } ?: false
    }

    /**
     * An exact tag match wins. For example, "detail12345" with no exact record resolves to the
     * record tagged "detail". When nothing matches, it logs and throws IllegalStateException.
     */
    fun findConfiguration(tag: String): FragmentRecord<*> {
        // falls back to the tag without its five-character suffix
        val conf = configuration.records.firstOrNull { it.tag == tag }
            ?: configuration.records.firstOrNull { it.tag == tag.substring(0, tag.length - 5) }
            ?: run { LoggerHolder.logger.error("Rigger", "fragmentConfiguration not found, tag: $tag, host: $owner")
                    throw IllegalStateException("") }
        return conf
    }
    override fun createCallback(): PageHost = RiggerStackImpl(this)

    /** Does nothing more: nothing in the stack reads posted messages. */
    override fun post(event: MessageEvent) {
    }

    open fun onCleared() {
        LoggerHolder.logger.debug("Rigger", "onCleared")
        // Unbinds the current manager before setFragmentManager(null) replaces it, so the helper
        // releases the manager it was bound to.
        fragmentHelper.unbind(fragmentManager)
        tagStack.clear()


        setFragmentManager(null)
    }

    fun handleWidgetBackPressed(): Boolean {
        // Candidates are tagged fragments that are not on the tag stack, pass isFragmentVisible,
        // and are looked up again through the helper. Each back-pressable one is asked in list
        // order, and the first to intercept returns true. An empty candidate list or a missing
        // fragment manager logs and returns false.
        fragmentManager
                ?.fragments
                ?.filter { it.tag != null }
                ?.filter { !tagStack.contains(it.tag) }
                ?.filter { isFragmentVisible(it.tag!!) }
                ?.map { fragmentHelper.findFragment(fragmentManager, it.tag!!) }
                ?.filterNotNull()
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    for (child in it) {
                        FragmentStackHelper.asBackPressable(child)?.also { p ->
                                if (p.interceptBackPressed()) return true
                        }
                    }
                } ?: run {
                LoggerHolder.logger.info("Rigger", "BackPressed intercept, $tag, No attached widget children")
                return false
            }
        return false
    }

    fun handlePageBackPressed(): Boolean {
        // Widget-level riggers never handle page back presses.
        if (rigLevel != RiggerLevel.Page) return false
        if (tagStack.size > 0) {
            // The top page gets the first chance to intercept. If it declines or is not
            // back-pressable, the navigator pops with no callback and its result is returned.
            tagStack.peek()?.also {
                fragmentHelper.findFragment(fragmentManager, it)?.also { f ->
                    FragmentStackHelper.asBackPressable(f)?.also { p -> if (p.interceptBackPressed()) return true }
                }
            }
        }
        return pageStack.popTo(null)
    }

    fun commitFragments() {
        fragmentHelper.resumeAll()
    }

    /**
     * Widgets are asked before the page, so a visible widget can take a back press without
     * changing the page stack.
     */
    override fun interceptBackPressed(): Boolean = if (handleWidgetBackPressed()) true else handlePageBackPressed()

}
