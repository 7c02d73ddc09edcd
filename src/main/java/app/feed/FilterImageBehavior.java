/*
 * Registers an element whose view is a UIFilterImage; it passes false as the first ElementBehavior
 * flag.
 */
package app.feed;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.ui.image.UIFilterImage;

public final class FilterImageBehavior extends ElementBehavior {
    public FilterImageBehavior(String name) {
        super(name, false, true);
    }

    @Override
    public final LynxUI createUI(HostContext context) {
        return new UIFilterImage(context);
    }
}
