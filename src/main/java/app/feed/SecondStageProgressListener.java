/*
 * Forwards upload progress: each raw value is mapped by the publisher's calculator with stage 2,
 * logged with the mapped value and passed to onProgressUpdate, while getValue returns the
 * calculator's current progress field.
 */
package app.feed;

public final class SecondStageProgressListener implements IntValueHolder {
    public AbstractPublisher publisher;

    public SecondStageProgressListener(AbstractPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public final void setValue(int progress) {
        int uploadProgress = publisher.mCalculator.calculate(2, progress);
        CreativeToolLog.info("AbstractPublisher", "uploadVideo onProgress, progress: " + progress + ", uploadProgress: " + uploadProgress);
        publisher.onProgressUpdate(uploadProgress);
    }

    @Override
    public final int getValue() {
        return publisher.mCalculator.progress;
    }
}
