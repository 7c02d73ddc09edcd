/*
 * Answers an image request's callbacks on behalf of one LynxImageController, reading its fields
 * and calling back into it. Layout and refresh requests replay the controller's stored width,
 * height and padding. fetchUri builds each request through the controller's factory and its
 * optional interceptor.
 */
package app.feed;

import android.net.Uri;

import java.util.List;

public final class ImageRequestDelegate implements ImageRequestCallback {
  public LynxImageController controller;

  public ImageRequestDelegate(LynxImageController controller) {
    this.controller = controller;
  }

  @Override
  public final ImageRequestBuilder fetchUri(Uri uri) {
    LynxImageController controller = this.controller;
    // The interceptor, when set, may modify the builder before it is returned.
    ImageRequestBuilder builder = controller.requestBuilderFactory.newBuilder(uri);
    RequestInterceptor requestInterceptor = controller.requestInterceptor;
    if (requestInterceptor != null) {
      requestInterceptor.intercept(builder);
    }

    return builder;
  }

  @Override
  public final void markDirty() {
    this.controller.dirty = true;
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onStop() {
  }

  @Override
  public final void redraw() {
    LynxImageController controller = this.controller;
    // Re-runs layout with the stored geometry rather than new values.
    controller.updateLayout(controller.width, controller.height, controller.paddingLeft, controller.paddingTop, controller.paddingRight, controller.paddingBottom);
  }

  @Override
  public final void setPostProcessors(List<PostProcessor> postProcessors) {
  }

  @Override
  public final boolean isVisible() {
    return this.controller.visible;
  }

  @Override
  public final void refreshFrame() {
    // asyncRequest picks between requestAsync and requestSync; both use the same stored geometry.
    if (this.controller.asyncRequest) {
      LynxImageController controller = this.controller;
      controller.requestAsync(controller.width, controller.height, controller.paddingLeft, controller.paddingTop, controller.paddingRight, controller.paddingBottom);
    } else {
      LynxImageController controller = this.controller;
      controller.requestSync(controller.width, controller.height, controller.paddingLeft, controller.paddingTop, controller.paddingRight, controller.paddingBottom);
    }
  }
}
