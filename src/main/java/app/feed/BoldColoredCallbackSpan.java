/*
 * Clickable span that runs its stored callback on tap and draws the spanned text thickened by a
 * width-1 fill-and-stroke, tinted with color p1.
 */
package app.feed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function0;

public final class BoldColoredCallbackSpan extends ClickableSpan {
    public Function0 callback;
    public Context context;

    public BoldColoredCallbackSpan(Function0 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // Because super is not called, ClickableSpan's default link color and underline never
        // apply.
        paint.setUnderlineText(false);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(ContextCompatUtils.getColor(this.context, R.color.p1));
    }
}
