/*
 * Behavior for plain text that supplies three objects, each created new per call: a TextShadowNode
 * preset with font family proximanova-regular, a UIText view and a flattened FlattenUIText. Unlike
 * every other behavior here, it passes true, true to the Behavior constructor.
 */
package app.feed;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.shadow.text.BaseTextShadowNode;
import com.lynx.tasm.behavior.shadow.text.TextShadowNode;
import com.lynx.tasm.behavior.ui.LynxFlattenUI;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.ui.text.FlattenUIText;
import com.lynx.tasm.behavior.ui.text.UIText;

public final class RawTextBehavior extends Behavior {
    public RawTextBehavior(String str) {
        super(str, true, true);
    }

    @Override
    public final ShadowNode createShadowNode() {
        BaseTextShadowNode textShadowNode = new TextShadowNode();
        // The preset goes into the node's LCCII.LIIIII, the same field the other text shadow nodes
        // in these behaviors set.
        textShadowNode.LCCII.LIIIII = "proximanova-regular";
        return textShadowNode;
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new UIText(hostContext);
    }

    @Override
    public final LynxFlattenUI createFlattenUI(HostContext hostContext) {
        return new FlattenUIText(hostContext);
    }
}
