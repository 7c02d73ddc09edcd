package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handed to the slider controller of the bound view, which calls it with the view's scale after a
 * layout; moves the scale seek bar to match.
 */
public final class ScaleLayoutListener implements Function1<Float, Unit> {
    public final SeekBarScaleBinder binder;

    public ScaleLayoutListener(SeekBarScaleBinder binder) {
        this.binder = binder;
    }

    @Override
    public Unit invoke(Float scale) {
        binder.setProgressFromScale(scale);
        return Unit.INSTANCE;
    }
}
