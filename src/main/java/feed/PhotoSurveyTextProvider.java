package feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

/** A photo-mode survey is titled with the post's title, or its description when it has none. */
public class PhotoSurveyTextProvider implements SurveyTextProvider {
    public final PhotoModeViewHolder holder;

    public PhotoSurveyTextProvider(PhotoModeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public CharSequence title() {
        Aweme aweme = holder.aweme;
        if (aweme == null) {
            return "";
        }
        if (aweme.photoModeImageInfo != null && aweme.photoModeImageInfo.hasTitle()) {
            return aweme.photoModeImageInfo.title;
        }
        return aweme.desc != null ? aweme.desc : "";
    }
}
