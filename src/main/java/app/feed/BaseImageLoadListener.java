package app.feed;

/**
 * An image load listener that ignores every stage; subclasses override the stages they need.
 * NO_OP stands in where a controller has no listener.
 */
public class BaseImageLoadListener implements ImageLoadListener<Object> {
    public static final BaseImageLoadListener NO_OP = new BaseImageLoadListener();
}
