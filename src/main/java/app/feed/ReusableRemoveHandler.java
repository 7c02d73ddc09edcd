package app.feed;

import kotlinx.coroutines.DisposableHandle;

/**
 * Cancellation handler that disposes the handle it was given. The throwable is ignored.
 */
public final class ReusableRemoveHandler extends CancelHandler {
    public final DisposableHandle handle;

    public ReusableRemoveHandler(DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public final void handle(Throwable cause) {
        this.handle.dispose();
    }

    @Override
    public final String toString() {
        return "DisposeOnCancel[" + this.handle + "]";
    }
}
