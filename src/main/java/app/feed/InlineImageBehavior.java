/*
 * Registers only a shadow node, FrescoInlineImageShadowNode, for the element and overrides no UI
 * factory here.
 */
package app.feed;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.ui.image.FrescoInlineImageShadowNode;

public final class InlineImageBehavior extends ElementBehavior {
    public InlineImageBehavior(String name) {
        super(name, false, true);
    }

    @Override
    public final ShadowNode createShadowNode() {
        return new FrescoInlineImageShadowNode();
    }
}
