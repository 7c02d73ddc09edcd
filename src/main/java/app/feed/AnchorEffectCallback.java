package app.feed;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

/**
 * Answer of EffectIdCache.fetchEffectId for an effect anchor: when the anchor's effect is found,
 * the presenter shows the anchor. The index says which caller's body runs; 49 is the one
 * AnchorEntrancePresenter passes.
 */
public final class AnchorEffectCallback {
    public final AnchorCommonStruct anchor;
    public final AnchorEntrancePresenter presenter;
    public final int index;

    public AnchorEffectCallback(AnchorCommonStruct anchor, AnchorEntrancePresenter presenter, int index) {
        this.anchor = anchor;
        this.presenter = presenter;
        this.index = index;
    }

    public void onResult(boolean found) {
        if (index == 49 && found) {
            presenter.showAnchor(anchor);
        }
    }
}
