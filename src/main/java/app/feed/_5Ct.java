package app.feed;

import android.graphics.Color;
import android.graphics.RectF;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function0;

/**
 * Tasks and initializers over one captured object, by number: run() and invoke() both run the
 * body of the index the caller passed; an index with no body here does nothing and yields null.
 * 439: preloads the feed item layout for the captured feed page.
 */
@SuppressWarnings("rawtypes")
public final class _5Ct extends kotlin.jvm.internal.Lambda implements Function0, Runnable {
    public final Object target;
    public final int index;

    public _5Ct(Object target, int index) {
        super(0);
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        invoke();
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 439:
                ToolConfigHolder.preloadLayout(((AbsFeedFragment) target).getContext(), R.layout.item_feed);
                return null;
            case 341: {
                // RecordProgressView.dotSizeLazy: the side of the square view, the record ring's
                // diameter (twice baseRadius), in pixels.
                RecordProgressView view = (RecordProgressView) target;
                return (int) (view.baseRadius * 2.0F);
            }
            case 342:
                // RecordProgressView.recordColorLazy: the record ticks and dot; no caller names the
                // colour, so the app's accent red (R.color.ry) is used.
                return ((RecordProgressView) target).getContext().getResources().getColor(R.color.ry);
            case 345:
                // RecordProgressView.baseColorLazy: the ring, segments and idle dot; no caller names
                // the colour, so plain white is used.
                return Color.WHITE;
            case 346: {
                // RecordProgressView.videoRectLazy: the whole view inset by half the stroke, the
                // rectangle setCircleRadius later resizes in place.
                RecordProgressView view = (RecordProgressView) target;
                float size = ((Number) view.dotSizeLazy.getValue()).floatValue();
                return new RectF(view.halfStroke, view.halfStroke, size - view.halfStroke, size - view.halfStroke);
            }
            case 343:
            case 344: {
                // RecordProgressView.ringRectLazy and photoRectLazy: the centred circle of
                // videoWidth, the one status 3 fills, inset by half the stroke as videoRect is.
                RecordProgressView view = (RecordProgressView) target;
                float center = ((Number) view.dotSizeLazy.getValue()).floatValue() / 2.0F;
                float radius = view.videoWidth / 2.0F - view.halfStroke;
                return new RectF(center - radius, center - radius, center + radius, center + radius);
            }
            case 347: {
                // RecordProgressView.roundRectLazy: the stop square drawn while recording, edgeOffset
                // wide, centred.
                RecordProgressView view = (RecordProgressView) target;
                float center = ((Number) view.dotSizeLazy.getValue()).floatValue() / 2.0F;
                float half = view.edgeOffset / 2.0F;
                return new RectF(center - half, center - half, center + half, center + half);
            }
            default:
                return null;
        }
    }
}
