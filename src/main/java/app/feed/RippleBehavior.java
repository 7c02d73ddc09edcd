/*
 * Behavior that returns a new LynxRipple per createUI call and passes false, true to Behavior.
 */
package app.feed;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.spark.xelements.ui.LynxRipple;

public final class RippleBehavior extends Behavior {
    public RippleBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI createUI(HostContext hostContext) {
        return new LynxRipple(hostContext);
    }
}
