/*
 * Behavior that builds a new LynxPickerViewColumn per createUI call. Each column gets its own new
 * PickerLabelProvider, so it receives the confirm-to-Next parameters.
 */
package app.feed;

import com.bytedance.ies.xelement.pickview.LynxPickerViewColumn;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class PickerViewColumnBehavior extends Behavior {
    public PickerViewColumnBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        PickerLabelProvider labelProvider = new PickerLabelProvider();
        return new LynxPickerViewColumn(hostContext, labelProvider);
    }
}
