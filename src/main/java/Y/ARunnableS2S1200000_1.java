package Y;

/**
 * A captured value l0, a string s0, a value l1 and the index of the body to run. An index with no
 * body does nothing.
 */
public class ARunnableS2S1200000_1 implements Runnable {
    public final Object l0;
    public final String s0;
    public final Object l1;
    public final int index;

    public ARunnableS2S1200000_1(Object l0, String s0, Object l1, int index) {
        this.l0 = l0;
        this.s0 = s0;
        this.l1 = l1;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 3: {
                // HomeTabController.switchTab: the tab switch is committed, so the caller's
                // callback runs (none may be given).
                kotlin.jvm.functions.Function0<?> callback = (kotlin.jvm.functions.Function0<?>) this.l1;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 4: {
                // RecommendAvatarPresenter.scheduleAvatarShow: the avatar row binds the item's
                // tags for the page it is shown on (bindAweme sets the row's visibility).
                com.ss.android.ugc.aweme.feed.model.Aweme aweme = (com.ss.android.ugc.aweme.feed.model.Aweme) this.l1;
                if (aweme != null) {
                    ((app.feed.RecommendAvatarPresenter) this.l0).avatarView.bindAweme(aweme, this.s0);
                }
                return;
            }
            default:
                return;
        }
    }
}
