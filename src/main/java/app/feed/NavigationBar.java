/*
 * Builds a top bar from a TransitionBuilder. setNavActions clears the start and end containers,
 * creates one view per item in enterAnimators (start) and exitAnimators (end), and fills the title
 * and subtitle from its TitleItem. bindTextItem and bindButtonItem give each created view its tag,
 * visibility, accessibility delegate, click listener and style. Colors, fonts and the icon size
 * come from styled attributes read once in the constructor. updateItemsByTag finds views whose tag
 * equals a given object, lets a callback change the matching item, and then rebinds that view.
 * Child views are looked up by id through a cache that is built lazily.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Iterator;

import androidx.core.view.ViewGroupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class NavigationBar extends FrameLayout {

    // Child views looked up by id, filled on first access
    public HashMap viewCache;

    public int iconSize;
    public int endFontStyle;
    public int subtitleFontStyle;
    public int startFontStyle;
    public int startFontStyleActive;
    public int primaryTextColor;
    public int secondaryTextColor;
    public int secondaryColor;
    public int iconColor;
    /**
     * Holds the lists that the start and end containers were built from. updateItemsByTag relies
     * on the children of those containers following the same order.
     */
    public TransitionBuilder navConfig;

    public NavigationBar(Context context, AttributeSet attributeSet) {
        // Flag 4 keeps attributeSet and replaces the style attribute 0 with R.attr.a8i.
        this(context, attributeSet, 0, 4);
    }

    public NavigationBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.navConfig = new TransitionBuilder();
        this.secondaryColor = Color.BLACK;
        this.primaryTextColor = Color.BLACK;
        this.secondaryTextColor = Color.BLACK;
        this.iconColor = Color.BLACK;

        // The layout must be inflated into this view before any findCachedView call below, because
        // those calls look up its children.
        View.inflate(context, R.layout.u8, this);
        // Each index passed to a getter below is a position in this array. For example,
        // getColor(4, …) reads R.attr.ag4 and getInt(11, 0) reads R.attr.ag_.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet,
                new int[]{R.attr.ag0, R.attr.ag1, R.attr.ag2, R.attr.ag3, R.attr.ag4, R.attr.ag5, R.attr.ag6,
                        R.attr.ag7, R.attr.ag8, R.attr.ag9, R.attr.ag_, R.attr.aga, R.attr.agb, R.attr.agc}, i, 0);

        // primaryColorValue becomes the color of the divider cdb. navBackgroundColor defaults to 0
        // and is applied to cd_ through setNavBackground.
        int primaryColorValue = obtainStyledAttributes.getColor(4, Color.BLACK);
        int navBackgroundColor = obtainStyledAttributes.getColor(3, 0);

        this.startFontStyle = obtainStyledAttributes.getInt(1, 0);
        this.startFontStyleActive = obtainStyledAttributes.getInt(2, 0);

        this.primaryTextColor = obtainStyledAttributes.getColor(9, Color.BLACK);
        this.secondaryTextColor = obtainStyledAttributes.getColor(8, Color.BLACK);
        this.secondaryColor = obtainStyledAttributes.getColor(7, Color.BLACK);

        this.endFontStyle = obtainStyledAttributes.getInt(11, 0);
        this.subtitleFontStyle = obtainStyledAttributes.getInt(12, 0);

        // This local shadows the field endFontStyle. The local styles the subtitle view cdd, while
        // the field styles the title view cd8.
        int endFontStyle = obtainStyledAttributes.getInt(6, 0);

        this.iconColor = obtainStyledAttributes.getColor(10, Color.BLACK);
        int subtitleColor = obtainStyledAttributes.getColor(5, Color.BLACK);

        float minFontSize = obtainStyledAttributes.getDimension(13, 0f);

        // The default is 24dp rounded to whole pixels. The same size is used for every button icon
        // and for the button icons' default size.
        this.iconSize = obtainStyledAttributes.getDimensionPixelSize(0, MathKt.roundToInt(KotlinUtils.dpToPx(24)));
        // The TypedArray is recycled only after every value has been copied out, because it must
        // not be read afterwards.
        obtainStyledAttributes.recycle();

        // cd8 is the title view that setNavActions later fills. It gets the field font, iconColor
        // as its text color, and the minimum text size from index 13.
        AnchorTextView endFontStyleView = (AnchorTextView) findCachedView(R.id.cd8);
        endFontStyleView.setTuxFont(this.endFontStyle);
        endFontStyleView.setTextColor(iconColor);
        endFontStyleView.setMinTextSizePx((int) minFontSize);
        AccessibilityActions.configureTitle(endFontStyleView);

        AnchorTextView subtitleFontStyleView = (AnchorTextView) findCachedView(R.id.cdd);
        subtitleFontStyleView.setTuxFont(endFontStyle);
        subtitleFontStyleView.setTextColor(subtitleColor);

        findCachedView(R.id.cdb).setBackgroundColor(primaryColorValue);

        setNavBackground(navBackgroundColor);
    }

    public NavigationBar(Context context, AttributeSet attributeSet, int defStyleAttr, int i) {
        // Bit 2 drops the attribute set and bit 4 substitutes R.attr.a8i for the style attribute.
        // For example, flags 4 from the two-argument constructor keep attributeSet and use a8i.
        this(context, (i & 2) != 0 ? null : attributeSet, (i & 4) != 0 ? R.attr.a8i : defStyleAttr);
    }

    /**
     * A row text view has 8dp horizontal padding, wraps its content in width, is a fixed 40dp tall
     * and is centred vertically.
     */
    private final AnchorTextView createTextItem(TextItem textItem) {
        Context context = getContext();
        AnchorTextView anchorTextView = new AnchorTextView(context, null, 0, 6);
        anchorTextView.setGravity(Gravity.CENTER);
        DeviceUtil.updatePadding(anchorTextView,
                Integer.valueOf(MathKt.roundToInt(KotlinUtils.dpToPx(8))),
                null,
                Integer.valueOf(MathKt.roundToInt(KotlinUtils.dpToPx(8))),
                null,
                true);

        // 40dp is rounded to pixels, so the row height matches the 40dp buttons.
        int childHeight = MathKt.roundToInt(KotlinUtils.dpToPx(40));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, childHeight);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        anchorTextView.setLayoutParams(layoutParams);

        bindTextItem(textItem, anchorTextView);
        return anchorTextView;
    }

    private View findCachedView(int i) {
        // The id is boxed as the map key. A missing view is stored as null, and because get then
        // returns null, it is looked up again on every later call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public static View createSpacer(SpacerItem spacerItem) {
        int itemSize = MathKt.roundToInt(KotlinUtils.dpToPx(40));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
        return null;
    }

    private final View createButtonItem(ButtonItem buttonItem) {
        // An item with no icon source yields null, and setNavActions then adds nothing to the
        // container.
        if (buttonItem.iconRes != -1 || buttonItem.tuxIcon != null || buttonItem.binder != null) {
            int itemSize;
            Context context = getContext();
            ActionButton actionButton = new ActionButton(context, null, 0, 6);
            itemSize = MathKt.roundToInt(KotlinUtils.dpToPx(40));
            // Buttons are a fixed 40dp square, the same height as text items.
            actionButton.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            bindButtonItem(buttonItem, actionButton);
            return actionButton;
        }
        return null;
    }

    public static void bindSpacer(SpacerItem spacerItem, View view) {
        // This accepts a null view, so binding a spacer that produced no view does nothing.
        if (view != null) {
            setItemTag(view, spacerItem.tag);
        }
    }

    private final void bindButtonItem(ButtonItem buttonItem, ActionButton actionButton) {
        // The tag must be set so that updateItemsByTag can find this view later.
        setItemTag(actionButton, buttonItem.tag);
        // Hidden items use GONE, so they take no room in the row.
        actionButton.setVisibility(buttonItem.visible ? View.VISIBLE : View.GONE);
        setAccessibilityLabel(buttonItem.contentDescription, buttonItem.clickable, actionButton);

        // The non-clickable branch clears both listeners. This matters on a rebind, where a button
        // that used to be clickable would otherwise keep its old feedback and action.
        if (buttonItem.clickable) {
            TouchFeedbackHelper.setTouchFeedbackLinked(actionButton, null);
            actionButton.setOnClickListener(new ItemClickListener(buttonItem));
        } else {
            actionButton.setOnTouchListener(null);
            actionButton.setOnClickListener(null);
        }

        // Exactly one icon source is applied, in this order: tuxIcon, then iconRes, then binder.
        TuxIconBuilder tuxIcon = buttonItem.tuxIcon;
        if (tuxIcon != null) {
            // A negative size means that no size was set, so the bar's iconSize is used. This
            // writes into the item's own builder, so a later rebind sees the filled-in value.
            if (tuxIcon.iconSize < 0) {
                tuxIcon.iconSize = iconSize;
            }
            if (tuxIcon.iconTint < 0) {
                tuxIcon.iconTint = iconSize;
            }
            actionButton.setTuxIcon(tuxIcon);
        } else if (buttonItem.iconRes != -1) {
            TuxIconBuilder tuxIconBuilder = new TuxIconBuilder();
            tuxIconBuilder.iconRes = buttonItem.iconRes;
            // A disabled button is drawn in secondaryColor instead of iconColor.
            tuxIconBuilder.tintColor = buttonItem.clickable ? iconColor : secondaryColor;
            tuxIconBuilder.iconSize = iconSize;
            tuxIconBuilder.iconTint = iconSize;
            actionButton.setTuxIcon(tuxIconBuilder);
        } else if (buttonItem.binder != null) {
            Function1 function1 = buttonItem.binder;
            if (function1 != null) {
                // The binder receives the button and configures it itself, with no default icon.
                function1.invoke(actionButton);
            }
        }
    }

    private final void bindTextItem(TextItem textItem, AnchorTextView anchorTextView) {
        setItemTag(anchorTextView, textItem.tag);
        anchorTextView.setVisibility(textItem.visible ? View.VISIBLE : View.GONE);

        int style = textItem.style;
        // For example, style 2 (SECONDARY) gives styleIndexMap[1] = 1, which selects the active
        // font and primaryTextColor. Style 1 gives map[0] = 0, which selects the default branch.
        // Any style outside 1..2 is out of the array's bounds.
        switch (ButtonStyleIndex.styleIndexMap[style - 1]) {
            case 1:
                anchorTextView.setTuxFont(startFontStyleActive);
                anchorTextView.setTextColor(primaryTextColor);
                break;
            default:
                anchorTextView.setTuxFont(startFontStyle);
                anchorTextView.setTextColor(secondaryTextColor);
                break;
        }

        if (textItem.clickable) {
            TouchFeedbackHelper.setTouchFeedbackLinked(anchorTextView, null);
            anchorTextView.setOnClickListener(new ActionClickListener(textItem));
        } else {
            // This runs after the style switch, so a disabled item always shows secondaryColor
            // whatever its style.
            anchorTextView.setTextColor(secondaryColor);
            anchorTextView.setOnTouchListener(null);
            anchorTextView.setOnClickListener(null);
        }

        anchorTextView.setText(textItem.text);
        // The item's text doubles as its accessibility description.
        setAccessibilityLabel(textItem.text, textItem.clickable, anchorTextView);
    }

    public static void setItemTag(View view, Object tag) {
        // The tag is stored under the cwq key, leaving the view's plain tag free.
        view.setTag(R.id.cwq, tag);
    }

    public static void setAccessibilityLabel(CharSequence charSequence, boolean clickable, View view) {
        AccessibilityBuilder accessibilityBuilder = new AccessibilityBuilder();

        // A null or empty text leaves the content description unset. The role is BUTTON in every
        // case, and VisibilitySetter receives the clickable flag.
        if (charSequence != null && charSequence.length() != 0) {
            accessibilityBuilder.contentDescription = charSequence;
        }
        accessibilityBuilder.role = AccessibilityRole.BUTTON;
        accessibilityBuilder.stateSetter = new VisibilitySetter(clickable);
        AccessibilityActions.setDelegate(view, accessibilityBuilder.build());
    }

    public final void updateItemsByTag(Object obj, Function1<? super NavItem, Unit> function1) {
        int i;
        LinearLayout startView = (LinearLayout) findCachedView(R.id.nav_start);
        LinearLayout endView = (LinearLayout) findCachedView(R.id.nav_end);
        // The start children are walked first and then the end children, as one sequence. Position
        // i therefore indexes enterAnimators first and then exitAnimators. For example, with two
        // start items, position 3 maps to exitAnimators[1].
        Sequence[] sequenceArr = new Sequence[]{
                ViewGroupKt.getChildren(startView),
                ViewGroupKt.getChildren(endView)
        };
        Iterator iterator = SequencesKt.flatten(SequencesKt.<Sequence<View>>sequenceOf(sequenceArr)).iterator();

        i = 0;
        while (iterator.hasNext()) {
            Object child = iterator.next();
            int index = i + 1;
            // A negative i means that the position counter overflowed int.
            if (i < 0) {
                ListFactory.throwIndexOverflow();
            }
            View view = (View) child;
            Object tag = view.getTag(R.id.cwq);

            // Views without a tag never match, so only tagged items can be updated.
            if (tag != null && tag.equals(obj)) {
                NavItem navItem;

                // Start items come first, then end items
                if (i < navConfig.enterAnimators.size()) {
                    navItem = navConfig.enterAnimators.get(i);
                } else {
                    navItem = navConfig.exitAnimators.get(i - navConfig.enterAnimators.size());
                }

                // The callback runs before the rebind, so its changes to the item appear on the
                // view.
                function1.invoke(navItem);

                // Both the item's type and the view's type must agree. If they do not, the item is
                // changed but not rebound.
                if (navItem instanceof ButtonItem && view instanceof ActionButton) {
                    bindButtonItem((ButtonItem) navItem, (ActionButton) view);
                } else if (navItem instanceof TextItem && view instanceof AnchorTextView) {
                    bindTextItem((TextItem) navItem, (AnchorTextView) view);
                } else if (navItem instanceof SpacerItem) {
                    bindSpacer((SpacerItem) navItem, view);
                }
            }
            i = index;
        }
    }

    public final void setDividerVisible(boolean z) {
        // Shows or hides the divider cdb.
        findCachedView(R.id.cdb).setVisibility(z ? View.VISIBLE : View.GONE);
    }

    public final void setNavActions(TransitionBuilder transitionBuilder) {
        // The new config is stored before the views are rebuilt, so updateItemsByTag's index
        // mapping refers to these same lists.
        this.navConfig = transitionBuilder;

        ((ViewGroup) findCachedView(R.id.nav_start)).removeAllViews();
        // The start container is rebuilt from enterAnimators and the end container from
        // exitAnimators, in list order.
        for (NavItem navItem : this.navConfig.enterAnimators) {
            View view = null;
            if (navItem instanceof TextItem) {
                view = createTextItem((TextItem) navItem);
            } else if (navItem instanceof ButtonItem) {
                view = createButtonItem((ButtonItem) navItem);
            } else if (navItem instanceof SpacerItem) {
                view = createSpacer((SpacerItem) navItem);
            }

            // Null views, which come from spacers or icon-less buttons, are skipped, so nothing is
            // added for them.
            if (view != null) {
                ((ViewGroup) findCachedView(R.id.nav_start)).addView(view);
            }
        }

        ((ViewGroup) findCachedView(R.id.nav_end)).removeAllViews();
        for (NavItem navItem : this.navConfig.exitAnimators) {
            View view = null;
            if (navItem instanceof TextItem) {
                view = createTextItem((TextItem) navItem);
            } else if (navItem instanceof ButtonItem) {
                view = createButtonItem((ButtonItem) navItem);
            } else if (navItem instanceof SpacerItem) {
                view = createSpacer((SpacerItem) navItem);
            }

            if (view != null) {
                ((ViewGroup) findCachedView(R.id.nav_end)).addView(view);
            }
        }

        TitleItem titleItem = transitionBuilder.host;
        // Without a TitleItem, the title and subtitle views keep whatever they showed before.
        if (titleItem != null) {
            setItemTag((AnchorTextView) findCachedView(R.id.cd8), titleItem.tag);

            CharSequence title = titleItem.title;
            // The title must not be null, because its length is read here. TitleItem defaults it
            // to an empty string.
            if (title.length() > 0) {
                // Styled text may contain links
                if (!(title instanceof String)) {
                    ((TextView) findCachedView(R.id.cd8)).setMovementMethod(LinkMovementHelper.INSTANCE);
                }
                ((TextView) findCachedView(R.id.cd8)).setText(titleItem.title);
            } else {
                ((TextView) findCachedView(R.id.cd8)).setText("");
            }

            CharSequence subtitle = titleItem.subtitle;
            // Having a subtitle also changes the title's font: subtitleFontStyle with a subtitle,
            // endFontStyle without one.
            boolean hasSubtitle = subtitle.length() > 0;
            if (hasSubtitle) {
                findCachedView(R.id.cdd).setVisibility(View.VISIBLE);
                ((TextView) findCachedView(R.id.cdd)).setText(subtitle);
                ((AnchorTextView) findCachedView(R.id.cd8)).setTuxFont(this.subtitleFontStyle);
            } else {
                findCachedView(R.id.cdd).setVisibility(View.GONE);
                ((AnchorTextView) findCachedView(R.id.cd8)).setTuxFont(this.endFontStyle);
            }

            // The icon is a 16dp square. It is placed at the left in RTL and at the right
            // otherwise, so it always follows the text. An iconRes of -1 clears any drawable left
            // over from earlier.
            if (titleItem.iconRes != -1) {
                TuxIconBuilder tuxIconBuilder = new TuxIconBuilder();
                tuxIconBuilder.iconRes = titleItem.iconRes;
                tuxIconBuilder.tintColor = this.iconColor;
                Drawable buildDrawable = tuxIconBuilder.build(getContext());
                buildDrawable.setBounds(0, 0,
                        MathKt.roundToInt(KotlinUtils.dpToPx(16)),
                        MathKt.roundToInt(KotlinUtils.dpToPx(16)));
                if (DeviceUtil.isRtl(this)) {
                    ((TextView) findCachedView(R.id.cd8)).setCompoundDrawables(buildDrawable, null, null, null);
                } else {
                    ((TextView) findCachedView(R.id.cd8)).setCompoundDrawables(null, null, buildDrawable, null);
                }
            } else {
                ((TextView) findCachedView(R.id.cd8)).setCompoundDrawables(null, null, null, null);
            }

            // The title's click listener is replaced on each call. The container cd9 gets a
            // GroupTouchDelegate tied to the title view.
            findCachedView(R.id.cd8).setOnClickListener(new ContainerClickListener(titleItem));
            View titleContainer = findCachedView(R.id.cd9);
            LinearLayout titleParent = (LinearLayout) findCachedView(R.id.cd9);
            AnchorTextView titleText = (AnchorTextView) findCachedView(R.id.cd8);
            titleContainer.setTouchDelegate(new GroupTouchDelegate(titleParent, titleText));
        }

        // Divider visibility follows the builder's expanded flag.
        setDividerVisible(transitionBuilder.expanded);
    }

    public final void setNavBackground(int bgColor) {
        View navBg = findCachedView(R.id.cd_);
        // The lookup may return null, in which case the color is not applied.
        if (navBg != null) {
            navBg.setBackgroundColor(bgColor);
        }
    }
}
