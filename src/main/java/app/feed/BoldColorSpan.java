/*
 * Span that draws text in a fixed color and in bold, using the configured bold typeface when
 * FontConfig is enabled and fake bold otherwise.
 */
package app.feed;

import android.text.TextPaint;
import android.text.style.StyleSpan;

public final class BoldColorSpan extends StyleSpan {

    public int color;

    public BoldColorSpan(int color) {
        super(0);
        this.color = color;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        if (FontConfig.getConfig().enabled) {
            ds.setTypeface(FontConfig.getConfig().getTypeface(FontWeightConfig.BOLD));
        } else {
            ds.setFakeBoldText(true);
        }
        ds.setUnderlineText(false);
    }

    @Override
    public final void updateMeasureState(TextPaint ds) {
        // Measuring repeats the bold choice made when drawing, but not the color, so measured
        // widths match the drawn text.
        super.updateMeasureState(ds);
        if (FontConfig.getConfig().enabled) {
            ds.setTypeface(FontConfig.getConfig().getTypeface(FontWeightConfig.BOLD));
        } else {
            ds.setFakeBoldText(true);
        }
    }
}
