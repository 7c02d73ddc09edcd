package feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

/** Measures a photo-mode page for its survey panel. */
public class SurveyLayoutHelper {
    public final PhotoModeViewHolder holder;

    public SurveyLayoutHelper(PhotoModeViewHolder holder) {
        this.holder = holder;
    }

    /** How far the moved views go up while the panel shows: the height of the panel's container. */
    public int shift(SurveyLayout layout) {
        return layout.container != null ? layout.container.getHeight() : 0;
    }
}
