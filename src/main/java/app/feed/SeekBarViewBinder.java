/*
 * Accepts the SeekBarHost that an implementer is bound to.
 */
package app.feed;

public interface SeekBarViewBinder {
    void setSeekBarView(SeekBarHost seekBarView);
}
