/*
 * Pairs a BaseViewHolder and an enabled flag with a presenter taken from a LazyFactory value; bind
 * hands the Aweme to that presenter.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;

public final class DescriptionHolder {

    public final BaseViewHolder holder;
    public final boolean enabled;

    public final LazyFactoryValue lazyPresenter;

    public DescriptionHolder(BaseViewHolder holder, boolean enabled) {
        this.holder = holder;
        this.enabled = enabled;
        // The initializer receives this holder, so it can reach holder and enabled when it builds
        // the value.
        this.lazyPresenter = LazyFactory.create(new LazyInitializer(this, 470));
    }

    /**
     * The stored value is cast, so the initializer must yield a BaseFeedViewHolder or a
     * ClassCastException follows.
     */
    public final BaseFeedViewHolder getPresenter() {
        return (BaseFeedViewHolder) this.lazyPresenter.getValue();
    }

    public final void bind(Aweme aweme) {

        this.getPresenter().setAweme(aweme);

    }
}
