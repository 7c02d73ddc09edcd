/*
 * A seek bar that draws its current value as text at the progress position and can draw a dot
 * marking a default value. The constructor reads text, padding, baseline and dot attributes from
 * the FilterBeautySeekBar styleable, builds the text and dot paints and applies the padding.
 * getProgress also rebuilds the label and measures its width, and onDraw depends on that call to
 * keep the text current. Centered mode shows values relative to the middle of the range.
 */
package app.feed;

import androidx.appcompat.widget.AppCompatSeekBar;
import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ss.android.ugc.tools.view.widget.SeekBarRtlPaddingLayoutListener;
import com.zhiliaoapp.musically.tg.R;

public class ValueSeekBar extends AppCompatSeekBar {
    /**
     * When true, the label and the dot value are taken relative to the midpoint of the range
     * instead of as raw progress.
     */
    public boolean centered;

    public Paint textPaint;
    public Paint dotPaint;
    public String progressText = "";
    public int dotColor;
    /**
     * -9999 means no dot value; onDraw draws the dot only when the value differs from it and
     * dotVisible is set.
     */
    public int dotProgress;
    public float dotRadius;
    public float textSize;
    public float paddingLeft;
    public float paddingRight;
    public float paddingTop;
    public float paddingBottom;
    public float textWidth;
    public float textBaselineY;
    public boolean dotVisible;
    public boolean displayPercent;
    public String fontName = "";


