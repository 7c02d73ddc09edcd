/*
 * A clickable span for a mention that opens the mentioned user's profile on tap.
 */
package app.feed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class MentionClickableSpan extends ClickableSpan {
    public final String userId;

    public MentionClickableSpan(String userId) {
        this.userId = userId;
    }

    @Override
    public final void onClick(View view) {
        if (userId != null) {
            ProfileServiceProxy.INSTANCE.openProfile(userId, "", "", false);
        }
    }

    /**
     * Left empty so the span does not change the text paint; colour comes from MentionStyleSpan,
     * which MentionSpanBuilder sets over the same range.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
    }
}
