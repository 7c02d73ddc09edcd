/*
 * Behavior that returns a new OutlineImage per createUI call; the string argument goes unchanged
 * to Behavior.
 */
package app.feed;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.spark.xelements.ui.OutlineImage;

public final class OutlineImageBehavior extends Behavior {
    public OutlineImageBehavior(String str) {
        super(str);
    }

    @Override
    public final LynxUI createUI(HostContext hostContext) {
        return new OutlineImage(hostContext);
    }
}
