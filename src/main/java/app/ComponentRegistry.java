package app;

import app.feed.FeedViewImpl;
import app.feed.RegistryHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where the commerce profile service registers the cards it creates, under each type they serve,
 * so ServiceLocator.get(type) hands the card out until it is evicted.
 */
public final class ComponentRegistry {
    /** The inner-feed ad cards (FeedAwemeListView). */
    public static final CardRegistry profileCardRegistry = new CardRegistry();
    /** The profile status cards (AdStatusView). */
    public static final CardRegistry userProfileCardRegistry = new CardRegistry();

    private ComponentRegistry() {
    }

    /**
     * The types a card serves: the view its class names in @FeedViewImpl, then the interfaces the
     * class implements itself, each once.
     */
    public static List<Class<?>> typesOf(Object card) {
        List<Class<?>> types = new ArrayList<>();
        FeedViewImpl impl = card.getClass().getAnnotation(FeedViewImpl.class);
        if (impl != null) {
            types.add(impl.view());
        }
        for (Class<?> type : card.getClass().getInterfaces()) {
            if (!types.contains(type)) {
                types.add(type);
            }
        }
        return types;
    }

    /** Cards by the type they were registered under, mirrored into the shared service registry. */
    public static final class CardRegistry {
        private final Map<Class<?>, Object> cards = new ConcurrentHashMap<>();

        /** A later card of the same type replaces the earlier one. */
        public void register(Class<?> type, Object card) {
            cards.put(type, card);
            RegistryHolder.registry.instances.put(type.getName(), card);
        }

        /** Drops the card of this type; the shared registry loses it only if it still holds that card. */
        public void evict(Class<?> type) {
            Object card = cards.remove(type);
            if (card != null) {
                RegistryHolder.registry.instances.remove(type.getName(), card);
            }
        }
    }
}
