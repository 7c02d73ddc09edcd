package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The follow-up reports of an avatar click on a feed card, one body per index: 474 the show event
 * of a recommended author, 475 the homepage hot-card event.
 */
public final class AwemeClickCallback implements Function0<Unit> {
    public final Aweme aweme;
    public final int index;

    public AwemeClickCallback(Aweme aweme, int index) {
        this.aweme = aweme;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        switch (index) {
            case 474:
                HomepageFeedEventReporter.sendShowEvent(aweme);
                break;
            case 475:
                HotCardHelperKt.sendHomepageHotEvent(aweme.author);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
