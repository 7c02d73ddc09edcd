/*
 * Behavior for text that provides a LynxTextShadowNode and a LynxTextUI view, each new per call.
 * The shadow node's LCCII.LIIIII is preset to proximanova-regular before it is returned, and the
 * constructor passes false, true to Behavior.
 */
package app.feed;

import com.bytedance.ies.xelement.text.text.LynxTextShadowNode;
import com.bytedance.ies.xelement.text.text.LynxTextUI;
import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.shadow.text.BaseTextShadowNode;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class TextBehavior extends Behavior {
    public TextBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final ShadowNode createShadowNode() {
        BaseTextShadowNode lynxTextShadowNode = new LynxTextShadowNode();
        lynxTextShadowNode.LCCII.LIIIII = "proximanova-regular";
        return lynxTextShadowNode;
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxTextUI(hostContext);
    }
}
