/*
 * Base for cells built around a CompoundButton. The constructor reads the initial checked flag,
 * then builds a WrappedView whose content comes from the subclass's createCompoundButton through
 * CheckableViewFactory. Later calls for checked, loading and enabled state all go to that wrapped
 * button.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.zhiliaoapp.musically.tg.R;

public
        abstract
        class CheckableCell extends CellBase {
    /**
     * This is called from inside the constructor, before subclass fields are set, so an
     * implementation should rely only on its arguments.
     */
    public abstract CompoundButton createCompoundButton(Context context, AttributeSet attributeSet);

    public final WrappedView<CompoundButton> wrapper;

    public CheckableCell(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.enabled, android.R.attr.checked, R.attr.aiz, R.attr.aj0, R.attr.aj1, R.attr.aj2, R.attr.aj3, R.attr.aj4, R.attr.aj5, R.attr.aj6, R.attr.aj7, R.attr.aj8, R.attr.aj9, R.attr.aj_, R.attr.aja, R.attr.ajb, R.attr.ajc, R.attr.ajd, R.attr.aje, R.attr.ajf, R.attr.ajg, R.attr.ajh, R.attr.aji, R.attr.ajj, R.attr.ajk, R.attr.ajl, R.attr.ajm, R.attr.ajn, R.attr.ajo, R.attr.ajp, R.attr.be3, R.attr.be4, R.attr.be5, R.attr.be6, R.attr.be9, R.attr.bfb, R.attr.bfx, R.attr.bh8, R.attr.bho, R.attr.bhz, R.attr.bie, R.attr.bif}, R.attr.a94, 0);
        boolean bl = typedArray.getBoolean(1, false);
        typedArray.recycle();
        CheckableViewFactory viewFactory = new CheckableViewFactory(this, context, attributeSet);
        wrapper = new WrappedView<CompoundButton>(context, attributeSet, viewFactory);
        // Runs after the wrapper exists, because setChecked writes to the wrapper's content.
        setChecked(bl);
    }

    public final void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // The listener is hooked to clicks, not to check changes. CompoundButton.performClick
        // toggles the button before it runs click listeners, so the listener receives the state
        // after the toggle.
        wrapper.content.setOnClickListener(new CheckedChangeForwarder(this, listener));
    }

    @Override
    public final void setLoading(boolean loading) {
        super.setLoading(loading);
        WrappedView<CompoundButton> wrappedView = wrapper;
        // Loading hides the button with INVISIBLE (4), which keeps its space, and shows the
        // indicator; otherwise the indicator is GONE (8).
        wrappedView.content.setVisibility(loading ? 4 : 0);
        wrappedView.indicator.setVisibility(!loading ? 8 : 0);
    }

    @Override
    public final void setEnabledState(boolean enabled) {
        super.setEnabledState(enabled);
        wrapper.content.setEnabled(enabled);
    }

    @Override
    public final View getView() {
        return wrapper.container;
    }

    public final void setChecked(boolean flag) {
        wrapper.content.setChecked(flag);
    }

    public final boolean isChecked() {
        return wrapper.content.isChecked();
    }

}
