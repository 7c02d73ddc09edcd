/*
 * Behavior that only overrides createShadowNode. It returns a new InlineTextShadowNode whose
 * LCCII.LIIIII is preset to the font family string proximanova-regular, and it passes the string
 * argument unchanged to Behavior.
 */
package app.feed;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.shadow.text.BaseTextShadowNode;
import com.lynx.tasm.behavior.shadow.text.InlineTextShadowNode;

public final class InlineTextBehavior extends Behavior {
    public InlineTextBehavior(String str) {
        super(str);
    }

    @Override
    public final ShadowNode createShadowNode() {
        BaseTextShadowNode inlineTextShadowNode = new InlineTextShadowNode();
        inlineTextShadowNode.LCCII.LIIIII = "proximanova-regular";
        return inlineTextShadowNode;
    }
}
