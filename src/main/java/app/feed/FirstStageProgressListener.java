/*
 * Forwards first-stage progress: each raw value is mapped by the publisher's calculator with stage
 * 0 and passed to onProgressUpdate, while getValue always reports 0.
 */
package app.feed;

public final class FirstStageProgressListener implements IntValueHolder {
    public AbstractPublisher publisher;

    public FirstStageProgressListener(AbstractPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public final void setValue(int progress) {
        int progressValue = publisher.mCalculator.calculate(0, progress);
        publisher.onProgressUpdate(progressValue);
    }

    @Override
    public final int getValue() {
        return 0;
    }
}
