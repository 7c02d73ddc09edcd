/*
 * Ties a page stack to a host FragmentActivity as a page-level rigger. A view-model factory over
 * that activity supplies the stack delegate. The delegate provides the lifecycle owner and
 * finishes the activity on close. initTransaction registers the delegate whenever the activity's
 * fragment manager changes, and onCleared unregisters it after the base class has dropped the
 * manager.
 */
package com.bytedance.android.rigger.impl

import androidx.fragment.app.FragmentActivity
import app.feed.BaseActivity
import app.feed.LazyFactory
import androidx.lifecycle.LifecycleOwner
import app.feed.LoggerHolder
import app.feed.PageAction
import app.feed.PanelList
import app.feed.RigDelegate
import app.feed.Rigger
import app.feed.RiggerLevel
import app.feed.RiggerViewModelFactory
import androidx.fragment.app.Fragment

class ActivityRigger(hostActivity: FragmentActivity): BaseRigger() {
    private val delegateLazy = LazyFactory.create(RiggerViewModelFactory(hostActivity))
    /**
     * Starts at Page rather than the Widget default of BaseRigger, so handlePageBackPressed does
     * its work for activity riggers.
     */
    private var rigLevel2: RiggerLevel = RiggerLevel.Page
    override var tag: String? = null
    private val pageStack: RigDelegate
        get() = delegateLazy.value as RigDelegate

    override var rigLevel: RiggerLevel
        get() = rigLevel2
        set(value) {
            rigLevel2 = value
        }

    override var rootRigger: Rigger? = null


    override val owner: LifecycleOwner
        get() = pageStack.activity

    override val parentRigger: Rigger?
        get() = this

    override fun close(callback: ((PageAction) -> Unit)?) {
        pageStack.finishActivity()
    }

    override fun initTransaction(owner: LifecycleOwner, host: PanelList) {
        LoggerHolder.logger.debug("ActivityRigger", "initTransaction, fragmentInitialized: $fragmentInitialized")

        // Only a BaseActivity owner is accepted. Anything else throws before the cast, and the
        // fragment manager is read from it as a FragmentActivity.
        if(owner !is BaseActivity) throw IllegalArgumentException("")

        val activity = owner as FragmentActivity
        // Registering only when the manager changes means repeated calls with the same activity do
        // not register the stack again.
        if(fragmentManager != activity.supportFragmentManager) {
            setFragmentManager(activity.supportFragmentManager)
            pageStack.register()
        }
        super.initTransaction(owner, host)
    }

    override fun getFragment(): Fragment? = null

    override fun onCleared() {
        super.onCleared()
        // This runs after super.onCleared, so the stack is unregistered once the fragment manager
        // has already been unbound and set to null.
        pageStack.unregister()
    }

    override fun interceptBackPressed(): Boolean {
        LoggerHolder.logger.info("Rigger", "ActivityBackPressed intercept")
        return super.interceptBackPressed()
    }
}
