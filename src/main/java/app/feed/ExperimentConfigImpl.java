package app.feed;

import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IExperimentConfig;

/**
 * The open measurement experiments as this app runs them. No setting for the top-demand discard
 * exists in the tree, so it keeps its plain default: such ads are loaded, not dropped.
 */
public final class ExperimentConfigImpl implements IExperimentConfig {
    @Override
    public boolean discardRefreshTopDsp() {
        return false;
    }
}
