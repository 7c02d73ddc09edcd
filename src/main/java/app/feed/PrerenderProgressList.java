/*
 * Loads the list prerender_play_progress_list_exp once at class load, falling back to the single
 * entry 1000.0; element types are not checked.
 */
package app.feed;

import java.util.List;

public final class PrerenderProgressList {
    public static List<Double> progressList;

    static {
        LayeredConfigManager.getInstance();
        progressList = (List) LayeredConfigManager.getObjectOr(true, "prerender_play_progress_list_exp",
                List.class, PrerenderProgressListDefault.DEFAULT);
    }
}
