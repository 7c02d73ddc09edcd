/*
 * A card whose text joins, in order, the texts of all leaf cards found by a depth-first flattening
 * of nested composites.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class CompositePresenter extends MetadataCard<TextExtraRange> {
    public final List<MetadataCard<TextExtraRange>> children = new ArrayList<>();

    public CompositePresenter(int id, int descFlag) {
        super(id, descFlag);
    }

    @Override
    public String getText() {
        List<MetadataCard<TextExtraRange>> flatChildren = this.flattenChildren();
        List<String> texts = new ArrayList<>(CollectionUtils.sizeOrDefault(flatChildren, 10));
        for (MetadataCard<TextExtraRange> child : flatChildren) {
            texts.add(child.getText());
        }
        // Concatenate all texts; an empty list cannot be reduced.
        Iterator<String> iterator = texts.iterator();
        // A composite with no leaves, including one whose children are all empty composites,
        // throws here instead of returning an empty string.
        if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("");
        }
        String result = iterator.next();
        while (iterator.hasNext()) {
            String next = iterator.next();
            result = result + next;
        }
        return result;
    }

    /**
     * Recurses into nested composites and keeps leaves in depth-first, left-to-right order. For
     * example, children [A, X[B, Y[D]], E], where X and Y are composites, give [A, B, D, E].
     */
    public final List<MetadataCard<TextExtraRange>> flattenChildren() {
        List<MetadataCard<TextExtraRange>> flattened = new ArrayList<>();
        for (MetadataCard<TextExtraRange> child : this.children) {
            List<MetadataCard<TextExtraRange>> result;
            if (child instanceof CompositePresenter) {
                CompositePresenter composite = (CompositePresenter) child;
                result = composite.flattenChildren();
            } else {
                result = Collections.singletonList(child);
            }
            flattened.addAll(result);
        }
        return flattened;
    }
}
