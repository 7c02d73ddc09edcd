/*
 * Builds the content of a toast-style popup from a ToastBundle: a themed rounded background, an
 * optional tinted icon and a text block sized to fit beside it. Styling comes from five theme
 * attributes read once in the constructor. animateVisibility fades and spring-scales the
 * background view, and onVisibilityChanged restores it after hiding.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

public final class TooltipContentView extends BasePopupContent<ToastBundle> {
    public Context context;
    public final ToastBundle config;
    public View rootView;

    @Override
    public final View getView() {
        return this.rootView;
    }

    public TooltipContentView(Context context2, View view, ToastBundle toastBundle) {
        super(view, toastBundle);
        this.context = context2;
        this.config = toastBundle;
        boolean z = false;
        setTouchable(false);
        Context context3 = this.context;
        int[] iArr = new int[5];
        iArr[0] = R.attr.afs;
        iArr[1] = R.attr.aft;
        iArr[2] = R.attr.ak2;
        iArr[3] = R.attr.ak3;
        iArr[4] = R.attr.ak4;
        // Read by index into iArr: 2 background color, 3 corner radius, 1 text color, 0 text
        // appearance, 4 layout resource, defaulting to ug when the theme names none.
        TypedArray obtainStyledAttributes = context3.obtainStyledAttributes(null, iArr, R.attr.a97, 0);
        int color = obtainStyledAttributes.getColor(2, 0);
        float dimension = obtainStyledAttributes.getDimension(3, 0.0f);
        int color2 = obtainStyledAttributes.getColor(1, 0);
        int i = obtainStyledAttributes.getInt(0, 0);
        int resourceId = obtainStyledAttributes.getResourceId(4, R.layout.ug);
        obtainStyledAttributes.recycle();
        // Inflated without a parent, so the root's layout params from the XML are not applied
        // here.
        this.rootView = LayoutInflater.from(this.context).inflate(resourceId, (ViewGroup) null);
        setContentView(this.rootView);
        View background = this.rootView.findViewById(R.id.cur);
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.solidColor = color;
        shapeDrawableBuilder.cornerRadius = dimension;
        background.setBackground(shapeDrawableBuilder.build(this.context));
        int screenWidth = ScreenUtils.getScreenWidth(this.context);
        DeviceUtil.applyStyle((CalcLayout) this.rootView.findViewById(R.id.cus), null, Integer.valueOf(screenWidth), null, null, true);
        Integer iconRes = this.config.base.iconRes;
        TuxIconView tuxIconView = (TuxIconView) this.rootView.findViewById(R.id.c3n);
        Integer iconRes2 = this.config.base.iconRes;
        // No icon resource hides the icon with GONE so it takes no space.
        if (iconRes2 == null) {
            tuxIconView.setVisibility(View.GONE);
        } else {
            tuxIconView.setIconRes(iconRes2.intValue());
            tuxIconView.setVisibility(View.VISIBLE);
        }
        Number tintColor = this.config.base.colorRes;
        if (tintColor != null) {
            tuxIconView.setTintColor(tintColor.intValue());
        }
        // Horizontal space reserved beside the text: 32, plus 26 when there is an icon, so 58 or
        // 32 before conversion.
        int resolve = BoxedDpConverter.resolve(ValueWrapper.of(Integer.valueOf((iconRes != null ? 26 : 0) + 32)));
        TextLayoutBuilder textLayoutBuilder = new TextLayoutBuilder();
        TextLayoutBuilder textLayoutBuilder2 = textLayoutBuilder;
        // The subtraction applies only in the else branch: a large screen gets the converted 140
        // with nothing reserved; otherwise, with unchanged values and an icon, 120 - 58 = 62.
        int resolve2 = ScreenUtils.isLargeScreen(this.context) ? BoxedDpConverter.resolve(ValueWrapper.of(140)) : BoxedDpConverter.resolve(ValueWrapper.of(120)) - resolve;
        textLayoutBuilder2.params.width = resolve2;
        // Caps width at the window width less 32 or at 560, whichever is smaller, minus the
        // reserved space; a 1080 window with an icon gives min(1048, 560) - 58 = 502 with
        // unchanged values.
        textLayoutBuilder2.params.maxWidth = Math.min(ScreenUtils.getWindowWidth(this.context) - BoxedDpConverter.resolve(ValueWrapper.of(32)), BoxedDpConverter.resolve(ValueWrapper.of(560))) - resolve;
        textLayoutBuilder2.setText(this.config.base.text);
        textLayoutBuilder2.setTextAppearance(i);
        textLayoutBuilder2.setColor(color2);
        if (iconRes == null) {
            z = true;
        }
        // Text is centered only when there is no icon to sit beside it.
        if (z) {
            textLayoutBuilder2.setAlignment(Layout.Alignment.ALIGN_CENTER);
        }
        ((LinkTextView) this.rootView.findViewById(R.id.cb3)).setTextLayout(TextLayoutBuilder.computeLayout(textLayoutBuilder, 0.6f, true, TextSizeSteps.buildSizePairs(textLayoutBuilder)));
    }

    @Override
    public final void animateVisibility(boolean z) {
        LinearLayout linearLayout = (LinearLayout) this.rootView.findViewById(R.id.cur);
        // Showing fades 0 to 1 and springs scale 0.8 to 1; hiding reverses both, with the fade
        // lasting 150 ms.
        ValueAnimator ofFloat = z ? ValueAnimator.ofFloat(0.0f, 1.0f) : ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat.setDuration(150L);
        ofFloat.addUpdateListener(new AlphaAnimatorListener(linearLayout));
        ofFloat.start();
        float f = 0.8f;
        float f2 = 1.0f;
        if (!z) {
            f2 = 0.8f;
            f = 1.0f;
        }
        ScaleAnimator createSpringAnimation = AnimationFactory.createSpringAnimation(linearLayout, ScaleAnimator.SCALE_X, f);
        createSpringAnimation.setEndValue(f2);
        createSpringAnimation.start();
        ScaleAnimator createSpringAnimation2 = AnimationFactory.createSpringAnimation(linearLayout, ScaleAnimator.SCALE_Y, f);
        createSpringAnimation2.setEndValue(f2);
        createSpringAnimation2.start();
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        super.onVisibilityChanged(z);
        // Only on hide: puts the background back at full alpha and scale, undoing what the hide
        // animation sets.
        if (!z) {
            this.rootView.findViewById(R.id.cur).setAlpha(1.0f);
            this.rootView.findViewById(R.id.cur).setScaleX(1.0f);
            this.rootView.findViewById(R.id.cur).setScaleY(1.0f);
        }
    }
}
