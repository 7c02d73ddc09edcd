// Stand-in for the outside hybrid page framework (Lynx): the generated props setter of
// FrescoInlineImageShadowNode; it adds no props of its own.
package com.lynx.tasm.ui.image;

import com.lynx.tasm.behavior.shadow.ShadowNode$$PropsSetter;

public class FrescoInlineImageShadowNode$$PropsSetter extends ShadowNode$$PropsSetter {
}
