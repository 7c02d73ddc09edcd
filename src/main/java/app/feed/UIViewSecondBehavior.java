/*
 * Behavior that returns a new UIView per createUI call, passing the flags false, true to Behavior.
 */
package app.feed;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.ui.view.UIView;

public final class UIViewSecondBehavior extends Behavior {
    public UIViewSecondBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new UIView(hostContext);
    }
}
