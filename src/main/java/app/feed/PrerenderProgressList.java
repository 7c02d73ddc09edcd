package app.feed;

import java.util.List;

public final class PrerenderProgressList {
    public static List<Double> progressList;

    static {
        ConfigManager2.getInstance();
        // Read once at class load. Falls back to the one-element default list.
        progressList = (List) ConfigManager2.getObjectOr(true, "prerender_play_progress_list_exp",
                List.class, PrerenderProgressListDefault.DEFAULT);
    }
}
