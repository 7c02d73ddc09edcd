/*
 * Ties an age-gate popup fragment to an AgeGatePresenter through LiveData observers. onCreate adds
 * the fragment, merges the intent extras with the controller arguments from PopupStateRegistry,
 * and initializes the presenter. onStart registers the observers once. A back press routes through
 * the fragment's dismiss flow. onDestroy clears the registry entries keyed by the callback params
 * unless the instance state was saved. INSTANCE holds the most recently created activity.
 */
package com.ss.android.ugc.aweme.pns.agegate.ui.view

import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.Fragment
import app.feed.IndexedFunction
import app.feed.AgeGateListener
import app.feed.AgeGatePresenter
import app.feed.BaseActivity
import app.feed.LazyFactory
import app.feed.PageHandlerRegistry
import app.feed.AgeGateType
import app.feed.AgeGateParams
import app.feed.AgeGateHandler
import app.feed.PopupHostRegistry
import app.feed.PopupStateRegistry
import app.feed.PopupViewModel
import com.zhiliaoapp.musically.tg.R

/**
 * Hosts the age-gate popup fragment. Its parameters, fragment, view model and state come from lazy
 * factories keyed by IndexedFunction codes.
 */
open class PNSAgeGateActivity : BaseActivity() {
    /**
     * Guards onStart so observers are registered only the first time; later onStart calls after
     * onStop add no duplicates.
     */
    @JvmField
    var started = false
    @JvmField
    val paramsLazy = LazyFactory.create(IndexedFunction<Any?>(this, 8))
    @JvmField
    val fragmentLazy = LazyFactory.create(IndexedFunction<Any?>(this, 5))
    @JvmField
    val viewModelLazy = LazyFactory.create(IndexedFunction<Any?>(this, 11))
    @JvmField
    val callbackLazy = LazyFactory.create(IndexedFunction<Any?>(this, 9))
    @JvmField
    val stateLazy = LazyFactory.create(IndexedFunction<Any?>(this, 10))
    @JvmField
    val eventLazy = LazyFactory.create(IndexedFunction<Any?>(this, 6))
    @JvmField
    val resultLazy = LazyFactory.create(IndexedFunction<Any?>(this, 7))
    /**
     * Set to false in onSaveInstanceState, so a destroy that follows a state save keeps the
     * registry entries for these callback params.
     */
    @JvmField
    var cleanupOnDestroy = true

    companion object {
        @JvmField
        var INSTANCE: PNSAgeGateActivity? = null

        /**
         * Casts the lazy value, so this returns null when the factory produced none; every
         * fragment-dependent step below is skipped in that case.
         */
        @JvmStatic
        fun getFragment(activity: PNSAgeGateActivity): PopupViewModel? =
            activity.fragmentLazy.value as PopupViewModel?

        @JvmStatic
        fun getViewModel(activity: PNSAgeGateActivity): AgeGatePresenter =
            activity.viewModelLazy.value as AgeGatePresenter
    }

    private fun getStateModel(): AgeGateHandler? = stateLazy.value as AgeGateHandler?

    fun getAgeGateParams(): AgeGateParams? = paramsLazy.value as AgeGateParams?

    fun getCallbackParams(): AgeGateType? = callbackLazy.value as AgeGateType?

    override fun onBackPressed() {
        val stateModel = getStateModel()
        if (stateModel != null) {
            // A null canQuit counts as false. super.onBackPressed is never called, so a back press
            // only closes the page through the dismiss flow, and only when quitting is allowed.
            if (stateModel.getConfig().canQuit == true) {
                val fragment = getFragment(this)
                if (fragment != null) {
                    fragment.getDismissFlow()?.setValue(Unit)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the instance is visible during the rest of creation.
        INSTANCE = this
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vb)
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = getFragment(this)
        if (fragment != null) {
            val f = fragment as Fragment
            transaction.add(R.id.c1r, f)
            // Falls back to an empty Bundle so the putAll and putSerializable calls below have
            // arguments to write into.
            f.arguments = intent.getExtras() ?: Bundle()
            val controller = PopupStateRegistry.get(getCallbackParams())
            val controllerArgs = controller?.getArguments()
            // Controller arguments and "age_gate_params" are added only when PopupStateRegistry
            // has a controller for these callback params and it returns arguments; otherwise the
            // fragment sees just the intent extras.
            if (controllerArgs != null) {
                f.getArguments()?.putAll(controllerArgs)
                f.getArguments()?.putSerializable("age_gate_params", getAgeGateParams())
            }
            transaction.commit()
            // The presenter gets the event listener, state model, the current elapsedRealtime as
            // its start time, and the params. The !! throws if the params factory yields null.
            getViewModel(this).init(
                eventLazy.value as AgeGateListener,
                getStateModel(),
                SystemClock.elapsedRealtime(),
                getAgeGateParams()!!
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older activity being destroyed from clearing a newer one
        // that already replaced it.
        if (INSTANCE === this) {
            INSTANCE = null
        }
        if (cleanupOnDestroy) {
            PopupHostRegistry.popupHosts.remove(getCallbackParams())
            PageHandlerRegistry.handlers.remove(getCallbackParams())
            PopupStateRegistry.controllers.remove(getCallbackParams())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cleanupOnDestroy = false
    }

    override fun onStart() {
        super.onStart()
        if (!started) {
            // All observers use this activity as lifecycle owner, so they stop receiving updates
            // with it.
            getViewModel(this).showDialog.observe(this, ShowDialogObserver(this))
            getViewModel(this).resultChannel.observe(this, PopupDisplayObserver(this))
            getViewModel(this).errorChannel.observe(this, FinishOnTrueObserver(this))
            val fragment = getFragment(this)
            if (fragment != null) {
                // Presenter outputs are pushed into the fragment: config, shown flag, blocking
                // state and popup id.
                getViewModel(this).serviceChannel.observe(this) {
                    fragment.setConfig(it)
                }
                getViewModel(this).loadingFlag.observe(this) {
                    fragment.setShown(it)
                }
                getViewModel(this).loading.observe(this) {
                    fragment.setBlocking(it)
                }
                getViewModel(this).birthDateInput.observe(this) {
                    fragment.setPopupId(it)
                }
                getViewModel(this).resultCode.observe(this, ToastCountObserver(fragment, this))
                fragment.observeShown().observe(this, TriggerRefreshObserver(this))
                fragment.observeLastShown().observe(this, BirthdayChangedObserver(this, fragment))
                // The dismiss flow observed here is the same one onBackPressed sets to Unit.
                fragment.getDismissFlow().observe(this, FinishActivityObserver(this))
            }
            started = true
        }
    }
}
