package app.feed;

import com.lynx.devtoolwrapper.LynxDevtoolGlobalHelper;

/**
 * Plain stand-in for the Lynx devtool's shared helper: the devtool is not part of this build, so
 * the one helper never gets a bridge and remote debugging never starts.
 */
public final class LynxDevtoolHolder {
    public static final LynxDevtoolGlobalHelper helper = new LynxDevtoolGlobalHelper();

    private LynxDevtoolHolder() {
    }
}
