/*
 * A view that covers its area with a solid color, except for a transparent circle in the middle.
 * It lets every touch pass through.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class CircleMaskView extends View {
    public final int bgColor;
    public RectF bounds;
    public final Paint maskPaint = new Paint(1);

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false leaves each touch unconsumed, so views underneath still receive it.
        return false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        RectF rectF = this.bounds;
        if (rectF != null) {
            // Draws into an offscreen layer, so CLEAR erases only the layer's background color
            // inside the oval. The content under the view stays untouched.
            int saveLayer = canvas.saveLayer(null, null, 31);
            canvas.drawColor(this.bgColor);
            canvas.drawOval(rectF, this.maskPaint);
            canvas.restoreToCount(saveLayer);
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // The circle's diameter is the shorter side, centered on the longer one. For example,
        // 300x200 gives min 200, f2 50 and f3 0, so bounds are (50,0,250,200).
        int min = Math.min(i, i2);
        float f2 = ((float) (i - min)) / 2.0f;
        float f3 = ((float) (i2 - min)) / 2.0f;
        this.bounds = new RectF(f2, f3, ((float) i) - f2, ((float) i2) - f3);
    }

    public CircleMaskView(Context context, byte b) {
        super(context, null, 0);
        this.bgColor = ContextCompatUtils.getColor(context, R.color.ot);
        // CLEAR turns every pixel the oval covers fully transparent, whatever the paint's color.
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.maskPaint.setStyle(Paint.Style.FILL);
        this.maskPaint.setColor(Color.TRANSPARENT);
    }
}
