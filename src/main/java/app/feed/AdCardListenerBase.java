package app.feed;

/** Base type of the holders that show an ad's cards (feed card, comment card). */
public interface AdCardListenerBase {
}
