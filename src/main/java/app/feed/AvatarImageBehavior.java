package app.feed;

import com.lynx.tasm.behavior.ui.LynxFlattenUI;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.utils.PropsUpdater;
import com.ss.android.ugc.aweme.spark.xelements.ui.avatar.AvatarImage;
import com.ss.android.ugc.aweme.spark.xelements.ui.avatar.AvatarImage$$PropsSetter;
import com.ss.android.ugc.aweme.spark.xelements.ui.avatar.FlattenAvatarImage;

public final class AvatarImageBehavior extends Behavior {

    /**
     * The constructor puts a new AvatarImage$$PropsSetter into PropsUpdater.LB before any UI
     * exists, so the setter is in place before createUI or createFlattenUI run.
     */
    public AvatarImageBehavior(String str) {
        super(str);
        // Registers the generated props setter under its class name.
        AvatarImage$$PropsSetter propsSetter = new AvatarImage$$PropsSetter();
        // The key is getClass().getName(), which is the setter's fully qualified class name rather
        // than a fixed string.
        PropsUpdater.LB.put(propsSetter.getClass().getName(), propsSetter);
    }

    @Override
    public final LynxUI createUI(HostContext hostContext) {
        return new AvatarImage(hostContext);
    }

    @Override
    public final LynxFlattenUI createFlattenUI(HostContext hostContext) {
        return new FlattenAvatarImage(hostContext);
    }
}
