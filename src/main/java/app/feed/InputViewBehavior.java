/*
 * Behavior that builds a new LynxInputView per createUI call and sets its font family to
 * proximanova-regular before returning it. The constructor passes false, false to Behavior.
 */
package app.feed;

import com.bytedance.ies.xelement.input.LynxBaseInputView;
import com.bytedance.ies.xelement.input.LynxInputView;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class InputViewBehavior extends Behavior {
    public InputViewBehavior(String str) {
        super(str, false, false);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        LynxBaseInputView lynxBaseInputView = new LynxInputView(hostContext);
        lynxBaseInputView.setFontFamily("proximanova-regular");
        return lynxBaseInputView;
    }
}
