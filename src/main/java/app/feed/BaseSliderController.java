package app.feed;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Scales the text of one view: its value is the text size in pixels, its scale that value over
 * the default (the size the view had when bound). After each layout of the view the callback gets
 * the current scale.
 */
public class BaseSliderController<T extends TextView> {
    public final T target;
    public final Function1<? super Float, Unit> callback;
    public final View.OnLayoutChangeListener layoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> applyLayout();
    private final float defaultValue;

    public BaseSliderController(T target, Function1<? super Float, Unit> callback) {
        this.target = target;
        this.callback = callback;
        this.defaultValue = target.getTextSize();
    }

    public T getView() {
        return target;
    }

    public float getValue() {
        return target.getTextSize();
    }

    public void setValue(float value) {
        target.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
    }

    public float getDefaultValue() {
        return defaultValue;
    }

    /** The value over the default; 1 when there is no default size. */
    public float getScale() {
        float defaultValue = getDefaultValue();
        return defaultValue > 0 ? getValue() / defaultValue : 1.0f;
    }

    public void applyLayout() {
        callback.invoke(getScale());
    }
}
