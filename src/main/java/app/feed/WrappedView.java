/*
 * Wraps a view built by a supplied function in a FrameLayout, together with a loading indicator.
 * The constructor reads the indicator's resource id and colour from styled attributes and centres
 * both children. It makes a click on the container call the content's performClick, and it hides
 * the indicator. Callers then switch the visibility of the content and the indicator themselves.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function0;

public final
        class WrappedView<T extends View> {

    public final View container;
    public final T content;
    public final ButtonIndicator indicator;

    public WrappedView(Context context, AttributeSet attributeSet, Function0<? extends T> function0) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.enabled, android.R.attr.checked, R.attr.aiz, R.attr.aj0, R.attr.aj1, R.attr.aj2, R.attr.aj3, R.attr.aj4, R.attr.aj5, R.attr.aj6, R.attr.aj7, R.attr.aj8, R.attr.aj9, R.attr.aj_, R.attr.aja, R.attr.ajb, R.attr.ajc, R.attr.ajd, R.attr.aje, R.attr.ajf, R.attr.ajg, R.attr.ajh, R.attr.aji, R.attr.ajj, R.attr.ajk, R.attr.ajl, R.attr.ajm, R.attr.ajn, R.attr.ajo, R.attr.ajp, R.attr.be3, R.attr.be4, R.attr.be5, R.attr.be6, R.attr.be9, R.attr.bfb, R.attr.bfx, R.attr.bh8, R.attr.bho, R.attr.bhz, R.attr.bie, R.attr.bif}, R.attr.a94, 0);

        // Indices 19 and 20 of the shared attribute array feed the indicator's setColors; both
        // default to 0.
        int d = typedArray.getResourceId(19, 0);
        int color = typedArray.getColor(20, 0);
        typedArray.recycle();
        container = new FrameLayout(context);
        // The function is invoked exactly once, here, and its result is cast to T.
        content = (T) function0.invoke();
        // The content keeps its natural size inside the frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        ((T) content).setLayoutParams(layoutParams);
        indicator = new ButtonIndicator(context, null, 0, 6);
        indicator.setColors(d, color);
        int n = DpConverter.toPx(ValueWrapper.wrap(24));
        n = DpConverter.toPx(ValueWrapper.wrap(Integer.valueOf(24)));
        // The indicator is a fixed square of 24 converted to pixels, centred over the content.
        FrameLayout.LayoutParams indicatorLayoutParams = new FrameLayout.LayoutParams(n, n);
        indicatorLayoutParams.gravity = Gravity.CENTER;
        indicator.setLayoutParams(indicatorLayoutParams);
        ((ViewGroup) container).addView(content);
        ((ViewGroup) container).addView(indicator);
        // Passes container clicks on to the content, so the whole frame acts as the control.
        container.setOnClickListener(new ClickForwarder(this));
        // The indicator appears only when CheckableCell.setLoading(true) is called.
        indicator.setVisibility(View.GONE);
    }

}
