package app.feed;

import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldSlot;
import com.lynx.tasm.behavior.ui.LynxUI;

/**
 * The "-ng" fold view slot tag, built as a LynxFoldSlot.
 */
public final class FoldSlotNgBehavior extends Behavior {
    public FoldSlotNgBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new LynxFoldSlot(hostContext);
    }
}
