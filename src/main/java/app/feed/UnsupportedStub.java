/*
 * Listener whose three callbacks each throw UnsupportedOperationError, so any call fails.
 */
package app.feed;

public final class UnsupportedStub implements ResourceListener, LifecycleListener {
    @Override
    public final void onStart() {
        throw new UnsupportedOperationError();
    }

    @Override
    public final void onFinish() {
        throw new UnsupportedOperationError();
    }

    @Override
    public final void onError() {
        throw new UnsupportedOperationError();
    }
}
