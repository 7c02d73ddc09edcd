package app.feed;

/**
 * Hands what a controller's data source delivers back to the controller: each result to setImage,
 * a failure (or a finished source without a result) to onFailure. The controller drops anything
 * from a source that is no longer its current one.
 */
public final class ControllerDataSubscriber<T> implements DataSubscriber<T> {
    public final AbstractDraweeController<T, ?> controller;
    public final String id;
    /** True when the source already held a result as it was subscribed, so no fade is shown. */
    public final boolean wasImmediate;

    public ControllerDataSubscriber(AbstractDraweeController<T, ?> controller, String id, boolean wasImmediate) {
        this.controller = controller;
        this.id = id;
        this.wasImmediate = wasImmediate;
    }

    @Override
    public void onNewResult(ImageDataSource<T> dataSource) {
        boolean finished = dataSource.isFinished();
        T image = dataSource.getResult();
        if (image != null) {
            // The sources report no progress: an intermediate image shows at 0, the final one at 1.
            controller.setImage(id, dataSource, image, finished ? 1.0F : 0.0F, finished, wasImmediate);
        } else if (finished) {
            controller.onFailure(id, dataSource, new NullPointerException(), true);
        }
    }

    @Override
    public void onFailure(ImageDataSource<T> dataSource) {
        controller.onFailure(id, dataSource, dataSource.getFailureCause(), true);
    }

    /** A cancelled source delivers nothing; the controller keeps what it shows. */
    @Override
    public void onCancellation(ImageDataSource<T> dataSource) {
    }
}
