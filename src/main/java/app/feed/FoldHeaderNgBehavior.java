package app.feed;

import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldHeader;
import com.lynx.tasm.behavior.ui.LynxUI;

/**
 * The "-ng" fold view header tag, built as a plain LynxFoldHeader.
 */
public final class FoldHeaderNgBehavior extends Behavior {
    public FoldHeaderNgBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxFoldHeader(hostContext);
    }
}
