/*
 * Behavior that overrides only createShadowNode. It returns a new LynxInlineTruncationShadowNode
 * after setting the node's LCCII.LIIIII to proximanova-regular, reached through its
 * BaseTextShadowNode type.
 */
package app.feed;

import com.bytedance.ies.xelement.text.inlinetruncation.LynxInlineTruncationShadowNode;
import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.shadow.text.BaseTextShadowNode;

public final class InlineTruncationBehavior extends Behavior {
    public InlineTruncationBehavior(String str) {
        super(str);
    }

    @Override
    public final ShadowNode createShadowNode() {
        BaseTextShadowNode lynxInlineTruncationShadowNode = new LynxInlineTruncationShadowNode();
        lynxInlineTruncationShadowNode.LCCII.LIIIII = "proximanova-regular";
        return lynxInlineTruncationShadowNode;
    }
}
