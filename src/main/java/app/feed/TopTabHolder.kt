/*
 * Shows a sideways-scrolling row of titled tabs, with an optional group of icon buttons laid over
 * the same frame. setTabs first calls reset, then builds one AnimatedTabView per config into
 * tabContainer, records each in tabs and tabPositions by title, and marks the tab whose title
 * equals selectedTitle. Tabs are looked up and compared by title, so titles act as keys. onMeasure
 * measures the tab row, then decides whether it can stay centered or must shrink beside the icons.
 */
package app.feed

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import com.zhiliaoapp.musically.tg.R

class TopTabHolder(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    companion object {
        fun centerTab(scrollView: HorizontalScrollView, tab: TopTabItem?) {
            // Kotlin's shr binds looser than +, so this is (left + right) / 2, the tab center,
            // minus half the view width. Example: left 300, right 500 and width 360 give 400 - 180
            // = 220, which puts the tab center mid view. tab must be non-null.
            val dist = (tab!!.left + tab.right shr 1) - (scrollView.width shr 1)
            scrollView.scrollTo(dist, 0)
        }
    }

    /**
     * Title to tab view; with a repeated title only the last tab is kept here, while both stay in
     * the container.
     */
    val tabs = LinkedHashMap<String, TopTabItem>()
    /**
     * Title to position in the list passed to setTabs.
     */
    val tabPositions = LinkedHashMap<String, Int>()
    val iconViews = LinkedHashMap<String, View>()
    val scrollView: HorizontalScrollView

    /** The scrolling tab row; layouts below the bar measure from its bottom edge. */
    @JvmField
    val tabView: View
    /**
     * Same view as the LinearLayout built in init, found by its id.
     */
    val tabContainer: LinearLayout?
    var moreContainer: LinearLayout? = null
    @JvmField var tabClickListener: TopTabHandler? = null
    @JvmField var selectedTab: AnimatedTabView? = null

    init {
        val view = HorizontalScrollView(context)
        view.setHorizontalFadingEdgeEnabled(true)
        view.setHorizontalScrollBarEnabled(false)
        view.setOverScrollMode(2)
        view.setFadingEdgeLength(BoxedDpConverter.toPx(ValueWrapper.of(46)))
        view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val layout = LinearLayout(context)
        layout.id = R.id.csz
        layout.orientation = LinearLayout.HORIZONTAL
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        layout.layoutParams = params
        view.addView(layout)
        scrollView = view
        tabView = view
        tabContainer = scrollView.findViewById(R.id.csz)
        addView(scrollView)
    }

    private fun createIcon(config: TopAttachConfig): ImageView {
        val icon = ImageView(context)
        // Padding of 16dp on each side of a 54dp square leaves 22dp for the image.
        val pad = BoxedDpConverter.toPx(ValueWrapper.of(16))
        ViewPaddingUtils.setPadding(icon, pad, pad, pad, pad, true)
        icon.layoutParams = FrameLayout.LayoutParams(
            BoxedDpConverter.toPx(ValueWrapper.of(54)),
            BoxedDpConverter.toPx(ValueWrapper.of(54))
        )
        icon.setImageResource(config.iconRes)
        icon.setOnClickListener(SharedTwoTargetClickListener(this, config, 53))
        return icon
    }

    private fun createTab(config: TopTabConfig, isDefault: Boolean): AnimatedTabView {
        val tab = AnimatedTabView(context)
        tab.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tabs[config.title] = tab
        // Only the default tab becomes selectedTab here; setTabs passes true just for the tab
        // whose title matches.
        if (tab is AnimatedTabView && isDefault) {
            selectedTab = tab
        }
        tab.data = config
        tab.bind(config, isDefault)
        // The click action is wrapped by ClickThrottle before it reaches
        // ConditionalTabClickListener.
        val action = ClickThrottle.throttleAction(PopupEventTask(tab, this, 33))
        tab.setOnTabClickListener(ConditionalTabClickListener(tab, action, this))
        return tab
    }

    fun reset() {
        tabs.clear()
        tabPositions.clear()
        selectedTab = null
        // reset also drops tabClickListener, so setOnTabClickListener has to be called after
        // setTabs for clicks to reach a listener.
        tabClickListener = null
        moreContainer?.removeAllViews()
        moreContainer = null
        tabContainer?.removeAllViews()
    }

    fun selectTab(tab: AnimatedTabView?) {
        centerTab(scrollView, tab)
        selectedTab = tab
        tab?.setSelectedState(true)
        for (item in tabs.values) {
            // Compared by title, so every tab sharing the selected title stays selected and all
            // others are cleared.
            if (!TextUtils.equals(
                    item.data?.title,
                    selectedTab?.data?.title
                )
            ) {
                item.setSelectedState(false)
            }
        }
    }

    fun setTabs(tabs: List<TopTabConfig>, icons: List<TopAttachConfig>?, selectedTitle: String?) {
        var selected: Boolean
        reset()
        var index = 0
        for (config in tabs) {
            // With a null selectedTitle, or no title equal to it, no tab starts selected.
            selected = config.title == selectedTitle
            tabPositions[config.title] = index
            val tab = createTab(config, selected)
            tabContainer?.addView(tab)
            index++
        }
        // Centering is posted rather than done now, because the tabs just added have not been laid
        // out yet and report zero left and right.
        post {
            val tab = selectedTitle?.let { this.tabs[it] }
            if (tab != null) {
                centerTab(scrollView, tab)
            }
        }
        if (icons != null && !icons.isEmpty()) {
            if (moreContainer == null) {
                val container = LinearLayout(context)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = 8388613
                container.layoutParams = params
                container.setGravity(Gravity.CENTER_VERTICAL)
                container.orientation = LinearLayout.HORIZONTAL
                moreContainer = container
                addView(container)
            }
            for (config in icons) {
                val icon = createIcon(config)
                iconViews.put(config.title, icon)
                moreContainer?.addView(icon)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val more = moreContainer
        if (more != null) {
            // The scroll view is measured first because the tab container's measured width, used
            // below, comes from that pass.
            measureChild(scrollView, widthMeasureSpec, heightMeasureSpec)
            measureChild(more, widthMeasureSpec, heightMeasureSpec)
            val container = tabContainer
            if (container != null) {
                val leftover = width - container.getMeasuredWidth()
                var spec: Int
                var params: FrameLayout.LayoutParams
                // Center the tabs while the icons fit beside them, otherwise shrink the tab area next to the icons.
                if (leftover >= 0 && (leftover shr 1) >= more.getMeasuredWidth() - BoxedDpConverter.toPx(
                        ValueWrapper.of(20)
                    )
                ) {
                    spec = widthMeasureSpec
                    params = container.getLayoutParams() as FrameLayout.LayoutParams
                    params.gravity = Gravity.CENTER
                    container.setLayoutParams(params)
                } else {
                    params = container.getLayoutParams() as FrameLayout.LayoutParams
                    params.gravity = 8388613
                    container.setLayoutParams(params)
                    spec = View.MeasureSpec.makeMeasureSpec(
                        width - more.getMeasuredWidth(),
                        View.MeasureSpec.getMode(widthMeasureSpec)
                    )
                }
                measureChild(scrollView, spec, heightMeasureSpec)
            }
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        scrollView.setEnabled(enabled)
        tabContainer?.setEnabled(enabled)
        // Tabs and icons are updated one by one, since a parent's enabled state does not pass to
        // its children.
        for (tab in tabs.values) {
            tab.setEnabled(enabled)
        }
        for (icon in iconViews.values) {
            icon.setEnabled(enabled)
        }
    }

    fun setOnTabClickListener(listener: TopTabHandler?) {
        tabClickListener = listener
    }
}
