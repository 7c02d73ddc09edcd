package app.feed;

/** A card an ad shows inside a feed view, as CommercializeAdServiceImpl.createCard builds it. */
public interface AdCard {
}
