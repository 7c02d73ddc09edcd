// Stand-in for the outside Gecko library: the deployment a polling loop checks.
package com.bytedance.geckox.model;

import java.util.ArrayList;
import java.util.List;

public class DeploymentModelLoop {
    public final List<String> groupName = new ArrayList<>();
    public final List<CheckRequestBodyModel.TargetChannel> targetChannels = new ArrayList<>();

    public List<String> getGroupName() {
        return groupName;
    }

    public void addToGroupName(String name) {
        groupName.add(name);
    }
}
