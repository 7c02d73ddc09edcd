package app.feed;

/**
 * A feed component that gives the click info to attach to a video's author title, by the video's
 * id; null when it has none.
 */
public interface AwemeInfoProvider extends BaseApi {
    String getInfo(String aid);
}
