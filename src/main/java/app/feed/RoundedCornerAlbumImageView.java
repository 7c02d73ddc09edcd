/*
 * Draws the image through the superclass and then, when roundedEnabled is set, masks its corners.
 * The mask is built in an offscreen layer: a cornerRadius-sized square is filled with fillColor at
 * each corner, then a circle of that radius is cleared from each square, leaving fillColor only
 * outside each quarter arc. The default fillColor of -1 is the int for opaque white.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

public final class RoundedCornerAlbumImageView extends AlbumImageView {
    public boolean roundedEnabled;
    public final Paint paint = new Paint();
    public float cornerRadius;
    public int fillColor = -1;

    public RoundedCornerAlbumImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    public RoundedCornerAlbumImageView(Context context, AttributeSet attributeSet, byte b) {
        // All three constructors end at the superclass constructor with a default style of 0.
        this(context, attributeSet, '\0');
    }

    public RoundedCornerAlbumImageView(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.roundedEnabled) {
            float f2 = this.cornerRadius;
            int n = 0;
            if (canvas == null) {
                n = 0;
            } else {
                // The layer confines CLEAR to the mask's own pixels. Drawing straight onto the
                // canvas would erase the image underneath instead.
                n = canvas.saveLayer(0, 0, this.getWidth(), this.getHeight(), null, 31);
            }
            this.paint.setAntiAlias(true);
            this.paint.setColor(this.fillColor);
            // Example with radius 20 on a 100x80 view: the squares are (0,0,20,20), (0,60,20,80),
            // (80,0,100,20) and (80,60,100,80), and the circles are centred at (20,20), (20,60),
            // (80,20) and (80,60).
            RectF rectF = new RectF(0, 0, f2, f2);
            float f = this.getHeight();
            RectF rectF2 = new RectF(0, f - f2, f2, this.getHeight());
            float f3 = this.getWidth();
            RectF rectF3 = new RectF(f3 - f2, 0, this.getWidth(), f2);
            float f4 = this.getWidth();
            float f5 = this.getHeight();
            RectF rectF4 = new RectF(f4 - f2, f5 - f2, this.getWidth(), this.getHeight());
            canvas.drawRect(rectF, this.paint);
            canvas.drawRect(rectF2, this.paint);
            canvas.drawRect(rectF3, this.paint);
            canvas.drawRect(rectF4, this.paint);
            this.paint.setColor(Color.TRANSPARENT);
            this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawCircle(f2, f2, f2, this.paint);
            canvas.drawCircle(f2, f5 - f2, f2, this.paint);
            canvas.drawCircle(f3 - f2, f2, f2, this.paint);
            canvas.drawCircle(f4 - f2, f5 - f2, f2, this.paint);
            // The xfermode is reset because the paint is a field and would otherwise still clear
            // pixels on the next draw. restoreToCount then composites the mask over the image.
            this.paint.setXfermode(null);
            canvas.restoreToCount(n);
        }
    }
}
