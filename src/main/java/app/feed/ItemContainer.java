package app.feed;

import java.util.ArrayList;
import java.util.List;

/** The ad action items an ItemBuilder collects, in the order they were added. */
public final class ItemContainer {
    public final List<AdActionBase> items = new ArrayList<>();
}
