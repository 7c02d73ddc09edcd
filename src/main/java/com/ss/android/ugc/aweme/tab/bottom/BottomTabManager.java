/*
 * Holds one TabBar, its LifecycleOwner and a TabDisplayCallback in public static fields, and
 * routes tab operations to that bar: selection, click and long-click events, badge display, config
 * updates and enabling. Most methods read the static tabBar first and do nothing, or return null
 * or false, while it is null; this class only ever clears the fields, so other code must set them
 * before the methods have any effect. switchToTab and dispatchTabEvent look a tab up and pass it
 * to switchTab. switchTab hands the change to tabChangeListener and, for tabs whose config is of
 * the none type, also selects the tab on the bar. The lazily created LifecycleObserver calls
 * release on destroy, which detaches it from lifecycleOwner and nulls all three fields.
 */
package com.ss.android.ugc.aweme.tab.bottom;

import app.feed.BottomTabConfig;
import app.feed.ContextCompatUtils;
import app.feed.BoxedDpConverter;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.feed.IndexedLazyValueTable;
import app.feed.TabBar;
import app.feed.TabCallback;
import app.feed.TabDisplayCallback;
import app.feed.BaseBottomTabItem;
import app.feed.TabItemUtils;
import app.feed.TabItemView;
import app.feed.TabNotice;
import app.feed.TabSettings;
import app.feed.TuxTextView;
import app.feed.ValueWrapper;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zhiliaoapp.musically.tg.R;

import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A static class as unified entrance to management all external operations for {@link TabBar}
 *
 * <p>Maintains {@link TabBar} instance inside, and provides public API of behavior operations for specific-index tab</p>
 */
public final class BottomTabManager {
    /**
     * Built on the first getValue call; getLifecycleObserver casts that value to
     * LifecycleObserver, so the factory must yield that type or the cast throws.
     */
    public static final LazyFactoryValue lifecycleObserver = LazyFactory.create(IndexedLazyValueTable.get(93));
    /**
     * The one bar all tab operations act on; release resets it to null.
     */
    public static TabBar tabBar = null;
    /**
     * Only read by release, which removes the shared observer from this owner's lifecycle before
     * nulling it.
     */
    public static LifecycleOwner lifecycleOwner = null;
    /**
     * switchTab passes every tab change to this callback; while it is null, switchTab stops after
     * its same-tab check.
     */
    public static TabDisplayCallback tabChangeListener = null;

    public static LifecycleObserver getLifecycleObserver() {
        return (LifecycleObserver) lifecycleObserver.getValue();
    }

    /**
     * Only onDestroy acts; the other callbacks are intentionally empty.
     */
    public final static class LifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {
        @Override
        public void onCreate(LifecycleOwner lifecycleOwner) {}

        @Override
        public void onStart(LifecycleOwner lifecycleOwner) {}

        @Override
        public void onResume(LifecycleOwner lifecycleOwner) {}

        @Override
        public void onPause(LifecycleOwner lifecycleOwner) {}

        @Override
        public void onStop(LifecycleOwner lifecycleOwner) {}

        @Override
        public final void onDestroy(LifecycleOwner lifecycleOwner) {
            // Detaches from the owner being destroyed, which need not be the stored lifecycleOwner
            // that release detaches from next.
            lifecycleOwner.getLifecycle().removeObserver(this);
            release();
        }
    }

    public static TabItemView getCurrentTab() {
        TabBar tabBar = BottomTabManager.tabBar;
        if (tabBar != null) {
            return tabBar.selectedTab;
        }
        return null;
    }

    /**
     * Callbacks registered while tabBar is null are dropped, not kept for a later bar; clickTab
     * and longClickTab look them up by the same key.
     */
    public static void registerTabCallback(String tabName, TabCallback callback) {
        TabBar tabBar = BottomTabManager.tabBar;
        if (tabBar != null) {
            tabBar.tabCallbacks.put(tabName, callback);
        }
    }

