package app.feed;

/** The "from_page" a follow from a feed card reports: the page the card is on. */
public final class FromPageResolver {
    private FromPageResolver() {
    }

    public static String resolve(BaseFeedViewHolder holder) {
        return holder.getParam("enter_from");
    }
}
