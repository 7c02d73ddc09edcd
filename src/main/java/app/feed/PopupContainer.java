package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.LinearLayout;

/**
 * Content of a TooltipPopup: a rounded bubble with an arrow on one side, drawn behind its children.
 * arrowDirection names the side that carries the arrow: 0 top, 1 left, 2 right, 3 bottom.
 */
public class PopupContainer extends LinearLayout {
    public boolean arrowEnabled = true;
    public boolean shadowEnabled = true;
    public boolean borderEnabled = true;
    // With autoAdjust on, the arrow sits at the middle of its side whatever the size.
    public boolean autoAdjust = true;
    public int arrowDirection = 1;
    public int fillColor = Color.WHITE;
    public float cornerRadius;
    public float maxWidthDp = 197.0f;
    public float arrowOffset;
    private final float arrowSize;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public PopupContainer(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        arrowSize = DensityUtils.dpToPx(context, 6.0f);
        cornerRadius = DensityUtils.dpToPx(context, 4.0f);
        arrowOffset = cornerRadius + arrowSize * 2;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1.0f));
        borderPaint.setColor(0x1F000000);
    }

    /** Distance of the arrow tip from the start of its side (left for 0/3, top for 1/2). */
    public float getArrowOffset() {
        return arrowOffset;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = (int) DensityUtils.dpToPx(getContext(), maxWidthDp);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (maxWidth > 0 && (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || size > maxWidth)) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }
        int room = arrowEnabled ? (int) arrowSize : 0;
        setPadding(arrowDirection == 1 ? room : 0, arrowDirection == 0 ? room : 0,
                arrowDirection == 2 ? room : 0, arrowDirection == 3 ? room : 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (autoAdjust) {
            arrowOffset = (arrowDirection == 0 || arrowDirection == 3) ? w / 2.0f : h / 2.0f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float a = arrowEnabled ? arrowSize : 0.0f;
        rect.set(arrowDirection == 1 ? a : 0, arrowDirection == 0 ? a : 0,
                arrowDirection == 2 ? w - a : w, arrowDirection == 3 ? h - a : h);
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        if (arrowEnabled) {
            Path arrow = new Path();
            float o = arrowOffset;
            switch (arrowDirection) {
                case 0:
                    arrow.moveTo(o - a, a); arrow.lineTo(o, 0); arrow.lineTo(o + a, a);
                    break;
                case 2:
                    arrow.moveTo(w - a, o - a); arrow.lineTo(w, o); arrow.lineTo(w - a, o + a);
                    break;
                case 3:
                    arrow.moveTo(o - a, h - a); arrow.lineTo(o, h); arrow.lineTo(o + a, h - a);
                    break;
                default:
                    arrow.moveTo(a, o - a); arrow.lineTo(0, o); arrow.lineTo(a, o + a);
                    break;
            }
            arrow.close();
            path.op(arrow, Path.Op.UNION);
        }
        fillPaint.setColor(fillColor);
        if (shadowEnabled) {
            fillPaint.setShadowLayer(a / 2, 0, 0, 0x33000000);
        } else {
            fillPaint.clearShadowLayer();
        }
        canvas.drawPath(path, fillPaint);
        if (borderEnabled) {
            canvas.drawPath(path, borderPaint);
        }
        super.onDraw(canvas);
    }
}
