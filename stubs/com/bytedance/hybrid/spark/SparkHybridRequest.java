// Stand-in for the outside hybrid container (Spark): the request a page is loaded with. Its params
// are what the page's data preparation hands to the template; load trackers add timings to them.
package com.bytedance.hybrid.spark;

import java.util.Map;

public class SparkHybridRequest {
    public Map<String, Object> params;

    public SparkHybridRequest(Map<String, Object> params) {
        this.params = params;
    }
}
