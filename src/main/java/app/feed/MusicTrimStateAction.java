/*
 * Toggles the music-trim fragment through the ActionBuilder it receives. When trimEnabled is true
 * it hides the fragment and then runs an ActionBindingHandler. Otherwise it shows the fragment.
 */
package app.feed;


import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicTrimStateAction extends LambdaBase implements Function1 {
    public boolean trimEnabled;
    public final MusicSegmentInfo segmentInfo;

    public MusicTrimStateAction(MusicSegmentInfo info) {
        super(1);
        // Starts as true, so invoke takes the hide branch unless the field is changed after
        // construction.
        this.trimEnabled = true;
        this.segmentInfo = info;
    }

    @Override
    public final Object invoke(Object ops) {
        ActionBuilder fragmentOps = (ActionBuilder) ops;
        if (this.trimEnabled) {
            // Both branches use the MUSICTRIM enum constant's name as the fragment key.
            fragmentOps.hideFragmentThen(MusicPart.MUSICTRIM.name(), new ActionBindingHandler(this, 204));
        } else {
            fragmentOps.showFragment(MusicPart.MUSICTRIM.name());
        }
        return Unit.INSTANCE;
    }
}
