/*
 * One tab's view inside MusicTabLayout, shown either as a text label or as an icon according to
 * the layout's mode. setTab binds a TabItem and calls updateTab. updateTab creates the child for
 * the current mode on demand, fills it from the tab, removes the other child and sets the selected
 * state from the layout's selected position. setSelected passes that state on to the children, a
 * click asks the layout to select this tab, and the accessibility info describes the tab as an
 * item in a single row.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat;

import java.util.Objects;

public final class TabView extends FrameLayout {
    /**
     * The bound tab, changed through setTab so the children refresh; null hides the content and
     * leaves the view unselected.
     */
    public TabItem tab;
    public MusicTabLayout tabLayout;
    /**
     * After updateTab runs in mode 0 or 1, only the child for that mode is non-null; the other is
     * removed from the view and its field is cleared.
     */
    public TuxIconView iconView;
    public TuxTextView labelView;

    public TabView(MusicTabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        setClickable(true);
    }

    /**
     * Creates the icon child: a 32dp square icon in a 48dp-wide, 32dp-tall box, added at index 0
     * so it is the first child, and stores it in iconView.
     */
    private final void addIcon() {
        int iconSize = BoxedDpConverter.convert(ValueWrapper.wrap(32));
        TuxIconView tuxIconView = new TuxIconView(getContext(), null, 0, 6);
        tuxIconView.setContentDescription(null);
        tuxIconView.setIconWidth(iconSize);
        tuxIconView.setIconHeight(iconSize);
        int boxWidth = BoxedDpConverter.convert(ValueWrapper.wrap(48));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(boxWidth, iconSize);
        layoutParams.gravity = 17;
        tuxIconView.setLayoutParams(layoutParams);
        addView(tuxIconView, 0);
        iconView = tuxIconView;
    }

    /**
     * Creates the single-line, end-ellipsized label with the layout's font and a 32dp minimum
     * width, pads it with 10dp on the two sides passed, and centers it in the frame.
     */
    private final void addLabel() {
        TuxTextView tuxTextView = new TuxTextView(getContext(), null, 0, 6);
        tuxTextView.setGravity(Gravity.CENTER);
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        tuxTextView.setMaxLines(1);
        tuxTextView.setTuxFont(tabLayout.font);
        tuxTextView.setMinWidth(BoxedDpConverter.convert(ValueWrapper.wrap(32)));
        labelView = tuxTextView;
        addView(tuxTextView);
        TuxTextView label = labelView;
        if (label != null) {
            DeviceUtil.applyPadding(label, Integer.valueOf(BoxedDpConverter.convert(ValueWrapper.wrap(10))), null, Integer.valueOf(BoxedDpConverter.convert(ValueWrapper.wrap(10))), null, true);
        }
        View view = labelView;
        ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
        // addView without params has already given the label default FrameLayout params, which the
        // cast below relies on.
        Objects.requireNonNull(layoutParams, "");
        ((FrameLayout.LayoutParams) layoutParams).gravity = 17;
        setBackground(null);
    }

    /**
     * Rebuilds the children for the layout's current mode and recomputes selection; for any mode
     * other than 0 or 1 the children stay as they are and only selection is updated.
     */
    public final void updateTab() {
        // Captured before the mode branch and used for the selection check at the end.
        TabItem tabItem = tab;
        boolean selected = true;
        // Mode 0 shows a text label, mode 1 an icon.
        if (tabLayout.mode == 0) {
            if (labelView == null) {
                addLabel();
            }
            final TuxTextView tuxTextView = labelView;
            if (tuxTextView != null) {
                TabItem currentTab = tab;
                if (currentTab != null) {
                    CharSequence charSequence = currentTab.text;
                    // Null or empty text hides the label and clears it, so no text from an earlier
                    // tab remains.
                    if (charSequence == null || charSequence.length() == 0) {
                        tuxTextView.setVisibility(View.GONE);
                        tuxTextView.setText(null);
                    } else {
                        tuxTextView.setText(charSequence);
                        tuxTextView.setVisibility(View.VISIBLE);
                        tuxTextView.setTextColor(tabLayout.textColor);
                        // Only a tab with content forces the whole tab view visible; a tab without
                        // content leaves the frame's visibility as it was.
                        setVisibility(View.VISIBLE);
                    }
                } else {
                    tuxTextView.setVisibility(View.GONE);
                    tuxTextView.setText(null);
                }
            }
            TuxIconView tuxIconView = iconView;
            if (tuxIconView != null) {
                // Label mode drops any icon left from an earlier icon-mode pass.
                removeView(tuxIconView);
            }
            iconView = null;
        } else if (tabLayout.mode == 1) {
            if (iconView == null) {
                addIcon();
            }
            final TuxIconView tuxIconView = iconView;
            if (tuxIconView != null) {
                TabItem currentTab = tab;
                if (currentTab != null) {
                    Integer num = currentTab.iconRes;
                    if (num != null) {
                        tuxIconView.setIconRes(num);
                        // The icon uses the same color list as the label text.
                        tuxIconView.setTintColorStateList$mini_tux_theme_release(tabLayout.textColor);
                        tuxIconView.setVisibility(View.VISIBLE);
                        setVisibility(View.VISIBLE);
                    } else {
                        tuxIconView.setVisibility(View.GONE);
                        tuxIconView.setImageDrawable(null);
                    }
                } else {
                    tuxIconView.setVisibility(View.GONE);
                    tuxIconView.setImageDrawable(null);
                }
            }
            // Icon mode drops any label left from an earlier label-mode pass.
            TuxTextView tuxTextView = labelView;
            if (tuxTextView != null) {
                removeView(tuxTextView);
            }
            labelView = null;
        }
        if (tabItem != null) {
            if (!(TextUtils.isEmpty(null))) {
                setContentDescription(null);
            }
            MusicTabLayout musicTabLayout = tabItem.tabLayout;
            if (musicTabLayout != null) {
                int selectedPosition = musicTabLayout.getSelectedPosition();
                // Selected only when the owning layout's selected position equals this tab's
                // position, with -1 meaning no selection. Example: selected position 2 and tab
                // position 2 keep true, while selected position 3 gives false.
                if (selectedPosition == -1 || selectedPosition != tabItem.position) {
                    selected = false;
                }
            } else {
                selected = false;
            }
        } else {
            selected = false;
        }
        // Goes through the override below, so the label or icon child gets the same state.
        setSelected(selected);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        TabItem tabItem = tab;
        if (tabItem == null) {
            return;
        }
        AccessibilityNodeInfoCompat accessibilityNodeInfoCompat = new AccessibilityNodeInfoCompat(accessibilityNodeInfo);
        accessibilityNodeInfoCompat.setCollectionItemInfo(CollectionItemInfoCompat.obtain(0, 1, tabItem.position, 1, false, isSelected()));
        if (isSelected()) {
            accessibilityNodeInfoCompat.setClickable(false);
            accessibilityNodeInfoCompat.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        }
    }

    @Override
    public final boolean performClick() {
        boolean performClick = super.performClick();
        TabItem tabItem = tab;
        if (tabItem != null) {
            if (!performClick) {
                playSoundEffect(0);
            }
            MusicTabLayout musicTabLayout = tabItem.tabLayout;
            if (musicTabLayout != null) {
                musicTabLayout.selectTab(tabItem, true);
                return true;
            }
            return true;
        }
        return performClick;
    }

    @Override
    public final void setSelected(boolean selected) {
        super.setSelected(selected);
        TuxTextView tuxTextView = labelView;
        if (tuxTextView != null) {
            tuxTextView.setSelected(selected);
        }
        TuxIconView tuxIconView = iconView;
        if (tuxIconView != null) {
            tuxIconView.setSelected(selected);
        }
    }

    /**
     * The identity check skips the rebuild when the same tab is set again; a different tab, or
     * null, triggers updateTab.
     */
    public final void setTab(TabItem tabItem) {
        if (tabItem != this.tab) {
            this.tab = tabItem;
            updateTab();
        }
    }
}
