/*
 * Multi-instance popup host: stacks popup fragments from popupStackLiveData, marks each with
 * KEY_IS_MULTI_INSTANCE true and routes events through PopupActivity2ActionObserver. Each instance
 * carries an integer id in its intent. getPopup uses that id to find the PopupActionListener in
 * UniversalPopupManager2.responseHandlers, which receives URLs and dismissal. Context setup,
 * locale handling and the stack diffing in onCreate follow the same steps as
 * UniversalPopupActivity.
 */
package com.ss.android.ugc.aweme.pns.universalpopup.core.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import app.feed.BaseActivity
import app.feed.DebugModeChecker
import app.feed.NamedStartupFeatureFlags
import app.feed.InAppUpdateManager
import app.feed.LazyFactory
import app.feed.LocaleManager
import app.feed.PopupActionListener
import app.feed.PopupComponent
import app.feed.PnsPopupEventLogger
import app.feed.PopupManagerProvider
import app.PopupViewModel
import app.feed.FragmentRiggerKt
import app.feed.UniversalPopup
import app.feed.UniversalPopupResponse
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.google.android.play.core.splitcompat.SplitCompat
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.pns.universalpopup.core.UniversalPopupManager2
import com.zhiliaoapp.musically.tg.R
import java.util.Stack

/**
 * 多实例通用弹窗的Activity
 */
class UniversalPopupActivity2 : BaseActivity() {
    /**
     * Bottom-first record of the fragments in the container, each paired with its popup, kept
     * equal to the last list posted to popupStackLiveData.
     */
    @JvmField
    var popupStack = Stack<Pair<UniversalPopup, PopupComponent>>()

    @JvmField
    val viewModelLazy = LazyFactory.create { PopupViewModel.newInstance(this) }
    private val viewModel: PopupViewModel
        get() = viewModelLazy.value as PopupViewModel

    fun getActivityId(): Int {
        val bundle = intent.extras
        // Gives 0 when there are no extras, and Bundle.getInt also returns 0 for an absent key, so
        // an unset id reads as 0.
        return bundle?.getInt(KEY_ACTIVITY_ID) ?: 0
    }

    fun getResponse(): UniversalPopupResponse? {
        val bundle = intent.extras
        return bundle?.getSerializable(KEY_RESPONSE).let { it as? UniversalPopupResponse }
    }

    fun getPopup(): PopupActionListener? {
        // The id is looked up as a string, e.g. id 7 looks up "7"; with no handler registered this
        // is null, and every listener call made through getPopup does nothing.
        return UniversalPopupManager2.responseHandlers[getActivityId().toString()]
    }

    public override fun attachBaseContext(newBase: Context) {
        try {
            // A deep-link activity keeps the unwrapped context; an error thrown by the check falls
            // through to locale wrapping and SplitCompat.
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(newBase)
                return
            }
        } catch (ignore: Throwable) {
        }
        val wrapped = LocaleManager.wrapContext(newBase)
        // The split_compat_leak flag chooses between installActivity, whose errors are swallowed,
        // and install.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(wrapped)
            } catch (ignore: Throwable) {
            }
        } else {
            SplitCompat.install(wrapped)
        }
        super.attachBaseContext(wrapped)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the page closes with no exit animation.
        overridePendingTransition(0, 0)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this request code goes to InAppUpdateManager; all results still reach super.
        if (requestCode == 19) {
            InAppUpdateManager.onDialogResult(resultCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // 返回键不做处理
    override fun onBackPressed() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this)
            } catch (ignore: Throwable) {
            }
        } else {
            SplitCompat.install(this)
        }
        super.onConfigurationChanged(newConfig)
        LocaleManager.updateLocale(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (DebugModeChecker.isDebug()) {
            // Clearing happens before super.onCreate, so super sees the already cleared bundle.
            FragmentRiggerKt.clearSavedFragments(savedInstanceState)
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.a6c)

        PopupManagerProvider.getDefaultManager()
        val simpleName = this::class.java.simpleName

        // 访问首个弹窗，结果未使用
        getResponse()?.popups?.get(0)
        getResponse()?.popups?.get(0)

        PnsPopupEventLogger.logActivityCreate(simpleName)


        viewModel.popupStackLiveData.observe(this) {
            // 保持 this.popupStack 与 it 同步

            // 从第一个不一致的位置开始，移除 popupStack 中之后的弹窗
            for ((i, item) in popupStack.withIndex()) {
                if (i < it.size && it[i] == item.first) {
                    continue
                }
                // 添加或删除的位置不同步
                while (popupStack.size > i) {
                    try {
                        supportFragmentManager.beginTransaction().apply {
                            // The entry is popped before the transaction runs, so a swallowed
                            // failure still shrinks the stack and the while loop ends.
                            remove(popupStack.pop().second)
                            commitNow()
                        }
                    } catch (e: Exception) {
                    }
                }
                // Exiting here matters, because continuing to iterate the Vector after popping
                // would make its iterator fail.
                break
            }
            // 剩下的添加 it[i]
            for (i in (popupStack.size until it.size)) {
                val popup = it[i]
                val popupComponent = UniversalPopupManager2.helper.createFragment(popup.style, viewModel)
                if (popupComponent == null) {
                    if (this.popupStack.isEmpty()) {
                        // onStackEmpty fires only when creation fails and nothing is shown yet;
                        // popups added earlier in this pass stay on screen.
                        viewModel.onStackEmpty()
                    }
                    break // 创建失败时不再往后添加，只显示当前栈的Popup
                }
                popupComponent.arguments = Bundle().apply {
                    putBoolean(KEY_IS_MULTI_INSTANCE, true)
                    putSerializable(KEY_POPUP, popup)
                }


                supportFragmentManager.beginTransaction().apply {
                    setTransition(popupComponent.transition)
                    add(R.id.btm, popupComponent)
                    // The synchronous commit places the fragment before onPopupAdded runs and
                    // before it is pushed onto popupStack.
                    commitNow()
                }

                viewModel.onPopupAdded()

                popupStack.add(popup to popupComponent)
            }
        }
        viewModel.eventLiveData.observe(this, PopupActivity2ActionObserver(this))

        LocaleManager.updateLocale(this)
    }

    override fun onStop() {
        super.onStop()
        // A pre-draw pass is dispatched on the decor view only when
        // EnterTransitionCrashOptimizer.sContext is set; any error is swallowed.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignore: Throwable) {
            }
        }
    }


    companion object {
        const val KEY_ACTIVITY_ID = "universal_popup_activity_id"
        const val KEY_IS_MULTI_INSTANCE = "is_multi_instance"
        const val KEY_POPUP = "universal_popup"
        const val KEY_RESPONSE = "universal_popup_response"

        /**
         * 派发事件
         */
        @JvmStatic
        fun dispatchPopupMessage(activity: UniversalPopupActivity2, url: String?, blankPage: Boolean) {
            // Does nothing when no handler is registered for this activity's id.
            activity.getPopup()?.onUrl(url)
        }
    }
}
