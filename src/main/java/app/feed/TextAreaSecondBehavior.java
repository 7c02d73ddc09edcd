/*
 * Behavior with no shadow-node override whose createUI returns a new TextAreaView set to font
 * family proximanova-regular; it passes false, false to Behavior.
 */
package app.feed;

import com.bytedance.ies.xelement.input.LynxBaseInputView;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.spark.xelements.ui.input.TextAreaView;

public final class TextAreaSecondBehavior extends Behavior {
    public TextAreaSecondBehavior(String str) {
        super(str, false, false);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        LynxBaseInputView lynxBaseInputView = new TextAreaView(hostContext);
        lynxBaseInputView.setFontFamily("proximanova-regular");
        return lynxBaseInputView;
    }
}
