/*
 * Drives the music trim panel through an ActionBuilder. The only constructor sets needReset to
 * true, so invoke mutes volume tracks 0 and 1 on the editor's publish view model. It then calls
 * hideFragmentThen for EditPanel.MusicTrim with an ExposeCallbackHandler. The hideFragment branch
 * runs only if the public flag is changed after construction.
 */
package app.feed;


import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicTrimAction extends LambdaBase implements Function1 {
    public boolean needReset;
    public final DraftEditor editor;
    public final MusicSegmentInfo musicSegment;

    public MusicTrimAction(DraftEditor editPageFragment, MusicSegmentInfo musicSegmentInfo) {
        super(1);
        this.editor = editPageFragment;
        this.needReset = true;
        this.musicSegment = musicSegmentInfo;
    }

    @Override
    public Object invoke(Object obj) {
        ActionBuilder fragmentOperations = (ActionBuilder) obj;
        if (this.needReset) {
            // Both volumes are requested at 0.0 before the panel call, so the follow-up handler is
            // registered after the mute requests.
            this.editor.getPublishViewModel().postVolume(0, 0.0f);
            this.editor.getPublishViewModel().postVolume(1, 0.0f);
            fragmentOperations.hideFragmentThen(EditPanel.MusicTrim.name(), (Function1) new ExposeCallbackHandler(this, 141));
        } else {
            fragmentOperations.hideFragment(EditPanel.MusicTrim.name());
        }
        return Unit.INSTANCE;
    }
}
