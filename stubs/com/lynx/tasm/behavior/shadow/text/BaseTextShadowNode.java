// Stand-in for the outside hybrid page framework (Lynx): a text node of the layout tree, holding
// its text style (LCCII) and the styled text built from it (LIIIIZ).
package com.lynx.tasm.behavior.shadow.text;

import android.text.SpannableStringBuilder;
import android.text.style.TypefaceSpan;

import app.InlineChild;

import com.lynx.tasm.behavior.shadow.ShadowNode;

import java.util.List;

public class BaseTextShadowNode extends ShadowNode {
    public final TextAttributes LCCII = new TextAttributes();
    public CharSequence LIIIIZ;

    public void setFontSize(float px) {
        LCCII.LIIIIIZ = px;
        LD();
    }

    /**
     * Builds the text of the node's children into builder and collects the spans to put on it into
     * spans. The stand-in engine gives text nodes no children, so nothing is added.
     */
    public void L(SpannableStringBuilder builder, List<InlineChild> spans) {
    }

    /** Whether this node is a truncation marker. */
    public boolean af_() {
        return false;
    }

    /** Whether the built text gets the node's font family span (ah_). */
    public boolean ag_() {
        return LCCII.LIIIII != null;
    }

    public Object ah_() {
        return new TypefaceSpan(LCCII.LIIIII);
    }
}
