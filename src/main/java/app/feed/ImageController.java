package app.feed;

/** A controller that a drawee view shows images through; views only hold and hand it on. */
public interface ImageController {
}
