package app.feed;

/**
 * A feed page's record of what it showed, looked up as a component by presenters and actions:
 * the request and impression ids of a video (by aid) and the page's own parameters (search_id...).
 */
public interface ImpressionTracker extends BaseApi {
    String getRequestId(String aid);

    String getImpressionId(String aid);

    /** The key the video's impression is recorded under. */
    String getKey(String aid);

    String getParam(String key);
}
