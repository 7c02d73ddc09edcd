/*
 * Ordered list of three monitor collection endpoints: the region check decides which of the first
 * two comes first, and the third is fixed. The list is a mutable copy.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MonitorUrls {
    public static final List<String> collectUrls;


    static {
        collectUrls = new ArrayList<String>(Arrays.asList(RegionHelper.isChinaRegion() ? "https://collect-a.example/monitor/collect/" : "https://collect-b.example/monitor/collect/", RegionHelper.isChinaRegion() ? "https://collect-b.example/monitor/collect/" : "https://collect-a.example/monitor/collect/", "https://collect-c.example/monitor/collect/"));
    }
}
