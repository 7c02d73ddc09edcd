package app.feed;

import com.bytedance.geckox.model.DeploymentModelLoop;

import java.util.Map;

/**
 * One access key's entry in a combined polling loop: its custom request params and the deployment
 * (groups and target channels) to check.
 */
public final class LoopItem {
    public Map<String, Object> app;

    public DeploymentModelLoop model;

    public LoopItem(Map<String, Object> app, DeploymentModelLoop model) {
        this.app = app;
        this.model = model;
    }
}
