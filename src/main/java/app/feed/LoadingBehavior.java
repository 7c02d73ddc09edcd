/*
 * Behavior that returns a new LynxLoading per createUI call; the string argument goes unchanged to
 * Behavior.
 */
package app.feed;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.spark.xelements.ui.LynxLoading;

public final class LoadingBehavior extends Behavior {
    public LoadingBehavior(String str) {
        super(str);
    }

    @Override
    public final LynxUI createUI(HostContext hostContext) {
        return new LynxLoading(hostContext);
    }
}
