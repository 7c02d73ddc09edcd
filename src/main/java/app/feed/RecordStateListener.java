/*
 * Mirrors flash support into the record context's consume flag: it takes the value onFlashSupport
 * reports and is reset to false when onFlashReady fires.
 */
package app.feed;

public final class RecordStateListener extends FlashSupportCallback {
    public RecordFragment presenter;

    public RecordStateListener(RecordFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFlashReady() {
        super.onFlashReady();
        presenter.getRecordContextVm().setConsume(false);
    }

    @Override
    public final void onFlashSupport(boolean support) {
        super.onFlashSupport(support);
        presenter.getRecordContextVm().setConsume(support);
    }
}
