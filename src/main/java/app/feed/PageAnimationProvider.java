package app.feed;

/**
 * PageAnimationProvider - Provides page transition animations
 */
public interface PageAnimationProvider extends Destroyable {
    /**
     * Enter and exit each return a PageAnimation holding both values.
     */
    PageAnimation getEnterAnimation();
    PageAnimation getExitAnimation();

}
