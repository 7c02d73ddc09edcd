/*
 * Behavior that pairs two objects, both created new per call: an AutoHeightInputShadowNode from
 * createShadowNode and a TextAreaView from createUI. The TextAreaView's font family is set to
 * proximanova-regular before it is returned, and the constructor passes false, false to Behavior.
 */
package app.feed;

import com.bytedance.ies.xelement.input.AutoHeightInputShadowNode;
import com.bytedance.ies.xelement.input.LynxBaseInputView;
import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.spark.xelements.ui.input.TextAreaView;

public final class TextAreaBehavior extends Behavior {
    public TextAreaBehavior(String str) {
        super(str, false, false);
    }

    @Override
    public final ShadowNode createShadowNode() {
        return new AutoHeightInputShadowNode();
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        LynxBaseInputView lynxBaseInputView = new TextAreaView(hostContext);
        // The font is set through the LynxBaseInputView type, as the input behaviors here also do.
        lynxBaseInputView.setFontFamily("proximanova-regular");
        return lynxBaseInputView;
    }
}
