// Stand-in for the outside Gecko library: the payload of a combined-update response.
package com.bytedance.geckox.model;

import java.util.List;
import java.util.Map;

public class CombineComponentModel {
    public Map<String, List<UpdatePackage>> packages;
}
