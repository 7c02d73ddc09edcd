package feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

/** The part of a photo-mode page that only the experiment group gets; it counts its selections. */
public class ExperimentPresenter extends HolderPresenter {
    public int selectedCount;

    public ExperimentPresenter(PhotoModeViewHolder holder) {
        super(holder);
    }

    @Override
    public void bind(Aweme aweme) {
        super.bind(aweme);
        selectedCount = 0;
    }

    public void onSelected() {
        selectedCount++;
    }
}
