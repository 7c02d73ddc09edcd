/*
 * Text shadow node that fills a private builder instead of the one passed in. It renders the
 * collected inline children onto that builder, may wrap the whole result in one span, and keeps
 * the result on the node.
 */
package com.bytedance.ies.xelement.text.inlinetruncation;

import app.InlineChild;
import app.feed.LynxProp;

import android.text.SpannableStringBuilder;

import com.lynx.tasm.behavior.shadow.text.TextShadowNode;

import java.util.ArrayList;
import java.util.List;

public final class LynxInlineTruncationShadowNode extends TextShadowNode {
    public boolean stick;

    @Override
    public final void L(SpannableStringBuilder spannableStringBuilder, List<InlineChild> list) {
        // The caller's builder and list stay untouched, because the parent fills these new objects
        // instead.
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        List<InlineChild> arrayList = new ArrayList<>();
        super.L(spannableStringBuilder2, arrayList);
        // Children are applied in reverse order of collection
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            arrayList.get(size).render(spannableStringBuilder2);
        }
        if (ag_()) {
            // The span runs from 0 to the built length, so it covers the text and every rendered
            // child.
            spannableStringBuilder2.setSpan(ah_(), 0, spannableStringBuilder2.length(), 18);
        }
        // The finished text is stored on the node and is not appended to the caller's builder.
        this.LIIIIZ = spannableStringBuilder2;
    }

    @Override
    public final boolean af_() {
        return true;
    }

    @LynxProp(name = "stick")
    public final void setStick(boolean z) {
        this.stick = z;
    }
}
