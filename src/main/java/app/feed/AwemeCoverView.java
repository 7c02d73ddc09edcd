/*
 * Draws a feed cover icon whose look depends on whether a mask bitmap is set. With no mask it
 * draws the cached ad or non-ad icon for the bound Aweme, or asks IconCache to bind one. With a
 * mask it paints the shared icon, keeps only the mask's pixels where the icon is opaque, then adds
 * the highlight in the lower-right smallRect. Size changes rebuild the drawing rects.
 */
package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class AwemeCoverView extends View {
    /**
     * One SRC_IN mode shared by every instance; it is set on the paint only for the mask pass.
     */
    public static PorterDuffXfermode srcInXfermode;
    public Aweme aweme;
    public Bitmap bitmap;
    public final Paint paint;
    public Rect fullRect;
    public Rect maskRect;
    public InvalidateTask drawer;
    public Rect smallRect;

    static {
        srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    public AwemeCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte)0);
    }

    public AwemeCoverView(Context context, AttributeSet attrs, byte b) {
        super(context, attrs, 0);
        this.paint = new Paint(1);
        // Before layout getWidth and getHeight return 0, so these rects start empty and get real
        // bounds only from onSizeChanged.
        int width = this.getWidth();
        int height = this.getHeight();
        this.fullRect = new Rect(0, 0, width, height);
        int smallLeft = (int)(((float)this.getWidth())*0.5833334F);
        int smallTop = (int)(((float)this.getHeight())*0.5833334F);
        int smallRight = this.getWidth();
        int smallBottom = this.getHeight();
        this.smallRect = new Rect(smallLeft, smallTop, smallRight, smallBottom);
        this.maskRect = new Rect(0, 0, 0, 0);
        this.drawer = new InvalidateTask(this);
        Reference existing = IconCache.viewRefs.get(this.hashCode());
        // Register only when no live reference is stored for this view yet
        if(existing == null || existing.get() == null) {
            // Entries are keyed by hashCode and hold the drawer weakly, so the map does not keep
            // it reachable.
            IconCache.viewRefs.put(this.hashCode(), new WeakReference<>(this.drawer));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // With no mask nothing is drawn while aweme is null; otherwise isAd picks the icon
        // variant, and a missing cached bitmap makes IconCache bind it instead.
        if(this.bitmap == null) {
            Aweme currentAweme = this.aweme;
            if (currentAweme != null) {
                BitmapDrawInfo drawInfo = IconCache.getDrawInfo(currentAweme.isAd());
                if (drawInfo.bitmap != null) {
                    canvas.drawBitmap(drawInfo.bitmap, drawInfo.rect, this.fullRect, this.paint);
                } else {
                    IconCache.INSTANCE.bindIconWithHighlight(this, currentAweme.isAd(), true);
                }
            }

            return;
        }

        BitmapDrawInfo iconInfo = new BitmapDrawInfo(IconCache.iconBitmap, IconCache.iconBounds);
        if(iconInfo.bitmap != null) {
            Bitmap iconBitmap = iconInfo.bitmap;
            if(iconBitmap != null) {
                // Value 2 is LAYER_TYPE_HARDWARE; the offscreen layer makes SRC_IN blend with this
                // view's own icon pixels rather than what lies behind the view.
                if(this.getLayerType() != 2) {
                    this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                int saveCount = canvas.save();
                canvas.drawBitmap(iconBitmap, iconInfo.rect, this.fullRect, this.paint);
                this.paint.setXfermode(AwemeCoverView.srcInXfermode);
                Bitmap maskBitmap = this.bitmap;
                if(maskBitmap != null) {
                    canvas.drawBitmap(maskBitmap, this.maskRect, this.fullRect, this.paint);
                }

                // Cleared before restore so the highlight and later draws use normal blending.
                this.paint.setXfermode(null);
                canvas.restoreToCount(saveCount);
            }

            BitmapDrawInfo highlightInfo = new BitmapDrawInfo(IconCache.highlightBitmap, IconCache.highlightBounds);
            if(highlightInfo.bitmap != null) {
                canvas.drawBitmap(highlightInfo.bitmap, highlightInfo.rect, this.smallRect, this.paint);
            }

            return;
        }

        // Reached when the shared icon bitmap is not loaded yet.
        IconCache.INSTANCE.bindIcon(this, true);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.fullRect = new Rect(0, 0, w, h);
        // Example: w=120, h=240 gives smallRect (70, 140, 120, 240), the lower-right corner.
        this.smallRect = new Rect((int)(((float)w)*0.5833334F), (int)(((float)h)*0.5833334F), w, h);
    }
}
