/*
 * Behavior that overrides only createShadowNode, returning a new LynxInlineTextShadowNode. Before
 * returning it, the node's LCCII.LIIIII is set to proximanova-regular, the same preset the other
 * text behaviors here use.
 */
package app.feed;

import com.bytedance.ies.xelement.text.inlinetext.LynxInlineTextShadowNode;
import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.shadow.text.BaseTextShadowNode;

public final class InlineTextNodeBehavior extends Behavior {
    public InlineTextNodeBehavior(String str) {
        super(str);
    }

    @Override
    public final ShadowNode createShadowNode() {
        BaseTextShadowNode lynxInlineTextShadowNode = new LynxInlineTextShadowNode();
        lynxInlineTextShadowNode.LCCII.LIIIII = "proximanova-regular";
        return lynxInlineTextShadowNode;
    }
}
