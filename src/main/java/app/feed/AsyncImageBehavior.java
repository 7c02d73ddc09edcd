/*
 * Behavior whose createUI builds a new AsyncImage from the given HostContext; the string argument
 * goes unchanged to Behavior.
 */
package app.feed;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.spark.xelements.ui.AsyncImage;

public final class AsyncImageBehavior extends Behavior {
    public AsyncImageBehavior(String str) {
        super(str);
    }

    @Override
    public final LynxUI createUI(HostContext hostContext) {
        return new AsyncImage(hostContext);
    }
}
