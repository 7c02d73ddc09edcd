/*
 * Applies the clip editing state to an ActionBuilder for EditPanel.EditClip. When clipEnabled is
 * true it calls hideFragmentThen with an ActionBindingHandler built on this action; otherwise it
 * calls hideFragment.
 */
package app.feed;


import com.ss.android.ugc.aweme.creativetool.clips.config.MultiClipConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiClipEditAction extends LambdaBase implements Function1 {
    public boolean clipEnabled;
    public final MultiClipConfig config;
    public final DraftEditor editor;

    public MultiClipEditAction(DraftEditor editPageFragment, boolean z, MultiClipConfig multiClipConfig) {
        super(1);
        this.editor = editPageFragment;
        this.clipEnabled = z;
        this.config = multiClipConfig;
    }

    @Override
    public Object invoke(Object obj) {
        ActionBuilder fragmentOperations = (ActionBuilder) obj;
        if (this.clipEnabled) {
            // The handler is given this instance, so it can reach the editor and config fields
            // held here.
            fragmentOperations.hideFragmentThen(EditPanel.EditClip.name(), (Function1) new ActionBindingHandler(this, 140));
        } else {
            fragmentOperations.hideFragment(EditPanel.EditClip.name());
        }
        return Unit.INSTANCE;
    }
}
