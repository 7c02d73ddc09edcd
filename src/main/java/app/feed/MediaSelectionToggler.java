/*
 * A deferred action that marks one media item as selected or unselected in the adapter's selection
 * manager, using the flag fixed at construction.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaSelectionToggler extends Lambda implements Function0 {
    public MediaThumbnailAdapter $presenter;
    public boolean $selected;
    public MediaModelWrap $mediaWrap;

    @Override
    public final Object invoke() {
        // Both branches call setSelected and differ only in the boolean passed, so the effect
        // equals setSelected($mediaWrap, $selected).
        if (this.$selected) {
            this.$presenter.getSelectionManager().setSelected(this.$mediaWrap, true);
        } else {
            this.$presenter.getSelectionManager().setSelected(this.$mediaWrap, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * The selection state is captured now but applied only when invoke runs.
     */
    public MediaSelectionToggler(MediaThumbnailAdapter mediaThumbnailAdapter, boolean z, MediaModelWrap mediaModelWrap) {
        super(0);
        this.$presenter = mediaThumbnailAdapter;
        this.$selected = z;
        this.$mediaWrap = mediaModelWrap;
    }
}
