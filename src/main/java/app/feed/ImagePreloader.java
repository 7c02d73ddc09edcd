/*
 * Loads and initializes a fixed list of image classes ahead of their first use. Class.forName with
 * one argument runs each class's static initializer, so that cost is paid when preload runs
 * instead of when an image is first shown.
 */
package app.feed;

import com.lynx.tasm.image.AutoSizeImage;
import com.lynx.tasm.ui.image.FlattenUIImage;
import com.lynx.tasm.ui.image.UIImage;

public final class ImagePreloader implements ClassPreloader {
    @Override
    public final void preload() {
        // One try block wraps every call, so a ClassNotFoundException stops the remaining loads
        // and is only printed.
        try {
            // The names come from class literals, so forName here serves only to force
            // initialization.
            Class.forName(FlattenUIImage.class.getName());
            Class.forName(LynxImageController.class.getName());
            Class.forName(UIImage.class.getName());
            Class.forName(ImageLoaderHelper.class.getName());
            Class.forName(ImageUrlHelper.class.getName());
            Class.forName(AutoSizeImage.class.getName());
            Class.forName(ImageRequestOptions.class.getName());

            // The order of the two groups only sets which classes are initialized first.
            Class.forName(AbstractRequestBuilder.class.getName());
            Class.forName(AbstractDraweeController.class.getName());
            Class.forName(ImageControllerBuilder.class.getName());
            Class.forName(LynxDraweeController.class.getName());
            Class.forName(AnimatedImageSupport.class.getName());
            Class.forName(LynxImageDrawable.class.getName());
            Class.forName(ImageDrawableWrapper.class.getName());
            Class.forName(ImageDrawableHolder.class.getName());
            Class.forName(ScaleMode.class.getName());
            Class.forName(ImageLoadMonitor.class.getName());
            Class.forName(ControllerBuilder.class.getName());
            Class.forName(PipelineControllerBuilder.class.getName());
            Class.forName(BaseImageLoadListener.class.getName());
            Class.forName(HierarchyBuilder.class.getName());
            Class.forName(RoundingParams.class.getName());
            Class.forName(DraweeHierarchy.class.getName());
            Class.forName(HierarchyDrawable.class.getName());
            Class.forName(FadingLayerDrawable.class.getName());
            Class.forName(LayerArrayDrawable.class.getName());
            Class.forName(RoundingDrawable.class.getName());
            Class.forName(ScalingDrawable.class.getName());
            Class.forName(TopLevelDrawable.class.getName());
            Class.forName(TransformDrawable.class.getName());
            Class.forName(ScaleTypeUtils.class.getName());

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
