/*
 * Draws a tooltip bubble behind a LinearLayout's children: a rounded body plus a triangular arrow
 * on the side set by orientation, filled into an offscreen bitmap that is then copied to the
 * canvas. onMeasure enlarges AT_MOST sizes to fit the body, the arrow and an animOffset margin,
 * and stores viewWidth and viewHeight for onDraw. The arrow size, inset, extent, corner radius,
 * minimum width and animOffset are static, so each constructor call, setAnimOffset or outside
 * write changes them for every instance.
 */
package app.feed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

public final class BubbleLayout extends LinearLayout {

    public static float arrowExtent;
    public static int arrowSize;
    public static int animOffset;
    public static float strokeWidth;
    public int bgColor;
    public int borderWidth;
    public float viewWidth;
    /**
     * Floor for the arrow's along-edge position; any arrowExtent above 0.75 overrides it.
     */
    public float minRadius = 0.75f;
    public float viewHeight;
    public RectF bubbleRect;
    public RectF shadowRect;
    public Matrix drawMatrix;
    public Paint paint;
    /**
     * Arrow side: 0 top, 1 left, 2 right, 3 bottom; any other value leaves the arrow unrotated at
     * the left edge.
     */
    public int orientation = 1;
    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public final Path bubblePath = new Path();
    public final Path arrowPath = new Path();
    public Path arrowBorderPath = new Path();

    public static float cornerRadius;
    /**
     * SRC makes the fill replace the bitmap's pixels inside the path with bgColor, alpha included,
     * rather than blend over them.
     */
    public PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
    public static int arrowInset;
    public static int minWidth;

    public BubbleLayout(Context context) {
        super(context, null, 0);
        // At density 2.0 these give borderWidth 1, arrowSize 14, arrowInset 12, arrowExtent 26,
        // minWidth 100 and a cornerRadius of 12.5, as only the int fields are truncated.
        borderWidth = (int) BubbleLayout.dpToPx(context, 0.5f);
        arrowSize = (int) BubbleLayout.dpToPx(context, 7.0f);
        arrowInset = (int) BubbleLayout.dpToPx(context, 6.0f);
        strokeWidth = 2.0f;
        cornerRadius = BubbleLayout.dpToPx(context, 6.0f);
        arrowExtent = arrowSize + arrowInset;
        minWidth = (int) BubbleLayout.dpToPx(context, 50.0f);
        BubbleLayout.dpToPx(context, 46.0f);

        Paint paint = new Paint();
        this.paint = paint;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.setBgColor(context.getResources().getColor(R.color.os));
        this.setBorderColor(Color.parseColor("#1DFFFFFF"));
        this.paint.setColor(bgColor);

        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);

        // Apex at the origin pointing toward negative x, base arrowSize to the right and 2 ×
        // arrowSize tall; onDraw rotates and moves it onto the chosen side.
        arrowPath.moveTo(0, 0);
        arrowPath.lineTo(arrowSize, -arrowSize);
        arrowPath.lineTo(arrowSize, arrowSize);
        arrowPath.close();

        // Same apex and 45-degree sides as arrowPath, with the base pushed out by borderWidth × √2
        // on each axis.
        arrowBorderPath.moveTo(0, 0);
        arrowBorderPath.lineTo((float) (arrowSize + borderWidth * Math.sqrt(2)),
                (float) (-arrowSize - borderWidth * Math.sqrt(2)));
        arrowBorderPath.lineTo((float) (arrowSize + borderWidth * Math.sqrt(2)),
                (float) (arrowSize + borderWidth * Math.sqrt(2)));
        arrowBorderPath.close();

        this.setBackgroundColor(Color.TRANSPARENT);

