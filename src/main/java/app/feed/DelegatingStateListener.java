/*
 * Records flash support in RecordSettings as 1 when supported and 2 when not, then passes the
 * result on to the wrapped callback.
 */
package app.feed;

public final class DelegatingStateListener extends FlashSupportCallback {
    public FlashSupportCallback delegate;

    public DelegatingStateListener(FlashSupportCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFlashSupport(boolean supported) {
        super.onFlashSupport(supported);
        RecordSettings.setFlipSupport(supported ? 1 : 2);
        this.delegate.onFlashSupport(supported);
    }
}
