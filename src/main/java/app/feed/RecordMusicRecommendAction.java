/*
 * Hides the music recommend part through an ActionBuilder, chosen by one flag captured at
 * construction.
 */
package app.feed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordMusicRecommendAction extends ArityLambda
    implements Function1<ActionBuilder, Unit> {

    public boolean showSnapshot;

    public RecordMusicRecommendAction(boolean showSnapshot) {
        super(1);
        this.showSnapshot = showSnapshot;
    }

    @Override
    public Unit invoke(ActionBuilder fragmentOperations) {
        // Both branches hide the part named by the enum constant's name; only the true branch goes
        // through hideFragmentThen, here with a null follow-up.
        if (showSnapshot) {
            fragmentOperations.hideFragmentThen(
                    RecordPart.RecordMusicRecommend.name(),
                    null
            );
        } else {
            fragmentOperations.hideFragment(RecordPart.RecordMusicRecommend.name());
        }
        return Unit.INSTANCE;
    }
}
