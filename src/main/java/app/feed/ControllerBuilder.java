package app.feed;

/**
 * Builder of image controllers handed out by ControllerFactory: collects the requests, listeners
 * and caller context, and build() fixes them in a new controller. Set on a drawee view, the
 * controller fetches its main request through the app's image pipeline and shows the decoded image.
 */
public class ControllerBuilder {
    public Object hierarchy;
    public Object imageRequest;
    public Object lowResRequest;
    public Object[] imageRequests;
    public Object oldController;
    public Object callerContext;
    public HeaderMap headers;
    public Object listener;
    public Object controllerListener;
    public ImageLoadListener<ImageInfo> imageLoadListener;
    public Object animationListener;
    public boolean retryEnabled;
    public boolean retainImageOnFailure;
    public boolean autoPlay;

    /** Several requests tried in order; the first one is the main request. */
    public void setImageRequests(Object[] requests) {
        this.imageRequests = requests;
        this.imageRequest = requests.length > 0 ? requests[0] : null;
    }

    public void reset() {
        hierarchy = null;
        imageRequest = null;
        lowResRequest = null;
        imageRequests = null;
        oldController = null;
        callerContext = null;
        headers = null;
        listener = null;
        controllerListener = null;
        imageLoadListener = null;
        animationListener = null;
        retryEnabled = false;
        retainImageOnFailure = false;
        autoPlay = false;
    }

    public ImageController build() {
        return new BuiltController(this);
    }

    /** The controller as built: a snapshot of the builder's settings. */
    public static class BuiltController implements ImageController {
        public final Object hierarchy;
        public final Object imageRequest;
        public final Object lowResRequest;
        public final Object[] imageRequests;
        public final Object callerContext;
        public final HeaderMap headers;
        public final Object listener;
        public final Object controllerListener;
        public final ImageLoadListener<ImageInfo> imageLoadListener;
        public final Object animationListener;
        public final boolean retryEnabled;
        public final boolean retainImageOnFailure;
        public final boolean autoPlay;

        BuiltController(ControllerBuilder b) {
            hierarchy = b.hierarchy;
            imageRequest = b.imageRequest;
            lowResRequest = b.lowResRequest;
            imageRequests = b.imageRequests;
            callerContext = b.callerContext;
            headers = b.headers;
            listener = b.listener;
            controllerListener = b.controllerListener;
            imageLoadListener = b.imageLoadListener;
            animationListener = b.animationListener;
            retryEnabled = b.retryEnabled;
            retainImageOnFailure = b.retainImageOnFailure;
            autoPlay = b.autoPlay;
        }

        /**
         * Fetches the main request through the app's pipeline: the view shows its placeholder, then
         * the decoded image while this controller is still the view's, and the listener hears of it.
         */
        void load(DraweeViewBase view) {
            if (!(imageRequest instanceof ImagePipelineRequest)) {
                return;
            }
            view.getHierarchy().reset();
            String id = String.valueOf(System.identityHashCode(this));
            ImageDataSource<ReferenceCounted<ImageInfo>> source = PreloadSingleton.getInstance().getImagePipeline()
                    .fetchDecodedImage((ImagePipelineRequest) imageRequest, callerContext);
            source.subscribe(new DataSubscriber<ReferenceCounted<ImageInfo>>() {
                @Override
                public void onNewResult(ImageDataSource<ReferenceCounted<ImageInfo>> dataSource) {
                    ReferenceCounted<ImageInfo> ref = dataSource.getResult();
                    if (ref == null || view.mDraweeHolder.controller != BuiltController.this) {
                        return;
                    }
                    view.getHierarchy().setImage(new android.graphics.drawable.BitmapDrawable(view.getResources(), ((BitmapImage) ref.get()).bitmap));
                    if (imageLoadListener != null) {
                        imageLoadListener.onFinalImageSet(id, ref.get(), null);
                    }
                }

                @Override
                public void onFailure(ImageDataSource<ReferenceCounted<ImageInfo>> dataSource) {
                    if (imageLoadListener != null && view.mDraweeHolder.controller == BuiltController.this) {
                        imageLoadListener.onFailure(id, dataSource.getFailureCause());
                    }
                }

                @Override
                public void onCancellation(ImageDataSource<ReferenceCounted<ImageInfo>> dataSource) {
                }
            }, TaskExecutor.UI_THREAD_EXECUTOR);
        }

        /**
         * The pipeline decodes still images only, so no animated image is ever running here: null,
         * as a controller gives before its image has loaded.
         */
        @Override
        public android.graphics.drawable.Animatable getAnimatable() {
            return null;
        }
    }
}
