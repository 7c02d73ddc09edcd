/*
 * Clickable span that opens its URL through SchemeRouter when tapped.
 */
package app.feed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class UrlClickableSpan extends ClickableSpan {

    public String url;

    public UrlClickableSpan(String url) {
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        SchemeRouter.instance.open(this.url);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }
}