    public ValueSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.seekBarStyle);
        // Set first so that this default stays in place when fbs_text_baseline_y is absent.
        this.textBaselineY = dpToPx(getContext(), 10);
        int textColor = 0;
        Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.FilterBeautySeekBar, android.R.attr.seekBarStyle, 0);
        // Only attributes that resolve to a value are visited, so textColor and textSize stay 0
        // unless those attributes are present.
        for (int i = 0, n = typedArray.getIndexCount(); i < n; i++) {
            int index = typedArray.getIndex(i);

            switch (index) {
                case R.styleable.FilterBeautySeekBar_fbs_text_color:
                    textColor = typedArray.getColor(index, Color.WHITE);
                    break;
                case R.styleable.FilterBeautySeekBar_fbs_text_size:
                    textSize = typedArray.getDimension(index, 15);
                    break;

            }
        }

        if (typedArray.hasValue(R.styleable.FilterBeautySeekBar_fbs_padding_left)) {
            paddingLeft = typedArray.getDimension(R.styleable.FilterBeautySeekBar_fbs_padding_left, 0);
        } else {
            paddingLeft = dpToPx(context, 10);
        }

        // Right padding copies left, and bottom copies top, when not given, so one attribute can
        // set both sides; the defaults are 10dp horizontal and 13dp vertical.
        if (typedArray.hasValue(R.styleable.FilterBeautySeekBar_fbs_padding_right)) {
            paddingRight = typedArray.getDimension(R.styleable.FilterBeautySeekBar_fbs_padding_right, 0);
        } else {
            paddingRight = paddingLeft;
        }

        if (typedArray.hasValue(R.styleable.FilterBeautySeekBar_fbs_padding_top)) {
            paddingTop = typedArray.getDimension(R.styleable.FilterBeautySeekBar_fbs_padding_top, 0);
        } else {
            paddingTop = dpToPx(context, 13);
        }

        if (typedArray.hasValue(R.styleable.FilterBeautySeekBar_fbs_padding_bottom)) {
            paddingBottom = typedArray.getDimension(R.styleable.FilterBeautySeekBar_fbs_padding_bottom, 0);
        } else {
            paddingBottom = paddingTop;
        }


        if (typedArray.hasValue(R.styleable.FilterBeautySeekBar_fbs_text_baseline_y)) {
            textBaselineY = typedArray.getDimension(R.styleable.FilterBeautySeekBar_fbs_text_baseline_y, 10);
        }

        dotVisible = typedArray.getBoolean(R.styleable.FilterBeautySeekBar_fbs_dot_visible, false);
        dotProgress = typedArray.getInt(R.styleable.FilterBeautySeekBar_fbs_dot_progress, -9999);
        dotColor = typedArray.getColor(R.styleable.FilterBeautySeekBar_fbs_dot_color, Color.WHITE);
        // The radius is kept in dp and converted with dpToPx every time the dot is drawn.
        dotRadius = typedArray.getFloat(R.styleable.FilterBeautySeekBar_fbs_dot_radius, 2.5f);
        fontName = typedArray.getString(R.styleable.FilterBeautySeekBar_fbs_text_font_res);

        typedArray.recycle();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        // Any non-empty font name selects registry entry 3, otherwise entry 2; getString may
        // return null, which isEmpty treats as empty.
        if (!TextUtils.isEmpty(fontName)) {
            Typeface textFont = FontProvider.load(FontRegistry.get(3, false));
            textPaint.setTypeface(textFont);
        } else {
            Typeface textFont = FontProvider.load(FontRegistry.get(2, false));
            textPaint.setTypeface(textFont);
        }
        textPaint.setTextSize(textSize);
        Rect textBound = new Rect();
        // This getProgress call also measures textWidth, since textPaint now exists. Its label is
        // then replaced by the raw value, which matches because centered and displayPercent are
        // still false.
        progressText = String.valueOf(getProgress());
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBound);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(dotColor);

        // onDraw adds paddingLeft itself when placing the text and the dot, so these values must
        // match the applied padding.
        setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
        getViewTreeObserver().addOnGlobalLayoutListener(new SeekBarRtlPaddingLayoutListener(this));
    }

    // same setup as the two-argument constructor
    public ValueSeekBar(Context context, AttributeSet attrs, byte unused) {
        this(context, attrs);
    }

    public static float dpToPx(Context context, float value) {
        float density = context.getResources().getDisplayMetrics().density;
        // The 0.5 rounds the value when it is later cast to int: 10dp at density 3 gives 30.5,
        // which casts to 30.
        return value * density + 0.5F;
    }

    public static void invalidateSafely(ValueSeekBar seekBar) {
        try {
            seekBar.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public synchronized int getProgress() {
        int progress = super.getProgress();

        // The range midpoint is subtracted: with min 0 and max 100, progress 75 shows 25 and
        // progress 20 shows -30. Below API 26 min is taken as 0, since getMin is not available
        // there.
        if (this.centered) {
            if (Build.VERSION.SDK_INT >= 26) {
                this.progressText = String.valueOf(progress - (this.getMin() + this.getMax()) / 2);
            } else {
                this.progressText = String.valueOf(progress - this.getMax() / 2);
            }
        } else {
            this.progressText = String.valueOf(progress);
        }

        // Zero never gets a percent sign, so the centre reads plain 0.
        if (!"0".equals(this.progressText) && this.displayPercent) {
            this.progressText = this.progressText + "%";
        }

        if (textPaint != null) {
            // Keeping textWidth in step with the label lets onDraw centre the text on the progress
            // point.
            textWidth = textPaint.measureText(progressText);
        }

        return progress;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect progressBound = getProgressDrawable().getBounds();
        float progress, dotProgress;
        float dotX;
        float textX;

        // This is the fraction of the range covered: with min 0, max 100 and progress 40 it gives
        // 0.4.
        if (Build.VERSION.SDK_INT >= 26) {
            progress = (getProgress() - this.getMin());
            progress /= (getMax() - this.getMin());
        } else {
            progress = getProgress();
            progress /= getMax();
        }
        // The midpoint is added back to the dot value: with min 0, max 100 and a dot value of 10,
        // this gives (10 + 50) / 100 = 0.6.
        if (centered) {
            if (Build.VERSION.SDK_INT < 26) {
                dotProgress = this.dotProgress + this.getMax() / 2;
                dotProgress /= (float) this.getMax();
            } else {
                dotProgress = this.dotProgress + (this.getMax() - this.getMin()) / 2;
                dotProgress /= (float) this.getMax() - (float) this.getMin();
            }
        } else {
            if (Build.VERSION.SDK_INT < 26) {
                dotProgress = (float) this.dotProgress;
                dotProgress /= (float) this.getMax();
            } else {
                dotProgress = (float) this.dotProgress - (float) this.getMin();
                dotProgress /= (float) this.getMax() - (float) this.getMin();
            }
        }
        // Right-to-left layouts mirror both fractions, so positions are counted from the right
        // end.
        if (DensityUtil.isRtl(this)) {
            progress = 1 - progress;
            dotProgress = 1 - dotProgress;
        }
        // Subtracting half the measured width centres the label on the progress point, and
        // paddingLeft moves it past the left padding.
        textX = (progress * progressBound.width() - textWidth / 2 + paddingLeft);
        dotX = (dotProgress * progressBound.width());

        canvas.drawText(progressText, textX, textBaselineY, textPaint);
        // The dot is shifted right by its own radius in px as well as by paddingLeft.
        dotX = dotX + dpToPx(getContext(), dotRadius) + paddingLeft;

        if (this.dotProgress != -9999 && this.dotVisible) {
            // The vertical centre lies midway between the top and bottom padding: (height +
            // paddingTop - paddingBottom) / 2.
            canvas.drawCircle(dotX, (this.getHeight() + this.paddingTop - this.paddingBottom) / 2f, dpToPx(this.getContext(), this.dotRadius), this.dotPaint);
        }
    }

    /**
     * Default progress index for the little dot
     */
    public void setDefaultDotProgress(int dotProgress) {
        this.dotProgress = dotProgress;
        // Passing -9999 hides the dot; any other value shows it, and the bar is redrawn.
        this.dotVisible = dotProgress != -9999;
        invalidateSafely(this);
    }

    public void setDisplayPercent(boolean displayPercent) {
        // No redraw is requested here; the suffix appears once getProgress next rebuilds the
        // label, for example during onDraw.
        this.displayPercent = displayPercent;
    }

    /**
     * Change text color
     *
     * @param textColor Color int
     */
    public void setTextColor(int textColor) {
        // Only the label colour changes; the dot keeps dotColor.
        textPaint.setColor(textColor);
        invalidateSafely(this);
    }
}
