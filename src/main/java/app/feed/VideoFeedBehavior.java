/*
 * Behavior that creates a new LynxVideoFeedUI on each createUI call and passes the flags false,
 * false to Behavior.
 */
package app.feed;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.spark.xelements.ui.videolite.LynxVideoFeedUI;

public final class VideoFeedBehavior extends Behavior {
    public VideoFeedBehavior(String str) {
        super(str, false, false);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxVideoFeedUI(hostContext);
    }
}
