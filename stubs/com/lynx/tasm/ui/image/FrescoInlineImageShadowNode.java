// Stand-in for the outside hybrid page framework (Lynx): the layout node of an image inside text.
package com.lynx.tasm.ui.image;

import com.lynx.tasm.behavior.shadow.ShadowNode;

public class FrescoInlineImageShadowNode extends ShadowNode {
}
