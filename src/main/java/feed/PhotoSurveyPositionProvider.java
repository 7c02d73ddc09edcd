package feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

/** A photo-mode survey sits just above the page's bottom space. */
public class PhotoSurveyPositionProvider implements SurveyPositionProvider {
    public final PhotoModeViewHolder holder;

    public PhotoSurveyPositionProvider(PhotoModeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public int bottomOffset() {
        return holder.getBottomSpace().getHeight();
    }
}
