package feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

public class PhotoSurveyActionProvider implements SurveyActionProvider {
    public final PhotoModeViewHolder holder;

    public PhotoSurveyActionProvider(PhotoModeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClose() {
        holder.closeSurvey();
    }
}
