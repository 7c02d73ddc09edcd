/*
 * Result callback from the draft list. For any integer result other than -1000, it opens the
 * publish flow again from the list fragment's activity, seeded with the stored description and
 * music segment.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DraftAgainAction extends LambdaBase implements Function1 {
    public String draftDescription;
    public MusicSegmentInfo musicSegment;
    public DraftListFragment owner;

    public DraftAgainAction(DraftListFragment draftListFragment, String str, MusicSegmentInfo musicSegmentInfo) {
        super(1);
        this.owner = draftListFragment;
        this.draftDescription = str;
        this.musicSegment = musicSegmentInfo;
    }

    @Override
    public Object invoke(Object obj) {
        // A result of -1000 skips navigation, and the callback just returns Unit.
        if (((Number) obj).intValue() != -1000) {
            // The mob params tag the source as draft_again from draft_page and stamp the current
            // time in milliseconds. The CreativeInfo carries only the description and the
            // ExternalContext only the music segment; their other arguments are zero, false or
            // null.
            CreativeToolServices.instance.getNavigator().openPublish(this.owner.requireActivity(), new AVBaseMobParams("draft_again", "draft_page", "", System.currentTimeMillis(), false), new CreativeInfo(this.draftDescription, 0, null, 0, false, null, 65534), new ExternalContext(null, this.musicSegment, null, null, null, 253), null, null, null, null, null);
        }
        return Unit.INSTANCE;
    }
}
