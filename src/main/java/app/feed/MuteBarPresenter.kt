/*
 * Shows a bar for a video (Aweme) whose second sentence is a clickable link that passes the video
 * to MusicReplaceManager.startDownload. The bar's views come from a ViewStub inflated on the first
 * successful show(), which then looks up and keeps the views. show() and setAweme() bind the video
 * into those views and record that the bar was shown, both in local storage and as a tracking
 * task. hide() only changes visibility and notifies the listener. Link taps arrive in onClick,
 * which hides the bar after starting the download.
 */
package app.feed

import tasks.MuteBarShownTask
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.zhiliaoapp.musically.tg.R
import java.lang.ref.WeakReference

class MuteBarPresenter : View.OnClickListener {
    /**
     * Null until show() inflates the stub. Its visibility is the only shown/hidden state, and
     * isShowing reads it.
     */
    @Volatile
    var container: ViewGroup? = null
    var stub: ViewStub?
    @JvmField
    var aweme: Aweme?
    var listener: MuteBarListener?
    var coverView: CustomViewBase? = null
    var actionView: TuxIconView? = null
    var muteText: MuteTextView? = null
    var enterParams: Map<String, String>?

    constructor(builder: MuteBarBuilder) {
        stub = builder.stub
        aweme = builder.aweme
        listener = builder.listener
        enterParams = builder.enterParams
    }

    /** The byte argument is ignored; the same as the builder constructor. */
    constructor(builder: MuteBarBuilder, marker: Byte) : this(builder)

    /**
     * The text and click bindings are null-guarded, so they are skipped until show() has looked up
     * the views.
     */
    private fun bindContent(aweme: Aweme) {
        ImageLoader.loadUrlModel(coverView, aweme.video?.originCover)
        muteText?.movementMethod = LinkMovementMethod()
        muteText?.run {
            val partOne = resolveContext().getString(R.string.cuw)
            val partTwo = resolveContext().getString(R.string.cuv)
            val text = "$partOne $partTwo"
            val spanText = SpannableString(text)
            // The second part is highlighted, bold and clickable.
            val colored = ForegroundColorSpan(Color.parseColor("#FFFE2C55"))
            // The spans start at partOne.length, so they also cover the joining space. For
            // example, "ab" and "cd" give "ab cd" with spans over indices 2 to 5, which is " cd".
            spanText.setSpan(colored, partOne.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanText.setSpan(StyleSpan(Typeface.BOLD), partOne.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Clicking the link calls this presenter's onClick.
            spanText.setSpan(ThrottledAccentLinkSpan().apply {
                this.clickListener = this@MuteBarPresenter
            }, partOne.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setText(spanText, TextView.BufferType.SPANNABLE)
        }
        actionView?.setOnClickListener(SharedViewClickDispatcher(this, 212))
    }

    private fun resolveContext(): Context {
        // Falls back to the application context before the stub is inflated, so the strings can
        // still be read.
        return container?.context ?: AppEnvironmentHolder.application
    }

    fun setAweme(aweme: Aweme) {
        // True when the new video has the same aid as the current one. In that case the shown
        // record is skipped, so rebinding the same visible video is not counted again.
        val shouldTrack = TextUtils.equals(this.aweme?.aid, aweme.aid)
        this.aweme = aweme
        bindContent(aweme)
        if (this.isShowing && !shouldTrack) {
            storeMuteBarShown(aweme)
        }
    }

    fun show(): Boolean {
        val currentAweme = aweme
        // With no video, or one AwemeFilter rejects, this returns false without touching any view.
        if (currentAweme == null || !AwemeFilter.isEligible(currentAweme)) {
            return false
        }

        if (container == null) {
            stub?.run {
                // Inflation is only tried while the stub has a parent. If no container results,
                // the check below returns false.
                if (parent != null) {
                    container = inflate() as ViewGroup?
                }
            }
            val containerView = container ?: return false
            // The bar stays gone while it is being set up and is made visible only after binding.
            containerView.visibility = View.GONE
            // Exposes this presenter through a weak reference, so holding it does not keep the
            // presenter reachable.
            MuteBarState.presenterRef = WeakReference<MuteBarPresenter>(this)
            coverView = containerView.findViewById<CustomViewBase>(R.id.c79)
            actionView = containerView.findViewById<TuxIconView>(R.id.c3j)
            muteText = containerView.findViewById<MuteTextView>(R.id.cz6)
        }

        bindContent(currentAweme)
        if (container?.visibility != View.VISIBLE) {
            container?.visibility = View.VISIBLE
        }
        // Recorded on every successful show(), even when the bar was already visible.
        storeMuteBarShown(currentAweme)
        return true
    }

    fun hide() {
        var containerView = container ?: return
        // the listener's onTap fires only on a real visible-to-gone change.
        if (containerView.visibility != View.VISIBLE) {
            return
        }

        containerView.visibility = View.GONE
        // Called after the visibility change, so isShowing already reads false inside onTap.
        listener?.onTap()
    }

    val isShowing: Boolean
        get() = container?.visibility == View.VISIBLE

    override fun onClick(view: View) {
        // Prefers the activity of the bar's own context, then the top of the activity stack. If
        // neither exists, the click does nothing.
        var activity = ActivityUtils.findActivity(container?.context)
        if (activity == null) {
            activity = ActivityStack.getTopActivity()
        }

        if (activity != null) {
            aweme?.run {
                val config = MusicReplaceConfig(this)
                // A missing enter_from entry, or no params at all, passes an empty string.
                config.enterFrom = enterParams?.get("enter_from") ?: ""
                MusicReplaceManager.INSTANCE.startDownload(activity, config)
                hide()
            }
        }
    }

    companion object {
        /**
         * Writes two entries. The first is a last-shown time under the key prefix. The second is a
         * per-video flag whose key holds the aid; for example, prefix "p" and aid "7" give
         * "p_7_mute_bar_show_aid". A tracking task is then queued.
         */
        fun storeMuteBarShown(aweme: Aweme) {
            val aid = aweme.aid
            val timeKey = MuteBarState.keyPrefix() + "_mute_bar_show_time"
            MuteBarState.storage().storeLong(timeKey, System.currentTimeMillis() + StartTime.timestamp)
            val aidKey = MuteBarState.keyPrefix() + "_" + aid + "_mute_bar_show_aid"
            MuteBarState.storage().storeBoolean(aidKey, true)
            val trackTask = MuteBarShownTask(aweme, 115)
            TaskExecutor.submit(trackTask, AppLogEventTracker.getExecutor(), null)
        }
    }
}
