package feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The binding steps of a photo-mode page that TimedBindRunner may defer, by number. */
public final class AwemeTask implements Function0<Unit> {
    public final PhotoModeViewHolder holder;
    public final Aweme aweme;
    public final int index;

    public AwemeTask(PhotoModeViewHolder holder, Aweme aweme, int index) {
        this.holder = holder;
        this.aweme = aweme;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        switch (index) {
            case 34:
                holder.getAvatarPresenter().bind(aweme);
                break;
            case 35:
                FollowPresenter follow = holder.getFollowPresenter();
                if (follow != null) {
                    follow.bind(aweme);
                }
                break;
            case 36:
                holder.getSideButtonPresenter().bind(aweme);
                break;
            case 37:
                holder.getMarketplacePresenter().bind(aweme);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
