/*
 * Builds, in code, a fixed 100 by 80 dp rounded box holding a 24 dp spinner above an optional
 * message line. Callers set the message and start or stop the spinner. LoadingDialog drives the
 * spinner field directly and also toggles this view's visibility.
 */
package app.feed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

public final class LoadingView extends FrameLayout {
    public final LoadingSpinner spinner;
    public final TuxTextView messageView;

    /** The defaults form: the attributes and mask are not used. */
    public LoadingView(Context context, android.util.AttributeSet attrs, int defaultsMask) {
        // Delegates to the one-argument constructor, so attributes passed here never affect the
        // view.
        this(context);
    }

    public LoadingView(Context context) {
        super(context, null);
        LinearLayout llNew = new LinearLayout(context);
        llNew.setOrientation(LinearLayout.VERTICAL);
        llNew.setGravity(Gravity.CENTER);
        this.spinner = new LoadingSpinner(context);
        Integer spinnerSize = 24;
        int spinnerWidth = BoxedDpConverter.dpToPx(ValueWrapper.wrap(spinnerSize));
        int spinnerHeight = BoxedDpConverter.dpToPx(ValueWrapper.wrap(spinnerSize));
        llNew.addView(this.spinner, new FrameLayout.LayoutParams(spinnerWidth, spinnerHeight));
        this.messageView = new TuxTextView(context, null, 0, 6);
        this.messageView.setTextColor(ContextCompatUtils.getColor(context, R.color.nx));
        this.messageView.setTuxFont(53);
        this.messageView.setMaxWidth(BoxedDpConverter.dpToPx(ValueWrapper.wrap(Integer.valueOf(134))));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shared by the message's top margin and the background's corner radius, so changing it
        // changes both.
        Integer spacing = 4;
        layoutParams.topMargin = BoxedDpConverter.dpToPx(ValueWrapper.wrap(spacing));
        llNew.addView(this.messageView, layoutParams);
        GradientBuilder drawableBuilder = ShapeBuilderFactory.builder();
        drawableBuilder.setFillColor(ContextCompatUtils.getColor(context, R.color.os));
        drawableBuilder.setShape(0);
        drawableBuilder.setCornerRadius(ValueWrapper.wrap(spacing));
        llNew.setBackground(drawableBuilder.build());
        int width = BoxedDpConverter.dpToPx(ValueWrapper.wrap(Integer.valueOf(100)));
        int height = BoxedDpConverter.dpToPx(ValueWrapper.wrap(Integer.valueOf(80)));
        // The inner column gets a fixed size, so its content doesn't enlarge the box.
        addView(llNew, new FrameLayout.LayoutParams(width, height));
    }

    public final void setMessage(CharSequence charSequence) {
        // An empty message hides the text view but leaves its previous text in place; a null
        // argument throws on length().
        if (charSequence.length() == 0) {
            this.messageView.setVisibility(View.GONE);
        } else {
            this.messageView.setText(charSequence);
            this.messageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * start and stop only affect the spinner; visibility is left to the caller, as LoadingDialog
     * handles it.
     */
    public final void start() {
        this.spinner.start();
    }

    public final void stop() {
        this.spinner.stop();
    }
}
