/*
 * Text span that draws a small tag made of an optional rounded background, a tinted icon and a
 * label. The constructor measures once the width that getSize reports, while the paints and the
 * icon are made lazily and reused across draws. Text and icon colors fall back to a fixed default
 * when empty or unparseable; the background falls back to white only on a parse failure.
 */
package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.WeakReference;

public final class TagSpan extends ReplacementSpan {

	public final Context context;
	public final String text;
	public final String textColor;
	public final String iconColor;
	public final String backgroundColor;
	public final float density;
	public final int defaultTextColor;

	public float textSize;
	public float height;
	public float radius;
	public final float width;
	public float offsetY;

	public Paint textPaint;
	public Paint backgroundPaint;

	public WeakReference<Drawable> iconRef;

	public TagSpan(Context context, String text, String textColor, String iconColor,
						  String backgroundColor, int textSize) {
		this.context = context.getApplicationContext();
		this.defaultTextColor = Color.parseColor("#FACE15");
		// density is the pixel size of 1dp, so textSize is taken in dp, and height and radius are
		// 15dp and 2dp.
		this.density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, this.context.getResources().getDisplayMetrics());
		this.textSize = (float) textSize * this.density;
		this.height = 15.0F * this.density;
		this.radius = 2.0F * this.density;

		this.text = text;
		this.textColor = textColor;
		this.iconColor = iconColor;
		this.backgroundColor = backgroundColor;