        this.setClipChildren(false);
    }

    /**
     * Adds 0.5 so that an (int) cast at the call site rounds to nearest: 7 dp at density 2.0 gives
     * 14.5, cast to 14.
     */
    public static float dpToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return dip * density + 0.5f;
    }

    public final void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public final void setBorderColor(int borderColor) {
    }

    public final void setAnimOffset(int offset) {
        BubbleLayout.animOffset = offset;
    }

    public final void setBubbleOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Gives the arrow's distance along its edge as onDraw computes it: along the width for top and
     * bottom, along the height for left and right, 0 for other orientations. With arrowExtent 26
     * and viewHeight 30 a side arrow gets min(26, 30 − 26) = 4, so short views pull the arrow
     * toward the start of the edge.
     */
    public final float clampedRadius() {
        switch (this.orientation) {
            default: {
                return 0.0f;
            }
            case 3: {
                return Math.min(Math.max(this.minRadius, BubbleLayout.arrowExtent), this.viewWidth -
                        BubbleLayout.arrowExtent);
            }
            case 2: {
                return Math.min(Math.max(this.minRadius, BubbleLayout.arrowExtent), this.viewHeight -
                        BubbleLayout.arrowExtent);
            }
            case 1: {
                return Math.min(Math.max(this.minRadius, BubbleLayout.arrowExtent), this.viewHeight -
                        BubbleLayout.arrowExtent);
            }
            case 0:
        }
        return Math.min(Math.max(this.minRadius, BubbleLayout.arrowExtent), this.viewWidth -
                BubbleLayout.arrowExtent);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Allocated from the measured size and reused until that size changes. createBitmap
        // throws if either measured dimension is 0.
        if (bitmap == null || bitmap.getWidth() != this.getMeasuredWidth()
                || bitmap.getHeight() != this.getMeasuredHeight()) {
            bitmap = Bitmap.createBitmap(
                    this.getMeasuredWidth(), this.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
        }
        float viewWidth = this.viewWidth;
        float viewHeight = this.viewHeight;
        float minRadius = Math.min(Math.max(this.minRadius, BubbleLayout.arrowExtent), viewHeight - BubbleLayout
                .arrowExtent);
        float offsetY = minRadius;
        Matrix shadowMatrix = new Matrix();
        drawMatrix = new Matrix();
        // Inset of the body from every edge of the view, leaving room for the arrow and the
        // animOffset margin.
        float i = (float) (BubbleLayout.arrowSize + BubbleLayout.animOffset);
        float offset = 0.0f;

        // position the arrow on the side given by the orientation
        switch (this.orientation) {
            default: {
                break;
            }
            case 3: {
                offset = Math.min(Math.max(this.minRadius, BubbleLayout.arrowExtent), viewWidth -
                        BubbleLayout.arrowExtent);
                offsetY = viewHeight - (float) BubbleLayout.animOffset - (float) (this.borderWidth * 2);
                shadowMatrix.postRotate(270.0f);
                this.drawMatrix.postRotate(270.0f);
                this.drawMatrix.postTranslate(offset + (float) (this.borderWidth * 3 / 2),
                        offsetY + (float) (2 * this.borderWidth));
                break;
            }
            case 2: {
                offset = viewWidth - (float) BubbleLayout.animOffset - (float) (this.borderWidth * 2);
                offsetY = Math.min(Math.max(this.minRadius, BubbleLayout.arrowExtent), viewHeight - BubbleLayout
                        .arrowExtent);
                shadowMatrix.postRotate(180.0f);
                this.drawMatrix.postRotate(180.0f);
                this.drawMatrix.postTranslate(offset + (float) (2 * this.borderWidth),
                        offsetY + (float) (this.borderWidth * 3 / 2));
                break;
            }
            case 1: {
                offset = BubbleLayout.animOffset + this.borderWidth * 2;
                offsetY = Math.min(Math.max(this.minRadius, BubbleLayout.arrowExtent), viewHeight - BubbleLayout
                        .arrowExtent);
                this.setGravity(Gravity.CENTER);
                this.drawMatrix.postTranslate(offset + (float) this.borderWidth,
                        offsetY + (float) (this.borderWidth * 3 / 2));
                break;
            }
            case 0: {
                offset = Math.min(Math.max(this.minRadius, BubbleLayout.arrowExtent), viewWidth -
                        BubbleLayout.arrowExtent);
                offsetY = BubbleLayout.animOffset + this.borderWidth * 2;
                shadowMatrix.postRotate(90.0f);
                this.drawMatrix.postRotate(90.0f);
                this.drawMatrix.postTranslate(offset + (float) (this.borderWidth * 3 / 2),
                        offsetY + (float) this.borderWidth);
                break;
            }
        }
        this.setGravity(Gravity.CENTER);
        // Example: arrowSize 14, animOffset 30, borderWidth 1 and a 200 × 120 drawing area give i
        // = 44, and after the shift of 3/2 = 1 pixel (integer division) the body spans (45, 45) to
        // (157, 77).
        this.bubbleRect = new RectF(i, i, viewWidth - i, viewHeight - i);
        this.bubbleRect.left += (float) (this.borderWidth * 3 / 2);
        this.bubbleRect.top += (float) (this.borderWidth * 3 / 2);
        this.bubbleRect.right += (float) (this.borderWidth * 3 / 2);
        this.bubbleRect.bottom += (float) (this.borderWidth * 3 / 2);
        this.shadowRect = new RectF();
        this.shadowRect.left = this.bubbleRect.left - (float) this.borderWidth / 2.0f;
        this.shadowRect.top = this.bubbleRect.top - (float) this.borderWidth / 2.0f;
        this.shadowRect.right = this.bubbleRect.right + (float) this.borderWidth / 2.0f;
        this.shadowRect.bottom = this.bubbleRect.bottom + (float) this.borderWidth / 2.0f;
        // Places the arrow apex at (offset, offsetY) plus 1.5 × borderWidth on each axis.
        shadowMatrix.postTranslate(offset + (float) (this.borderWidth * 3) / 2.0f,
                offsetY + (float) (this.borderWidth * 3) / 2.0f);
        this.paint.setXfermode(this.clearMode);
        this.paint.setColor(this.bgColor);
        this.paint.setStyle(Paint.Style.FILL);
        // Body and arrow share one path so one fill paints the whole outline.
        this.bubblePath.reset();
        this.bubblePath.addRoundRect(this.bubbleRect, cornerRadius, cornerRadius, Path.Direction.CW);
        this.bubblePath.addPath(this.arrowPath, shadowMatrix);
        this.bitmapCanvas.drawPath(this.bubblePath, this.paint);
        this.paint.setXfermode(null);
        canvas.drawBitmap(this.bitmap, 0, 0, null);
    }

    /**
     * LinearLayout measures the children first; for AT_MOST specs the size is then replaced by the
     * content width or height plus three borders, two arrow sizes and two animOffset margins.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int bubbleLayoutWidth = -1;
        TextView textView = null;
        // Only a TextView in the first slot has its width taken from its text; other content keeps
        // the width LinearLayout measured.
        if ((this.getChildAt(0) instanceof TextView)) {
            TextView tv = (TextView) this.getChildAt(0);
            textView = tv;
        }


        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (textView != null) {
            // Width of the whole text measured as one line, so wrapping is not counted.
            int measureText = (int) textView.getPaint().measureText(textView.getText().toString());
            bubbleLayoutWidth = textView.getPaddingLeft() + measureText + textView.getPaddingRight();
        } else {
            bubbleLayoutWidth = this.getMeasuredWidth();
        }

        // Example: 80 px of text with no padding is raised to minWidth 100, a left or right arrow
        // adds arrowSize 14 for 114, and with borderWidth 1 and animOffset 30 the width becomes
        // 114 + 3 + 28 + 60 = 205; content 40 px tall gives 40 + 3 + 28 + 60 = 131.
        if (bubbleLayoutWidth <= BubbleLayout.minWidth) {
            bubbleLayoutWidth = BubbleLayout.minWidth;
        }
        if (orientation == 2 || orientation == 1) {
            bubbleLayoutWidth += BubbleLayout.arrowSize;
        }

        int bubbleLayoutHeight = this.getMeasuredHeight();
        int milestone3 = bubbleLayoutHeight + this.borderWidth * 3 + BubbleLayout.arrowSize * 2 + BubbleLayout
                .animOffset * 2;
        int milestone2 = bubbleLayoutWidth + this.borderWidth * 3 + BubbleLayout.arrowSize * 2 + BubbleLayout
                .animOffset * 2;

        // MeasureSpec.AT_MOST equals Integer.MIN_VALUE. An AT_MOST side takes its computed size
        // while the other keeps the spec size; when neither side is AT_MOST the LinearLayout
        // result stands.
        if (mode == Integer.MIN_VALUE) {
            if (mode2 == Integer.MIN_VALUE) {
                this.setMeasuredDimension(milestone2, milestone3);
            } else {
                this.setMeasuredDimension(milestone2, height);
            }
        } else if (mode == Integer.MIN_VALUE) {
            this.setMeasuredDimension(milestone2, height);
        } else if (mode2 == Integer.MIN_VALUE) {
            this.setMeasuredDimension(width, milestone3);
        }

        // The drawing area leaves out three borders: the 205 × 131 example gives viewWidth 202 and
        // viewHeight 128.
        this.viewWidth = this.getMeasuredWidth() - this.borderWidth * 3;
        this.viewHeight = this.getMeasuredHeight() - this.borderWidth * 3;
    }
}
