/*
 * Frees what a controller holds: closes the given data source if there is one, then releases and
 * clears the controller's drawable and fetched image.
 */
package app.feed;

import android.graphics.drawable.Drawable;

public final class DrawableReleaseTask implements Runnable {
    public AbstractDraweeController controller;
    public ImageDataSource dataSource;

    public DrawableReleaseTask(AbstractDraweeController abstractDraweeController, ImageDataSource imageDataSource) {
        this.controller = abstractDraweeController;
        this.dataSource = imageDataSource;
    }

    @Override
    public final void run() {
        // A null data source is allowed, and then only the controller's own fields are released.
        if (this.dataSource != null) {
            this.dataSource.close();
        }
        AbstractDraweeController abstractDraweeController = this.controller;
        Drawable drawable = abstractDraweeController.drawable;
        if (drawable != null) {
            abstractDraweeController.releaseDrawable(drawable);
        }
        // Cleared even when it was already null, so the controller never keeps a released
        // drawable.
        abstractDraweeController.drawable = null;
        if (abstractDraweeController.fetchedImage != null) {
            abstractDraweeController.releaseImage(abstractDraweeController.fetchedImage);
            abstractDraweeController.fetchedImage = null;
        }
    }
}
