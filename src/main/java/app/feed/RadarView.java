/*
 * Draws three concentric filled circles in one color, fading from a faint outer circle to the
 * strongest inner one.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class RadarView extends View {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the oval edges.
     */
    public final Paint paint = new Paint(1);
    public final RectF rect = new RectF();

    public RadarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    /**
     * The byte and char constructors only chain down to the View constructor with default style 0.
     */
    public RadarView(Context context, AttributeSet attributeSet, byte marker) {
        this(context, attributeSet, '\0');
    }

    public RadarView(Context context, AttributeSet attributeSet, char marker) {
        super(context, attributeSet, 0);
        this.paint.setColor(ContextCompatUtils.getColor(context, R.color.th));
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Only the width sizes the drawing, which sits in a width-by-width square at the top left,
        // so a taller view leaves empty space below and a shorter one clips the circles.
        float width = (float) getWidth();
        this.rect.set(0.0f, 0.0f, width, width);
        this.paint.setAlpha(25);
        canvas.drawOval(this.rect, this.paint);
        // For width 300, insets of 0, 50 and 100 give circles 300, 200 and 100 wide, with alpha
        // 25, 76 and 153 out of 255.
        float inset = width / 6.0f;
        this.rect.set(inset, inset, width - inset, width - inset);
        this.paint.setAlpha(76);
        canvas.drawOval(this.rect, this.paint);
        inset *= 2.0f;
        this.rect.set(inset, inset, width - inset, width - inset);
        this.paint.setAlpha(153);
        canvas.drawOval(this.rect, this.paint);
    }
}
