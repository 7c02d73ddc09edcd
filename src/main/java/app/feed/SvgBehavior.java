/*
 * Behavior that returns a new UISvg per createUI call and passes false, true to Behavior.
 */
package app.feed;

import com.lynx.component.svg.UISvg;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class SvgBehavior extends Behavior {
    public SvgBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new UISvg(hostContext);
    }
}
