/*
 * Keeps the top tab bar's state in one process-wide object: the tab holder, the lifecycle owner, a
 * transition listener and the last Friends and Following badges. setupTabs fills the holder with
 * one tab view per config, plus optional end-aligned icons. selectTab switches tabs only after the
 * transition listener agrees, and updateBadge and clearBadge draw or remove a dot or a number on a
 * tab. Every view operation needs tabLayout to be set first and does nothing while it is null,
 * though badge bookkeeping still happens. The nested LifecycleObserver calls release when its
 * owner is destroyed, which clears the holder, owner and listener.
 */
package com.ss.android.ugc.aweme.tab.top

import app.feed.AnimatedTabView
import app.feed.SharedTwoTargetClickListener
import app.feed.ContextCompatUtils
import app.feed.ConditionalTabClickListener
import app.feed.DeviceUtil
import app.feed.BoxedDpConverter
import app.feed.HostLifecycleObserver
import app.feed.LazyFactory
import app.feed.LazyFactoryValue
import androidx.lifecycle.LifecycleOwner
import app.feed.PopupEventTask
import app.feed.IndexedLazyValueTable
import app.feed.TopTabHolder
import app.feed.TabNotice
import app.feed.TabPaddingDefaults
import app.feed.ClickThrottle
import app.feed.TopAttachConfig
import app.feed.TopTabConfig
import app.feed.TopTabDelegate
import app.feed.TopTabItem
import app.feed.HomeTopTabListener
import app.feed.TopTabUtils
import app.feed.TuxTextView
import app.feed.ValueWrapper

import Y.ARunnableS1S1100000_1

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.zhiliaoapp.musically.tg.R

import kotlin.jvm.functions.Function0

object TopTabManager {

    /**
     * Holds the tab views and their lookup maps by title. It is set from outside this object and
     * nulled by release, and every method here checks it before use.
     */
    @JvmField
    var tabLayout: TopTabHolder? = null

    /**
     * Owner whose lifecycle release detaches the observer from.
     */
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Asked by selectTab whether a switch may happen; while it is null, no tab switch is ever
     * made.
     */
    @JvmField
    var tabTransition: HomeTopTabListener? = null

    /**
     * Last badge given for the "FRIENDS" label. It is stored even when no tab layout exists,
     * cleared by clearBadge, and left untouched by release.
     */
    @JvmField
    var friendsBadge: TabNotice? = null

    /**
     * Same as friendsBadge, for the "FOLLOWING" label.
     */
    @JvmField
    var followingBadge: TabNotice? = null

    @JvmField
    var tabIcons: List<TopAttachConfig>? = null

    /**
     * Key of the last tab that selectTab switched to; setupTabs does not set it for the default
     * tab.
     */
    @JvmField
    var selectedTab: String? = null

    @JvmField
    val lifecycleObserverLazy: LazyFactoryValue<*> = LazyFactory.createDefault(IndexedLazyValueTable.getArr(103))

    @JvmField
    var tabItems: MutableList<TopTabConfig> = mutableListOf()

    /**
     * release removes the observer returned here, so the removal only works if the lazy value
     * yields the same instance that was added to the owner's lifecycle.
     */
    @JvmStatic
    fun getLifecycleObserver(): LifecycleObserver {
        return lifecycleObserverLazy.value as LifecycleObserver
    }

