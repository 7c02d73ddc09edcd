/*
 * Integer filter-type codes, with filterValues listing all six in ascending order.
 */
package app.feed;

/**
 * 筛选类型。
 */
public final class NoticeFilterType {

    public static final int FilterTimelineAll = 1;

    /**
     * 赞我的。
     */
    public static final int FilterLike = 2;

    /**
     * 评论。
     */
    public static final int FilterComment = 3;

    /**
     * @ 我的。
     */
    public static final int FilterMention = 4;

    /**
     * 新增关注。
     */
    public static final int FilterFollow = 5;

    public static final int FilterFromTiktok = 6;


    public static final int[] filterValues = {1, 2, 3, 4, 5, 6};

    /**
     * Returns a copy, so callers changing the result leave filterValues untouched.
     */
    public static int[] values() {
        return filterValues.clone();
    }
}
