package app.feed;

/**
 * One word of a related-search card: the keyword the search opens with. It is also the third
 * value of the card's trending-words click report (FeedReportCallable kind 1), which reads it as a
 * RelatedSearchWord (content and word).
 */
public class RsCardInfo extends RelatedSearchWord {
    public String keyword;
}
