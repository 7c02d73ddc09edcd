package app.feed;

/** A controller that a drawee view shows images through; views only hold and hand it on. */
public interface ImageController {
    /**
     * The animation of the image this controller shows, or null when the image is not animated or
     * not loaded yet (Fresco's DraweeController.getAnimatable()).
     */
    android.graphics.drawable.Animatable getAnimatable();
}
