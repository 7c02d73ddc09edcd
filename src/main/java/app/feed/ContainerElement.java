package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * A markup node that holds other nodes (div, paragraph, span...). Its text is the list of its
 * children, which flattening passes splice in its place.
 */
public abstract class ContainerElement extends MarkupElement {
    public final int start;
    public final int end;
    public final List<MarkupElement> children = new ArrayList<>();

    public ContainerElement(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Object getText() {
        return children;
    }
}
