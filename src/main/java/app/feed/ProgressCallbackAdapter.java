package app.feed;

public final class ProgressCallbackAdapter implements NativeCallback {
    public final ProgressListener target;

    public ProgressCallbackAdapter(ProgressListener target) {
        this.target = target;
    }

    /**
     * Passes all four values to the listener unchanged, on the calling thread.
     */
    @Override
    public final void onCallback(int type, long time, double progress, String info) {
        target.invoke(type, time, progress, info);
    }
}
