package app.feed;

/**
 * Builder of image controllers handed out by ControllerFactory: collects the requests, listeners
 * and caller context, and build() fixes them in a new controller. The pipeline behind it is a plain
 * stand-in: the controller only keeps what it was built with.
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
         * The stand-in pipeline loads no image, so no animated image is ever running here: null,
         * as a controller gives before its image has loaded.
         */
        @Override
        public android.graphics.drawable.Animatable getAnimatable() {
            return null;
        }
    }
}
