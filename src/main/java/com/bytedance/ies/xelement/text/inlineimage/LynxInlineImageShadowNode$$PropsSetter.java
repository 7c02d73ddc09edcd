/*
 * Props setter for the inline image shadow node that handles no props of its own and passes every
 * prop name straight to the parent setter.
 */
package com.bytedance.ies.xelement.text.inlineimage;

import app.feed.Props;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.ui.image.FrescoInlineImageShadowNode$$PropsSetter;

public class LynxInlineImageShadowNode$$PropsSetter extends FrescoInlineImageShadowNode$$PropsSetter {
    @Override
    public final void L(ShadowNode shadowNode, String str, Props props) {
        super.L(shadowNode, str, props);
    }
}
