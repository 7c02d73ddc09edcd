/*
 * Behavior that only overrides createShadowNode, returning a new LynxInlineImageShadowNode with no
 * font or other preset applied.
 */
package app.feed;

import com.bytedance.ies.xelement.text.inlineimage.LynxInlineImageShadowNode;
import com.lynx.tasm.behavior.shadow.ShadowNode;

public final class XElementInlineImageBehavior extends Behavior {
    public XElementInlineImageBehavior(String str) {
        super(str);
    }

    @Override
    public final ShadowNode createShadowNode() {
        return new LynxInlineImageShadowNode();
    }
}
