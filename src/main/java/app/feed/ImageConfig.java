package app.feed;

/**
 * The settings an ImageControllerBuilder hands to every LynxDraweeController it makes. The builder
 * and controller only carry it along; no setting of it is read in this tree.
 */
public class ImageConfig {
}