    /**
     * Looks the tab up by the badge label and acts only if it is an AnimatedTabView whose bound
     * title equals that label. Count 0 clears the tab's badge, 1 shows a dot icon, and 2 shows a
     * number taken from position. Any other count leaves the view unchanged.
     */
    @JvmStatic
    fun updateBadge(badge: TabNotice) {
        val layout = tabLayout
        if (layout != null) {
            val tabItem = layout.tabs[badge.label]
            if (tabItem is AnimatedTabView) {
                val title = tabItem.data?.title
                if (TextUtils.equals(title, badge.label)) {
                    tabItem.currentItem = badge
                    when (badge.count) {
                        0 -> {
                            tabItem.reset()
                        }
                        1 -> {
                            // The dot view is created once per tab and reused, so later calls only
                            // toggle its visibility. It is pinned top-end, 12dp down and 3dp in
                            // from the end edge, with the left and right margins swapped for
                            // right-to-left layouts.
                            if (tabItem.iconView == null) {
                                val context = tabItem.getContext()
                                val imageView = ImageView(context)
                                val drawable = ContextCompatUtils.getDrawable(context, R.drawable.abh)
                                imageView.setImageDrawable(drawable)
                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                                val size = TabPaddingDefaults.defaultSpacing
                                val layoutParams = FrameLayout.LayoutParams(size, size)
                                if (DeviceUtil.isRtl(imageView)) {
                                    layoutParams.setMargins(BoxedDpConverter.toPx(ValueWrapper.wrap(3)), BoxedDpConverter.toPx(ValueWrapper.wrap(12)), BoxedDpConverter.toPx(ValueWrapper.wrap(0)), 0)
                                } else {
                                    layoutParams.setMargins(0, BoxedDpConverter.toPx(ValueWrapper.wrap(12)), BoxedDpConverter.toPx(ValueWrapper.wrap(3)), 0)
                                }
                                layoutParams.gravity = Gravity.END or Gravity.TOP
                                layoutParams.marginEnd = BoxedDpConverter.toPx(ValueWrapper.wrap(3))
                                imageView.setLayoutParams(layoutParams)
                                tabItem.iconView = imageView
                                tabItem.addView(imageView)
                            }
                            tabItem.iconView?.setVisibility(View.VISIBLE)
                            // Showing the dot hides the number view if one exists, so the two
                            // never show together in this branch.
                            tabItem.textView?.setVisibility(View.GONE)
                        }
                        2 -> {
                            // The number view is also built once per tab: at least 13dp square, a
                            // single line, 4dp side padding, and the same top-end placement as the
                            // dot.
                            if (tabItem.textView == null) {
                                val context = tabItem.getContext()
                                val textView = TuxTextView(context)
                                val drawable = ContextCompatUtils.getDrawable(context, R.drawable.ab0)
                                textView.setBackground(drawable)
                                textView.setGravity(Gravity.CENTER)
                                textView.setClickable(false)
                                textView.setMinWidth(BoxedDpConverter.toPx(ValueWrapper.wrap(13)))
                                textView.setMinHeight(BoxedDpConverter.toPx(ValueWrapper.wrap(13)))
                                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                if (DeviceUtil.isRtl(textView)) {
                                    layoutParams.setMargins(BoxedDpConverter.toPx(ValueWrapper.wrap(3)), BoxedDpConverter.toPx(ValueWrapper.wrap(12)), BoxedDpConverter.toPx(ValueWrapper.wrap(0)), 0)
                                } else {
                                    layoutParams.setMargins(0, BoxedDpConverter.toPx(ValueWrapper.wrap(12)), BoxedDpConverter.toPx(ValueWrapper.wrap(3)), 0)
                                }
                                layoutParams.gravity = Gravity.END or Gravity.TOP
                                layoutParams.marginEnd = BoxedDpConverter.toPx(ValueWrapper.wrap(3))
                                textView.setLayoutParams(layoutParams)
                                textView.setTextColor(ContextCompatUtils.getColor(context, R.color.nx))
                                textView.setLines(1)
                                textView.setPadding(BoxedDpConverter.toPx(ValueWrapper.wrap(4)), 0, BoxedDpConverter.toPx(ValueWrapper.wrap(4)), 0)
                                textView.setTuxFont(92)
                                tabItem.textView = textView
                                tabItem.addView(textView)
                            }
                            tabItem.textView?.let { textView ->
                                textView.setVisibility(if (badge.position > 0) View.VISIBLE else View.GONE)
                                val position = badge.position
                                // Clamps the shown value: position 7 shows "7" and 150 shows "99".
                                val text = if (position <= 0) "0" else if (position > 99) "99" else position.toString()
                                textView.setText(text)
                                val layoutParams = textView.getLayoutParams()
                                if (layoutParams is FrameLayout.LayoutParams) {
                                    // Positions above 10 drop the 3dp end inset and keep only the
                                    // 12dp top margin; for example, 12 sits flush with the end
                                    // edge. Positions of 10 or less keep the same inset the dot
                                    // uses.
                                    if (badge.position > 10) {
                                        layoutParams.setMargins(BoxedDpConverter.toPx(ValueWrapper.wrap(0)), BoxedDpConverter.toPx(ValueWrapper.wrap(12)), BoxedDpConverter.toPx(ValueWrapper.wrap(0)), 0)
                                        layoutParams.marginEnd = 0
                                    } else {
                                        if (DeviceUtil.isRtl(tabItem)) {
                                            layoutParams.setMargins(BoxedDpConverter.toPx(ValueWrapper.wrap(3)), BoxedDpConverter.toPx(ValueWrapper.wrap(12)), BoxedDpConverter.toPx(ValueWrapper.wrap(0)), 0)
                                        } else {
                                            layoutParams.setMargins(0, BoxedDpConverter.toPx(ValueWrapper.wrap(12)), BoxedDpConverter.toPx(ValueWrapper.wrap(3)), 0)
                                        }
                                        layoutParams.marginEnd = BoxedDpConverter.toPx(ValueWrapper.wrap(3))
                                    }
                                }
                            }
                            // If the number ends up hidden, the dot keeps whatever visibility it
                            // had before.
                            tabItem.textView?.let { textView ->
                                if (textView.getVisibility() == View.VISIBLE) {
                                    tabItem.iconView?.setVisibility(View.GONE)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The badge is stored for these two labels even when no tab layout exists or the tab
        // lookup failed; badges with any other label are not stored.
        if (badge.label == "FRIENDS") {
            friendsBadge = badge
        } else if (badge.label == "FOLLOWING") {
            followingBadge = badge
        }
    }

    /**
     * Resets the tab's badge views if the tab is an AnimatedTabView, without the title check that
     * updateBadge makes, and forgets the stored badge for the two tracked labels.
     */
    @JvmStatic
    fun clearBadge(label: String) {
        val layout = tabLayout
        if (layout != null) {
            val tabItem = layout.tabs[label]
            if (tabItem is AnimatedTabView) {
                tabItem.reset()
            }
        }
        if (label == "FRIENDS") {
            friendsBadge = null
        } else if (label == "FOLLOWING") {
            followingBadge = null
        }
    }

    /**
     * Does nothing when the layout is missing, the key is unknown, or the target's text already
     * equals the selected tab's text. Otherwise tabTransition decides; a null callback is replaced
     * by an empty one, so the listener always receives a function.
     */
    @JvmStatic
    fun selectTab(key: String, callback: (() -> Unit)?) {
        val layout = tabLayout
        if (layout != null) {
            val target = layout.tabs[key]
            if (target != null) {
                val currentTabItem = layout.selectedTab
                val currentTitle = if (currentTabItem != null) TopTabUtils.getTopTabText(currentTabItem) else null
                val targetTitle = TopTabUtils.getTopTabText(target)
                if (TextUtils.equals(currentTitle, targetTitle)) {
                    return
                }
                val listener = tabTransition
                if (listener?.canSwitch(target, currentTabItem, callback ?: {}) == true) {
                    // The layout and the tab are read again after canSwitch returns. The visual
                    // switch is skipped if the selected tab already matches the key, but
                    // selectedTab is still updated.
                    val layout2 = tabLayout
                    if (layout2 != null) {
                        val tabItem = layout2.tabs[key]
                        if (tabItem != null && tabItem is AnimatedTabView) {
                            val selectedTabItem = layout2.selectedTab
                            if (selectedTabItem == null || !selectedTabItem.matchesKey(key)) {
                                layout2.selectTab(tabItem)
                            }
                        }
                    }
                    selectedTab = key
                }
            }
        }
    }

    /**
     * Rebuilds the bar: layout.reset runs first, then each config gets a fresh AnimatedTabView,
     * registered under its title with its index stored in tabPositions. A repeated title
     * overwrites the earlier map entries, but both views are still added to the container. Tabs
     * whose title equals defaultSelected are bound as selected, and the holder's selectedTab ends
     * as the last such tab.
     */
    @JvmStatic
    fun setupTabs(tabs: List<TopTabConfig>, icons: List<TopAttachConfig>?, defaultSelected: String) {
        val layout = tabLayout
        if (layout == null) {
            return
        }
        layout.reset()
        for ((index, tabConfig) in tabs.withIndex()) {
            val isSelected = tabConfig.title == defaultSelected
            layout.tabPositions[tabConfig.title] = index
            val tabItem = AnimatedTabView(layout.getContext(), 0.toByte())
            tabItem.setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val tabEntry: TopTabItem = tabItem
            layout.tabs[tabConfig.title] = tabEntry
            if (tabEntry is AnimatedTabView && isSelected) {
                layout.selectedTab = tabEntry
            }
            tabEntry.data = tabConfig
            tabEntry.bind(tabConfig, isSelected)
            // Each tap goes through ClickThrottle.throttleAction wrapping the popup task, then
            // through a conditional listener that holds the tab, the throttled action and the
            // layout.
            val throttledClick = ClickThrottle.throttleAction(PopupEventTask(tabItem, layout, 33))
            val conditionalListener = ConditionalTabClickListener(tabItem, throttledClick, layout)
            tabItem.setOnTabClickListener(conditionalListener)
            layout.tabContainer?.addView(tabItem)
        }
        // Posted to the layout's message queue with the default key, so it runs only after this
        // call has added every tab.
        layout.post(ARunnableS1S1100000_1(layout, defaultSelected, 23))

        // The icon row container is created only if the holder has none yet, and it sits at the
        // end of the bar with its icons centred vertically.
        if (icons != null && !icons.isEmpty()) {
            if (layout.moreContainer == null) {
                val linearLayout = LinearLayout(layout.getContext())
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = Gravity.END
                linearLayout.setLayoutParams(layoutParams)
                linearLayout.setGravity(Gravity.CENTER_VERTICAL)
                linearLayout.setOrientation(LinearLayout.HORIZONTAL)
                layout.moreContainer = linearLayout
                layout.addView(linearLayout)
            }
            for (iconConfig in icons) {
                val imageView = ImageView(layout.getContext())
                // Each icon is a 54dp square with 16dp padding on every side, which leaves 22dp
                // for the image; icons are keyed by title in iconViews.
                val padding = BoxedDpConverter.toPx(ValueWrapper.wrap(16))
                DeviceUtil.applyPadding(imageView, padding, padding, padding, padding, true)
                val width = BoxedDpConverter.toPx(ValueWrapper.wrap(54))
                val height = BoxedDpConverter.toPx(ValueWrapper.wrap(54))
                imageView.setLayoutParams(FrameLayout.LayoutParams(width, height))
                imageView.setImageResource(iconConfig.iconRes)
                imageView.setOnClickListener(SharedTwoTargetClickListener(layout, iconConfig, 53))
                layout.iconViews[iconConfig.title] = imageView
                layout.moreContainer?.addView(imageView)
            }
        }
        // The tab click listener is replaced on every call, after all tabs and icons are in place.
        layout.tabClickListener = TopTabDelegate()
    }

    /**
     * Disabled tabs are drawn at half opacity. setEnabled applies only to the holder view itself,
     * not to each tab view inside it.
     */
    @JvmStatic
    fun setTabsEnabled(enabled: Boolean) {
        val layout = tabLayout
        if (layout != null) {
            layout.setAlpha(if (enabled) 1.0f else 0.5f)
            layout.setEnabled(enabled)
        }
    }

    /**
     * Removes the lifecycle observer before clearing lifecycleOwner, because the owner is needed
     * to reach its lifecycle. Badges, selectedTab, tabIcons and tabItems survive a release.
     */
    @JvmStatic
    fun release() {
        lifecycleOwner?.getLifecycle()?.removeObserver(getLifecycleObserver())
        tabLayout = null
        lifecycleOwner = null
        tabTransition = null
    }

    /**
     * Only onDestroy acts: it detaches itself from the owner, then calls release, which also tries
     * to remove the observer through lifecycleOwner.
     */
    class LifecycleObserver : HostLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.getLifecycle().removeObserver(this)
            release()
        }

        override fun onCreate(owner: LifecycleOwner) {
        }

        override fun onStart(owner: LifecycleOwner) {
        }

        override fun onResume(owner: LifecycleOwner) {
        }

        override fun onPause(owner: LifecycleOwner) {
        }

        override fun onStop(owner: LifecycleOwner) {
        }
    }
}
