/*
 * Inline image node whose text style override stores zero under key 11 and does not call the
 * parent.
 */
package com.bytedance.ies.xelement.text.inlineimage;

import app.TextStyle;

import com.lynx.tasm.ui.image.FrescoInlineImageShadowNode;

public final class LynxInlineImageShadowNode extends FrescoInlineImageShadowNode {
    @Override
    public final void L(TextStyle textStyle) {
        textStyle.setValue(11, 0.0f);
    }
}