    /**
     * The observer is removed through lifecycleOwner before that field is nulled; reversing the
     * order would leave the observer attached.
     */
    public static void release() {
        LifecycleOwner lifecycleOwner = BottomTabManager.lifecycleOwner;
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(getLifecycleObserver());
            }
        }
        tabBar = null;
        BottomTabManager.lifecycleOwner = null;
        tabChangeListener = null;
    }

    public static View getTabView(String name) {
        TabBar tabBar = BottomTabManager.tabBar;
        if (tabBar != null) {
            return tabBar.getTabByKey(name);
        }
        return null;
    }

    /**
     * Compares the selected tab's text with the target's, calls tabChangeListener with the target,
     * the previous view, params and function0, then selects none-type tabs on the bar directly.
     */
    public static void switchTab(BaseBottomTabItem tabItem, Map<String, ?> params, Function0<Unit> function0) {
        TabItemView tabItemView;
        TabBar tabBar = BottomTabManager.tabBar;
        String curTabType = null;
        if (tabBar != null) {
            tabItemView = tabBar.selectedTab;
            if (tabItemView != null) {
                curTabType = TabItemUtils.getTabText(tabItemView);
            }
        } else {
            tabItemView = null;
        }
        // TextUtils.equals counts two nulls as equal, so with no bar and a target whose text is
        // null the method also returns here.
        if (TextUtils.equals(curTabType, TabItemUtils.getTabText(tabItem))) {
            return;
        }
        TabDisplayCallback tabDisplayCallback = tabChangeListener;
        if (tabDisplayCallback != null) {
            tabDisplayCallback.displayWithParams(tabItem, tabItemView, params, function0);
            // Read again after the callback, so a bar released during displayWithParams ends the
            // method here.
            TabBar tabBar1 = BottomTabManager.tabBar;
            if (tabBar1 != null) {
                String tabText = TabItemUtils.getTabText(tabItem);
                BaseBottomTabItem tabItem1 = tabBar1.tabs.get(tabText);
                if (tabItem1 == null) {
                    return;
                }
                BottomTabConfig bottomTabConfig2 = tabItem1.data;
                if (bottomTabConfig2 != null) {
                    // Only tabs of the none type are selected here; tabs of any other type are
                    // left to the callback.
                    if (!TabItemUtils.isTypeNone(bottomTabConfig2)) {
                        return;
                    }
                    BaseBottomTabItem tabItem3 = tabBar1.selectedTab;
                    // A tab that is already selected is not selected again.
                    if (tabItem3 != null && tabItem3.matchesKey(tabText)) {
                        return;
                    }
                    Objects.requireNonNull(tabItem1, "");
                    // The cast needs the tabs entry to be a TabItemView; any other
                    // BaseBottomTabItem would throw ClassCastException.
                    tabBar1.selectTab((TabItemView) tabItem1);
                }
            }
        }
    }

    /**
     * An unknown key makes getTabByKey return null, and then nothing happens.
     */
    public static void switchToTab(String key, Map<String, ?> map, Function0<Unit> function0) {
        TabBar tabBar = BottomTabManager.tabBar;
        if (tabBar != null) {
            BaseBottomTabItem tabItem = tabBar.getTabByKey(key);
            if (tabItem != null) {
                switchTab(tabItem, map, function0);
            }
        }
    }

    /**
     * Entries that are not TabItemView are treated as absent, so only TabItemView tabs can be
     * reset.
     */
    public static void refreshTab(String tabName) {
        TabBar tabBar = BottomTabManager.tabBar;
        if (tabBar != null) {
            Object obj = tabBar.tabs.get(tabName);
            if (!(obj instanceof TabItemView)) {
                obj = null;
            }
            TabItemView tabItemView = (TabItemView) obj;
            if (tabItemView != null) {
                tabItemView.reset();
            }
        }
    }

    /**
     * Returns true only when the tab has a callback whose isAvailable() is false; then event code
     * 1 is delivered. Returns false with no bar, no tab or no callback, or when isAvailable() is
     * true.
     */
    public static boolean clickTab(String key) {
        TabBar tabBar = BottomTabManager.tabBar;
        if (tabBar != null) {
            BaseBottomTabItem tabItem = tabBar.tabs.get(key);
            if (tabItem != null) {
                TabCallback tabCallback = tabBar.tabCallbacks.get(key);
                if (tabCallback != null && tabCallback.isAvailable() == false) {
                    tabCallback.onTabEvent(tabItem, 1, null);
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public static void longClickTab(String key) {
        TabBar tabBar = BottomTabManager.tabBar;
        if (tabBar != null) {
            BaseBottomTabItem tabItem = tabBar.tabs.get(key);
            if (tabItem != null) {
                TabCallback tabCallback = tabBar.tabCallbacks.get(key);
                // Unlike clickTab, event code 2 is delivered only when isAvailable() is true, and
                // no result is returned.
                if (tabCallback != null && tabCallback.isAvailable()) {
                    tabCallback.onTabEvent(tabItem, 2, null);
                }
            }
        }
    }

    public static void dispatchTabEvent(int index, Map<String, ?> map) {
        BaseBottomTabItem tabItem;
        TabBar tabBar = BottomTabManager.tabBar;
        // A bar or index that yields no tab ends the call; otherwise the tab is switched with no
        // completion function.
        if (tabBar == null || (tabItem = tabBar.getTabAt(index)) == null) {
            return;
        }
        switchTab(tabItem, map, (Function0<Unit>) null);
    }

    /**
     * Applies a new config to the tab found under config.name, keeping its position. For example,
     * if "inbox" is selected with type 0 and config.badgeCount is 3, newType becomes 3, the tab is
     * re-added with selected=true and the states are refreshed.
     */
    public static void updateTabState(BottomTabConfig config) {
        TabBar tabBar = BottomTabManager.tabBar;
        if (tabBar != null) {
            BaseBottomTabItem tabFromConfig = tabBar.getTabByKey(config.name);
            if (tabFromConfig != null) {
                BottomTabConfig oldConfig = tabFromConfig.data;
                // A config whose index differs from the tab's current config is ignored, as is a
                // tab with no config.
                if (oldConfig != null && config.index == oldConfig.index) {
                    String tabText = TabItemUtils.getTabText(tabFromConfig);
                    int currentType = TabBar.getSelectedType(tabBar);
                    BaseBottomTabItem tabView = tabBar.selectedTab;
                    BottomTabConfig selectedConfig;
                    String tabText2;
                    if (tabView != null && (selectedConfig = tabView.data) != null) {
                        tabText2 = selectedConfig.name;
                    } else {
                        tabText2 = null;
                    }
                    // The tab's text is compared with the selected tab's config name; only for the
                    // selected tab does badgeCount become the new type.
                    boolean areEqual = TextUtils.equals(tabText, tabText2);
                    int newType = areEqual ? config.badgeCount : currentType;
                    boolean typeChanged = false;
                    if (newType != currentType) {
                        typeChanged = true;
                    }
                    BaseBottomTabItem existing = tabBar.tabs.get(tabText);
                    if (existing != null) {
                        // The old entry is dropped from tabs and passed with the new config to
                        // TabBar.addTab, along with whether it is selected and the type to apply.
                        tabBar.tabs.remove(tabText);
                        TabBar.addTab(tabBar, existing, config, areEqual, newType);
                        if (typeChanged) {
                            TabBar.refreshTabStates(tabBar);
                        }
                    }
                    // Moves the position entry from the old text to config.name; for example
                    // "inbox" at 3 becomes "messages" at 3.
                    Integer index = tabBar.tabIndexes.get(tabText);
                    if (index != null) {
                        int intValue = index.intValue();
                        tabBar.tabIndexes.remove(tabText);
                        tabBar.tabIndexes.put(config.name, intValue);
                    }
                }
            }
        }
    }

    /**
     * Shows a tab's notice: count 0 resets the view, 1 shows the image badge, 2 shows the numeric
     * view. Any other count only stores the notice, and tabs not of the none type are left
     * untouched.
     */
    public static void updateTabBadge(TabNotice tabBadge) {
        TabBar tabBar = BottomTabManager.tabBar;
        if (tabBar != null) {
            BaseBottomTabItem tabItem2 = tabBar.tabs.get(tabBadge.label);
            if (tabItem2 != null) {
                BottomTabConfig tabConfig = tabItem2.data;
                if (tabConfig != null && TabItemUtils.isTypeNone(tabConfig)) {
                    Objects.requireNonNull(tabItem2, "");
                    TabItemView itemView = (TabItemView) tabItem2;
                    BottomTabConfig itemConfig = itemView.data;
                    // The tab is found by label, but its own config name must also equal the label
                    // before anything changes.
                    if (TextUtils.equals(itemConfig != null ? itemConfig.name : null, tabBadge.label)) {
                        // Stored before the count is checked, so even counts with no visual effect
                        // replace the previous notice.
                        itemView.tabModel = tabBadge;
                        int type = tabBadge.count;
                        if (type == 0) {
                            itemView.reset();
                            return;
                        }
                        if (type != 1) {
                            if (type == 2) {
                                // The numeric view is built once per tab and reused for later
                                // notices.
                                if (itemView.dotView == null) {
                                    Context viewContext = itemView.getContext();
                                    TuxTextView countView = new TuxTextView(viewContext, null, 0, 6);
                                    countView.setBackground(ContextCompatUtils.getDrawable(viewContext, R.drawable.ab0));
                                    countView.setGravity(Gravity.CENTER);
                                    countView.setClickable(false);
                                    countView.setMinWidth(BoxedDpConverter.toPx(ValueWrapper.wrap(16)));
                                    countView.setMinHeight(BoxedDpConverter.toPx(ValueWrapper.wrap(16)));
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(BoxedDpConverter.toPx(ValueWrapper.wrap(13)),
                                            BoxedDpConverter.toPx(ValueWrapper.wrap(2)), 0, 0);
                                    layoutParams.setMarginStart(BoxedDpConverter.toPx(ValueWrapper.wrap(13)));
                                    layoutParams.gravity = 49;
                                    countView.setLayoutParams(layoutParams);
                                    countView.setTextColor(ContextCompatUtils.getColor(viewContext, R.color.nx));
                                    countView.setLines(1);
                                    countView.setPadding(BoxedDpConverter.toPx(ValueWrapper.wrap(5)), 0,
                                            BoxedDpConverter.toPx(ValueWrapper.wrap(5)), 0);
                                    countView.setTuxFont(72);
                                    itemView.dotView = countView;
                                    itemView.addView(itemView.dotView);
                                }
                                TuxTextView tuxTextView = itemView.dotView;
                                if (tuxTextView != null) {
                                    // 8 and 0 are View.GONE and View.VISIBLE: the count view shows
                                    // only for a positive position.
                                    int i = 8;
                                    if (tabBadge.position > 0) {
                                        i = 0;
                                    }
                                    tuxTextView.setVisibility(i);
                                    String str;
                                    // For example, 5 shows "5" and 150 shows "99+"; a position of
                                    // 0 or less sets "0", but the view is hidden then.
                                    if (tabBadge.position <= 0) {
                                        str = "0";
                                    } else if (tabBadge.position > 99) {
                                        str = "99+";
                                    } else {
                                        str = String.valueOf(tabBadge.position);
                                    }
                                    tuxTextView.setText(str);
                                }
                                TuxTextView tuxTextView2 = itemView.dotView;
                                // The image badge is hidden only when the count is visible, so a
                                // hidden count leaves any image badge as it was.
                                if (tuxTextView2 != null && tuxTextView2.getVisibility() == View.VISIBLE) {
                                    ImageView imageView = itemView.badgeView;
                                    if (imageView != null) {
                                        imageView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            // Built once per tab as a square TabSettings.tabPadding wide.
                            if (itemView.badgeView == null) {
                                Context viewContext2 = itemView.getContext();
                                ImageView badgeImage = new ImageView(viewContext2);
                                badgeImage.setImageDrawable(ContextCompatUtils.getDrawable(viewContext2, R.drawable.abh));
                                badgeImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(TabSettings.tabPadding,
                                        TabSettings.tabPadding);
                                layoutParams2.setMargins(BoxedDpConverter.toPx(ValueWrapper.wrap(16)),
                                        BoxedDpConverter.toPx(ValueWrapper.wrap(4)), 0, 0);
                                layoutParams2.setMarginStart(BoxedDpConverter.toPx(ValueWrapper.wrap(16)));
                                layoutParams2.gravity = 49;
                                badgeImage.setLayoutParams(layoutParams2);
                                itemView.badgeView = badgeImage;
                                itemView.addView(itemView.badgeView);
                            }
                            ImageView imageView2 = itemView.badgeView;
                            if (imageView2 != null) {
                                imageView2.setVisibility(View.VISIBLE);
                            }
                            // The image badge and the count view are never shown together; showing
                            // the badge hides the count.
                            TuxTextView tuxTextView4 = itemView.dotView;
                            if (tuxTextView4 != null) {
                                tuxTextView4.setVisibility(View.GONE);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    public static void setTabsEnabled(boolean z) {
        TabBar tabBar = BottomTabManager.tabBar;
        if (tabBar != null) {
            // A disabled bar is drawn at half opacity as well as disabled.
            tabBar.setAlpha(z ? 1.0f : 0.5f);
            tabBar.setEnabled(z);
        }
    }

    /**
     * Returns false when there is no bar or no selected tab.
     */
    public static boolean isCurrentTab(String tabType) {
        TabItemView currentTab = getCurrentTab();
        if (currentTab != null) {
            return currentTab.matchesKey(tabType);
        }
        return false;
    }
}
