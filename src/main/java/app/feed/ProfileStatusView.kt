/*
 * A status panel for a profile list that switches between hidden, loading, message and retry
 * layouts according to a ProfileEvent. Initialization inflates the layout and looks up the child
 * views once; updateStatus then sets their visibility and text for each event type.
 * clickRetryEnabled works as a one-shot flag. setHasClickRetry arms it, and in the isStatusTwo
 * configuration a ProfileStateEvent shows a toast and dispatches an action while it is armed.
 * onSizeChanged pads the content down once, when the view first gets a size.
 */
package app.feed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.zhiliaoapp.musically.tg.R

class ProfileStatusView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Holds the top padding that onSizeChanged applied to contentView. Zero means none has been
     * applied yet, which allows the adjustment to run.
     */
    var topPadding: Int
    var clickRetryEnabled: Boolean
    @JvmField
    var currentStatus: ProfileEvent
    val loadingView: CircularProgressLoadingView
    val contentView: View
    val titleView: TextView
    val subtitleView: TextView
    val actionButton: TuxTextView
    val container: ViewGroup
    val retryButton: TuxTextView
    @JvmField
    val textView: ActionButton

    constructor(context: Context) : this(context, null)

    init {
        topPadding = 0
        clickRetryEnabled = false
        currentStatus = ProfileRefreshEvent.INSTANCE
        LayoutInflater.from(context).inflate(R.layout.a4i, this, true)

        loadingView = findViewById(R.id.c_4)
        contentView = findViewById(R.id.c9k)
        titleView = findViewById(R.id.cxm)
        subtitleView = findViewById(R.id.cx_)
        actionButton = findViewById(R.id.bpm)
        // The action button gets a 4 dp rounded background filled with color n3, replacing
        // whatever background the layout gave it.
        val drawable = GradientDrawable().apply {
            cornerRadius = ValueWrapper.dp(4).toFloat()
            setColor(ContextCompatUtils.getColor(context, R.color.n3))
        }
        actionButton.background = drawable
        container = findViewById(R.id.c_k)
        retryButton = findViewById(R.id.c_n)
        textView = findViewById(R.id.cpg)
    }

    fun updateStatus(status: ProfileEvent) {
        currentStatus = status

        // This early return skips the reset at the end, so clickRetryEnabled survives a
        // ProfileRefreshEvent.
        if (status == ProfileRefreshEvent.INSTANCE) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }

        // Only ResetEvent shows the spinner; every other status hides it.
        if (status == ResetEvent.INSTANCE) {
            loadingView.visibility = VISIBLE
            loadingView.show()
        } else {
            loadingView.visibility = GONE
            loadingView.hide()
        }

        if (status is ProfileStateEvent) {
            // In this configuration the panel shows fixed title and subtitle strings with the
            // action button. Otherwise it shows just the subtitle, filled from status.name.
            if (NearbyStatusConfig.isStatusTwo()) {
                setOnClickListener(null)
                contentView.visibility = VISIBLE
                titleView.visibility = VISIBLE
                subtitleView.visibility = VISIBLE
                actionButton.visibility = VISIBLE
                titleView.text = context.getString(R.string.dpg)
                subtitleView.text = context.getString(R.string.cna)
                actionButton.visibility = VISIBLE
                container.visibility = GONE
                // The toast and the "me" dispatch fire only when armed. The flag is cleared at the
                // end of this call, so each arming fires at most once.
                if (clickRetryEnabled) {
                    AnchoredPopupToastBuilder(this).apply {
                        setTextRes(R.string.cw5)
                        setDuration(3000L)
                    }.show()
                    NearbyActionDispatcher.sendThird("me")
                }
            } else {
                contentView.visibility = VISIBLE
                titleView.visibility = GONE
                subtitleView.visibility = VISIBLE
                subtitleView.text = status.name
                actionButton.visibility = GONE
                container.visibility = GONE
            }
        } else if (status is NameValueEvent) {
            contentView.visibility = VISIBLE
            // The title is hidden for a null or empty name, but its text is still assigned. The
            // subtitle is always shown.
            titleView.visibility = if (status.name.isNullOrEmpty()) GONE else VISIBLE
            titleView.text = status.name
            subtitleView.visibility = VISIBLE
            subtitleView.text = status.value
            actionButton.visibility = GONE
            container.visibility = GONE
        } else if (status is UrlEvent) {
            contentView.visibility = VISIBLE
            titleView.visibility = if (status.name.isNullOrEmpty()) GONE else VISIBLE
            titleView.text = status.name
            subtitleView.visibility = VISIBLE
            subtitleView.text = status.url
            actionButton.visibility = GONE
            container.visibility = GONE
        } else if (status is BooleanEvent) {
            // BooleanEvent swaps the message area for the container, and enabled decides whether
            // the retry button shows.
            contentView.visibility = GONE
            container.visibility = VISIBLE
            if (status.enabled) {
                retryButton.visibility = VISIBLE
            } else {
                retryButton.visibility = GONE
            }
        } else {
            // Any other status, ResetEvent included unless it matches a branch above, leaves only
            // the spinner area.
            contentView.visibility = GONE
            container.visibility = GONE
        }

        if (status !is ResetEvent) {
            clickRetryEnabled = false
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // On first layout, push the content to 40% of the space below this view's top
        if (h != 0 && oldw == 0 && topPadding == 0) {
            val location = IntArray(2)
            getLocationInWindow(location)
            val topOffset = location[1]

            // location[1] is the view's top in window coordinates. Example: screen height 2000 and
            // top 400 give (1600) * 0.4 = 640 px of padding. A view at y 0 gets no padding.
            if (topOffset != 0) {
                val padding =
                    ((ScreenUtils.getScreenHeight(AppEnvironmentHolder.getApplication()) - topOffset) * 0.4f).toInt()

                if (padding != 0) {
                    contentView.setPadding(contentView.paddingLeft, padding, contentView.paddingRight, contentView.paddingBottom)
                    topPadding = padding
                }
            }
        }
    }

    /**
     * The value is consumed by the next updateStatus call with a status other than ResetEvent or
     * ProfileRefreshEvent.
     */
    fun setHasClickRetry(hasClickRetry: Boolean) {
        clickRetryEnabled = hasClickRetry
    }
}
