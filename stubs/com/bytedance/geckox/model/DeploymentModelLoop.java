// Stand-in for the outside Gecko library: the deployment a polling loop checks.
package com.bytedance.geckox.model;

import java.util.List;

public class DeploymentModelLoop {
    public List<CheckRequestBodyModel.TargetChannel> targetChannels;
}
