package app.feed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bytedance.ies.dmt.ui.widget.CircularProgressValueUpdateListener;
import com.bytedance.ies.dmt.ui.widget.CircularProgressTurnEndListener;
import com.bytedance.ies.dmt.ui.widget.CircularProgressTurnOffsetUpdateListener;
import com.bytedance.ies.dmt.ui.widget.CircularProgressSweepUpdateListener;

/**
 * A circular progress view. Determinate, it draws an arc from the top for progress out of the
 * maximum, animating to each new value; indeterminate, an arc of changing length turns round.
 */
public class CircularProgressBar extends View {
    private static final long PROGRESS_ANIM_MS = 300L;
    private static final long TURN_MS = 1000L;
    private static final float MIN_SWEEP = 15f;
    private static final float MAX_SWEEP = 270f;

    /** The animated progress, the arc's start angle and its length, in degrees for the last two. */
    public float progress;
    public float offset;
    public float sweep = MIN_SWEEP;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int maxProgress = 100;
    private boolean indeterminate = true;
    private ValueAnimator progressAnimator;
    private AnimatorSet turnAnimator;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFE2C55);
    }

    public void setMaxProgress(int max) {
        maxProgress = Math.max(1, max);
        invalidate();
    }

    /** Animates from the shown progress to the given one. */
    public void setProgress(int value) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofFloat(progress, value);
        progressAnimator.setDuration(PROGRESS_ANIM_MS);
        progressAnimator.addUpdateListener(new CircularProgressValueUpdateListener(this));
        progressAnimator.start();
    }

    public void setIndeterminate(boolean value) {
        if (indeterminate == value) {
            return;
        }
        indeterminate = value;
        stop();
        if (value && isAttachedToWindow()) {
            startTurn();
        }
        invalidate();
    }

    /** One turn ended: while indeterminate, the next one starts. */
    public void onProgressEnd() {
        if (indeterminate && isAttachedToWindow()) {
            startTurn();
        }
    }

    /** Stops every animation where it is. */
    public void stop() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (turnAnimator != null) {
            turnAnimator.cancel();
            turnAnimator = null;
        }
    }

    private void startTurn() {
        ValueAnimator turn = ValueAnimator.ofFloat(offset, offset + 360f);
        turn.setInterpolator(new LinearInterpolator());
        turn.addUpdateListener(new CircularProgressTurnOffsetUpdateListener(this));
        ValueAnimator grow = ValueAnimator.ofFloat(MIN_SWEEP, MAX_SWEEP, MIN_SWEEP);
        grow.addUpdateListener(new CircularProgressSweepUpdateListener(this));
        turnAnimator = new AnimatorSet();
        turnAnimator.setDuration(TURN_MS);
        turnAnimator.playTogether(turn, grow);
        turnAnimator.addListener(new CircularProgressTurnEndListener(this));
        turnAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (indeterminate) {
            startTurn();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        if (indeterminate) {
            canvas.drawArc(bounds, offset, sweep, false, paint);
        } else {
            canvas.drawArc(bounds, -90f, 360f * Math.min(progress, maxProgress) / maxProgress, false, paint);
        }
    }
}
