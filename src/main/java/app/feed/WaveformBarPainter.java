package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zhiliaoapp.musically.tg.R;

import java.util.Arrays;

/**
 * Paints a waveform as rounded vertical bars, one per value, over an optional baseline.
 */
public final class WaveformBarPainter {
	public Paint barPaint;
	public Paint dimPaint;
	public Paint baselinePaint;
	public int viewWidth;
	public int viewHeight;
	public int paddingTop;
	public float[] waveform;
	public int barRadius;
	public int barGap;
	public int barWidth;
	public int color;
	public boolean drawBaseline;

	public WaveformBarPainter(){
		waveform = new float[0];
		// -1 is opaque white in ARGB.
		color = -1;
		drawBaseline = true;
	}

	/**
	 * Paints are created only in this constructor, and draw needs them.
	 */
	public WaveformBarPainter(Context context) {
		super();
		waveform = new float[0];
		color = -1;
		drawBaseline = true;
		barPaint = new Paint();
		barPaint.setColor(this.color);
		barPaint.setStyle(Paint.Style.FILL);
		barPaint.setAntiAlias(true);
		dimPaint = new Paint();
		dimPaint.setColor(this.color);
		dimPaint.setStyle(Paint.Style.FILL);
		dimPaint.setAntiAlias(true);
		dimPaint.setAlpha(127);
		baselinePaint = new Paint();
		baselinePaint.setColor(context.getResources()
				.getColor(R.color.nh));
		baselinePaint.setStrokeWidth((int)DensityUtils.dpToPx(context, 1.0F));
		baselinePaint.setStyle(Paint.Style.FILL);
		baselinePaint.setAntiAlias(true);
		this.barRadius = (int)DensityUtils.dpToPx(context, 3.0F);
		this.barGap = (int)DensityUtils.dpToPx(context, 3.0F);
		this.barWidth = (int)DensityUtils.dpToPx(context, 2.0F);
	}

	/**
	 * Updates both bar paints together. The baseline colour is left unchanged.
	 */
	public final void setColor2(final int color2) {
		this.color = color2;
		barPaint.setColor(color2);
		dimPaint.setColor(color2);
	}

	// The drawable height excludes the padding above and below the bars.
	public final void setSize(final int w, final int h) {
		this.viewWidth = w;
		this.viewHeight = h;
		this.viewHeight -= this.paddingTop * 2;
	}

	public final void draw(final Canvas canvas) {
		if (drawBaseline) {
			// The baseline sits at the vertical centre of the padded drawing area.
			canvas.drawLine(0.0F, (float)(viewHeight / 2 + paddingTop), (float)viewWidth, (float)(viewHeight / 2 + paddingTop), baselinePaint);
		}

		for (int index = 0; index < waveform.length; index++) {
			final float height = waveform[index];
			// Each waveform value is a fraction of the drawable height, so 1.0 fills it.
			final int barHeight = (int)(height * viewHeight);
			// With width 2 and gap 3, bar 0 starts at 3 and bar 1 at 8.
			final int barX = (barWidth + barGap) * index + barGap;
			// Centres the bar vertically, then offsets it by the top padding.
			final int barY = (viewHeight - barHeight) / 2 + paddingTop;
			canvas.drawRoundRect(new RectF((float)barX, (float)barY, (float)(barX + barWidth), (float)(barY + barHeight)), (float)barRadius, (float)barRadius, barPaint);
		}
	}

	public final void setWaveform(final float[] param) {
		// If hasValues rejects the array, the previous bars stay. Accepted input is copied.
		if (LayoutUtils.hasValues(param)) {
			if (param == null) {
				throw new IllegalArgumentException("");
			} else
				waveform = Arrays.copyOf(param, param.length);
		}
	}
}
