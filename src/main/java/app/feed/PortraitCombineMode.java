package app.feed;

import com.ss.android.ugc.aweme.requestcombine.model.BaseCombineMode;
import com.ss.android.ugc.aweme.requestcombine.model.SettingCombineModel;

/**
 * A part of the combined settings request registered by SettingCombineRegistry. The combined
 * answer (SettingCombineDataModel) has no entry for this part and no request path for it appears
 * in the tree, so it has no key: SettingCombineRegistry.register skips it, it is never matched,
 * and it adds no task.
 */
public final class PortraitCombineMode extends CombineRequest {
    public BaseCombineMode combineMode;

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(TaskChain builder) {
    }

    @Override
    public final boolean accept(SettingCombineModel model) {
        return false;
    }

    @Override
    public final BaseCombineMode getModel() {
        return combineMode;
    }
}
