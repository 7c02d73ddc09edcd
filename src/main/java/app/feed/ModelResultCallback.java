package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the video edit page's pages that ModelCreator registered, on the rigger's ActionBuilder:
 * the bottom bar page chosen by the same resolved mode, then the edit menu.
 */
public final class ModelResultCallback implements Function1<Object, Unit> {
    public final VideoEditFragment fragment;
    public final boolean resolvedMode;

    public ModelResultCallback(VideoEditFragment fragment, boolean resolvedMode) {
        this.fragment = fragment;
        this.resolvedMode = resolvedMode;
    }

    @Override
    public Unit invoke(Object o) {
        ActionBuilder ops = (ActionBuilder) o;
        ops.show(resolvedMode ? EditEffectsRoute.EditPublishBottom.name() : ToolsMenuFragment.class.getSimpleName(), null);
        ops.show(EditEffectsRoute.EditEffects.name(), null);
        return Unit.INSTANCE;
    }
}
