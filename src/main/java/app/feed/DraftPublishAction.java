package app.feed;

import androidx.fragment.app.FragmentActivity;
import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DraftPublishAction extends LambdaBase implements Function1 {
    public long draftTime;
    public DraftContext draftContext;
    public DraftListFragment owner;

    public DraftPublishAction(DraftListFragment draftListFragment, DraftContext draftContext, long j) {
        super(1);
        this.owner = draftListFragment;
        this.draftContext = draftContext;
        this.draftTime = j;
    }

    /**
     * A result of -1000 drops the draft's cached result before the publish context is built from
     * it. Any other value keeps it.
     */
    @Override
    public Object invoke(Object obj) {
        if (((Number) obj).intValue() == -1000) {
            this.draftContext.extraInfo.cachedResult = null;
        }
        CreativeNavigator navigator = CreativeToolServices.instance.getNavigator();
        FragmentActivity requireActivity = this.owner.requireActivity();
        PublishContext create = PublishContextFactory.fromDraft(this.draftContext);
        // Set after the context is created, so publish sees the draft time passed to this action.
        // It is the start time taken before the music fetch, kept in the publish mob params' time
        // slot as the editor's direct publish does (ObserverDispatcher case 12).
        create.publishMobParams.durationMs = this.draftTime;
        navigator.openPublishPage(requireActivity, create);
        return Unit.INSTANCE;
    }
}
