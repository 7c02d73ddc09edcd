/*
 * Makes a run of text clickable: a tap runs the stored Kotlin action, and the text is drawn filled
 * and stroked at width 1, with no underline, in color resource p1 looked up through the stored
 * context.
 */
package app.feed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function0;

public final class ClickableActionSpan extends ClickableSpan
{
    public Function0 action;
    public Context context;
    public ClickableActionSpan (Function0 action, Context context) {
        super();
        this.action = action;
        this.context = context;
    }
    @Override
    public final void onClick(View v) {
        this.action.invoke();
    }
    @Override
    public final void updateDrawState(TextPaint ds) {
        // This override does not call super, so ClickableSpan's default underline and link color
        // are not applied.
        ds.setUnderlineText(false);
        ds.setStrokeWidth(1.0F);
        ds.setStyle(Paint.Style.FILL_AND_STROKE);
        ds.setColor(ContextCompatUtils.getColor(this.context, R.color.p1));
    }
}
