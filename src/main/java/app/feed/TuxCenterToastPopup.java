/*
 * Popup that renders a TuxCenterToastBundle as a small rounded card holding centered text and an
 * optional icon. The constructor reads four themed values, inflates the content, and lays out the
 * text once at a fixed maximum width. getPopupView hands that content view to BasePopupContent.
 * playAnimation fades the card and spring-scales it on both axes, for showing or for hiding.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

public final class TuxCenterToastPopup extends BasePopupContent<TuxCenterToastBundle> {
    public Context context;
    public final TuxCenterToastBundle toastBundle;
    public View mContentView;

    @Override
    public final View getPopupView() {
        return this.mContentView;
    }

    /**
     * true fades the bnf card from alpha 0 to 1 over 150ms and springs both scale axes from 0.8 to
     * 1. false runs the same fade from 1 to 0 and springs from 1 to 0.8. The fade and both springs
     * start together.
     */
    @Override
    public final void playAnimation(boolean z) {
        LinearLayout linearLayout = (LinearLayout) this.mContentView.findViewById(R.id.bnf);
        ValueAnimator ofFloat;
        if (z) {
            ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        } else {
            ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
        }
        ofFloat.setDuration(150);
        ofFloat.addUpdateListener(new ToastFadeAlphaUpdateListener(linearLayout));
        ofFloat.start();
        // f is the spring target and f2 its start value: 0.8 to 1 when showing, 1 to 0.8 when
        // hiding.
        float f = 0.8f;
        float f2;
        if (z) {
            f2 = 0.8f;
            f = 1.0f;
        } else {
            f2 = 1.0f;
        }
        ScaleAnimator scaleX = AnimationFactory.createSpringAnimation(linearLayout, ScaleAnimator.SCALE_X, f);
        scaleX.setStartValue(f2);
        scaleX.start();
        ScaleAnimator scaleY = AnimationFactory.createSpringAnimation(linearLayout, ScaleAnimator.SCALE_Y, f);
        scaleY.setStartValue(f2);
        scaleY.start();
    }

    public TuxCenterToastPopup(Context context2, View view, TuxCenterToastBundle tuxCenterToastBundle) {
        super(view, tuxCenterToastBundle);
        this.context = context2;
        this.toastBundle = tuxCenterToastBundle;
        setTouchable(false);
        // Values are read by position in this array, not in call order: 0 is background color, 1
        // corner radius, 2 text appearance, 3 text color.
        TypedArray obtainStyledAttributes = this.context.obtainStyledAttributes(null, new int[]{R.attr.acp, R.attr.acq, R.attr.acr, R.attr.acs}, R.attr.a7w, 0);
        int color = obtainStyledAttributes.getColor(0, 0);
        float dimension = obtainStyledAttributes.getDimension(1, 0.0f);
        int color2 = obtainStyledAttributes.getColor(3, 0);
        int i = obtainStyledAttributes.getInt(2, 0);
        obtainStyledAttributes.recycle();
        // Inflated without a parent, so the root's XML layout params are not applied at this
        // point.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.tx, null);
        this.mContentView = inflate;
        setContentView(inflate);
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.solidColor = color;
        shapeDrawableBuilder.cornerRadius = dimension;
        // The card background is a shape filled with the themed color and rounded by the themed
        // radius.
        this.mContentView.findViewById(R.id.bnf).setBackground(shapeDrawableBuilder.build(this.context));
        // The card is at least 140dp wide on large screens and 100dp otherwise.
        this.mContentView.findViewById(R.id.bnf).setMinimumWidth(MathUtils.roundToInt(BoxedDpConverter.dpToPx(Integer.valueOf(ScreenUtils.isLargeScreen(this.context) ? 140 : 100))));
        // Text wraps within 220dp and each line is centered.
        int maxWidth = MathUtils.roundToInt(BoxedDpConverter.dpToPx(Integer.valueOf(220)));
        TextLayoutBuilder textAppearance = new TextLayoutBuilder();
        textAppearance.params.maxWidth = maxWidth;
        textAppearance.setTextAppearance(i);
        textAppearance.setColor(color2);
        textAppearance.setText(tuxCenterToastBundle.toastBundle.text);
        textAppearance.params.alignment = Layout.Alignment.ALIGN_CENTER;
        // No text size ranges: the layout keeps the text appearance's own size.
        ((LinkTextView) this.mContentView.findViewById(R.id.message_tv)).setTextLayout(TextLayoutBuilder.computeLayout(textAppearance, 0.0f, true, java.util.Collections.emptyList()));
        TuxIconView tuxIconView = (TuxIconView) this.mContentView.findViewById(R.id.icon_iv);
        Integer num = tuxCenterToastBundle.toastBundle.iconRes;
        // Without an icon, the card gets 12dp and 16dp padding in alternating positions and the
        // icon is removed from layout. With an icon, the padding is 16dp on every side and the
        // icon shows iconRes.
        if (num == null) {
            int horizontalPadding = MathUtils.roundToInt(BoxedDpConverter.dpToPx(Integer.valueOf(12)));
            int verticalPadding = MathUtils.roundToInt(BoxedDpConverter.dpToPx(Integer.valueOf(16)));
            LinearLayout linearLayout = (LinearLayout) this.mContentView.findViewById(R.id.bnf);
            DeviceUtil.updatePadding(linearLayout, Integer.valueOf(horizontalPadding), Integer.valueOf(verticalPadding), Integer.valueOf(horizontalPadding), Integer.valueOf(verticalPadding), true);
            tuxIconView.setVisibility(View.GONE);
        } else {
            int padding = MathUtils.roundToInt(BoxedDpConverter.dpToPx(Integer.valueOf(16)));
            LinearLayout linearLayout2 = (LinearLayout) this.mContentView.findViewById(R.id.bnf);
            DeviceUtil.updatePadding(linearLayout2, Integer.valueOf(padding), Integer.valueOf(padding), Integer.valueOf(padding), Integer.valueOf(padding), true);
            tuxIconView.setVisibility(View.VISIBLE);
            tuxIconView.setIconRes(num);
        }
        Number num2 = tuxCenterToastBundle.toastBundle.colorRes;
        // The tint is applied whenever colorRes is set, even if the icon was hidden above.
        if (num2 != null) {
            tuxIconView.setTintColor(num2.intValue());
        }
    }
}
