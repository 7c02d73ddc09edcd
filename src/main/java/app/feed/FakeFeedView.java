package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A sketch of the feed's overlays drawn over the editor preview: the action column at the end
 * side and the caption area at the bottom. A sticker dragged into one of them lights it up, to
 * show that the feed UI would cover it there.
 */
public final class FakeFeedView extends View {
    private static final int NORMAL_COLOR = 0x1AFFFFFF;
    private static final int HIGHLIGHT_COLOR = 0x4DFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float sideWidth = DimenUtils.dpToPx(64);
    private final float bottomHeight = DimenUtils.dpToPx(120);
    private boolean sideHighlight;
    private boolean bottomHighlight;

    public FakeFeedView(Context context) {
        super(context);
    }

    public void setSideHighlight(boolean highlight) {
        if (sideHighlight != highlight) {
            sideHighlight = highlight;
            invalidate();
        }
    }

    public void setBottomHighlight(boolean highlight) {
        if (bottomHighlight != highlight) {
            bottomHighlight = highlight;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        boolean rtl = RtlUtils.isContextRtl(getContext());
        paint.setColor(sideHighlight ? HIGHLIGHT_COLOR : NORMAL_COLOR);
        float left = rtl ? 0f : width - sideWidth;
        canvas.drawRect(left, 0f, left + sideWidth, height - bottomHeight, paint);
        paint.setColor(bottomHighlight ? HIGHLIGHT_COLOR : NORMAL_COLOR);
        canvas.drawRect(0f, height - bottomHeight, width, height, paint);
    }
}
