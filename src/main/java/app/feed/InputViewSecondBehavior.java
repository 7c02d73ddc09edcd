/*
 * Behavior that builds a new LynxInputView on each createUI call, sets its font family to
 * proximanova-regular before returning it, and passes false, false to Behavior.
 */
package app.feed;

import com.bytedance.ies.xelement.input.LynxBaseInputView;
import com.bytedance.ies.xelement.input.LynxInputView;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class InputViewSecondBehavior extends Behavior {
    public InputViewSecondBehavior(String str) {
        super(str, false, false);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        LynxBaseInputView lynxBaseInputView = new LynxInputView(hostContext);
        lynxBaseInputView.setFontFamily("proximanova-regular");
        return lynxBaseInputView;
    }
}
