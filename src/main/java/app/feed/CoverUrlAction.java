/*
 * Fills the owner fragment's image holder: the cover URL goes in the first slot, the thumbnail URL
 * in the second, and the third slot is cleared.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoverUrlAction extends LambdaBase implements Function0 {
    public SequencePublishProgressFragment owner;
    public String coverUrl;
    public String thumbUrl;

    public CoverUrlAction(SequencePublishProgressFragment owner, String coverUrl, String thumbUrl) {
        super(0);
        this.owner = owner;
        this.coverUrl = coverUrl;
        this.thumbUrl = thumbUrl;
    }

    @Override
    public final Object invoke() {
        // Both URLs are turned into Uris with UriFileUtils.parseUri before they are set.
        owner.imageHolder.setFirstImageUri(UriFileUtils.parseUri(coverUrl));
        owner.imageHolder.setSecondImageUri(UriFileUtils.parseUri(thumbUrl));
        owner.imageHolder.setThirdImageUri(null);
        return Unit.INSTANCE;
    }
}
