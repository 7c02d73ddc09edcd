/*
 * Behavior that returns a new UIView per createUI call and passes false, true to Behavior.
 */
package app.feed;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.ui.view.UIView;

public final class UIViewBehavior extends Behavior {
    public UIViewBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new UIView(hostContext);
    }
}
