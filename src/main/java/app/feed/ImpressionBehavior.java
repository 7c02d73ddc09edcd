/*
 * Behavior that returns a new LynxImpressionView per createUI call; the string argument goes
 * unchanged to Behavior.
 */
package app.feed;

import com.bytedance.ies.xelement.LynxImpressionView;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class ImpressionBehavior extends Behavior {
    public ImpressionBehavior(String str) {
        super(str);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxImpressionView(hostContext);
    }
}
