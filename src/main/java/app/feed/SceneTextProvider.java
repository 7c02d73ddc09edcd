package app.feed;

/**
 * Scene-keyed texts, an enabled check and a default text.
 */
public interface SceneTextProvider extends BaseApi {
    boolean isEnabled();
    String getDefaultText();
    String getText(String contextScene);
    String getTitle(String contextScene);
    String getSubtitle(String contextScene);
    String getDescription(String contextScene);

    /** Sets the aid of the item the component now shows. */
    void setAid(String aid);

    /** The log_pb (impr id) an item was served with: the text keyed by its aid. */
    default String getLogPb(String aid) {
        return getText(aid);
    }

    /** The provider an ad session reads the served texts (log_pb by aid) from: this component. */
    default SceneTextProvider getTextProvider() {
        return this;
    }
}
