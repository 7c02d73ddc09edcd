/*
 * Card-style notice view that bind fills from a FloatingNoticeBundle. It reads themed drawables,
 * colors, fonts and icons, inflates its layout into itself, and sizes the card to the screen. It
 * then shows or hides the leading icon, title, message, action button and trailing icon according
 * to which bundle fields are set. Follow-up layout tweaks center a lone text vertically and may
 * switch the title font when text would wrap past three lines. animateShow slides and fades the
 * card from hiddenOffsetY, and every child lookup goes through the findCachedViewById map, so the
 * layout must be inflated by bind before those lookups.
 */
package app.feed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TuxCenterToast extends LinearLayout {
    public Function0<Unit> onDismiss;
    /**
     * Bundle from the last bind call; adjustTitleFont reads it, so it has to be set before that
     * method runs.
     */
    public FloatingNoticeBundle bundle;
    /**
     * Id-to-view map used by findCachedViewById, created lazily on first lookup.
     */
    public HashMap viewCache;
    /**
     * Kept so bind can resolve styled attributes against the XML attributes this view was created
     * with.
     */
    public final AttributeSet attrs;
    /**
     * 20dp converted to pixels: the downward translation where the card sits while hidden and
     * where animateShow starts or ends its slide.
     */
    public float hiddenOffsetY = BoxedDpConverter.dpToPx(Integer.valueOf(20));

    /**
     * Both the byte and char overloads funnel into the last constructor, which passes default
     * style attribute 0 and stores the attribute set.
     */
    public TuxCenterToast(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    public TuxCenterToast(Context context, AttributeSet attributeSet, byte b) {
        this(context, attributeSet, '\0');
    }

    public TuxCenterToast(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, 0);
        this.attrs = attributeSet;
    }

    public final void bind(FloatingNoticeBundle floatingNoticeBundle) {
        this.bundle = floatingNoticeBundle;
        // Values are read by their index in this array with 0 as every default, resolved against
        // the stored XML attributes and the default style named by the third argument; the array
        // is recycled before inflation.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(this.attrs, new int[]{R.attr.agd, R.attr.age, R.attr.agf, R.attr.agg, R.attr.agh, R.attr.agi, R.attr.agj, R.attr.agk, R.attr.agl, R.attr.ahv, R.attr.ak0, R.attr.ak1}, R.attr.a86, 0);
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        int color = obtainStyledAttributes.getColor(11, 0);
        int i = obtainStyledAttributes.getInt(10, 0);
        int i2 = obtainStyledAttributes.getInt(9, 0);
        int color2 = obtainStyledAttributes.getColor(4, 0);
        int i3 = obtainStyledAttributes.getInt(3, 0);
        int i4 = obtainStyledAttributes.getInt(1, 0);
        int resourceId = obtainStyledAttributes.getResourceId(7, 0);
        int color3 = obtainStyledAttributes.getColor(8, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(5, 0);
        int color4 = obtainStyledAttributes.getColor(6, 0);
        obtainStyledAttributes.recycle();
        // Inflates the card's children into this view; every later findCachedViewById call relies
        // on them existing.
        LayoutInflater.from(getContext()).inflate(R.layout.ty, this);
        ViewGroup container = (ViewGroup) findCachedViewById(R.id.bo2);
        container.setBackground(drawable);
        // Layout mode 1 is optical bounds, so the background drawable's optical insets are taken
        // into account when laying out the container.
        container.setLayoutMode(1);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // The container must already have layout params, and they must be CalcLayoutParams
        // or the cast fails.
        Objects.requireNonNull(layoutParams, "");
        CalcLayoutParams constraintLayoutParams2 = (CalcLayoutParams) layoutParams;
        // Card width is the smaller of screen width minus 16dp and 430dp, plus the container's
        // horizontal padding. For example, at density 2 on a 720px screen, min(688, 860) gives
        // 688px before padding is added.
        constraintLayoutParams2.width = Math.min(ScreenUtils.getScreenWidth(container.getContext()) - MathUtils.roundToInt(BoxedDpConverter.dpToPx(Integer.valueOf(16))), MathUtils.roundToInt(BoxedDpConverter.dpToPx(Integer.valueOf(430)))) + container.getPaddingLeft() + container.getPaddingRight();
        container.setLayoutParams(constraintLayoutParams2);
        // Passes the bundle's sideMargin as the only non-null padding value for the c1_ layout.
        DeviceUtil.updatePadding((CalcLayout) findCachedViewById(R.id.c1_), null, null, null, Integer.valueOf(floatingNoticeBundle.sideMargin), true);
        // With messageRes 1, the btt view's touch target grows by 12dp and its clicks go to
        // OwnerActionClickListener with this view and the bundle.
        if (floatingNoticeBundle.messageRes == 1) {
            TouchAreaViewUtils.expandTouchArea((RelativeLayout) findCachedViewById(R.id.btt), BoxedDpConverter.dpToPx(Integer.valueOf(12)));
            findCachedViewById(R.id.btt).setOnClickListener(new OwnerActionClickListener(this, floatingNoticeBundle));
        }
        // A set height is the card's least height; its content may still make it taller.
        if (floatingNoticeBundle.height > 0) {
            container.setMinimumHeight(floatingNoticeBundle.height);
        }
        View accountView = findCachedViewById(R.id.cri);
        // The bundle's iconAction is called with the leading icon view itself, so it can configure
        // that view.
        Function1<View, Unit> function1 = (Function1) floatingNoticeBundle.iconAction;
        // showLeadingIcon false hides the leading icon as if none were set.
        if (!floatingNoticeBundle.showLeadingIcon) {
            function1 = null;
        }
        if (function1 == null) {
            accountView.setVisibility(View.GONE);
        } else {
            function1.invoke(accountView);
            accountView.setVisibility(View.VISIBLE);
        }
        CharSequence charSequence = floatingNoticeBundle.title;
        // z and z2 record whether the title and the message hold at least one character; null and
        // empty are treated alike.
        boolean z = !(charSequence == null || charSequence.length() == 0);
        CharSequence charSequence2 = floatingNoticeBundle.message;
        boolean z2 = !(charSequence2 == null || charSequence2.length() == 0);
        TuxTextView tuxTextView2 = (TuxTextView) findCachedViewById(R.id.title);
        // 0 and 8 are View.VISIBLE and View.GONE.
        tuxTextView2.setVisibility(z ? 0 : 8);
        if (z) {
            // Text direction 5 is locale-based, so direction follows the system locale rather than
            // the text's first strong character.
            tuxTextView2.setTextDirection(5);
            tuxTextView2.setTuxFont(i);
            tuxTextView2.setTextColor(color);
            tuxTextView2.setText(floatingNoticeBundle.title);
            // A titleMaxLines of zero or less leaves the line limit from the layout unchanged.
            if (floatingNoticeBundle.titleMaxLines > 0) {
                tuxTextView2.setMaxLines(floatingNoticeBundle.titleMaxLines);
            }
        }
        // Without a message, the title is centered vertically in its parent instead.
        if (!z2) {
            ViewGroup.LayoutParams layoutParams2 = tuxTextView2.findCachedView(R.id.title).getLayoutParams();
            Objects.requireNonNull(layoutParams2, "");
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) layoutParams2;
            layoutParams3.addRule(15);
            tuxTextView2.findCachedView(R.id.title).setLayoutParams(layoutParams3);
        }
        TuxTextView tuxTextView3 = (TuxTextView) findCachedViewById(R.id.cb3);
        CharSequence charSequence3 = floatingNoticeBundle.message;
        tuxTextView3.setVisibility(z2 ? 0 : 8);
        if (z2) {
            tuxTextView3.setTextDirection(5);
            tuxTextView3.setTuxFont(i3);
            CharSequence charSequence4 = floatingNoticeBundle.title;
            // The message takes the title color when there is no title, and its own themed color
            // otherwise.
            tuxTextView3.setTextColor((charSequence4 == null || charSequence4.length() <= 0) ? color : color2);
            tuxTextView3.setText(charSequence3);
            // Setting a movement method makes a TextView clickable, so clickable and
            // long-clickable are switched back off right after it.
            tuxTextView3.setMovementMethod(LinkMovementHelper.INSTANCE);
            tuxTextView3.setClickable(false);
            tuxTextView3.setLongClickable(false);
        }
        // Without a title, the message is centered vertically instead.
        if (!z) {
            ViewGroup.LayoutParams layoutParams4 = tuxTextView3.findCachedView(R.id.cb3).getLayoutParams();
            Objects.requireNonNull(layoutParams4, "");
            RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) layoutParams4;
            layoutParams5.addRule(15);
            tuxTextView3.findCachedView(R.id.cb3).setLayoutParams(layoutParams5);
        }
        CharSequence charSequence5 = floatingNoticeBundle.actionText;
        boolean z3 = !(charSequence5 == null || charSequence5.length() == 0);
        ActionButton actionButton = (ActionButton) findCachedViewById(R.id.ce2);
        actionButton.setVisibility(z3 ? 0 : 8);
        if (z3) {
            actionButton.setButtonSize(i4);
            actionButton.setText(floatingNoticeBundle.actionText);
            actionButton.setOnClickListener(new ClickDelegate(floatingNoticeBundle));
            // A positive bottomMargin is applied as the action button's width in pixels; otherwise
            // the inflated width stays.
            if (floatingNoticeBundle.bottomMargin > 0) {
                ViewGroup.LayoutParams layoutParams6 = actionButton.getLayoutParams();
                layoutParams6.width = floatingNoticeBundle.bottomMargin;
                actionButton.setLayoutParams(layoutParams6);
            }
        }
        TuxIconView tuxIconView = (TuxIconView) findCachedViewById(R.id.bz0);
        // The trailing icon is fixed at 16dp by 16dp.
        tuxIconView.setIconWidth(MathUtils.roundToInt(BoxedDpConverter.dpToPx(Integer.valueOf(16))));
        tuxIconView.setIconHeight(MathUtils.roundToInt(BoxedDpConverter.dpToPx(Integer.valueOf(16))));
        int i6 = floatingNoticeBundle.messageRes;
        // When messageRes is 1, the icon uses the alternate resource and tint and gets no click
        // listener. Otherwise it uses the default resource and tint and the ToastCloseClickListener.
        if (i6 == 1) {
            tuxIconView.setIconRes(Integer.valueOf(resourceId2));
            tuxIconView.setTintColor(color4);
        } else {
            tuxIconView.setIconRes(Integer.valueOf(resourceId));
            tuxIconView.setTintColor(color3);
            tuxIconView.setOnClickListener(new ToastCloseClickListener(this));
        }
        TouchAreaViewUtils.expandTouchArea(tuxIconView, null);
        // messageRes 1 centers the clq view vertically. Otherwise, when there is no action button,
        // a global layout listener carrying MaxLinesSelector, a function over two text views, is
        // registered on c1_.
        if (i6 == 1) {
            setEndAlignment(15);
        } else if (!z3) {
            addLayoutListener(new MaxLinesSelector());
        }
        // The replacement title font is the attribute value read at index 9.
        adjustTitleFont(i2);
    }

    /**
     * Adds the given RelativeLayout rule to the clq view's params and sets them back, which
     * requests a new layout; the params must be RelativeLayout.LayoutParams.
     */
    public final void setEndAlignment(int i) {
        ViewGroup.LayoutParams layoutParams = findCachedViewById(R.id.clq).getLayoutParams();
        Objects.requireNonNull(layoutParams, "");
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
        layoutParams2.addRule(i);
        findCachedViewById(R.id.clq).setLayoutParams(layoutParams2);
    }

    private final void addLayoutListener(Function2<? super TuxTextView, ? super TuxTextView, Integer> function2) {
        // The listener is attached to c1_'s ViewTreeObserver, so it is called on global layout
        // passes of that view tree.
        findCachedViewById(R.id.c1_).getViewTreeObserver().addOnGlobalLayoutListener(new EndAlignmentLayoutListener(this, function2));
    }

    /**
     * Acts only when the leading icon is shown and actionText is non-empty. It measures title and
     * message at an estimated text width; if either wraps past three lines, it hides the leading
     * icon and measures again with that icon's 52dp returned. If either still exceeds three lines,
     * the title gets font i.
     */
    private final void adjustTitleFont(int i) {
        FloatingNoticeBundle floatingNoticeBundle = this.bundle;
        if (floatingNoticeBundle.iconAction != null && floatingNoticeBundle.showLeadingIcon) {
            CharSequence charSequence = floatingNoticeBundle.actionText;
            boolean z = false;
            if (charSequence == null || charSequence.length() == 0) {
                z = true;
            }
            if (!z) {
                TextPaint textPaint = new TextPaint();
                int iconSpace = MathUtils.roundToInt(BoxedDpConverter.dpToPx(Integer.valueOf(52)));
                int closeSpace = MathUtils.roundToInt(BoxedDpConverter.dpToPx(Integer.valueOf(36)));
                int gapSpace = MathUtils.roundToInt(BoxedDpConverter.dpToPx(Integer.valueOf(4)));
                // Space taken by the leading icon (52dp), close icon (36dp), gap (4dp), the
                // bundle's bottomMargin and 8dp. With 16dp more, it is subtracted from the screen
                // width; e.g. at density 1 with bottomMargin 0 on a 360px screen: 360 − (100 + 16)
                // = 244px.
                int occupied = iconSpace + closeSpace + gapSpace + floatingNoticeBundle.bottomMargin + MathUtils.roundToInt(BoxedDpConverter.dpToPx(Integer.valueOf(8)));
                int edgeSpace = MathUtils.roundToInt(BoxedDpConverter.dpToPx(Integer.valueOf(16)));
                int availableWidth = ScreenUtils.getScreenWidth(getContext()) - (occupied + edgeSpace);
                StyledText styledText = new StyledText(floatingNoticeBundle.title);
                StyledText styledText2 = new StyledText(floatingNoticeBundle.message);
                StaticLayout createStaticLayout = TextLayoutCompat.createStaticLayout((TuxTextView) findCachedViewById(R.id.title), styledText, textPaint, availableWidth, null);
                StaticLayout createStaticLayout2 = TextLayoutCompat.createStaticLayout((TuxTextView) findCachedViewById(R.id.cb3), styledText2, textPaint, availableWidth, null);
                if (createStaticLayout.getLineCount() > 3 || createStaticLayout2.getLineCount() > 3) {
                    findCachedViewById(R.id.cri).setVisibility(View.GONE);
                    // The second try gives back the 52dp that the now-hidden leading icon
                    // occupied.
                    int widerWidth = availableWidth + iconSpace;
                    StaticLayout createStaticLayout3 = TextLayoutCompat.createStaticLayout((TuxTextView) findCachedViewById(R.id.title), styledText, textPaint, widerWidth, null);
                    StaticLayout createStaticLayout4 = TextLayoutCompat.createStaticLayout((TuxTextView) findCachedViewById(R.id.cb3), styledText2, textPaint, widerWidth, null);
                    if (createStaticLayout3.getLineCount() > 3 || createStaticLayout4.getLineCount() > 3) {
                        ((TuxTextView) findCachedViewById(R.id.title)).setTuxFont(i);
                    }
                }
            }
        }
    }

    public final void setDismiss(Function0<Unit> function0) {
        this.onDismiss = function0;
    }

    /**
     * Puts the card at the hidden offset so that animateShow(true) starts from where the card
     * already sits.
     */
    public final void resetTranslation() {
        setTranslationY(this.hiddenOffsetY);
    }

    /**
     * true slides from hiddenOffsetY up to 0 while alpha goes from 0 to 1 in 150ms; false slides
     * from 0 down to hiddenOffsetY while alpha goes from 1 to 0 in 100ms. The slide lasts 348ms
     * with an ElasticInterpolator of 1.71 either way, and both animators start together.
     */
    public final void animateShow(boolean z) {
        ValueAnimator valueAnimator;
        float f;
        float f2;
        if (z) {
            f2 = this.hiddenOffsetY;
            f = 0.0f;
        } else {
            f2 = 0.0f;
            f = this.hiddenOffsetY;
        }
        ValueAnimator duration = ObjectAnimator.ofFloat(this, "translationY", new float[]{f2, f}).setDuration(348);
        duration.setInterpolator(new ElasticInterpolator(1.71f));
        if (z) {
            valueAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.0f, 1.0f}).setDuration(150);
        } else {
            valueAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0f, 0.0f}).setDuration(100);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(valueAnimator, duration);
        animatorSet.start();
    }

    // Looks up a child view by id and caches the result.
    public final View findCachedViewById(int i) {
        // A null from findViewById is stored, but a later get returns null again, so an id that is
        // missing is simply looked up anew on each call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Tests screen coordinates (i, i2) against btt's on-screen rectangle from its measured size,
     * edges included. For example, origin (100, 200) with size 40×40 accepts x from 100 to 140 and
     * y from 200 to 240.
     */
    public final boolean isTouchInside(int i, int i2) {
        View btnWidget = findCachedViewById(R.id.btt);
        int[] iArr = new int[2];
        btnWidget.getLocationOnScreen(iArr);
        int i3 = iArr[0];
        int i4 = iArr[1];
        int measuredWidth = findCachedViewById(R.id.btt).getMeasuredWidth() + i3;
        return i4 <= i2 && i4 + findCachedViewById(R.id.btt).getMeasuredHeight() >= i2 && i3 <= i && measuredWidth >= i;
    }
}
