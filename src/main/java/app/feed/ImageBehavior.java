/*
 * Describes the image element: an AutoSizeImage shadow node, a UIImage view, a FlattenUIImage for
 * the flattened case and an ImagePreloader that warms up the image classes.
 */
package app.feed;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxFlattenUI;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.image.AutoSizeImage;
import com.lynx.tasm.ui.image.FlattenUIImage;
import com.lynx.tasm.ui.image.UIImage;

public final class ImageBehavior extends ElementBehavior {
    public ImageBehavior(String name) {
        super(name, true, true);
    }

    @Override
    public final ShadowNode createShadowNode() {
        return new AutoSizeImage();
    }

    @Override
    public final LynxUI createUI(HostContext context) {
        return new UIImage<>(context);
    }

    @Override
    public final ClassPreloader createPreloader() {
        return new ImagePreloader();
    }

    @Override
    public final LynxFlattenUI createFlattenUI(HostContext context) {
        return new FlattenUIImage(context);
    }
}
