/*
 * Returns true only when the tt_upvote_experiment config value is 2; a missing value reads as 0.
 */
package app.feed;

public final class TtUpvoteExperiment {

    public static final boolean isUpvoteGroupTwo() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "tt_upvote_experiment", 0) == 2;
    }
}
