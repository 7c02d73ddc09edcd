// Stand-in for the outside hybrid page framework (Lynx): the layout node of an image inside text.
package com.lynx.tasm.ui.image;

import app.TextStyle;

import com.lynx.tasm.behavior.shadow.ShadowNode;

public class FrescoInlineImageShadowNode extends ShadowNode {
    /** Fills in the style values of the image within its text; the plain inline image sets none. */
    public void L(TextStyle style) {
    }
}