		float measuredWidth;
		if (TextUtils.isEmpty(text)) {
			measuredWidth = 0.0F;
		} else {
			initTextPaint();
			Rect bounds = new Rect();
			textPaint.getTextBounds(text, 0, text.length(), bounds);
			// Width is the text bounds plus 12dp of padding plus the icon's width. Example:
			// density 3, 60 px of text and a 36 px icon give 60 + 36 + 36 = 132 px. Empty text
			// gives 0, so the span takes no space.
			measuredWidth = bounds.width() + this.density * 4.0F * 3.0F + this.getIcon().getIntrinsicWidth();
		}
		width = measuredWidth;
	}

	private final void initTextPaint() {
		if (TextUtils.isEmpty(text)) {
			return;
		}
		// The paint is built once, and draw calls this on every pass; empty text never gets a
		// paint, so no text or background is drawn for it.
		if (textPaint == null) {

			Paint paint = new TextPaint();
			this.textPaint = paint;
			try {

				if (TextUtils.isEmpty(textColor)) {
					paint.setColor(this.defaultTextColor);
				} else {
					paint.setColor(Color.parseColor(textColor));
				}
			} catch (Exception e) {
				// Color.parseColor throws IllegalArgumentException on a bad string, which falls
				// back to the default color.
				paint.setColor(this.defaultTextColor);
			}

			paint.setTextSize(this.textSize);
			paint.setAntiAlias(true);
		}
	}

	private final Drawable getIcon() {
		WeakReference<Drawable> cur = iconRef;
		// The icon is held weakly, so it may be collected and then reloaded here; the
		// ColorDrawable fallback means this never returns null.
		if (cur != null) {
			Drawable icon = cur.get();
			if (icon != null) {
				return icon;
			}
		}

		Drawable icon = DrawableLoader.getDrawable(context, R.drawable.a6r);
		if (icon == null) icon = new ColorDrawable();

		iconRef = new WeakReference<>(icon);
		return icon;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

		Paint localBgPaint;
		// The background paint is made on the first draw that has a non-empty backgroundColor; a
		// bad color string gives white.
		if (!TextUtils.isEmpty(backgroundColor) && backgroundPaint == null) {
			Paint tmp = new Paint();
			backgroundPaint = tmp;
			try {
				tmp.setColor(Color.parseColor(backgroundColor));
			} catch (Exception e) {
				localBgPaint = backgroundPaint;
				if (localBgPaint != null) {
					localBgPaint.setColor(Color.WHITE);
				}
			}

			localBgPaint = backgroundPaint;
			if (localBgPaint != null) {
				localBgPaint.setStyle(Paint.Style.FILL);
			}

			localBgPaint = backgroundPaint;
			if (localBgPaint != null) {
				localBgPaint.setAntiAlias(true);
			}
		}

		initTextPaint();
		Paint localTextPaint = textPaint;
		Paint localBgPaint2 = backgroundPaint;
		float ascent;
		// The background is drawn only when both paints exist, which means text and
		// backgroundColor are both non-empty.
		if (localTextPaint != null && localBgPaint2 != null) {
			Paint.FontMetrics fm = localTextPaint.getFontMetrics();
			ascent = fm.ascent;
			float descent = fm.descent;
			float baseline = (float) y;
			float top2 = baseline + ascent;
			float bottom2 = baseline + descent;
			float availTop = top2;
			float availBot = (float) canvas.getHeight() - bottom2;
			float h = height;
			// Padding is half the gap between the 15dp tag height and the text height, capped by
			// the room above the text and below it on the canvas; the box is then lifted 1dp.
			// Example: y 100, ascent -30, descent 8, density 3 and a 200 px canvas give a text box
			// from 70 to 108, a pad of min(70, 92, 3.5) = 3.5 and a rect from 63.5 to 108.5.
			float offset = h - (bottom2 - top2);
			float offAmount = Math.min(availTop, availBot);
			offAmount = Math.min(offAmount, offset * 0.5F);
			float density = this.density;
			RectF rect = new RectF(x, top2 - offAmount - density * 1.0F, x + width, bottom2 + offAmount - density * 1.0F);
			float r = radius;
			Paint bgPaint = localBgPaint2;
			if (bgPaint != null) {
				canvas.drawRoundRect(rect, r, r, bgPaint);
			}


		}

		float y2 = (float) y;

		if (textPaint != null) {
			String txt = this.text;
			if (txt != null) {
				// The text starts 6dp plus the icon width to the right of x and sits 1dp above the
				// baseline, leaving room for the icon drawn at 4dp.
				float w = x + this.density * 6.0F + (float) this.getIcon().getIntrinsicWidth();
				float h = y2 - this.density * 1.0F;
				Paint tp = textPaint;
				if (tp != null) {
					canvas.drawText(txt, w, h, tp);
				}
			}
		}

		Drawable icon = getIcon();
		BitmapDrawable bitmapDrawable = icon instanceof BitmapDrawable ? (BitmapDrawable) icon : null;
		// Only bitmap icons are drawn, so the ColorDrawable fallback shows nothing.
		if (bitmapDrawable == null) {
			return;
		}

		BitmapDrawable icon2 = (BitmapDrawable) icon;

		Bitmap bitmap = icon2.getBitmap();
		Paint iconPaint = new Paint();
		int parsedColor = this.defaultTextColor;
		try {
			if (!TextUtils.isEmpty(iconColor)) {

				parsedColor = Color.parseColor(iconColor);
			}
		} catch (Exception e) {
			parsedColor = this.defaultTextColor;
		}

		// SRC_ATOP paints the icon's opaque pixels in the chosen color and keeps its shape; a new
		// Paint is made on every draw.
		iconPaint.setColorFilter(new PorterDuffColorFilter(parsedColor, PorterDuff.Mode.SRC_ATOP));
		iconPaint.setAntiAlias(true);

		ascent = DensityUtils.dip2Px(context, 4.0F);
		// The icon's top sits its minimum height above the baseline, then moves down 1dp plus
		// offsetY, which is 0 unless a caller sets it.
		y2 = y2 - (float) icon2.getMinimumHeight() + DensityUtils.dip2Px(context, 1.0F) + offsetY;
		canvas.drawBitmap(bitmap, x + ascent, y2, iconPaint);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		// The width is truncated to an int, and the font metrics are left unchanged, so the tag
		// does not alter line height.
		return (int) this.width;
	}
}
