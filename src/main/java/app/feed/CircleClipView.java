/*
 * View that, while clipped is true, erases a circle from its own drawing after the base content is
 * drawn. The circle's radius is half the view width. Its centre sits past the trailing edge, and
 * in right-to-left layouts it is mirrored to the leading side.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public final class CircleClipView extends CustomViewBase {
    public Paint clearPaint;
    public boolean clipped;
    public final int inset;

    public final void setClipped(boolean z) {
        this.clipped = z;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.clipped) {
            float width = ((float) getWidth()) / 2.0f;
            float f = width - ((float) this.inset);
            // For a 100px-wide view with a 4px inset: half-width is 50, f is 46, and the centre x
            // is 115, which is 15px beyond the right edge; in RTL it becomes 100 - 115 = -15.
            float f2 = f * 2.5f;
            if (RtlUtils.isContextRtl(getContext())) {
                f2 = (width * 2.0f) - f2;
            }
            float height = ((float) getHeight()) / 2.0f;
            canvas.drawCircle(f2, height, width, this.clearPaint);
        }
    }

    public CircleClipView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    public CircleClipView(Context context, AttributeSet attributeSet, byte b) {
        this(context, attributeSet, '\0');
    }

    public CircleClipView(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, (byte) 0);
        this.inset = MathUtils.roundToInt(BoxedDpConverter.dpToPx(2));
        // A software layer gives the view its own offscreen bitmap, where the CLEAR mode turns the
        // circle's pixels transparent.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.clipped = true;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
    }
}
