package app.feed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;

/**
 * Page-scoped state shared by the countdown and music panels: whether the panel is hidden, and
 * whether the music recommendation panel is shown.
 */
public final class CountdownViewModelHolder extends ViewModel {
    public final MutableLiveData<Boolean> panelHidden = new MutableLiveData<>();
    public final MutableLiveData<Boolean> panelState = new MutableLiveData<>();
    /**
     * The music segment the countdown panel previews and measures from (its trim start); null
     * when there is no music, and the panel then starts at 0.
     */
    public MusicSegmentInfo segmentInfo;
    /** The length in ms the countdown slider spans (SegmentLayoutListener, MusicProgressListener). */
    public long totalDuration;

    public final MusicSegmentInfo getSegmentInfo() {
        return segmentInfo;
    }

    public final long getTotalDuration() {
        return totalDuration;
    }

    /** The countdown mode in force (3 or 10 seconds), as last stored by the countdown panel. */
    public final int getMode() {
        return RecordSettings.getCountdownMode();
    }

    public final void hidePanel(boolean hidden) {
        panelHidden.setValue(hidden);
    }

    public final void showRecommendPanel(boolean shown) {
        panelState.setValue(shown);
    }
}
