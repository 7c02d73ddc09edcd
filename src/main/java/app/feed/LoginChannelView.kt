/*
 * Builds the login panel's channel list and binds it to a RecyclerView. setupUI must run first: it
 * fills the terms and phone-login text views, picks the channel order, and then installs the
 * adapter. The order comes from one of several sources: the login-guide or lite settings strings,
 * dynamic channel settings, or fixed orders by region. Lobby, age-gate and first-launch rules then
 * remove or hide entries. The channels list always starts with a HalfPanelShownState header.
 * Hidden entries move to hiddenChannels, with a HalfPanelHiddenState entry appended. Views are
 * looked up once and kept in viewCache.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bytedance.ies.abmock.SettingsManager
import com.zhiliaoapp.musically.tg.R
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

internal class LoginChannelView(context: Context) : FrameLayout(context, null) {
    /**
     * Created lazily on the first findCachedView call.
     */
    private var viewCache: HashMap<Int, View?>? = null
    var listener: LoginPanelListener? = null
    var phoneMode = false
    val channels = ArrayList<LoginPanelBase>()
    /**
     * Filled only on the age-gate first-launch path of setupUI, and cleared at the start of each
     * setupUI call.
     */
    val hiddenChannels = ArrayList<LoginPanelBase>()

    init {
        inflate(context, R.layout.w9, this)
    }

    /**
     * This is a var because setupUI swaps in a different label string for the age gate. Later adds
     * and removes in setupUI then use the new instance.
     */
    var phoneOrEmailChannel = FeedCacheKey(
        R.drawable.a5y,
        R.string.cql,
        "phone_or_email",
        R.drawable.a5z
    )
    val googleChannel = FeedCacheKey(
        R.drawable.a61,
        R.string.crm,
        "google"
    )
    val facebookChannel = FeedCacheKey(
        R.drawable.a60,
        R.string.crl,
        "facebook"
    )
    val twitterChannel = FeedCacheKey(
        R.drawable.a62,
        R.string.cro,
        "twitter"
    )
    val vkChannel = FeedCacheKey(
        R.drawable.a63,
        R.string.ek0,
        "vk"
    )
    val tiktokChannel = FeedCacheKey(
        R.drawable.abw,
        R.string.ch6,
        "tiktok"
    )

    fun findCachedView(id: Int): View? {
        var cache: HashMap<Int, View?> = viewCache ?: run {
            val hashMap = HashMap<Int, View?>()
            viewCache = hashMap
            hashMap
        }
        // A null result is stored too, but a stored null is treated as a miss, so findViewById
        // runs again on the next call.
        var v: View? = cache.get(id)
        if (v != null) {
            return v
        }
        v = findViewById<View>(id)
        cache.put(id, v)
        return v
    }

    val recyclerView: RecyclerView?
        get() = findCachedView(R.id.cmp) as RecyclerView?

    fun addTiktokChannel() {
        if (!channels.contains(tiktokChannel)) {
            channels.add(1, tiktokChannel)
            recyclerView?.adapter?.notifyItemInserted(1)
        }
    }

    /**
     * Maps each setting token to a ChannelType and appends its feedKey in input order; repeated
     * tokens are appended again. "sms" becomes SMS on the age gate and SMSOnlyLogin otherwise.
     * Tokens with no matching value become UNKNOWN and are skipped. Google is added only while the
     * lobby is enabled.
     */
    private fun addChannels(currentTypes: List<String>, isAgeGate: Boolean) {
        currentTypes.forEach {
            var type = if (it == "sms") {
                if (isAgeGate) {
                    ChannelType.SMS
                } else {
                    ChannelType.SMSOnlyLogin
                }
            } else {
                ChannelType.values().find { item -> it == item.value }
            } ?: ChannelType.UNKNOWN
            if (type != ChannelType.UNKNOWN) {
                val cacheKey = type.feedKey
                if (cacheKey != null) {
                    if (cacheKey.key == "google") {
                        if (LoginFeatureGate.isLobbyEnabled()) {
                            channels.add(cacheKey)
                        }
                    } else {
                        channels.add(cacheKey)
                    }
                }
            }
        }
    }

    private fun isNewLoginFlow(): Boolean {
        // phoneMode is set from setupUI's isAgeGate argument, so this is only true after
        // setupUI(true).
        return BooleanFeatureFlag.isFeatureEnabled() && phoneMode
    }

    fun setupUI(isAgeGate: Boolean) {
        findCachedView(R.id.cmp)!!.viewTreeObserver.addOnGlobalLayoutListener(
            PageLoadingReporter.INSTANCE
        )
        phoneMode = isAgeGate
        if (isAgeGate) {
            // Same icons and key as the initial value; only the label string differs.
            phoneOrEmailChannel = FeedCacheKey(
                R.drawable.a5y,
                R.string.cqk,
                "phone_or_email",
                R.drawable.a5z
            )
        }
        if (isAgeGate) {
            val termsText = findCachedView(R.id.cxd) as TuxTextView
            val termsStart = LazyTable.getArray(132) as (View) -> Unit
            val termsLinks = LazyTable.getArray(133) as (View) -> Unit
            val region = RegionHelper.getRegion().uppercase(Locale.ROOT)
            // Region "TR" gets a different terms string; the region is uppercased with Locale.ROOT
            // first.
            val termsTextRes = if (region == "TR") R.string.eeo else R.string.crh
            TextSpanHelper.highlightLinks(
                termsText,
                context,
                termsStart,
                termsLinks,
                termsTextRes
            )
            // 0 is View.VISIBLE and 8, below, is View.GONE; the terms text shows only on the age
            // gate.
            findCachedView(R.id.cxd)!!.visibility = 0
            val phoneLoginView = findCachedView(R.id.cxk) as TuxTextView
            TextSpanHelper.highlightText(
                phoneLoginView,
                context as? FragmentActivity?,
                R.string.crr,
                R.string.dj4
            )
            findCachedView(R.id.cxk)!!.setOnClickListener(
                SharedViewClickDispatcher(
                    this,
                    144
                )
            )
        } else {
            findCachedView(R.id.cxd)!!.visibility = 8
            val phoneLoginView = findCachedView(R.id.cxk) as TuxTextView
            TextSpanHelper.highlightText(
                phoneLoginView,
                context as? FragmentActivity?,
                R.string.ca7,
                R.string.ca8
            )
            findCachedView(R.id.cxk)!!.setOnClickListener(
                SharedViewClickDispatcher(
                    this,
                    145
                )
            )
        }
        // The lists are rebuilt from scratch, so calling setupUI again does not keep channels from
        // an earlier call.
        channels.clear()
        hiddenChannels.clear()
        channels.add(
            app.feed.HalfPanelShownState()
        )
        val setting = app.feed.LoginGuideSettings.getSetting()
        if (setting?.enableLoginGuide == true) {
            // The age gate takes enableLoginTypes from the login guide setting, or an empty list,
            // which adds nothing after the header.
            val currentTypes = if (isAgeGate) {
                app.feed.LoginGuideSettings.getSetting()?.enableLoginTypes ?: emptyList()
            } else {
                run {
                    // The parsed list is cached in AceLiteLoginChannels.cachedChannels, so the
                    // string is split only once. For example, "facebook,google" becomes [SMS
                    // value, "facebook", "google"].
                    if (app.feed.AceLiteLoginChannels.cachedChannels == null) {
                        SettingsManager.L()
                        val setString = SettingsManager.L("ace_lite_login_channels", "sms,facebook,google")
                        try {
                            val channelList = ArrayList<String>()
                            setString.split(",").forEach { channelList.add(it) }
                            // SMS always comes first when the setting leaves it out
                            if (!channelList.contains(ChannelType.SMS.value)) {
                                channelList.add(0, ChannelType.SMS.value)
                            }
                            app.feed.AceLiteLoginChannels.cachedChannels = channelList
                        } catch (e: Exception) {
                            // If parsing throws, the defaults are used for this call only and
                            // nothing is cached.
                            return@run app.feed.AceLiteLoginChannels.defaultChannels
                        }
                    }
                    app.feed.AceLiteLoginChannels.cachedChannels ?: app.feed.AceLiteLoginChannels.defaultChannels
                }
            }
            addChannels(currentTypes, isAgeGate)
        } else {
            // Any exception from the call counts as false.
            val liteHomeEnabled = try {
                app.feed.ConstantsHolder.DEFAULTS.isNetworkAvailable()
            } catch (e: Exception) {
                false
            }
            if (liteHomeEnabled && app.feed.LoginChannelDynamicFlag.isLoginChannelDynamicEnabled()) {
                val newFlow = isNewLoginFlow()
                val currentTypes = if (newFlow) {
                    run {
                        // For "prioritize_login_channels" the default is empty. An empty value
                        // skips parsing and caching, so each call falls back to getChannelOrder().
                        if (app.feed.LoginChannelOrder.channelOrder == null) {
                            SettingsManager.L()
                            val setString = SettingsManager.L("prioritize_login_channels", "")
                            if (!TextUtils.isEmpty(setString)) {
                                try {
                                    val channelList = ArrayList<String>()
                                    setString.split(",").forEach { channelList.add(it) }
                                    // SMS always comes first when the setting leaves it out
                                    if (!channelList.contains(ChannelType.SMS.value)) {
                                        channelList.add(0, ChannelType.SMS.value)
                                    }
                                    app.feed.LoginChannelOrder.channelOrder = channelList
                                } catch (e: Exception) {
                                    return@run app.feed.LoginChannelOrder.getChannelOrder()
                                }
                            }
                        }
                        app.feed.LoginChannelOrder.channelOrder ?: app.feed.LoginChannelOrder.getChannelOrder()
                    }
                } else {
                    app.feed.LiteLoginChannels.getChannels()
                }
                addChannels(currentTypes, isAgeGate)
            } else if (isNewLoginFlow()) {
                // Regions in this list put phone_or_email second, after Google, for example "KE"
                // gives google, phone_or_email, facebook. Other regions put it last.
                if ("AO,BF,BI,BJ,BW,CD,CF,CG,CI,CM,CV,DJ,ER,ET,GA,GH,GM,GN,GQ,GW,KE,LS,LR,MG,ML,MR,MU,MW,MZ,NA,NE,NG,RW,SC,SD,SL,SN,SO,SS,ST,SZ,TG,TZ,UG,ZA,ZM,ZW".contains(
                        RegionHelper.getRegion().uppercase(Locale.ENGLISH),
                        false
                    )
                ) {
                    channels.add(googleChannel)
                    channels.add(phoneOrEmailChannel)
                    channels.add(facebookChannel)
                } else {
                    channels.add(googleChannel)
                    channels.add(facebookChannel)
                    channels.add(phoneOrEmailChannel)
                }
            } else {
                // In this fallback, phone_or_email always comes first and the region then orders
                // the social channels. For example, "JP" gives phone_or_email, google, twitter,
                // facebook, and any unlisted region gives phone_or_email, facebook, google,
                // twitter.
                channels.add(phoneOrEmailChannel)
                val region = RegionHelper.getRegion().uppercase(Locale.ENGLISH)
                when (region) {
                    "AM", "BY", "KZ", "RU", "UZ", "MD", "EE" -> {
                        channels.add(vkChannel)
                        channels.add(googleChannel)
                        channels.add(facebookChannel)
                        channels.add(twitterChannel)
                    }
                    "IN", "PK", "BD", "US", "LK" -> {
                        channels.add(facebookChannel)
                        channels.add(googleChannel)
                        channels.add(twitterChannel)
                    }
                    "KR", "ES", "UA" -> {
                        channels.add(googleChannel)
                        channels.add(facebookChannel)
                        channels.add(twitterChannel)
                    }
                    "JP" -> {
                        channels.add(googleChannel)
                        channels.add(twitterChannel)
                        channels.add(facebookChannel)
                    }
                    else -> {
                        channels.add(facebookChannel)
                        channels.add(googleChannel)
                        channels.add(twitterChannel)
                    }
                }
            }
        }
        // This runs after every branch above. Without the lobby, Google is removed whichever
        // source added it. With the lobby in the new flow, regions CI and IQ lose phone_or_email.
        if (LoginFeatureGate.isLobbyEnabled()) {
            if (isNewLoginFlow()) {
                val region = RegionHelper.getRegion().uppercase(Locale.ENGLISH)
                when (region) {
                    "CI", "IQ" -> {
                        channels.remove(phoneOrEmailChannel)
                    }
                }
            }
        } else {
            channels.remove(googleChannel)
        }
        // Reduces to isAgeGate && !isDynamicSettingsEnabled(): Twitter is dropped only on the age
        // gate when dynamic settings are off.
        if (!(!isAgeGate || DynamicSettingsFlag.isDynamicSettingsEnabled())) {
            val iterator = channels.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item is FeedCacheKey && item.key == "twitter") {
                    iterator.remove()
                }
            }
        }
        // Header entries are not FeedCacheKey and stay in the list. A key other than twitter or
        // facebook hits continue and is kept.
        if (isAgeGate && LoginFeatureGate.isFirstLaunch()) {
            // Twitter, and Facebook when its app is not installed, move to the hidden list
            val iterator = channels.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item is FeedCacheKey) {
                    if (item.key != "twitter") {
                        if (item.key != "facebook") {
                            continue
                        }
                        // The installed check is cached in LoginFeatureGate.facebookInstalled, so
                        // the package lookup happens only while that value is null.
                        val installed = LoginFeatureGate.facebookInstalled
                        if (installed != null) {
                            if (installed) {
                                continue
                            }
                        } else {
                            try {
                                // getPackageInfo throws NameNotFoundException when the package is
                                // absent; that case marks Facebook as not installed and it falls
                                // through to be hidden.
                                AppContextHolder.appContext.packageManager.getPackageInfo("com.facebook.katana", 0)
                                LoginFeatureGate.facebookInstalled = true
                                continue
                            } catch (e: PackageManager.NameNotFoundException) {
                                LoginFeatureGate.facebookInstalled = false
                            }
                        }
                    }
                    hiddenChannels.add(item)
                    iterator.remove()
                }
            }
            // The hidden-state entry is appended only when something was actually hidden, after
            // all visible channels.
            if (hiddenChannels.isNotEmpty()) {
                channels.add(
                    HalfPanelHiddenState()
                )
            }
        }
        // The adapter is created over the finished channels list; addTiktokChannel later changes
        // that list and notifies this adapter at position 1.
        recyclerView!!.adapter = CommentListAdapter(
            isAgeGate, channels, ExposeCallbackHandler(this, 300) as (String) -> Unit
        )
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        val recyclerView = recyclerView!!
        // Turns off change animations when the item animator is a SimpleItemAnimator; other
        // animators are left as they are.
        val itemAnimator = recyclerView.itemAnimator as? SimpleItemAnimator
        itemAnimator?.supportsChangeAnimations = false
    }
}
