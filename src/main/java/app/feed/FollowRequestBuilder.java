package app.feed;

/**
 * Builds the AwemeUpdate that spreads an item's new state to every list showing it: either from
 * the item's like state set on data, or from a page event's params keyed as in the item JSON.
 */
public final class FollowRequestBuilder {
    public final LikeState data = new LikeState();
    public MapReader params;

    /** An item's like count and whether the user now likes it (1) or not (0). */
    public static final class LikeState {
        public String aid;
        public Long diggCount;
        public Integer userDigg;
    }

    public AwemeUpdate build() {
        AwemeUpdate update = new AwemeUpdate();
        if (params != null) {
            update.id = ParamUtils.getString(params, "aweme_id", null);
            if (params.has("digg_count") && params.has("user_digged")) {
                update.digg = (long) ParamUtils.getInt(params, "digg_count", 0);
                update.diggCount = ParamUtils.getInt(params, "user_digged", 0);
            }
            if (params.has("comment_count")) {
                update.commentCount = (long) ParamUtils.getInt(params, "comment_count", 0);
            }
            if (params.has("collect_stat")) {
                update.collectStat = ParamUtils.getInt(params, "collect_stat", 0);
            }
        } else {
            update.id = data.aid;
            update.digg = data.diggCount;
            update.diggCount = data.userDigg;
        }
        update.awemeId = update.id;
        return update;
    }
}
