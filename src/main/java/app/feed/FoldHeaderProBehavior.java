package app.feed;

import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldHeader;
import com.lynx.tasm.behavior.ui.LynxUI;

/**
 * The "-pro" fold view header tag, built as a plain LynxFoldHeader.
 */
public final class FoldHeaderProBehavior extends Behavior {
    public FoldHeaderProBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxFoldHeader(hostContext);
    }
}
