package app.feed;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registers the pages of the video edit page (VideoEditFragment) on its rigger's PanelList, as
 * ImageEditFragment's registerEditTabs does for the image edit page. The bottom bar gets one page:
 * with the resolved mode above one, the publish bottom (MediaEditFragment, whose layout follows
 * that mode), else the horizontal tools menu (ToolsMenuFragment, with the export items that the
 * resolved mode moves into the edit menu). The edit menu (EditMenuFragment) goes in the effect
 * container.
 */
public final class ModelCreator implements Function1<Object, Unit> {
    public final VideoEditFragment fragment;
    public final boolean resolvedMode;

    public ModelCreator(VideoEditFragment fragment, boolean resolvedMode) {
        this.fragment = fragment;
        this.resolvedMode = resolvedMode;
    }

    @Override
    public Unit invoke(Object o) {
        PanelList panels = (PanelList) o;
        FragmentRecord entry;
        if (resolvedMode) {
            entry = new FragmentRecord(new ClassRef(MediaEditFragment.class));
            entry.tag = EditEffectsRoute.EditPublishBottom.name();
        } else {
            entry = new FragmentRecord(new ClassRef(ToolsMenuFragment.class));
            entry.tag = ToolsMenuFragment.class.getSimpleName();
        }
        entry.containerId = R.id.bottom_bar;
        panels.records.add(entry);

        entry = new FragmentRecord(new ClassRef(EditMenuFragment.class));
        entry.tag = EditEffectsRoute.EditEffects.name();
        entry.containerId = R.id.effect_container;
        panels.records.add(entry);
        return Unit.INSTANCE;
    }
}
