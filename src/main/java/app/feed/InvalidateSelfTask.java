package app.feed;

/** Invalidates a Lynx image drawable on the UI thread. */
public final class InvalidateSelfTask implements Runnable {
    public final LynxImageDrawable drawable;

    public InvalidateSelfTask(LynxImageDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void run() {
        drawable.invalidateSelf();
    }
}
