// Stand-in for the outside Gecko library: the deployment a polling loop checks.
package com.bytedance.geckox.model;

public class DeploymentModelLoop {
}
