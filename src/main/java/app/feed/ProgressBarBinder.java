/*
 * Copies each index change onto the owning fragment's progress slider as its progress.
 */
package app.feed;

public final class ProgressBarBinder implements IndexChangeListener {
    public CountdownFragment owner;

    public ProgressBarBinder(CountdownFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onIndexChanged(int position) {
        this.owner.progressSlider.setProgress(position);
    }
}
