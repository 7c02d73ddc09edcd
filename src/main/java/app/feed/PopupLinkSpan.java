/*
 * Clickable text span that passes the popup action id of its link element to a listener on click
 * and draws the link without an underline.
 */
package app.feed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopupLinkSpan extends ClickableSpan {
    public UniversalPopupBodyLinkList element;
    public Function1<String, Unit> listener;

    @SuppressWarnings("unchecked")
    public PopupLinkSpan(UniversalPopupBodyLinkList universalPopupBodyLinkList, Function1<? super String, Unit> function1) {
        this.element = universalPopupBodyLinkList;
        this.listener = (Function1<String, Unit>) function1;
    }

    @Override
    public final void onClick(View view) {
        UniversalPopupAction universalPopupAction;
        UniversalPopupBodyLinkList universalPopupBodyLinkList = this.element;
        // Does nothing when the element, its action or the action id is null.
        if (universalPopupBodyLinkList != null && (universalPopupAction = universalPopupBodyLinkList.action) != null) {
            String actionId = universalPopupAction.actionId;
            if (actionId != null) {
                this.listener.invoke(actionId);
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Skipping the superclass call also skips its link-color styling, so the text keeps the
        // paint's current color.
        textPaint.setUnderlineText(false);
    }
}
