/*
 * Turns the request fields held by AbstractRequestBuilder into a LynxDraweeController whose
 * supplier fetches decoded images from the shared ImagePipeline. getController reuses the current
 * controller when it is a LynxDraweeController, resets it under a fresh id and attaches a
 * supplier. createDataSource is the entry point that starts a fetch; DeferredFetch.get, for one,
 * calls it.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public class ImageControllerBuilder extends AbstractRequestBuilder {
  public final ImagePipeline pipeline = PreloadSingleton.getInstance().getImagePipeline();
  public ImageConfig imageConfig;

  public ImageControllerBuilder(ImageConfig imageConfig) {
    this.imageConfig = imageConfig;
  }
  @Override
  public final ImageDataSource createDataSource(Object request, Object callerContext, FetchLevel fetchLevel) {
    // The request must be an ImagePipelineRequest; anything else fails this cast.
    ImagePipelineRequest cacheChoice = (ImagePipelineRequest) request;

    ImagePipeline vlePipeline = this.pipeline;
    RequestLevel cacheLevel;
    // FetchLevel maps one-to-one onto RequestLevel; any value beyond these three throws a
    // RuntimeException.
    switch(fetchLevel) {
      case FULL_FETCH: {
        cacheLevel = RequestLevel.FULL_FETCH;
        break;
      }
      case DISK_CACHE: {
        cacheLevel = RequestLevel.DISK_CACHE;
        break;
      }
      case BITMAP_MEMORY_CACHE: {
        cacheLevel = RequestLevel.BITMAP_MEMORY_CACHE;
        break;
      }
      default: {
        String message = "Cache level" + fetchLevel + "is not supported. ";
        throw new RuntimeException(message);
      }
    }

    return vlePipeline.fetchDecodedImage(cacheChoice, callerContext, cacheLevel);
  }

  @Override
  public final AbstractDraweeController getController() {
    AbstractDraweeController oldController = this.controller;
    // A new id is drawn from the shared counter on every call, even when the controller is reused.
    String uniqueId = String.valueOf(AbstractRequestBuilder.sIdCounter.getAndIncrement());
    LynxDraweeController newController;
    if (oldController instanceof LynxDraweeController) {
      newController = (LynxDraweeController)oldController;
    } else {
      DeferredReleaser deferredReleaser = DeferredReleaser.getInstance();
      ImageConfig sdkImageConfig = this.imageConfig;
      UiThreadExecutor targetExecutor = UiThreadExecutor.getInstance();
      newController = new LynxDraweeController(deferredReleaser, sdkImageConfig, targetExecutor);
    }

    Object sharedCacheKey = this.imageRequest;
    DataSourceSupplier dataProvider;
    // Without an image request, or if no supplier comes back for it, the controller gets a
    // supplier that fails with MISSING_REQUEST_ERROR.
    if (sharedCacheKey != null && (dataProvider = AbstractRequestBuilder.createDataSource(this, newController, uniqueId, sharedCacheKey)) != null) {
      sharedCacheKey = this.lowResRequest;
      if (sharedCacheKey != null) {
        // With a low-res request, the composite lists the full request first and the low-res one
        // second.
        List sources = new ArrayList(2);
        sources.add(dataProvider);
        sources.add(AbstractRequestBuilder.createDataSource(this, newController, uniqueId, this.lowResRequest));
        dataProvider = new CompositeSupplier<>(sources);
      }
    } else {
      NullPointerException error = AbstractRequestBuilder.MISSING_REQUEST_ERROR;
      dataProvider = new FailedSupplier(error);
    }

    // Resets the controller before the new supplier is attached. Setting autoRelease to false
    // afterwards means the next reinitialize on this controller cancels its deferred release.
    AbstractDraweeController.reinitialize(newController, uniqueId, null);
    newController.autoRelease = false;
    newController.dataSourceSupplier = dataProvider;
    return newController;
  }
}
