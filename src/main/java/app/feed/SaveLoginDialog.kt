package app.feed

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.fragment.app.FragmentActivity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import Y.ChangeObserver
import tasks.ProfileTaskCallable
import com.ss.android.ugc.aweme.account_api.IAccountService
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.zhiliaoapp.musically.tg.R
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Bottom-sheet dialog that lists cached accounts followed by two fixed default entries, and
 * reports its show and dismiss to PanelManager.
 */
class SaveLoginDialog : AbstractLoginDialog() {
    /**
     * Held weakly so the dialog never keeps the host activity alive; onDismiss uses it to show the
     * panel in that host again.
     */
    var listenerRef: WeakReference<FragmentActivity>? = null

    override fun getDialogType(): String {
        return "save_login_dialog"
    }

    override fun initBottomSheet() {
        super.initBottomSheet()
        LoginEventSender.reportAwemeEvent(
            getViewModel()?.aweme,
            false,
            this,
            mapOf(getDialogTypePair())
        )
        // 0 only when entered from "first_launch", 1 for every other entry point.
        val notFirstLaunch = if (getHint() != "first_launch") 1 else 0
        TaskExecutor.call(ProfileTaskCallable(notFirstLaunch, 0), ThreadPools.getExecutor(), null)
    }

    private fun initAccountList() {
        val dataList = ArrayList<AccountListItem>()
        val selectAccountList = AccountListCache.getSelectAccountList()
        // If the cache is not an ArrayList, the list holds only the two default entries.
        if (selectAccountList is ArrayList<*>) {
            for (cached in selectAccountList as ArrayList<com.google.gson.internal.LinkedTreeMap<*, *>>) {
                val accountInfo = UserAccountInfo()
                accountInfo.lastActive = cached["lastActive"] as? String
                accountInfo.avatar = cached["avatar"] as? String
                accountInfo.secUid = cached["secUid"] as? String
                accountInfo.bindPhone = cached["bindPhone"] as? String
                accountInfo.email = cached["email"] as? String
                accountInfo.nickname = cached["nickname"] as? String
                // Only a Double is accepted and it is truncated toward zero, e.g. 1.7E12 becomes
                // 1700000000000L; any other type gives 0.
                accountInfo.logoutTime = if (cached["logoutTime"] is Double) (cached["logoutTime"] as Double).toLong() else 0L
                accountInfo.platform = cached["platform"] as? String ?: ""
                accountInfo.uid = cached["uid"] as? String ?: ""
                accountInfo.dTicket = cached["dTicket"] as? String ?: ""
                // Stored as a string, so a missing or non-numeric value gives 0.
                accountInfo.lastLoginTime = (cached["last_login_time"] as? String)?.toLongOrNull() ?: 0L
                // With dynamic channels on, only the four fixed platform names or a lite channel
                // are listed; with it off every cached account is shown.
                if ((LoginChannelDynamicFlag.isLoginChannelDynamicEnabled())) {
                    if ("sms_verification" == accountInfo.platform || "email" == accountInfo.platform || "username" == accountInfo.platform || "tiktok" == accountInfo.platform || LiteLoginChannels.getChannels().contains(accountInfo.platform)) {
                        dataList.add(accountInfo)
                    }
                } else {
                    dataList.add(accountInfo)
                }
            }
        }
        // The two default entries always come last, so the adapter never gets an empty list.
        dataList.add(DefaultLoginStateOne())
        dataList.add(DefaultLoginStateTwo())
        requireView().findViewById<RecyclerView>(R.id.cmo).itemAnimator?.let { itemAnimator ->
            if (itemAnimator is DefaultItemAnimator) {
                // Change animations are turned off so a rebound row updates in place.
                itemAnimator.supportsChangeAnimations = false
            }
        }
        requireView().findViewById<RecyclerView>(R.id.cmo).setLayoutManager(LinearLayoutManager(requireContext()))
        requireView().findViewById<RecyclerView>(R.id.cmo).setAdapter(
            SavedLoginAccountAdapter(
                dataList,
                ExposeCallbackHandler(this, 304) as (UserAccountInfo) -> Unit,
                RemoveFeedItemAction(this, dataList as MutableList<Any>, selectAccountList as? ArrayList<Any?>) as (UserAccountInfo, Int) -> Unit
            )
        )
    }

    private fun initView() {
        TextSpanHelper.highlightText(
            requireView().findViewById<TuxTextView>(R.id.cxi),
            context as? FragmentActivity,
            R.string.ca7,
            R.string.ca8
        )
        requireView().findViewById<View>(R.id.cxi).setOnClickListener(
            SecondaryLoginClickListener.INSTANCE
        )
    }

    override fun onLoginUnavailable() {
        val activity = getActivity() ?: return

        activity.startActivity(LoginIntentFactory.create(activity, Bundle()))
        LoginEventSender.reportAwemeEnter(
            getViewModel()?.aweme,
            (requireView().findViewById<ViewPager>(R.id.d2b).currentItem == 0),
            this,
            mapOf(getDialogTypePair())
        )
    }

    override fun observeViewModel() {
        loginViewModel = ViewModelLookup.of(this, null).get(LoginViewModel::class.java)
        loginViewModel?.userLiveData?.observe(this, ChangeObserver(this, 378))
        loginViewModel?.resultLiveData?.observe(this, ChangeObserver(this, 379))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.wc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initAccountList()

        PanelManagerHolder.getManager()
        PanelManager.showPanel(DialogType.NATIVE_SAVE_LOGIN_DIALOG)
        PanelManagerHolder.getManager()
        // Captured after onPanelShow so that onDismiss can show the panel in the same host.
        listenerRef = WeakReference(PanelManager.getCurrentHost())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted, so the exit task runs on the main thread after onDismiss returns.
        mainHandler.post(LoginPanelExitTask.INSTANCE)

        val service: IAccountService? = AccountManager.getAccountService()
        if (service == null || !service.isLoggedIn()) {
            //如果用户登录， 不上报这个事件
            LoginEventSender.reportAwemeEvent(
                getViewModel()?.aweme,
                false,
                this,
                mapOf(getDialogTypePair())
            )
        }

        // Nothing is shown if the host activity has already been collected.
        listenerRef?.get()?.let { realHost ->
            PanelManagerHolder.getManager()
            PanelManager.showPanelIn(DialogType.NATIVE_SAVE_LOGIN_DIALOG, realHost)
        }
    }
}
