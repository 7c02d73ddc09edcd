/*
 * Hides one of two record parts through an ActionBuilder, chosen by the captured isMusicTrim flag.
 */
package app.feed;


import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordMusicTrimAction extends ArityLambda
    implements Function1<ActionBuilder, Unit> {

    public final RecordPageCreationFragment outer;
    public boolean isMusicTrim;
    public final MusicSegmentInfo segmentInfo;

    public RecordMusicTrimAction(
            RecordPageCreationFragment outer,
            boolean isMusicTrim,
            MusicSegmentInfo segmentInfo
    ) {
        super(1);
        this.outer = outer;
        this.isMusicTrim = isMusicTrim;
        this.segmentInfo = segmentInfo;
    }

    @Override
    public Unit invoke(ActionBuilder fragmentOperations) {
        // The music trim part gets an ActionBindingHandler built from this action as its
        // follow-up, while the plain trim part gets none. invoke itself reads neither outer nor
        // segmentInfo.
        if (isMusicTrim) {
            fragmentOperations.hideFragmentThen(
                    RecordPart.RecordMusicTrim.name(),
                    new ActionBindingHandler(this, 246)
            );
        } else {
            fragmentOperations.hideFragmentThen(
                    RecordPart.RecordTrim.name(),
                    null
            );
        }
        return Unit.INSTANCE;
    }
}
